/*
 * Turns the shared list of saved rows into ListView rows, each with a delete icon and a share
 * icon. getView fills the text fields from one lista entry and binds both icons to that row's
 * position. Delete asks for confirmation, removes the row from tbMetroQuadrado by ID, then drops
 * the same position from the shared list and refreshes the adapter through fragment2. Share builds
 * a plain-text summary and offers it through the system chooser.
 */
package com.belnevex.metroquadrado;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.logging.Handler;

public class listaAdapter extends BaseAdapter{
    private Context mContext;
    private List<lista> mList;

    SQLiteDatabase bd;

    Cursor cursor;

    private Handler mHandler;

    public listaAdapter(Context context, List<lista> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * Returns the position, not the database ID; the ID is carried in the view tag and read from
     * the entry by the click handlers.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new view is inflated on every call and the recycled view is ignored, so each row's
        // listeners are bound to the position passed in this call.
        view = View.inflate(mContext, R.layout.lista, null );

        ((TextView) view.findViewById(R.id.txtData)).setText((mList.get(position).getData()));
        ((TextView) view.findViewById(R.id.txtHora)).setText((mList.get(position).getHora()));
        ((TextView) view.findViewById(R.id.txtTitulo)).setText((mList.get(position).getTitulo()));
        ((TextView) view.findViewById(R.id.txtArea)).setText((mList.get(position).getArea()));
        ((TextView) view.findViewById(R.id.txtOrcamento)).setText((mList.get(position).getOrcamento()));
        ((TextView) view.findViewById(R.id.txtObservacao)).setText((mList.get(position).getObservacao()));


        ImageView imgExcluir = view.findViewById(R.id.imgDeletar);
        imgExcluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("teste", "click deletar " + mList.get(position).getID());
                deletar(String.valueOf(mList.get(position).getID()), position);
            }
        });

        ImageView imgCompartilhar = view.findViewById(R.id.imgCompartilhar);
        imgCompartilhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("teste", "click Compartilhar " + mList.get(position).getID());
                String Resultado;
                // Example: title Sala, area "2 x 3 = 6.00 m²", price 10 and total "R$ 60.00" give
                // the second line "2 x 3 = 6.00 m² x 10 = R$ 60.00", followed by a line with the
                // date and time and then the note.
                Resultado = mList.get(position).getTitulo() + "\n" +
                        mList.get(position).getArea() + " x " + mList.get(position).getPreco() + " = " +  mList.get(position).getOrcamento()  + "\n" +
                        mList.get(position).getData() + " - " + mList.get(position).getHora() + "\n" +
                        mList.get(position).getObservacao();

                Compartilhar(Resultado);
            }
        });

        view.setTag(mList.get(position).getID());

        return view;
    }

    /**
     * The title is read from Variaveis.mList while the click handlers read mList; these are the
     * same list when fragment2 builds the adapter. Cancelable is off, so only SIM or NÃO closes
     * the dialog.
     */
    private void deletar(final String ID, final int posicao)
    {
        if (mContext != null) {
           String titulo = Variaveis.mList.get(posicao).getTitulo();
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle("DELETAR");
            alertDialog.setMessage("Confima a exclus\u00e3o?  \n" + titulo)
                    .setCancelable(false)
                    .setPositiveButton("SIM",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            Log.i("teste", "deleta id = " + ID);
                            bd = mContext.openOrCreateDatabase("metroquadrado", Context.MODE_PRIVATE, null);
                            // The database row is removed first and then the list entry at the
                            // same position, so the screen matches the table without a new query.
                            bd.execSQL("DELETE FROM tbMetroQuadrado WHERE ID = '" + ID + "'");
                            bd.close();

                            // ComandoDeletar uses only the static list and adapter, so a new
                            // fragment2 reaches the same data that the visible screen shows.
                            fragment2 f2 = new fragment2();
                            f2.ComandoDeletar(posicao);

                        }
                    })
                    .setNegativeButton("NÃO",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {

                            dialog.cancel();

                        }
                    });
            AlertDialog alert = alertDialog.create();
            alert.show();
        }

    }

    /**
     * mContext must be able to start activities. The chooser lets the user pick any app that
     * accepts text/plain.
     */
    private void Compartilhar(String TextoCompartilhar){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, TextoCompartilhar);
        mContext.startActivity(Intent.createChooser(share,"Compartilhar com"));
    }
}
