/*
 * Read-only tag record holding only the serial of the tag it replaced, which is null when there is
 * none.
 */
package br.com.zensavel.pedagio.models;

import java.io.Serializable;

/**
 * The physical tag of a client's plan; serialTagOrigem is set when it replaces an earlier tag.
 */
public class Tag implements Serializable {

    private String serialTagOrigem;

    public String getSerialTagOrigem() {
        return serialTagOrigem;
    }
}
