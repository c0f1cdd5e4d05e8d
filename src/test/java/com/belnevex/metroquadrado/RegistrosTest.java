/*
 * Checks the REGISTROS tab against two budgets saved through the CALCULAR form before each test,
 * "Sala" first and then "Quarto". Setup then selects the second tab and idles the main looper so
 * the list can fill. Row views are built straight from the list's adapter, and the tests click the
 * delete and share buttons on those views. Results are read both from the adapter and from the
 * table itself.
 */
package com.belnevex.metroquadrado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The REGISTROS tab (fragment2): list, reopen, delete and share saved budgets. */
public class RegistrosTest extends AppTest {

    private ActivityPrincipal activity;

    @Before
    public void startApp() throws Exception {
        activity = start();
        save("Sala", "2.5", "4", "35", "piso");
        // "Quarto" gives 3 by 3 = 9.00 m² and 9 times 20 = R$ 180.00, and its observation is left
        // empty.
        save("Quarto", "3", "3", "20", "");
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Fills the form in the order the screen needs: dimensions and price first so that Salvar
     * opens the panel, then the title and observation, and then the save.
     */
    private void save(String titulo, String altura, String largura, String preco, String observacao) {
        type(R.id.edt_altura, altura);
        type(R.id.edt_largura, largura);
        type(R.id.edtPreco, preco);
        activity.findViewById(R.id.btnSalvar).performClick();
        type(R.id.edtTitulo, titulo);
        type(R.id.edtObservacao, observacao);
        activity.findViewById(R.id.btnSalvarSql).performClick();
    }

    private ListView lista() {
        return activity.findViewById(R.id.lvLista);
    }

    /**
     * With no view to reuse, the adapter builds a new row view for that position.
     */
    private View row(int position) {
        return lista().getAdapter().getView(position, null, lista());
    }

    /**
     * Counts the rows in the table directly, whatever the list shows.
     */
    private int rowsInTable() {
        return activity.openOrCreateDatabase("metroquadrado", Context.MODE_PRIVATE, null)
                .rawQuery("SELECT ID FROM tbMetroQuadrado", null).getCount();
    }

    @Test
    public void listsRowsNewestFirst() {
        assertEquals(2, lista().getAdapter().getCount());
        View first = row(0);
        // "Quarto" was saved last, so it comes first.
        assertEquals("Quarto", text(first, R.id.txtTitulo));
        assertEquals("3 x 3 = 9.00 m\u00B2", text(first, R.id.txtArea));
        assertEquals("R$ 180.00", text(first, R.id.txtOrcamento));
        View second = row(1);
        assertEquals("Sala", text(second, R.id.txtTitulo));
        assertEquals("piso", text(second, R.id.txtObservacao));
        // The date field holds only digits and slashes.
        assertEquals(text(second, R.id.txtData), text(second, R.id.txtData).replaceAll("[^0-9/]", ""));
    }

    @Test
    public void tappingRowReopensItInCalcular() {
        // Position 1 is "Sala". Idling lets the tab switch and the reload finish.
        lista().performItemClick(row(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Item 0 of the shared pager is the CALCULAR tab.
        assertEquals(0, Variaveis.viewPager.getCurrentItem());
        assertEquals("Sala", ((EditText) activity.findViewById(R.id.edtTitulo)).getText().toString());
        // The reopened row is recalculated: 2.5 by 4 with a price of 35 gives the same results as
        // when it was saved.
        assertEquals("10.00 m\u00B2", text(activity.getWindow().getDecorView(), R.id.txtMetroQuadrado));
        assertEquals("R$ 350.00", text(activity.getWindow().getDecorView(), R.id.txtValor));
    }

    @Test
    public void deleteAsksAndSimRemovesRow() {
        row(1).findViewById(R.id.imgDeletar).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("DELETAR", shadowOf(dialog).getTitle().toString());
        // The message has two spaces and a line break before the title.
        assertEquals("Confima a exclus\u00e3o?  \nSala", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both the table and the list drop the row, so the list is reloaded after the delete.
        assertEquals(1, rowsInTable());
        assertEquals(1, lista().getAdapter().getCount());
        assertEquals("Quarto", text(row(0), R.id.txtTitulo));
    }

    @Test
    public void deleteNaoKeepsRow() {
        // Row 0 is "Quarto"; the negative button leaves both rows in place.
        row(0).findViewById(R.id.imgDeletar).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, rowsInTable());
        assertEquals(2, lista().getAdapter().getCount());
    }

    @Test
    public void shareStartsChooserWithRowText() {
        row(1).findViewById(R.id.imgCompartilhar).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartilhar com", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Entry 0 is the title, entry 1 the calculation with price and budget, and entry 3 the
        // observation. Entry 2 is not checked.
        String[] linhas = send.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals("Sala", linhas[0]);
        assertEquals("2.5 x 4 = 10.00 m\u00B2 x 35 = R$ 350.00", linhas[1]);
        assertEquals("piso", linhas[3]);
    }
}
