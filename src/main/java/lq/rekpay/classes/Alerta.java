/*
 * Reads and updates rows of the "alertas" table through DatabaseHelper, mapping the columns id,
 * tempo and ativo onto Alerta objects. Each instance keeps the Context passed to its constructor
 * and gets a fresh helper from it on every call. getAlertas returns new instances that share that
 * same Context, so any of them can be changed with the setters and written back with atualizar.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;

public class Alerta {

    private Context context;
    private Integer id;
    private Integer tempo;
    private Integer ativo;

    public Alerta(Context context) {
        this.context = context;
    }

    public Integer getId() {

        return id;
    }

    public void setId(Integer id) {

        this.id = id;
    }

    public Integer getTempo() {

        return tempo;
    }

    public void setTempo(Integer tempo) {

        this.tempo = tempo;
    }

    public Integer getAtivo() {

        return ativo;
    }

    public void setAtivo(Integer ativo) {

        this.ativo = ativo;
    }

    /**
     * Writes only tempo and ativo, matching the row by the id field. Returns false when
     * updateTransacao throws and true otherwise, and closes the helper in both cases.
     */
    public boolean atualizar() {

        DatabaseHelper db = DatabaseHelper.getHelper(context);

        ContentValues contentValues = new ContentValues();
        contentValues.put("tempo", tempo);
        contentValues.put("ativo", ativo);

        boolean result = true;
        try {
            db.updateTransacao("alertas", contentValues, "id = " + this.id);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        db.close();

        return result;
    }

    public List<Alerta> getAlertas() {

        List<Alerta> al = new ArrayList<>();

        DatabaseHelper db = DatabaseHelper.getHelper(context);
        Cursor c = db.execRawQuery("SELECT * FROM alertas");

        // moveToNext starts before the first row, so an empty table yields an empty list.
        while (c.moveToNext()) {
            Alerta alerta = new Alerta(context);
            alerta.setId(c.getInt(c.getColumnIndex("id")));
            alerta.setTempo(c.getInt(c.getColumnIndex("tempo")));
            alerta.setAtivo(c.getInt(c.getColumnIndex("ativo")));

            al.add(alerta);
        }

        c.close();
        db.close();

        return al;
    }
}
