/*
 * Calculates an area from height and width and a total from a price per square metre, shows both
 * as the user types, and saves the result as a row in the local SQLite table tbMetroQuadrado,
 * keyed by title. Each of the three watched fields calls TestarEdit on every change; TestarEdit
 * recomputes the results and shows the save and clear buttons only when all three parse. The first
 * save button stamps the current date and time into Data and Hora and opens the save panel. The
 * SQL save button inside that panel then inserts or updates the row using those stamps. Input
 * values are shared through the static Variaveis fields, which onResume copies back into the
 * fields so that a record picked on the list screen reloads here.
 */
package com.belnevex.metroquadrado;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class fragment1  extends Fragment{

    View V;

    LinearLayout lytSalvar;

    EditText edt_altura;
    EditText edt_largura;
    EditText edtPreco;
    EditText edtTitulo;
    EditText edtObservacao;

    TextView txtMetroQuadrado;
    TextView txtValor;
    TextView txtDataeHora;

    Button btnLimpar;
    Button btnSalvar;
    Button btnSalvarSql;
    Button btnCancelar;

    SQLiteDatabase bd;

    Cursor cursor;

    /**
     * Set by the first save button and read by the SQL save, so the stored date and time come from
     * when the panel was opened, not from when the row is written.
     */
    String Data;
    String Hora;

    /**
     * The height, width and price watchers share one behaviour: any edit triggers a full recompute
     * through TestarEdit, and the before and after hooks do nothing.
     */
    private TextWatcher edt_alturaChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TestarEdit();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher edt_larguraChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TestarEdit();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher edtPrecoChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TestarEdit();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Empties the shared Variaveis values and then the fields. Those setText calls fire the
     * watchers, so TestarEdit clears the results and hides the buttons again.
     */
    private View.OnClickListener btnLimparClick = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                Variaveis.altura = "";
                Variaveis.largura = "";
                Variaveis.preco = "";
                Variaveis.titulo = "";
                Variaveis.observacao = "";
                edt_largura.setText(Variaveis.largura);
                edt_altura.setText(Variaveis.altura);
                edtPreco.setText(Variaveis.preco);
                edtTitulo.setText(Variaveis.titulo);
                edtObservacao.setText(Variaveis.observacao);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("teste", e.getMessage());
            }
        }
    };

    private View.OnClickListener btnSalvarClick = new View.OnClickListener() {
        public void onClick(View v) {
           try {

               String strEdtAltura = edt_altura.getText().toString().trim();
               String strEdtLargura = edt_largura.getText().toString().trim();
               String strEdtPreco = edtPreco.getText().toString().trim();
               String strTxtValor = txtValor.getText().toString().trim();
               // Requires every input and a computed total. txtValor is filled only by TestarEdit
               // once the price parses, so a blank total means there is nothing to save yet.
               if (strEdtAltura.length() > 0 && strEdtLargura.length() > 0 && strEdtPreco.length() > 0 && strTxtValor.length() > 0)
               {
                   // The two formats give day/month/year and 24-hour hour:minute, which are joined
                   // with " - " for display and stored as separate columns.
                   SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm");
                   Date data = new Date();

                   SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
                   String valorData = formatoData.format(data);

                   Log.i("teste", valorData);

                   data = new Date();
                   String valorHora = formatoHora.format(data);

                   Log.i("teste", valorHora);

                   String DataeHora = valorData + " - " + valorHora;
                   Log.i("teste", DataeHora);

                   Data = valorData;
                   Hora = valorHora;

                    // The panel is shown only after the stamps are set, so the SQL save inside it
                    // finds Data and Hora filled.
                    lytSalvar.setVisibility(View.VISIBLE);
                    EsconderTeclado(V.getContext());
                    txtDataeHora.setText(DataeHora);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("teste", e.getMessage());
            }
        }
    };

    private View.OnClickListener btnCancelarClick = new View.OnClickListener() {
        public void onClick(View v) {
            EsconderTeclado(V.getContext());
            lytSalvar.setVisibility(View.GONE);
        }
    };

    /**
     * Inserts or updates by title. It counts the rows that already have this Titulo, inserts when
     * there are none, updates every other column when there is exactly one, and only logs when
     * there are more.
     */
    private View.OnClickListener btnSalvarSqlClick = new View.OnClickListener() {
        public void onClick(View v) {
            Log.i("teste", "Click Salvar sql");
            try {

                String strEdtAltura = edt_altura.getText().toString().trim();
                String strEdtLargura = edt_largura.getText().toString().trim();
                String strtxtMetroQuadrado = txtMetroQuadrado.getText().toString().trim();
                String strEdtPreco = edtPreco.getText().toString().trim();
                String strTxtValor = txtValor.getText().toString().trim();
                String strEdtObservacao = edtObservacao.getText().toString().trim();
                String strEdtTitulo = edtTitulo.getText().toString().trim();

                // The title is the key, so an empty title stops here with a toast and nothing is
                // written.
                if (strEdtTitulo.length() >  0) {

                    bd = getActivity().openOrCreateDatabase("metroquadrado", Context.MODE_PRIVATE, null);

                    String exist = " SELECT count(*)  FROM tbMetroQuadrado  " +
                            " WHERE Titulo = ? ";
                    Cursor ct = bd.rawQuery(exist, new String[]{strEdtTitulo});
                    ct.moveToFirst();
                    int count = ct.getInt(0);
                    ct.close();

                    // Builds the stored area text. For example, height 2 and width 3 give "2 x 3 =
                    // 6.00 m²", because txtMetroQuadrado already carries the unit.
                    String area = strEdtAltura + " x " + strEdtLargura + " = " + strtxtMetroQuadrado;

                    if (count == 0) {
                        Log.i("teste", "Count == 0");
                        bd.execSQL("INSERT INTO  tbMetroQuadrado (Data, Hora, Titulo, Altura, Largura, Area, Preco, Orcamento, Observacao) " +
                                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?) ",
                                new Object[]{String.valueOf(Data), String.valueOf(Hora), strEdtTitulo, strEdtAltura,
                                        strEdtLargura, area, strEdtPreco, strTxtValor, strEdtObservacao});
                    }
                    else if (count == 1) {
                        Log.i("teste", "Count == 1");
                        bd.execSQL("UPDATE tbMetroQuadrado SET Data = ?" +
                                ", Hora = ?" +
                                ",  Altura = ?" +
                                ",  Largura = ?" +
                                ",  Area = ?" +
                                ",  Preco = ?" +
                                ",  Orcamento = ?" +
                                ", Observacao = ?" +
                                " WHERE Titulo = ?",
                                new Object[]{String.valueOf(Data), String.valueOf(Hora), strEdtAltura, strEdtLargura,
                                        area, strEdtPreco, strTxtValor, strEdtObservacao, strEdtTitulo});
                    }
                    else
                    {
                        Log.i("teste", "Count = " + count);
                    }
                    // The database is closed after either branch. The shared values are reset so
                    // that the next onResume leaves the form empty, but the visible fields keep
                    // their text until then.
                    bd.close();
                    EsconderTeclado(V.getContext());
                    lytSalvar.setVisibility(View.GONE);
                    Variaveis.altura = "";
                    Variaveis.largura = "";
                    Variaveis.preco = "";
                    Variaveis.titulo = "";
                    Variaveis.observacao = "";
                }
                else{
                    Toast.makeText(V.getContext(),"Informe o Titulo", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Log.i("teste", e.getMessage());
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Clears the inputs and results, hides the clear and save buttons until TestarEdit finds
        // valid numbers, and hides the save panel until btnSalvar opens it.
        V = inflater.inflate(R.layout.fragment_fragment1, container, false);
        try {
            edt_altura = V.findViewById(R.id.edt_altura);
            edt_altura.addTextChangedListener(edt_alturaChange);

            edt_largura = V.findViewById(R.id.edt_largura);
            edt_largura.addTextChangedListener(edt_larguraChange);

            txtMetroQuadrado = V.findViewById(R.id.txtMetroQuadrado);

            edtPreco = V.findViewById(R.id.edtPreco);
            edtPreco.addTextChangedListener(edtPrecoChange);

            edtObservacao = V.findViewById(R.id.edtObservacao);
            edtObservacao.setText("");

            txtValor = V.findViewById(R.id.txtValor);

            // These setText calls fire the watchers attached above, so TestarEdit already runs
            // during setup.
            edt_altura.setText("");
            edt_largura.setText("");
            edtPreco.setText("");
            txtMetroQuadrado.setText("");
            txtValor.setText("");

            btnLimpar = V.findViewById(R.id.btnLimpar);
            btnLimpar.setOnClickListener(btnLimparClick);
            btnLimpar.setVisibility(View.GONE);

            lytSalvar = V.findViewById(R.id.lytSalvar);
            lytSalvar.setVisibility(View.GONE);

            btnSalvar = V.findViewById(R.id.btnSalvar);
            btnSalvar.setOnClickListener(btnSalvarClick);
            btnSalvar.setVisibility(View.GONE);

            btnSalvarSql = V.findViewById(R.id.btnSalvarSql);
            btnSalvarSql.setOnClickListener(btnSalvarSqlClick);


            edtTitulo = V.findViewById(R.id.edtTitulo);
            edtTitulo.setText("");

            btnCancelar = V.findViewById(R.id.btnCancelar);
            btnCancelar.setOnClickListener(btnCancelarClick);

            txtDataeHora = V.findViewById(R.id.txtDataeHora);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return V;
    }

    /**
     * Recomputes the area and total from the inputs. A text that Double.valueOf rejects, such as
     * "1,5" or ".", throws inside the try, and the catch empties both results and hides the buttons.
     */
    public void TestarEdit(){
        try{
            String strEdtAltura = edt_altura.getText().toString().trim();
            String strEdtLargura = edt_largura.getText().toString().trim();

            if (strEdtAltura.length() > 0 && strEdtLargura.length() > 0)
            {
                Double d_altura;
                Double d_largura;
                Double d_preco;
                Double metroQuadrado;
                Double valor;

                // Example: 2.5 and 3 give 7.5, shown as "7.50 m²". With a price of 10 the total is
                // 75.0, shown as "R$ 75.00".
                d_altura = Double.valueOf(strEdtAltura);
                d_largura = Double.valueOf(strEdtLargura);
                metroQuadrado =  (d_altura * d_largura);

                txtMetroQuadrado.setText(formatar(metroQuadrado) + " m\u00B2");

                String strEdtPreco = edtPreco.getText().toString().trim();
                // The area appears as soon as both sides parse; the total and the buttons also
                // need a price.
                if (strEdtPreco.length() > 0 )
                {
                    d_preco = Double.valueOf(strEdtPreco);

                    valor =  (d_preco * metroQuadrado);
                    txtValor.setText("R$ " + formatar(valor));
                    btnSalvar.setVisibility(View.VISIBLE);
                    btnLimpar.setVisibility(View.VISIBLE);
                }
                else
                {
                    txtValor.setText("");
                    btnSalvar.setVisibility(View.GONE);
                    btnLimpar.setVisibility(View.GONE);
                }

            }
            else
            {
                txtMetroQuadrado.setText("");
                txtValor.setText("");
                btnSalvar.setVisibility(View.GONE);
                btnLimpar.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            txtMetroQuadrado.setText("");
            txtValor.setText("");
            btnSalvar.setVisibility(View.GONE);
            btnLimpar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Forces a dot as the decimal separator whatever the locale. DecimalFormat uses the default
     * locale: where that locale writes a comma, 7.5 becomes "7,50", splits into "7" and "50" and
     * is rejoined as "7.50". Where it already writes a dot, the split yields one piece, valores[1]
     * throws, and the catch formats again, giving "7.50". The pattern "0.00" has no grouping, so
     * at most one comma can appear.
     */
    private static String formatar(Double aux){
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            String str = df.format(aux);
            String[] valores = str.split("[,]");
            return valores[0] + "." + valores[1];
        } catch (Exception ex) {
            DecimalFormat df = new DecimalFormat("#0.00");
            return df.format(aux);
        }
    }

    /**
     * Hides the soft keyboard for whichever view holds focus. pContext must be an Activity because
     * of the cast, and when no view has focus the method does nothing.
     */
    public void EsconderTeclado(Context pContext){
        InputMethodManager inputManager =
                (InputMethodManager)pContext.getSystemService(Context.INPUT_METHOD_SERVICE);


        View v = ((Activity)pContext).getCurrentFocus();

        if (v == null)
            return;


        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    /**
     * Restores the shared values, which the list screen fills when a record is picked. Each
     * setText fires a watcher, so the area and total are recomputed from the restored text.
     */
    @Override
    public void onResume() {
        super.onResume();

        edt_altura.setText(Variaveis.altura);
        edt_largura.setText(Variaveis.largura);
        edtPreco.setText(Variaveis.preco);
        edtTitulo.setText(Variaveis.titulo);
        edtObservacao.setText(Variaveis.observacao);
    }
}
