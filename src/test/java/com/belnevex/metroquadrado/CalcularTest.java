/*
 * Drives the CALCULAR tab through its fields and buttons and checks both the results it shows and
 * the rows it saves. Typing a height and a width yields the area, and adding a price yields the
 * budget and shows the save and clear buttons. Salvar opens a panel stamped with the date and
 * time. There a title is required before btnSalvarSql writes a row, and saving again under the
 * same title replaces that row. Most tests enter the same sample through calculate and read the
 * table through rows.
 */
package com.belnevex.metroquadrado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The CALCULAR tab (fragment1): calculate, clear and save. */
public class CalcularTest extends AppTest {

    private ActivityPrincipal activity;

    @Before
    public void startApp() throws Exception {
        activity = start();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * 2.5 by 4 gives an area of 10, shown as "10.00 m²"; 10 times 35 gives the budget "R$ 350.00".
     */
    private void calculate() {
        type(R.id.edt_altura, "2.5");
        type(R.id.edt_largura, "4");
        type(R.id.edtPreco, "35");
    }

    /**
     * The columns come in a fixed order, so callers read them by index, with 7 being Orcamento.
     * Robolectric gives each test new app storage, so the table starts with no rows.
     */
    private Cursor rows() {
        return activity.openOrCreateDatabase("metroquadrado", Context.MODE_PRIVATE, null)
                .rawQuery("SELECT Data, Hora, Titulo, Altura, Largura, Area, Preco, Orcamento, Observacao"
                        + " FROM tbMetroQuadrado", null);
    }

    @Test
    public void calculatesAreaAndBudget() {
        type(R.id.edt_altura, "2.5");
        type(R.id.edt_largura, "4");
        // Results follow each setText with no button press. The area needs only the two
        // dimensions, while the budget and the save button wait for a price.
        assertEquals("10.00 m\u00B2", text(R.id.txtMetroQuadrado));
        assertEquals("", text(R.id.txtValor));
        assertEquals(View.GONE, visibility(R.id.btnSalvar));

        type(R.id.edtPreco, "35");
        assertEquals("R$ 350.00", text(R.id.txtValor));
        assertEquals(View.VISIBLE, visibility(R.id.btnSalvar));
        assertEquals(View.VISIBLE, visibility(R.id.btnLimpar));

        // Emptying the price hides Limpar too, even though both dimensions are still filled in.
        type(R.id.edtPreco, "");
        assertEquals("", text(R.id.txtValor));
        assertEquals(View.GONE, visibility(R.id.btnSalvar));
        assertEquals(View.GONE, visibility(R.id.btnLimpar));
    }

    @Test
    public void unparsableTextEmptiesResultsAndSalvarShowsNoPanel() {
        calculate();
        // A comma is not read as a decimal separator, so "1,5" cannot be parsed and both results
        // clear.
        type(R.id.edt_largura, "1,5");
        assertEquals("", text(R.id.txtMetroQuadrado));
        assertEquals("", text(R.id.txtValor));
        assertEquals(View.GONE, visibility(R.id.btnSalvar));

        // performClick runs the listener even on a GONE button, so this checks that Salvar itself
        // opens no panel without a result.
        activity.findViewById(R.id.btnSalvar).performClick();
        assertEquals(View.GONE, visibility(R.id.lytSalvar));
    }

    @Test
    public void missingDimensionEmptiesResults() {
        calculate();
        type(R.id.edt_altura, "");
        assertEquals("", text(R.id.txtMetroQuadrado));
        assertEquals("", text(R.id.txtValor));
        assertEquals(View.GONE, visibility(R.id.btnSalvar));
    }

    @Test
    public void limparEmptiesFieldsAndResults() {
        calculate();
        type(R.id.edtTitulo, "Sala");
        // Set by hand to check that Limpar also resets this shared copy, and that it resets it to
        // an empty string rather than null.
        Variaveis.altura = "2.5";

        activity.findViewById(R.id.btnLimpar).performClick();

        for (int id : new int[]{R.id.edt_altura, R.id.edt_largura, R.id.edtPreco, R.id.edtTitulo,
                R.id.edtObservacao, R.id.txtMetroQuadrado, R.id.txtValor}) {
            assertEquals("", text(id));
        }
        assertEquals("", Variaveis.altura);
        assertEquals(View.GONE, visibility(R.id.btnSalvar));
        assertEquals(View.GONE, visibility(R.id.btnLimpar));
    }

    @Test
    public void salvarShowsPanelWithDateAndCancelarHidesIt() {
        calculate();
        activity.findViewById(R.id.btnSalvar).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.lytSalvar));
        // The date is a two-digit day and month with a four-digit year, followed by hours and
        // minutes.
        assertTrue(text(R.id.txtDataeHora).matches("\\d\\d/\\d\\d/\\d{4} - \\d\\d:\\d\\d"));

        activity.findViewById(R.id.btnCancelar).performClick();
        assertEquals(View.GONE, visibility(R.id.lytSalvar));
    }

    @Test
    public void salvarSqlInsertsRow() {
        calculate();
        activity.findViewById(R.id.btnSalvar).performClick();
        // Split on " - " into the date and the time, which are saved to the Data and Hora columns.
        String[] dataeHora = text(R.id.txtDataeHora).split(" - ");
        type(R.id.edtTitulo, "Sala");
        type(R.id.edtObservacao, "piso");
        activity.findViewById(R.id.btnSalvarSql).performClick();

        Cursor c = rows();
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Altura, Largura and Preco keep the text as typed, so the row holds "4" rather than
        // "4.00". Area joins those inputs to the formatted area.
        String[] expected = {dataeHora[0], dataeHora[1], "Sala", "2.5", "4", "2.5 x 4 = 10.00 m\u00B2",
                "35", "R$ 350.00", "piso"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], c.getString(i));
        }
        assertEquals(View.GONE, visibility(R.id.lytSalvar));
    }

    @Test
    public void salvarSqlUnderSameTitleUpdatesTheRow() {
        calculate();
        activity.findViewById(R.id.btnSalvar).performClick();
        type(R.id.edtTitulo, "Sala");
        activity.findViewById(R.id.btnSalvarSql).performClick();

        // A price of 40 makes the budget 10 times 40, "R$ 400.00". The title is not retyped, so
        // the second save goes under "Sala" again.
        type(R.id.edtPreco, "40");
        activity.findViewById(R.id.btnSalvar).performClick();
        activity.findViewById(R.id.btnSalvarSql).performClick();

        Cursor c = rows();
        // There is still one row, because the second save replaced the first instead of adding
        // another.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("R$ 400.00", c.getString(7));
    }

    @Test
    public void salvarSqlWithoutTitleWritesNothing() {
        calculate();
        activity.findViewById(R.id.btnSalvar).performClick();
        activity.findViewById(R.id.btnSalvarSql).performClick();

        // Without a title the save stops with this toast and leaves the table empty.
        assertEquals("Informe o Titulo", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().getCount());
    }
}
