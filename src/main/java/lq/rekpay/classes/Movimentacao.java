package lq.rekpay.classes;

import java.io.Serializable;

/** A movement of the client's balance (XStream item "movimentacoes"); its id asks the server for the receipt PDF. */
public class Movimentacao implements Serializable {

    private Integer id;

    public Integer getId() {
        return id;
    }
}
