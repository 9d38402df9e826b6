/*
 * Holds a message with title, text, start and end date strings and a status, and mirrors it in the
 * local "mensagens" table. salvar upserts by id: it first queries for the id, then either updates
 * the existing row while carrying its stored status forward, or inserts a row without a status.
 * atualizaStatus rewrites the row with a status given by the caller. getMensagens reads back the
 * rows whose dataFim is still ahead of the current local time, newest id first, through the
 * private getMensagem mapper. SQLite compares the date strings as text, so only values in
 * DATETIME's YYYY-MM-DD HH:MM:SS layout order correctly.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;

public class Mensagem implements Serializable {

    private Integer id;
    private String titulo;
    private String texto;
    private String dataInicio;
    private String dataFim;
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataFim() {
        return dataFim;
    }

    public void setDataFim(String dataFim) {
        this.dataFim = dataFim;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void salvar(Context context) {

        DatabaseHelper db = DatabaseHelper.getHelper(context);
        ContentValues row = new ContentValues();
        row.put("id", this.getId());
        row.put("titulo", this.getTitulo());
        row.put("texto", this.getTexto());
        row.put("dataInicio", this.getDataInicio());
        row.put("dataFim", this.getDataFim());

        // The id is appended unquoted. A null id yields "id = null", which SQLite matches to no
        // row, so the insert branch runs.
        String sql = "SELECT * FROM mensagens WHERE id = " + this.getId();
        Cursor cursor = db.execRawQuery(sql);

        if (cursor != null) {
            try {
                // Se o registro ja existe, mantem o status atual
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    // The status is read from the stored row so that the update below rewrites
                    // every other column without resetting it. The insert branch puts no status,
                    // so a new row gets the column's default or null.
                    int status = cursor.getInt(cursor.getColumnIndex("status"));
                    row.put("status", status);
                    db.updateTransacao("mensagens", row, "id = " + this.getId());
                } else {
                    db.inserirTransacao("mensagens", row);
                }
            } catch (Exception e) {
                // Errors from either the update or the insert are printed and dropped, and the
                // cursor is still closed after the catch.
                e.printStackTrace();
            }
            cursor.close();
        }

        db.close();
    }

    /**
     * Rewrites every column of the row matching this id and sets status to st. The object's own
     * status field is left unchanged, so this instance still reports the old status until
     * setStatus is called.
     */
    public void atualizaStatus(Context context, Integer st) {

        DatabaseHelper db = DatabaseHelper.getHelper(context);
        ContentValues row = new ContentValues();
        row.put("id", this.getId());
        row.put("titulo", this.getTitulo());
        row.put("texto", this.getTexto());
        row.put("dataInicio", this.getDataInicio());
        row.put("dataFim", this.getDataFim());
        row.put("status", st);
        db.updateTransacao("mensagens", row, "id = " + this.getId());
        db.close();
    }

    /**
     * Builds a new Mensagem from the row the cursor currently points at. The caller must already
     * have moved the cursor onto a valid row.
     */
    private Mensagem getMensagem(Cursor cursor) {

        Mensagem mensagem = new Mensagem();
        mensagem.setId(cursor.getInt(cursor.getColumnIndex("id")));
        mensagem.setTitulo(cursor.getString(cursor.getColumnIndex("titulo")));
        mensagem.setTexto(cursor.getString(cursor.getColumnIndex("texto")));
        mensagem.setDataInicio(cursor.getString(cursor.getColumnIndex("dataInicio")));
        mensagem.setDataFim(cursor.getString(cursor.getColumnIndex("dataFim")));
        mensagem.setStatus(cursor.getInt(cursor.getColumnIndex("status")));

        return mensagem;
    }

    /**
     * Uses none of this instance's fields; any Mensagem can serve as the entry point. Each
     * remaining row becomes a separate object.
     */
    public List<Mensagem> getMensagens(Context context) {

        List<Mensagem> mensagens = new ArrayList<Mensagem>();

        DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
        // A row whose dataFim equals the current time to the second is excluded, because the
        // comparison is strictly greater.
        String sql = "SELECT * FROM mensagens WHERE dataFim > DATETIME('now','localtime') ORDER BY id DESC";
        Cursor cursor = dbHelper.execRawQuery(sql);
        while (cursor.moveToNext()) {
            mensagens.add(getMensagem(cursor));
        }

        cursor.close();
        dbHelper.close();

        return mensagens;
    }
}
