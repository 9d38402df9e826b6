/*
 * Holds a phone's id and number behind getters only. Nothing in the class assigns the fields, so
 * they stay null unless parsing or deserialization fills them.
 */
package lq.rekpay.activitys.esqueceusenha.model;

import java.io.Serializable;

/**
 * A phone registered for a CPF or CNPJ (cliente/buscar_telefones_cpf_cnpj); Serializable so it can
 * travel between the SMS screens.
 */
public class TelefonePessoa implements Serializable {

    private Integer id;
    private String telefone;

    public Integer getId() {
        return id;
    }

    public String getTelefone() {
        return telefone;
    }
}
