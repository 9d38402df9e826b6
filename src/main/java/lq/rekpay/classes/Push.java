/*
 * Holds a pushed message's title, body text and PushDados payload. It has getters only, and
 * nothing in the class sets the fields.
 */
package lq.rekpay.classes;

import java.io.Serializable;

/** A message sent to the client by push (list of cliente/listar_mensagerias_cliente). */
public class Push implements Serializable {

    private String titulo;
    private String mensagem;
    private PushDados dados;

    public String getTitulo() {
        return titulo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public PushDados getDados() {
        return dados;
    }
}
