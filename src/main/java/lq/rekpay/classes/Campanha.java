/*
 * Holds one campaign record (description, link, rules, terms of use and two bonus amounts) and
 * persists it in the "campanha" table. salvar inserts or updates by id, deletar removes by id, and
 * getCampanha(Context) reads back the first row in the table. The code therefore treats the table
 * as holding a single current campaign. Each call opens a helper from the Context and closes it
 * before returning.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import lq.rekpay.utils.DatabaseHelper;

public class Campanha {

    private Integer id;
    private String descricao;
    private String link;
    private String regras;
    private String termosDeUso;
    private Double bonusEmitente;
    private Double bonusConvidado;

    public Campanha() {

    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getRegras() {
        return regras;
    }

    public void setRegras(String regras) {
        this.regras = regras;
    }

    public String getTermosDeUso() {
        return termosDeUso;
    }

    public void setTermosDeUso(String termosDeUso) {
        this.termosDeUso = termosDeUso;
    }

    public Double getBonusEmitente() {
        return bonusEmitente;
    }

    public void setBonusEmitente(Double bonusEmitente) {
        this.bonusEmitente = bonusEmitente;
    }

    public Double getBonusConvidado() {
        return bonusConvidado;
    }

    public void setBonusConvidado(Double bonusConvidado) {
        this.bonusConvidado = bonusConvidado;
    }

    /**
     * Fills the values, including id, before checking for an existing row, so update and insert
     * write the same columns. Exceptions from either write are printed and swallowed, and the void
     * return gives callers no signal of failure.
     */
    public void salvar(Context context) {

        DatabaseHelper dbh = DatabaseHelper.getHelper(context);

        ContentValues contentValues = new ContentValues();
        contentValues.put("id", this.id);
        contentValues.put("descricao", this.descricao);
        contentValues.put("link", this.link);
        contentValues.put("regras", this.regras);
        contentValues.put("termosDeUso", this.termosDeUso);
        contentValues.put("bonusEmitente", this.bonusEmitente);
        contentValues.put("bonusConvidado", this.bonusConvidado);

        // The row count alone picks the branch: more than zero updates the row with this id, and
        // zero inserts it.
        Cursor cr = dbh.execRawQuery("SELECT * FROM campanha WHERE id = " + id);

        if (cr != null) {
            try {
                if (cr.getCount() > 0) {
                    dbh.updateTransacao("campanha", contentValues, "id = " + id);
                } else {
                    dbh.inserirTransacao("campanha", contentValues);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            cr.close();
        }

        dbh.close();
    }

    /**
     * Maps the cursor's current row onto a new Campanha without moving the cursor. The caller must
     * already have positioned it on a row, as getCampanha(Context) does with moveToNext.
     */
    private Campanha getCampanha(Cursor cr) {
        Campanha camp = new Campanha();
        camp.setId(cr.getInt(cr.getColumnIndex("id")));
        camp.setDescricao(cr.getString(cr.getColumnIndex("descricao")));
        camp.setLink(cr.getString(cr.getColumnIndex("link")));
        camp.setRegras(cr.getString(cr.getColumnIndex("regras")));
        camp.setTermosDeUso(cr.getString(cr.getColumnIndex("termosDeUso")));
        camp.setBonusEmitente(cr.getDouble(cr.getColumnIndex("bonusEmitente")));
        camp.setBonusConvidado(cr.getDouble(cr.getColumnIndex("bonusConvidado")));

        return camp;
    }

    /**
     * Deletes by this.id from the table "campanha".
     */
    public void deletar(Context context) {

        DatabaseHelper dbh = DatabaseHelper.getHelper(context);
        dbh.deleteTransacao("campanha", "id = " + this.id);

        dbh.close();
    }

    /**
     * Returns null when the table is empty. With several rows, only the first one the query yields
     * is used, since there is no ORDER BY.
     */
    public Campanha getCampanha(Context context) {

        DatabaseHelper dbh = DatabaseHelper.getHelper(context);
        Cursor cr = dbh.execRawQuery("SELECT * FROM campanha");

        Campanha camp = null;
        if (cr.moveToNext()) {
            camp = getCampanha(cr);
        }

        cr.close();
        dbh.close();

        return camp;
    }
}
