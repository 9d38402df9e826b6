/*
 * Copies coupons between objects and the cupons table. salvar inserts one row and reports success.
 * getCupons reads every row with a given disponivel flag, earliest validity first, into new Cupom
 * objects. The two public list methods only fix that flag to 1 or 0. Each call opens the helper
 * and closes it before returning.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;

/**
 * A discount coupon of the client (XStream item "cupons"), kept in table cupons: "disponivel" 1 for one still
 * usable, 0 for one used or expired. The validity is "yyyy-MM-dd".
 */
public class Cupom implements Serializable {

    private String codigo;
    private Double valor;
    private String validade;
    private String campanha;
    private String regras;
    private String termosDeUso;
    private Integer disponivel;

    public Cupom() {
    }

    /**
     * Always inserts and never updates, so saving the same coupon twice asks for two rows.
     */
    public boolean salvar(Context context) {
        ContentValues valores = new ContentValues();
        valores.put("codigo", codigo);
        valores.put("valor", valor);
        valores.put("validade", validade);
        valores.put("campanha", campanha);
        valores.put("regras", regras);
        valores.put("termosDeUso", termosDeUso);
        valores.put("disponivel", disponivel);
        DatabaseHelper database = DatabaseHelper.getHelper(context);
        // The insert returns -1 on failure, so any real row id, such as 5, gives true.
        boolean salvo = database.inserirTransacao("cupons", valores) != -1;
        database.close();
        return salvo;
    }

    /**
     * The read methods use no field of this instance, so any Cupom, even an empty one, can call
     * them.
     */
    public List<Cupom> getCuponsDisponiveis(Context context) {
        return getCupons(context, 1);
    }

    public List<Cupom> getCuponsIndisponiveis(Context context) {
        return getCupons(context, 0);
    }

    private List<Cupom> getCupons(Context context, int disponivel) {
        List<Cupom> cupons = new ArrayList<>();
        DatabaseHelper database = DatabaseHelper.getHelper(context);
        // The flag is bound as a string argument. Ordering on the "yyyy-MM-dd" validity text sorts
        // by date, because that format orders the same as text and as a date.
        Cursor cursor = database.execRawQuery("SELECT * FROM cupons WHERE disponivel = ? ORDER BY validade", new String[]{String.valueOf(disponivel)});
        while (cursor.moveToNext()) {
            Cupom cupom = new Cupom();
            cupom.codigo = cursor.getString(cursor.getColumnIndexOrThrow("codigo"));
            cupom.valor = cursor.getDouble(cursor.getColumnIndexOrThrow("valor"));
            cupom.validade = cursor.getString(cursor.getColumnIndexOrThrow("validade"));
            cupom.campanha = cursor.getString(cursor.getColumnIndexOrThrow("campanha"));
            cupom.regras = cursor.getString(cursor.getColumnIndexOrThrow("regras"));
            cupom.termosDeUso = cursor.getString(cursor.getColumnIndexOrThrow("termosDeUso"));
            // The flag is taken from the query argument rather than the row; they match because
            // the query filters on it.
            cupom.disponivel = disponivel;
            cupons.add(cupom);
        }
        cursor.close();
        database.close();
        return cupons;
    }

    public String getCodigo() {
        return codigo;
    }

    public Double getValor() {
        return valor;
    }

    public String getValidade() {
        return validade;
    }

    public String getCampanha() {
        return campanha;
    }

    public String getRegras() {
        return regras;
    }

    public String getTermosDeUso() {
        return termosDeUso;
    }
}
