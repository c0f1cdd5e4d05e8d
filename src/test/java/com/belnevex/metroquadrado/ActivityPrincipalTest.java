/*
 * Checks the main activity as a user meets it: the toolbar title, the two tabs, the table created
 * at start, the ad banner after consent, and the options menu's privacy, link and about items.
 * Each test gets a new activity from AppTest.start and reaches menu actions through the toolbar's
 * menu. Tests that depend on work posted to the main thread idle the main looper first. The link
 * tests read started intents from the activity's shadow, which records them instead of launching
 * anything.
 */
package com.belnevex.metroquadrado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ActivityPrincipalTest extends AppTest {

    /** The options menu, which the support action bar shows on the toolbar. */
    private static Menu menu(ActivityPrincipal activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbarPrincipal)).getMenu();
    }

    @Test
    public void startShowsToolbarTabsAndCreatesTable() throws Exception {
        ActivityPrincipal activity = start();

        Toolbar toolbar = activity.findViewById(R.id.toolbarPrincipal);
        assertEquals("MetroQuadrado", toolbar.getTitle().toString());
        // The toolbar serves as the support action bar, so both report the same title.
        assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());

        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("CALCULAR", tabs.getTabAt(0).getText().toString());
        assertEquals("REGISTROS", tabs.getTabAt(1).getText().toString());

        // Opens the app's database file by name; opening creates an empty file if none exists, so
        // only the table query below proves that the activity made the table.
        SQLiteDatabase bd = activity.openOrCreateDatabase("metroquadrado", Context.MODE_PRIVATE, null);
        Cursor c = bd.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{"tbMetroQuadrado"});
        // moveToFirst is true only if sqlite_master lists a table with exactly that name.
        assertTrue(c.moveToFirst());
        c.close();
    }

    @Test
    public void consentShowsBannerAndLoadsAd() throws Exception {
        ActivityPrincipal activity = start();
        // Runs tasks posted to the main thread, among them the failed-load answer that
        // AdView.loadAd posts; without this the log checked below would still lack that entry.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_anuncioBanner).getVisibility());
        // The stand-in answers a load with a failed load, which Anuncio's listener logs.
        assertTrue(ShadowLog.getLogsForTag("teste").stream().anyMatch(l -> l.msg.equals("Anuncio falha")));
    }

    @Test
    public void privacyOptionsItemShowsForm() throws Exception {
        ActivityPrincipal activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = menu(activity);

        assertTrue(menu.findItem(R.id.privacy_settings).isVisible());
        // performIdentifierAction returns true only when the menu finds an item with that id and
        // handles it.
        assertTrue(menu.performIdentifierAction(R.id.privacy_settings, 0));
        // showPrivacyOptionsForm calls its listener at once with a null error, so no toast is
        // expected afterwards.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void linksStartViewIntents() throws Exception {
        ActivityPrincipal activity = start();
        Menu menu = menu(activity);

        menu.performIdentifierAction(R.id.maisaplicativos, 0);
        // getNextStartedActivity removes the intent it returns, so the later call gets the
        // following one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the host of the store link is checked, not its path or query.
        assertEquals("play.google.com", intent.getData().getHost());

        menu.performIdentifierAction(R.id.politica, 0);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://orcamento.example/metro-quadrado", intent.getDataString());
    }

    @Test
    public void linkWithNoAppShowsToast() throws Exception {
        ActivityPrincipal activity = start();
        // With this flag, startActivity throws ActivityNotFoundException when no activity matches
        // the intent, which is the case for this view link.
        shadowOf(activity.getApplication()).checkActivities(true);
        Menu menu = menu(activity);

        menu.performIdentifierAction(R.id.politica, 0);

        // The failed start leaves no intent recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Robolectric's ActivityNotFoundException carries the intent's action as its message.
        assertEquals(Intent.ACTION_VIEW, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sobreOpensAboutScreen() throws Exception {
        ActivityPrincipal activity = start();
        Menu menu = menu(activity);

        menu.performIdentifierAction(R.id.sobre, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The about screen is started by its explicit class, not by an action.
        assertEquals(ActivitySobre.class.getName(), intent.getComponent().getClassName());
        // Checked right after onCreate: once the screen is drawn the animation runs to its end.
        ActivitySobre sobre = Robolectric.buildActivity(ActivitySobre.class, intent).create().get();

        assertEquals("Sobre", sobre.getSupportActionBar().getTitle().toString());
        // Up is enabled when the DISPLAY_HOME_AS_UP bit is set in the action bar's display
        // options.
        assertTrue((sobre.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // An animation still attached to the view shows that onCreate started one.
        assertNotNull(sobre.findViewById(R.id.sobre).getAnimation());
        // The Up arrow goes to the parent that the manifest names.
        assertEquals(ActivityPrincipal.class.getName(),
                sobre.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
