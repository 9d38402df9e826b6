/*
 * Stores and looks up rows of the "areas" table keyed by codigoArea, each row carrying a
 * description, a company number (empresa) and a colour string. salvar chooses between insert and
 * update by first querying for the code, and hands the update to atualizar. The lookup methods
 * build fresh Area objects from cursor rows. Every method opens its own DatabaseHelper from the
 * given Context and closes it before returning, so callers hold no database state between calls.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;

public class Area implements Serializable {

    private Integer codigoArea;
    private String descricao;
    private Integer empresa;
    private String cor;

    public Area() {

    }

    /**
     * Returns true when the existing row was updated or a new row was inserted. Returns false when
     * the insert throws or atualizar reports failure. Example: codigoArea 7 with no matching row
     * takes the insert branch and writes all four columns.
     */
    public boolean salvar(Context context) {

        DatabaseHelper dbh = DatabaseHelper.getHelper(context);
        Cursor cr = dbh.execRawQuery("SELECT * FROM areas WHERE codigoArea = " + this.codigoArea);

        boolean result = false;

        if (cr != null) {
            if (cr.getCount() > 0) {
                // atualizar gets its own helper and closes it itself, separately from dbh here.
                if (atualizar(context)) {
                    result = true;
                }
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("codigoArea", this.codigoArea);
                contentValues.put("descricao", this.descricao);
                contentValues.put("empresa", this.empresa);
                contentValues.put("cor", this.cor);

                try {
                    dbh.inserirTransacao("areas", contentValues);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        cr.close();
        dbh.close();

        return result;
    }

    /**
     * The key column is left out of the values and used only in the where clause, so an update
     * never changes the code.
     */
    public boolean atualizar(Context context) {

        DatabaseHelper dbh = DatabaseHelper.getHelper(context);
        ContentValues contentValues = new ContentValues();

        contentValues.put("descricao", this.descricao);
        contentValues.put("empresa", this.empresa);
        contentValues.put("cor", this.cor);

        boolean result = true;
        try {
            dbh.updateTransacao("areas", contentValues, "codigoArea = " + this.codigoArea);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        dbh.close();

        return result;
    }

    /**
     * Each matching row becomes a new Area, and no match gives an empty list.
     */
    public List<Area> getAreasByEmpresa(Context context, Integer empresa) {

        List<Area> areas = new ArrayList<>();

        DatabaseHelper db = DatabaseHelper.getHelper(context);

        Cursor cs = db.execRawQuery("SELECT * FROM areas WHERE empresa = " + empresa);

        while (cs.moveToNext()) {
            Area area = new Area();
            area.setCodigoArea(cs.getInt(cs.getColumnIndex("codigoArea")));
            area.setDescricao(cs.getString(cs.getColumnIndex("descricao")));
            area.setEmpresa(cs.getInt(cs.getColumnIndex("empresa")));
            area.setCor(cs.getString(cs.getColumnIndex("cor")));

            areas.add(area);
        }

        cs.close();
        db.close();

        return areas;
    }

    /**
     * On no match the returned Area is not null but has every field null, so callers must check
     * getCodigoArea rather than the reference.
     */
    public Area getAreaById(Integer codigo, Context context) {

        Area area = new Area();

        DatabaseHelper db = DatabaseHelper.getHelper(context);

        Cursor cs = db.execRawQuery("SELECT * FROM areas WHERE codigoArea = " + codigo);

        if (cs.moveToNext()) {
            area.setCodigoArea(cs.getInt(cs.getColumnIndex("codigoArea")));
            area.setDescricao(cs.getString(cs.getColumnIndex("descricao")));
            area.setEmpresa(cs.getInt(cs.getColumnIndex("empresa")));
            area.setCor(cs.getString(cs.getColumnIndex("cor")));

        }

        cs.close();
        db.close();

        return area;
    }

    /**
     * The pattern has only a leading percent, so it matches descriptions that end with the given
     * text; for "Centro", both "Centro" and "Zona Centro" match. Only the first row returned is
     * read. With no match an empty Area comes back, as in getAreaById.
     */
    public Area getAreaByEmpresaDescricaoArea(Integer empresa, String descricao, Context context) {

        DatabaseHelper db = DatabaseHelper.getHelper(context);

        Area area = new Area();

        // Escape single quotes so the text stays inside the SQL literal
        String descricaoEscapada = descricao == null ? null : descricao.replace("'", "''");

        Cursor c = db.execRawQuery("SELECT * FROM areas WHERE empresa = " + empresa + " AND descricao LIKE '%" + descricaoEscapada + "'");

        if (c.moveToNext()) {
            area.setCodigoArea(c.getInt(c.getColumnIndex("codigoArea")));
            area.setDescricao(c.getString(c.getColumnIndex("descricao")));
            area.setEmpresa(c.getInt(c.getColumnIndex("empresa")));
            area.setCor(c.getString(c.getColumnIndex("cor")));
        }

        c.close();
        db.close();

        return area;
    }

    public Integer getCodigoArea() {
        return codigoArea;
    }

    public void setCodigoArea(Integer codigoArea) {
        this.codigoArea = codigoArea;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Integer empresa) {
        this.empresa = empresa;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }
}
