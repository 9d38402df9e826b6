/*
 * Holds one slip's company nickname, amount, due date and status as read-only fields. The public
 * no-argument constructor creates an empty one, and nothing in the class sets the fields
 * afterwards.
 */
package lq.rekpay.classes;

import java.io.Serializable;

/** A bank slip bought for credits (XStream item "boletos"); status "a" pending, "q" paid, "b" cancelled. */
public class Boleto implements Serializable {

    private String apelidoEmpresa;
    private Double valor;
    private String dataVencimento;
    private String status;

    public Boleto() {
    }

    public String getApelidoEmpresa() {
        return apelidoEmpresa;
    }

    public Double getValor() {
        return valor;
    }

    /** "yyyy-MM-dd" */
    public String getDataVencimento() {
        return dataVencimento;
    }

    public String getStatus() {
        return status;
    }
}
