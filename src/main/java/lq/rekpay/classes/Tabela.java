/*
 * Holds a table entry (code, description, time as text, value, vehicle type, area) and keeps it in
 * the local "tabela" table, keyed by codigoTabela. salvar checks whether the code already exists
 * and then either delegates to atualizar or inserts a full row. atualizar rewrites every column
 * except the key. getTabelas returns the entries for one vehicle type and area, and getTabelaById
 * loads a single entry. Each method gets the helper, queries, and closes it.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;

public class Tabela implements Serializable {

    /**
     * The key is a primitive int, so an entry whose code was never set has code 0, and salvar then
     * looks up or inserts row 0.
     */
    private int codigoTabela;
    private String descricao;
    private String tempo;
    private Double valor;
    private int tipoVeiculo;
    private int area;

    /**
     * Returns true when either the update or the insert completed without throwing. Any other
     * outcome returns false.
     */
    public boolean salvar(Context context) {

        boolean result = false;
        DatabaseHelper db = DatabaseHelper.getHelper(context);

        String query = "SELECT * FROM tabela WHERE codigoTabela = " + codigoTabela;
        Cursor cursor = db.execRawQuery(query);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // The update runs through atualizar while the lookup cursor is still open.
                // atualizar gets and closes its own helper before this method closes db below.
                if (atualizar(context)) {
                    result = true;
                }
            } else {
                ContentValues row = new ContentValues();
                // The insert sets codigoTabela explicitly, so the stored key equals this object's
                // code rather than being generated.
                row.put("codigoTabela", this.getCodigoTabela());
                row.put("descricao", this.getDescricao());
                row.put("tempo", this.getTempo());
                // valor is a Double. If it is null, ContentValues stores SQL NULL for the column.
                row.put("valor", this.getValor());
                row.put("tipoVeiculo", this.getTipoVeiculo());
                row.put("area", this.getArea());
                try {
                    db.inserirTransacao("tabela", row);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        cursor.close();
        db.close();

        return result;
    }

    /**
     * Matches on codigoTabela and rewrites description, time, value, vehicle type and area. result
     * reports only that no exception was thrown, so an update that matches zero rows still returns
     * true.
     */
    public boolean atualizar(Context context) {

        boolean result = false;
        DatabaseHelper db = DatabaseHelper.getHelper(context);

        ContentValues row = new ContentValues();
        row.put("descricao", this.getDescricao());
        row.put("tempo", this.getTempo());
        row.put("valor", this.getValor());
        row.put("tipoVeiculo", this.getTipoVeiculo());
        row.put("area", this.getArea());
        try {
            db.updateTransacao("tabela", row, "codigoTabela = " + this.getCodigoTabela());
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();

        return result;
    }

    public List<Tabela> getTabelas(Context context, int tipoVeiculo, int area) {

        List<Tabela> tabelas = new ArrayList<Tabela>();
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);

        // Both filters are appended as plain numbers. For example, tipoVeiculo 1 and area 3 give
        // "... WHERE tipoVeiculo = 1 AND area = 3".
        String query = "SELECT * FROM tabela WHERE tipoVeiculo = " + tipoVeiculo + " AND area = " + area;
        Cursor cursor = dbHelper.execRawQuery(query);
        while (cursor.moveToNext()) {
            // Each row becomes a new Tabela, and the list keeps SQLite's row order because the
            // query has no ORDER BY.
            Tabela tabela = new Tabela();
            tabela.setCodigoTabela(cursor.getInt(cursor.getColumnIndex("codigoTabela")));
            tabela.setArea(cursor.getInt(cursor.getColumnIndex("area")));
            tabela.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
            tabela.setTempo(cursor.getString(cursor.getColumnIndex("tempo")));
            tabela.setValor(cursor.getDouble(cursor.getColumnIndex("valor")));
            tabela.setTipoVeiculo(cursor.getInt(cursor.getColumnIndex("tipoVeiculo")));

            tabelas.add(tabela);
        }

        cursor.close();
        dbHelper.close();

        return tabelas;
    }

    /**
     * Returns a non-null Tabela even when no row matches. In that case the fields keep their
     * defaults (code 0, vehicle type 0, area 0, null description, time and value), so callers
     * detect "not found" from those values.
     */
    public Tabela getTabelaById(Integer idCodigoTabela, Context context) {

        Tabela tabela = new Tabela();
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
        String query = "SELECT * FROM tabela WHERE codigoTabela = " + idCodigoTabela;
        // Prints the full query text to standard output before running it.
        System.out.println("]]]>>> SQL: " + query);
        Cursor cursor = dbHelper.execRawQuery(query);
        if (cursor.moveToNext()) {
            tabela.setCodigoTabela(cursor.getInt(cursor.getColumnIndex("codigoTabela")));
            tabela.setArea(cursor.getInt(cursor.getColumnIndex("area")));
            tabela.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
            tabela.setTempo(cursor.getString(cursor.getColumnIndex("tempo")));
            tabela.setValor(cursor.getDouble(cursor.getColumnIndex("valor")));
            tabela.setTipoVeiculo(cursor.getInt(cursor.getColumnIndex("tipoVeiculo")));
        }
        cursor.close();
        dbHelper.close();

        return tabela;
    }

    public int getCodigoTabela() {
        return codigoTabela;
    }

    public void setCodigoTabela(int codigoTabela) {
        this.codigoTabela = codigoTabela;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    /**
     * Returns the boxed value, which is null until set or after a null is saved. Unboxing it into
     * a double in that state throws NullPointerException.
     */
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public int getTipoVeiculo() {
        return tipoVeiculo;
    }

    public void setTipoVeiculo(int tipoVeiculo) {
        this.tipoVeiculo = tipoVeiculo;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }
}
