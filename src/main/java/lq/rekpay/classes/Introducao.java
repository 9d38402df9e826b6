/*
 * Stores screen identifiers in the local "introducao" table and checks whether a given identifier
 * is already there. salvar inserts the tela held by this object as a new row. getPorTela looks up
 * its own argument rather than the field, so a lookup needs only the Context constructor. Each
 * method gets the helper, runs one statement and closes the helper before returning.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import lq.rekpay.utils.DatabaseHelper;

public class Introducao {

    private Context context;
    private String tela;

    public Introducao(Context context) {
        this.context = context;
    }

    public Introducao(Context context, String tela) {
        this.context = context;
        this.tela = tela;
    }

    public void salvar() {

        DatabaseHelper db = DatabaseHelper.getHelper(context);
        ContentValues row = new ContentValues();
        row.put("tela", tela);

        try {
            // Any exception from the insert is printed and swallowed, so the caller gets no sign
            // that the row was not stored.
            db.inserirTransacao("introducao", row);
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.close();
    }

    public boolean getPorTela(String tela) {

        boolean resultado = false;
        DatabaseHelper db = DatabaseHelper.getHelper(context);
        // String.valueOf turns a null argument into the text "null", which sqlEscapeString then
        // quotes, so a null lookup matches only rows whose tela is that literal word.
        String sql = "SELECT * FROM introducao WHERE tela = " + DatabaseUtils.sqlEscapeString(String.valueOf(tela));
        Cursor cursor = db.execRawQuery(sql);

        if (cursor != null) {
            // On a fresh cursor, moveToNext is true when at least one row matched, so one match or
            // several duplicates both give true.
            resultado = cursor.moveToNext();
            cursor.close();
        }

        db.close();
        return resultado;
    }

    public String getTela() {
        return tela;
    }

    public void setTela(String tela) {
        this.tela = tela;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
