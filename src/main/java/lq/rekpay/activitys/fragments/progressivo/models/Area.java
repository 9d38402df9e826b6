/*
 * Read-only parking area data: code, description and post-paid flag. The flag is a boxed Boolean,
 * so isPosPago returns null when the reply left it out.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

import java.io.Serializable;

/**
 * Parking area of a city (v1/cidades/{id}/areas); Serializable because EstacionamentoPosPago and
 * TPU travel in Intents.
 */
public class Area implements Serializable {

    private Integer codigoArea;
    private String descricao;
    private Boolean posPago;

    public Integer getCodigoArea() {
        return codigoArea;
    }

    public String getDescricao() {
        return descricao;
    }

    public Boolean isPosPago() {
        return posPago;
    }
}
