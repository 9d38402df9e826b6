/*
 * Holds a phone's id and number. The one-argument constructor builds a phone from a number alone
 * and leaves id null.
 */
package lq.rekpay.classes;

import java.io.Serializable;

/** One of the client's phones (XStream item "telefones"); the number is digits only, e.g. "83912345678". */
public class Telefone implements Serializable {

    private Integer id;
    private String numero;

    public Telefone() {
    }

    public Telefone(String numero) {
        this.numero = numero;
    }

    public Integer getId() {
        return id;
    }

    public String getNumero() {
        return numero;
    }
}
