/*
 * Plain holder for an answer: score, status, question id, OS and version strings, an observation
 * and a list of Sugestao entries. It has no persistence or logic of its own. Unlike Mensagem or
 * Tabela, it does not implement Serializable.
 */
package lq.rekpay.classes;

import java.util.ArrayList;

public class Resposta {

    private Integer pontuacao;
    private Integer status;
    private Integer idPergunta;
    private String os;
    private String versao;
    private String observacao;
    /**
     * Stays null until setSugestoes is called. getSugestoes returns this same list, so changes the
     * caller makes to it show up in this object.
     */
    private ArrayList<Sugestao> sugestoes;

    public Integer getPontuacao() {
        return pontuacao;
    }

    public void setPontuacao(Integer pontuacao) {
        this.pontuacao = pontuacao;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIdPergunta() {
        return idPergunta;
    }

    public void setIdPergunta(Integer idPergunta) {
        this.idPergunta = idPergunta;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public ArrayList<Sugestao> getSugestoes() {
        return sugestoes;
    }

    public void setSugestoes(ArrayList<Sugestao> sugestoes) {
        // Keeps the caller's list reference as is, so later changes through either reference
        // affect the other.
        this.sugestoes = sugestoes;
    }
}
