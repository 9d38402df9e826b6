/*
 * Holds the same eight boxed values as PedagioPos with plain getters and setters, but implements
 * Serializable so an instance can travel in Intent extras or Bundles. The constructor sets
 * nothing, so every field stays null until its setter runs, and callers must check for null before
 * unboxing.
 */
package br.com.zensavel.pedagio.models;

import java.io.Serializable;

public class PedagioPre implements Serializable
{
    private Integer id;
    private Integer servico;
    /**
     * Setters store any value as given, including null or negative numbers. Nothing here keeps
     * numeroMaximoTags, numeroMaximoVeiculos or quantidadeTagsGratuito consistent with one
     * another.
     */
    private Double valorDiaria;
    private Double valorTag;
    private Integer numeroMaximoTags;
    private Integer numeroMaximoVeiculos;
    private Integer quantidadeTagsGratuito;
    private Integer tagGrupoFinanceiro;

    public PedagioPre()
    {

    }


    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Integer getServico()
    {
        return servico;
    }

    public void setServico(Integer servico)
    {
        this.servico = servico;
    }


    public Double getValorDiaria()
    {
        return valorDiaria;
    }

    public void setValorDiaria(Double valorDiaria)
    {
        this.valorDiaria = valorDiaria;
    }

    public Double getValorTag()
    {
        return valorTag;
    }

    public void setValorTag(Double valorTag)
    {
        this.valorTag = valorTag;
    }

    public Integer getNumeroMaximoTags()
    {
        return numeroMaximoTags;
    }

    public void setNumeroMaximoTags(Integer numeroMaximoTags)
    {
        this.numeroMaximoTags = numeroMaximoTags;
    }

    public Integer getNumeroMaximoVeiculos()
    {
        return numeroMaximoVeiculos;
    }

    public void setNumeroMaximoVeiculos(Integer numeroMaximoVeiculos)
    {
        this.numeroMaximoVeiculos = numeroMaximoVeiculos;
    }

    public Integer getQuantidadeTagsGratuito()
    {
        return quantidadeTagsGratuito;
    }

    public void setQuantidadeTagsGratuito(Integer quantidadeTagsGratuito)
    {
        this.quantidadeTagsGratuito = quantidadeTagsGratuito;
    }

    public Integer getTagGrupoFinanceiro()
    {
        return tagGrupoFinanceiro;
    }

    public void setTagGrupoFinanceiro(Integer tagGrupoFinanceiro)
    {
        this.tagGrupoFinanceiro = tagGrupoFinanceiro;
    }
}
