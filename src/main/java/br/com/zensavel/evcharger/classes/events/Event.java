/*
 * Holds one notification about a charger connector: when it arrived, which connector and charging
 * session it concerns, its error and status objects, and the charger. Plain getters and setters
 * store the fields. Two derived readers interpret the status object and return a fallback rather
 * than throwing when the status or its parts are null.
 */
package br.com.zensavel.evcharger.classes.events;

import br.com.zensavel.evcharger.classes.Carregador;

import java.util.Date;

public class Event {

    private Date dataNotificacao;
    private Integer numeroConector;
    private String identificadorCarregamento;
    private NotificationError notificacaoErro;
    private NotificationStatus statusNotificacao;
    private Carregador carregador;

    public Date getDataNotificacao() {
        return dataNotificacao;
    }

    public void setDataNotificacao(Date dataNotificacao) {
        this.dataNotificacao = dataNotificacao;
    }

    public Integer getNumeroConector() {
        return numeroConector;
    }

    public void setNumeroConector(Integer numeroConector) {
        this.numeroConector = numeroConector;
    }

    public String getIdentificadorCarregamento() {
        return identificadorCarregamento;
    }

    public void setIdentificadorCarregamento(String identificadorCarregamento) {
        this.identificadorCarregamento = identificadorCarregamento;
    }

    public NotificationError getNotificacaoErro() {
        return notificacaoErro;
    }

    public void setNotificacaoErro(NotificationError notificacaoErro) {
        this.notificacaoErro = notificacaoErro;
    }

    public NotificationStatus getStatusNotificacao() {
        return statusNotificacao;
    }

    public void setStatusNotificacao(NotificationStatus statusNotificacao) {
        this.statusNotificacao = statusNotificacao;
    }

    public Carregador getCarregador() {
        return carregador;
    }

    public void setCarregador(Carregador carregador) {
        this.carregador = carregador;
    }

    /**
     * Returns false instead of throwing when the status or its id is missing. The id is compared
     * as an exact string, so a value such as "01" or " 1" does not count as available.
     */
    public boolean isDisponivel() {
        if (statusNotificacao == null) return false;
        if (statusNotificacao.getId() == null) return false;
        // Status ids "1" and "2" count as available
        if (statusNotificacao.getId().equals("1")) return true;
        else if (statusNotificacao.getId().equals("2")) return true;
        return false;
    }

    /**
     * Returns the literal "N/A" when either the status or its description is null, so callers can
     * display the result directly; an empty description is returned unchanged.
     */
    public String getDescricaoStatus() {
        if (statusNotificacao == null) return "N/A";
        if (statusNotificacao.getDescricao() == null) return "N/A";
        return statusNotificacao.getDescricao();
    }

}
