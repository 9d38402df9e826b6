/*
 * Represents one tag in a purchase: its plate, recharge value, card and status flags, plus an
 * identifying hash built once from those values. The constructor sets the flags to false and
 * leaves hash null so that geraHash computes it on the first call.
 */
package br.com.zensavel.pedagio.models;

import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.pedagio.Pedagio;

import java.io.Serializable;
import java.util.Date;

public class CompraTag implements Serializable
{

    private Double valorRecarga;
    private String placa;
    private CreditCard creditCard;
    private Boolean removida;
    private Boolean finalizada;
    private String erroFinalizacao;
    private String hash;

    /**
     * A primitive boolean, unlike the boxed flags, so it reads false rather than null by default.
     */
    private boolean aplicouMascaraPlaca;

    public CompraTag()
    {
        finalizada = false;
        removida = false;
        this.aplicouMascaraPlaca = false;
        erroFinalizacao = null;
        hash = null;
    }


    public Double getValorRecarga() {
        return valorRecarga;
    }

    public void setValorRecarga(Double _valorRecarga) {
        valorRecarga = _valorRecarga;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String _placa) {
        placa = _placa;
    }

    public boolean hasMascaraPlaca()
    {
        return this.aplicouMascaraPlaca;
    }

    public void setAplicouMascaraPlaca(boolean flag)
    {
        this.aplicouMascaraPlaca = flag;
    }

    public CreditCard getCreditCard()
    {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard)
    {
        this.creditCard = creditCard;
    }

    public Boolean getRemovida()
    {
        return removida;
    }

    public void setRemovida(Boolean removida)
    {
        this.removida = removida;
    }


    public String getErroFinalizacao() {
        return erroFinalizacao;
    }

    public void setErroFinalizacao(String erroFinalizacao) {
        this.erroFinalizacao = erroFinalizacao;
    }



    /**
     * Computes only while hash is null, so later calls keep the first value even if placa or
     * valorRecarga change afterwards. It joins "Android", the email, the uid, the plate, the
     * value, 20 random characters from Pedagio.getRandomString and the current time in
     * milliseconds, then hashes the result with Pedagio.sha1. valorRecarga must be set first
     * because its toString is called.
     */
    public void geraHash(String uid, String email)
    {
        if (hash == null)
        {
            Date d = new Date();

            String buffer = "Android_"+email+"_"+ uid +"_"+ this.placa +"_"+ this.valorRecarga.toString() +"_"+ Pedagio.getRandomString(20) +"_"+ (d.getTime());
            System.out.println("]]]>>> HASH: "+buffer);

            buffer = Pedagio.sha1(buffer);
            System.out.println("]]]>>> HASH: "+buffer);

            hash = buffer;
        }

    }

    public String getHash()
    {
        return hash;
    }

    public Boolean getFinalizada()
    {
        return finalizada;
    }

    public void setFinalizada(Boolean finalizada)
    {
        this.finalizada = finalizada;
    }
}
