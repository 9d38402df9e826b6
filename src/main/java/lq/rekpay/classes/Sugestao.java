/*
 * Pairs a suggestion id with its text and serves as the element type of Resposta's sugestoes list.
 */
package lq.rekpay.classes;

public class Sugestao {

    private Integer idSugestao;
    private String sugestao;

    public Integer getIdSugestao() {
        return idSugestao;
    }

    public void setIdSugestao(Integer idSugestao) {
        this.idSugestao = idSugestao;
    }

    public String getSugestao() {
        return sugestao;
    }

    public void setSugestao(String sugestao) {
        this.sugestao = sugestao;
    }
}
