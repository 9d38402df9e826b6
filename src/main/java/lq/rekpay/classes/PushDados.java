/*
 * Serializable holder for four strings: action, coupon, hash and a loading identifier. It has
 * plain getters and setters and no logic. Because it is Serializable, an instance can travel in an
 * Android Bundle or Intent extra as one object.
 */
package lq.rekpay.classes;

import java.io.Serializable;

public class PushDados implements Serializable {

    private String acao;
    private String cupom;
    private String hash;
    private String identificadorCarregamento;

    public String getAcao() {
        return acao;
    }

    public void setAcao(String acao) {
        this.acao = acao;
    }

    public String getCupom() {
        return cupom;
    }

    public void setCupom(String cupom) {
        this.cupom = cupom;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getIdentificadorCarregamento() {
        return identificadorCarregamento;
    }

    public void setIdentificadorCarregamento(String identificadorCarregamento) {
        this.identificadorCarregamento = identificadorCarregamento;
    }
}
