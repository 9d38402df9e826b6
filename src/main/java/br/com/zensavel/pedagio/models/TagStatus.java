/*
 * Read-only holder of a tag status id, a boxed value that may be null.
 */
package br.com.zensavel.pedagio.models;

import java.io.Serializable;

/**
 * Status of a client's tag (ids described in PlanoClienteTag.fetchDescricaoStatus).
 */
public class TagStatus implements Serializable {

    private Integer id;

    public Integer getId() {
        return id;
    }
}
