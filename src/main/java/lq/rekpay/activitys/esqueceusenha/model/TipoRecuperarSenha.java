/*
 * Holds one option with an id, a description and an enabled flag, exposed through getters only.
 */
package lq.rekpay.activitys.esqueceusenha.model;

import java.io.Serializable;

public class TipoRecuperarSenha implements Serializable {

    private Integer id;
    private String descricao;
    private Boolean habilitado;

    public Integer getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Returns a Boolean wrapper, which is null when the flag was never set, and unboxing that null
     * throws.
     */
    public Boolean isHabilitado() {
        return habilitado;
    }
}
