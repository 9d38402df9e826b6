/*
 * A serializable question and answer pair with getters only; nothing in the class sets the fields.
 */
package lq.rekpay.classes;

import java.io.Serializable;

/** A help question with its answer. */
public class Ajuda implements Serializable {

    private String pergunta;
    private String resposta;

    public String getPergunta() {
        return pergunta;
    }

    public String getResposta() {
        return resposta;
    }
}
