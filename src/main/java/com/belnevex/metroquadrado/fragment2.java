/*
 * Shows the saved rows of tbMetroQuadrado in a ListView, newest first. sqlListar reads the table
 * into the static Variaveis.mList and wraps that list in a new listaAdapter stored in
 * Variaveis.adapter, so the adapter and this screen share one list. Tapping a row copies its
 * inputs into Variaveis and asks ActivityPrincipal to navigate, so the calculator's onResume can
 * pick them up. ComandoDeletar removes an entry after the adapter has deleted the matching row
 * from the database.
 */
package com.belnevex.metroquadrado;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class fragment2 extends Fragment {

    View V;

    ListView lvLista;

    SQLiteDatabase bd;

    Cursor cursor;

    /**
     * position indexes Variaveis.mList directly, which matches the adapter's rows because the
     * adapter was built over that same list. Area and Orcamento are not copied, because the
     * calculator recomputes them from the restored text.
     */
    private AdapterView.OnItemClickListener lvListaClick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Log.i("teste", "OnItemClickListener");

            Variaveis.altura = Variaveis.mList.get(position).getAltura();
            Variaveis.largura = Variaveis.mList.get(position).getLargura();
            Variaveis.preco = Variaveis.mList.get(position).getPreco();
            Variaveis.titulo = Variaveis.mList.get(position).getTitulo();
            Variaveis.observacao = Variaveis.mList.get(position).getObservacao();

            new ActivityPrincipal().navegar();
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        V = inflater.inflate(R.layout.fragment_fragment2, container, false);
        lvLista = V.findViewById(R.id.lvLista);

        // The list must exist before sqlListar runs, since sqlListar clears it first. onResume
        // then loads again, and that clear keeps the second load from duplicating rows.
        Variaveis.mList = new ArrayList<>();
        sqlListar(getActivity());

        lvLista.setOnItemClickListener(lvListaClick);

        return V;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so rows saved or changed in the calculator
        // appear.
        EsconderTeclado(V.getContext());
        Log.i("teste", "onResume");
        sqlListar(getActivity());
    }

    public void EsconderTeclado(Context pContext){
        InputMethodManager inputManager =
                (InputMethodManager)pContext.getSystemService(Context.INPUT_METHOD_SERVICE);


        View v = ((Activity)pContext).getCurrentFocus();

        if (v == null)
            return;


        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    public void sqlListar(Context pContext){
        Log.i("teste", "sqlListar");
        int ID;
        String Data;
        String Hora;
        String Titulo;
        String Altura;
        String Largura;
        String Area;
        String Preco;
        String Observacao;
        String Orcamento;

        try{
            bd = pContext.openOrCreateDatabase("metroquadrado", Context.MODE_PRIVATE, null);

            // Cleared before reading, so each reload replaces the entries rather than appending to
            // them.
            Variaveis.mList.clear();

            String SQLTodos = "Select ID, Data, Hora, Titulo, Altura, Largura, Area, Preco, Observacao, Orcamento  from tbMetroQuadrado order by ID desc";
            cursor = bd.rawQuery(SQLTodos, null);

            // Column indexes are looked up once by name, so the loop does not depend on the column
            // order in the SELECT.
            int ID_index = cursor.getColumnIndex("ID");
            int Data_index = cursor.getColumnIndex("Data");
            int Hora_index = cursor.getColumnIndex("Hora");
            int Titulo_index = cursor.getColumnIndex("Titulo");
            int Altura_index = cursor.getColumnIndex("Altura");
            int Largura_index = cursor.getColumnIndex("Largura");
            int Area_index = cursor.getColumnIndex("Area");
            int Preco_index = cursor.getColumnIndex("Preco");
            int Observacao_index = cursor.getColumnIndex("Observacao");
            int Orcamento_index = cursor.getColumnIndex("Orcamento");

            // Posiciona o cursor no primeiro registro.
            cursor.moveToFirst();

            // Verifica se o cursor não é nulo
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    ID = cursor.getInt(ID_index);
                    Data = cursor.getString(Data_index);
                    Hora = cursor.getString(Hora_index);
                    Titulo = cursor.getString(Titulo_index);
                    Altura = cursor.getString(Altura_index);
                    Largura = cursor.getString(Largura_index);
                    Area = cursor.getString(Area_index);
                    Preco = cursor.getString(Preco_index);
                    Observacao = cursor.getString(Observacao_index);
                    Orcamento = cursor.getString(Orcamento_index);

                    Variaveis.mList.add(
                            new lista(
                                    ID,
                                    Data,
                                    Hora,
                                    Titulo,
                                    Altura,
                                    Largura,
                                    Area,
                                    Preco,
                                    Observacao,
                                    Orcamento));

                } while (cursor.moveToNext());

                 }
                cursor.close();
                bd.close();

                // This runs whether or not rows were found. On an empty table moveToFirst returns
                // false, the loop is skipped, and the list still gets an empty adapter.
                Variaveis.adapter  = new listaAdapter(pContext, Variaveis.mList);

                lvLista.setAdapter(Variaveis.adapter );

        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Touches only the static list and adapter, so it works from any instance. pPosicao must be
     * the index of the row just deleted from the database, and notifyDataSetChanged redraws the
     * ListView without another query.
     */
    public void ComandoDeletar(int pPosicao){
        Log.i("teste", "voltou no fragmente, deletar " + pPosicao);

        Variaveis.mList.remove((pPosicao));
        Variaveis.adapter  .notifyDataSetChanged();
    }
}
