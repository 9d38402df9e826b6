/*
 * A mutable pair of a parking's numeric code and its ticket number as text, both null until set.
 * Unlike the other parking records here, it is not Serializable.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

public class Estacionamento {
    private Integer codigoEstacionamento;
    private String numeroTicket;


    public Estacionamento() {
    }

    public Integer getCodigoEstacionamento() {
        return codigoEstacionamento;
    }

    public void setCodigoEstacionamento(Integer codigoEstacionamento) {
        this.codigoEstacionamento = codigoEstacionamento;
    }

    public String getNumeroTicket() {
        return numeroTicket;
    }

    public void setNumeroTicket(String numeroTicket) {
        this.numeroTicket = numeroTicket;
    }
}
