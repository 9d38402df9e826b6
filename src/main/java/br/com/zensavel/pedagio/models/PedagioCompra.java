/*
 * Collects one purchase order: the plan, its tags, an Endereco, the payment card, an optional
 * coupon and the retirarBase flag. setCreditCard copies the card into each tag already in the
 * list, so set the tags before the card. setCupom runs the coupon through validaCupom against the
 * tags' recharge values and stores it only when that passes.
 */
package br.com.zensavel.pedagio.models;

import br.com.zensavel.creditcard.models.CreditCard;

import java.io.Serializable;
import java.util.ArrayList;

public class PedagioCompra implements Serializable
{

    private Plano plano;
    private ArrayList<CompraTag> tags;
    private Endereco endereco;
    private CreditCard creditCard;
    private Cupom cupom = null;
    private Boolean retirarBase = false;

    public PedagioCompra()
    {
    }


    public Plano getPlano() {
        return plano;
    }

    public void setPlano(Plano _plano) {
        plano = _plano;
    }

    public ArrayList<CompraTag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<CompraTag> _tags) {
        tags = _tags;
    }

    public Endereco getEndereco()
    {
        return endereco;
    }

    public void setEndereco(Endereco endereco)
    {
        this.endereco = endereco;
    }

    public CreditCard getCreditCard()
    {
        return creditCard;
    }

    /**
     * Tags added after this call keep whatever card they had. A null or empty list only stores the
     * card here.
     */
    public void setCreditCard(CreditCard creditCard)
    {
        this.creditCard = creditCard;

        if (this.tags != null  &&  this.tags.size() > 0)
        {
            for (int i=0; i<this.tags.size(); i++)
            {
                this.tags.get(i).setCreditCard(creditCard);
            }
        }
    }

    public Cupom getCupom()
    {
        return cupom;
    }

    /**
     * Storing null clears the coupon without any check. If validation throws, the previous coupon
     * stays in place.
     */
    public void setCupom(Cupom cupom) throws Exception
    {
        if (cupom != null)
        {
            validaCupom(cupom);
        }

        this.cupom = cupom;
    }


    /**
     * Passes when at least one tag's valorRecarga lies in the inclusive range. A missing minimum
     * counts as 0 and a missing maximum as Double.MAX_VALUE. For example, min 50 and max 200 with
     * tags of 30 and 100 passes on the 100 tag. tags must be non-null and every value set, and an
     * empty list always throws.
     */
    public void validaCupom(Cupom cupom) throws Exception
    {
        double valorMinTransacao = 0;
        double valorMaxTransacao = Double.MAX_VALUE;

        if (cupom.getValorMinimoTransacao() != null)
            valorMinTransacao = cupom.getValorMinimoTransacao();

        if (cupom.getValorMaximoTransacao() != null)
            valorMaxTransacao = cupom.getValorMaximoTransacao();

        System.out.println("]]]>>> valorMinTransacao = "+valorMinTransacao);
        System.out.println("]]]>>> valorMaxTransacao = "+valorMaxTransacao);

        boolean compativel = false;

        for (int i=0; i<this.tags.size(); i++)
        {
            CompraTag t = this.tags.get(i);

            if (t.getValorRecarga() >= valorMinTransacao  &&  t.getValorRecarga() <= valorMaxTransacao)
            {
                compativel = true;
                break;
            }
        }

        if (compativel == false)
        {
            throw new Exception("Nenhum tag compatível com o valor mínimo e máximo deste cupom.");
        }
    }


    /**
     * Builds a one-line summary such as "PLANO: X  | TAGS: 1 0:ABC/50.0     | END: … | CART: …".
     * Missing parts show as NULL, or as 0 for tags.
     */
    public String print2string()
    {
        String buffer = "";

        if (this.plano != null)
        {
            buffer += "PLANO: "+this.plano.getDescricao()+" ";
        }
        else
        {
            buffer += "PLANO:  NULL ";
        }

        buffer+= " | TAGS: ";

        if (tags != null)
        {
            buffer += this.tags.size()+" ";

            for (int i = 0; i < this.tags.size(); i++)
                buffer += i+":" + this.tags.get(i).getPlaca()+"/"+this.tags.get(i).getValorRecarga() + "    ";
        }
        else
        {
            buffer += "0";
        }



        buffer += " | END: ";
        if (this.endereco != null)
        {
            buffer += this.endereco.getCodigoEndereco();
        }
        else
        {
            buffer += "NULL";
        }

        buffer += " | CART: ";
        if (this.creditCard != null)
        {
            buffer += this.creditCard.getIntegrationID();
        }
        else
        {
            buffer += "NULL";
        }

        return buffer;
    }

    public void setRetirarBase(Boolean retirarBase)
    {
        this.retirarBase = retirarBase;
    }

    /**
     * retirarBase starts as false. Passing null to setRetirarBase makes this unboxing throw.
     */
    public boolean isRetirarBase()
    {
        return retirarBase;
    }
}
