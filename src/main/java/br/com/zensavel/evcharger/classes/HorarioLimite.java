/*
 * Carries a time limit, an operating flag, a table id and two minute counts. From the two counts
 * it derives a total in minutes and a short hours-and-minutes text.
 */
package br.com.zensavel.evcharger.classes;

import java.util.Date;

public class HorarioLimite {

    private Date horarioLimite;
    private Boolean emOperacao;
    private Integer minutosForaRotativo;
    private Integer minutosDentroRotativo;
    private Integer idTabela;

    public Date getHorarioLimite() {
        return horarioLimite;
    }

    public void setHorarioLimite(Date horarioLimite) {
        this.horarioLimite = horarioLimite;
    }

    public Boolean getEmOperacao() {
        return emOperacao;
    }

    public void setEmOperacao(Boolean emOperacao) {
        this.emOperacao = emOperacao;
    }

    public Integer getMinutosForaRotativo() {
        return minutosForaRotativo;
    }

    public void setMinutosForaRotativo(Integer minutosForaRotativo) {
        this.minutosForaRotativo = minutosForaRotativo;
    }

    public Integer getMinutosDentroRotativo() {
        return minutosDentroRotativo;
    }

    public void setMinutosDentroRotativo(Integer minutosDentroRotativo) {
        this.minutosDentroRotativo = minutosDentroRotativo;
    }

    public Integer getIdTabela() {
        return idTabela;
    }

    public void setIdTabela(Integer idTabela) {
        this.idTabela = idTabela;
    }

    /**
     * Adds both minute counts, treating either one that is unset as 0, so 20 and null give 20.
     */
    public int getTempoTotal() {
        int total = 0;

        if (getMinutosForaRotativo() != null)
            total += getMinutosForaRotativo();

        if (getMinutosDentroRotativo() != null)
            total += getMinutosDentroRotativo();

        return total;
    }

    /**
     * Omits any zero part: 90 minutes gives "1h 30min", 45 gives "45min", 120 gives "2h " with a
     * trailing space, and 0 gives an empty string.
     */
    public String getTempoTotalFormatado() {
        int total = getTempoTotal();
        int horas = total / 60;
        int minutos = total % 60;

        String text = "";

        if (horas > 0) {
            text += horas + "h ";
        }

        if (minutos > 0) {
            text += minutos + "min";
        }

        return text;
    }

}
