/*
 * A company record with code, name, nickname and CNPJ, exposed only through getters. It is
 * Serializable so that the Serializable parking records holding it can be written out.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

import java.io.Serializable;

public class Empresa implements Serializable {
    private Integer codigoEmpresa;
    private String nome;
    private String apelido;
    private String cnpj;

    public Integer getCodigoEmpresa() {
        return codigoEmpresa;
    }

    public String getNome() {
        return nome;
    }

    public String getApelido() {
        return apelido;
    }

    public String getCnpj() {
        return cnpj;
    }
}
