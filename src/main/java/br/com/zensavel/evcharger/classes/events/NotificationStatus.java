/*
 * Read-only pair: the status code as text in id and its readable text in descricao.
 */
package br.com.zensavel.evcharger.classes.events;

/**
 * Status of a connector's last event; its id is the charge status code as text.
 */
public class NotificationStatus {

    private String id;
    private String descricao;

    public String getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }
}
