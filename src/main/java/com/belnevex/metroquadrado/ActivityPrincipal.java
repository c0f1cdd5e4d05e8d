/*
 * Runs the main screen: a toolbar, a two-tab pager and an ad banner, plus the options menu.
 * onCreate links the tabs to the pager kept in Variaveis and registers the two tab fragments
 * through VPAdapter's static lists. It then makes sure the SQLite table exists and starts consent
 * gathering. The consent callback loads the banner when ads may be requested and refreshes the
 * menu. onCreateOptionsMenu reads the consent manager that Consentimento stored in Variaveis.
 */
package com.belnevex.metroquadrado;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belnevex.metroquadrado.helper.Anuncio;
import com.belnevex.metroquadrado.helper.GoogleMobileAdsConsentManager;
import com.google.android.material.tabs.TabLayout;

public class ActivityPrincipal extends AppCompatActivity {

    Cursor cursor;
    SQLiteDatabase bd;
    Activity activity;
    TabLayout tabLayout;
    Anuncio anuncio = new Anuncio();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);

        // Kept so the consent lambdas and error toasts can refer to this activity.
        activity = this;

        Toolbar toolbar = findViewById(R.id.toolbarPrincipal);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);

        tabLayout = findViewById(R.id.tablayout);

        // Stored in Variaveis so navegar and other code reach the same pager; setupWithViewPager
        // makes the tabs take their labels from the adapter's page titles.
        Variaveis.viewPager = findViewById(R.id.viewpager);
        tabLayout.setupWithViewPager(Variaveis.viewPager);

        VPAdapter adapter = new VPAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // VPAdapter keeps its fragments in static lists that outlive this activity, so this flag
        // stops a second pair being appended when the activity is recreated in the same process.
        if (Variaveis.pager.equals("OK")) {

        } else {

            VPAdapter.addFragment(new fragment1(), "CALCULAR");
            VPAdapter.addFragment(new fragment2(), "REGISTROS");

            Variaveis.pager = "OK";

        }

        // The new adapter reads those same static lists, so it shows the fragments registered
        // earlier even when the branch above was skipped.
        Variaveis.viewPager.setAdapter(adapter);
        SqlCriarTabela();
        Consentimento();

    }

    /**
     * consentError is never inspected, so the banner and menu checks run whether gathering
     * succeeded or not.
     */
    public void Consentimento() {

        // Obter uma instância do gerenciador de consentimento do usuário
        Variaveis.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(activity);

        // Iniciar o processo de solicitação de consentimento
        Variaveis.googleMobileAdsConsentManager.gatherConsent(
                activity,
                consentError -> {

                    // Verificar se o usuário forneceu o consentimento adequado para exibir anúncios
                    if (Variaveis.googleMobileAdsConsentManager.canRequestAds()) {

                        anuncio.CarregarBanner(this, findViewById(R.id.adView),
                                findViewById(R.id.lyt_anuncioBanner));

                    }

                    // Verificar se o usuário pode gerenciar as opções de privacidade
                    if (Variaveis.googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        // Atualizar o menu para exibir o item de opções de privacidade
                        activity.invalidateOptionsMenu();
                    }

                });

    }

    /**
     * Opens or creates the private database "metroquadrado" and creates tbMetroQuadrado only if
     * absent, so repeated calls keep existing rows. Every column but ID is VARCHAR, so sizes,
     * prices and dates are stored as text. Errors are only printed.
     */
    public void SqlCriarTabela() {

        try {

            Log.i("teste", "SqlCriarTabelas");

            bd = openOrCreateDatabase("metroquadrado", Context.MODE_PRIVATE, null);

            bd.execSQL("CREATE TABLE IF NOT EXISTS   tbMetroQuadrado (" +
                    "   ID INTEGER PRIMARY KEY AUTOINCREMENT" +
                    "  ,Data VARCHAR" +
                    "  ,Hora VARCHAR" +
                    "  ,Titulo VARCHAR" +
                    "  ,Altura VARCHAR" +
                    "  ,Largura VARCHAR" +
                    "  ,Area VARCHAR" +
                    "  ,Preco VARCHAR" +
                    "  ,Observacao VARCHAR" +
                    "  ,Orcamento VARCHAR )");
            bd.close();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Moves the pager to position 0, the CALCULAR fragment added first.
     */
    public void navegar() {

        Log.i("teste", "navegar");

        Variaveis.viewPager.setCurrentItem(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_principal, menu);

        // Hidden first, then shown only if the consent manager says privacy options are required;
        // invalidateOptionsMenu in the consent callback reruns this method once that is known.
        MenuItem privacyMenuItem = menu.findItem(R.id.privacy_settings);
        privacyMenuItem.setVisible(false);

        // Mostrar o item de opções de privacidade se aplicável
        privacyMenuItem.setVisible(Variaveis.googleMobileAdsConsentManager.isPrivacyOptionsRequired());

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case that finishes returns true to consume the click; only a privacy form that
        // throws falls through to the superclass handler.
        switch (item.getItemId()) {

            case R.id.maisaplicativos: {

                try {

                    // ACTION_VIEW passes the URL to any app that can show it; if none exists,
                    // startActivity throws ActivityNotFoundException, shown as a short toast.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=Exemplo+Desenvolvedor&hl=pt-BR")));

                } catch (ActivityNotFoundException anf) {

                    Log.i("teste", "ERRO: " + anf.getMessage());
                    Toast.makeText(this, anf.getMessage(), Toast.LENGTH_SHORT).show();

                }

                return true;

            }

            case R.id.politica: {

                try {

                    Uri url = Uri.parse("https://orcamento.example/metro-quadrado");
                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                    startActivity(intent);

                } catch (ActivityNotFoundException anf) {

                    Log.i("teste", "ActivityNotFoundException: " + anf.getMessage());
                    Toast.makeText(this, anf.getMessage(), Toast.LENGTH_SHORT).show();

                }

                return true;

            }

            case R.id.privacy_settings: {

                try {

                    // The callback gets a null formError on success, so a toast appears only on
                    // error.
                    Variaveis.googleMobileAdsConsentManager.showPrivacyOptionsForm(this, formError -> {

                        if (formError != null) {

                            Toast.makeText(this, formError.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    });

                    return true;

                } catch (Exception ex) {

                    Toast.makeText(activity, "ERRO:\n" + ex.getMessage(), Toast.LENGTH_SHORT).show();

                }

                // Reached only when showing the form threw.
                break;

            }

            case R.id.sobre: {

                try {

                    Intent intent = new Intent(this, ActivitySobre.class);
                    startActivity(intent);

                } catch (ActivityNotFoundException anf) {

                    Log.i("teste", "ERRO: " + anf.getMessage());
                    Toast.makeText(this, anf.getMessage(), Toast.LENGTH_SHORT).show();

                }

                return true;

            }

        }

        return super.onOptionsItemSelected(item);

    }

}
