/*
 * Gson model of the password expiry; the getters turn missing fields into 0 or false, so callers
 * never see null.
 */
package lq.rekpay.rest.models;

import java.util.Date;

/**
 * Reply of v1/clientes/vencimentossenhas (Gson, dates as "yyyy-MM-dd HH:mm:ss"): the password's expiry date, the days
 * left, whether it has expired and whether the client is to be warned that it is about to.
 */
public class VencimentoSenha {
    private Date dataVencimento;
    private Integer nroDias;
    private Boolean expirada;
    private Boolean expirando;

    public int getNroDias() {
        // A missing nroDias reads as 0 days.
        return nroDias == null ? 0 : nroDias;
    }

    public boolean isExpirada() {
        // Boolean.TRUE.equals treats null as false, and the same holds for expirando below.
        return Boolean.TRUE.equals(expirada);
    }

    public boolean isExpirando() {
        return Boolean.TRUE.equals(expirando);
    }
}
