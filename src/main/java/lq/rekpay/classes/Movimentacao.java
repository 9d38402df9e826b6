/*
 * Holds one balance movement as read-only fields: type, amount, resulting balance, date, city and
 * an optional plate. The movement adapter shows these per row and passes the whole object when
 * requesting its receipt.
 */
package lq.rekpay.classes;

import java.io.Serializable;

/** A movement of the client's balance (XStream item "movimentacoes"); its id asks the server for the receipt PDF. */
public class Movimentacao implements Serializable {

    private Integer id;
    private String tipo;
    private Double valor;
    private Double saldo;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String data;
    private String cidade;
    /**
     * Null for movements without a vehicle; the list row then hides the plate view.
     */
    private String placa;

    public Integer getId() {
        return id;
    }

    public String getTipo() {
        return tipo;
    }

    public Double getValor() {
        return valor;
    }

    public Double getSaldo() {
        return saldo;
    }

    public String getData() {
        return data;
    }

    public String getCidade() {
        return cidade;
    }

    public String getPlaca() {
        return placa;
    }
}
