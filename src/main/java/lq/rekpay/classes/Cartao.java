/*
 * Represents a stored payment card linked to a client and persists it in the "cartoes" table.
 * salvar checks for a row with this id and either hands off to atualizar or inserts a new row.
 * getCartoes loads every row into new Cartao objects. Only id, ultimosDigitos, bandeira,
 * dataValidade and cliente are written to or read from the table; nomeTitular, codigoSeguranca and
 * isNovo exist only on the object.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;

public class Cartao implements Serializable {

    private Integer id;
    private Integer cliente;
    private String ultimosDigitos;
    private String bandeira;
    private String dataValidade;
    private String nomeTitular;
    private String codigoSeguranca;
    private boolean isNovo;

    public Cartao() {

    }

    /**
     * Returns true when the update or insert succeeds and false otherwise. For example, id 3 with
     * no stored row takes the insert branch and returns true if inserirTransacao does not throw.
     */
    public boolean salvar(Context context) {

        DatabaseHelper dbh = DatabaseHelper.getHelper(context);

        Cursor cr = dbh.execRawQuery("SELECT * FROM cartoes WHERE id = " + this.id);

        ContentValues contentValues = new ContentValues();

        boolean result = false;
        if (cr != null) {
            // atualizar opens and closes its own helper, independent of dbh here.
            if (cr.getCount() > 0) {
                if (atualizar(context)) {
                    result = true;
                }
            } else {

                contentValues.put("id", this.id);
                contentValues.put("ultimosDigitos", this.ultimosDigitos);
                contentValues.put("bandeira", this.bandeira);
                contentValues.put("dataValidade", this.dataValidade);
                contentValues.put("cliente", this.cliente);

                try {
                    dbh.inserirTransacao("cartoes", contentValues);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            cr.close();
            dbh.close();
        }

        return result;
    }

    /**
     * Only SQLException is caught, so any other exception from updateTransacao propagates to the
     * caller instead of producing false. The id is used only in the where clause and is not
     * rewritten.
     */
    public boolean atualizar(Context context) {

        DatabaseHelper dbh = DatabaseHelper.getHelper(context);

        ContentValues contentValues = new ContentValues();
        contentValues.put("ultimosDigitos", this.ultimosDigitos);
        contentValues.put("bandeira", this.bandeira);
        contentValues.put("dataValidade", this.dataValidade);
        contentValues.put("cliente", this.cliente);

        boolean result = true;
        try {
            dbh.updateTransacao("cartoes", contentValues, "id = " + this.id);
        } catch (SQLException e) {
            e.printStackTrace();
            result = false;
        }

        dbh.close();

        return result;
    }

    /**
     * Each row becomes a new Cartao, and an empty table gives an empty list. On the loaded cards
     * nomeTitular and codigoSeguranca stay null and isNovo stays false, because only five fields
     * are filled.
     */
    public List<Cartao> getCartoes(Context context) {
        List<Cartao> cartoes = new ArrayList<>();

        DatabaseHelper dbh = DatabaseHelper.getHelper(context);

        Cursor cr = dbh.execRawQuery("SELECT * FROM cartoes");

        while (cr.moveToNext()) {
            Cartao c = new Cartao();

            c.setId(cr.getInt(cr.getColumnIndex("id")));
            c.setUltimosDigitos(cr.getString(cr.getColumnIndex("ultimosDigitos")));
            c.setBandeira(cr.getString(cr.getColumnIndex("bandeira")));
            c.setDataValidade(cr.getString(cr.getColumnIndex("dataValidade")));
            c.setCliente(cr.getInt(cr.getColumnIndex("cliente")));

            cartoes.add(c);
        }

        dbh.close();
        cr.close();

        return cartoes;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUltimosDigitos() {
        return ultimosDigitos;
    }

    public void setUltimosDigitos(String ultimosDigitos) {
        this.ultimosDigitos = ultimosDigitos;
    }

    public String getBandeira() {
        return bandeira;
    }

    public void setBandeira(String bandeira) {
        this.bandeira = bandeira;
    }

    public String getDataValidade() {
        return dataValidade;
    }

    public void setDataValidade(String dataValidade) {
        this.dataValidade = dataValidade;
    }

    public String getNomeTitular() {
        return nomeTitular;
    }

    public void setNomeTitular(String nomeTitular) {
        this.nomeTitular = nomeTitular;
    }

    public String getCodigoSeguranca() {
        return codigoSeguranca;
    }

    public void setCodigoSeguranca(String codigoSeguranca) {
        this.codigoSeguranca = codigoSeguranca;
    }

    public boolean isNovo() {
        return isNovo;
    }

    public void setNovo(boolean novo) {
        isNovo = novo;
    }

    public Integer getCliente() {
        return cliente;
    }

    public void setCliente(Integer cliente) {
        this.cliente = cliente;
    }
}
