/*
 * Holds one plan's data as a Serializable bean: prices, fees, month counts, sale dates, an image
 * and the list of Servico it includes. Most members only store and return values, and any of them
 * may be null until set. A few methods derive values from those fields. getImage turns the base64
 * text into a Bitmap, getNroMaximoTags reads a tag limit from the plan's services, and
 * calculaDataFinalIsencaoMensalidade projects the fee-exemption end from today. getTipoRecarga
 * replaces an unset value with 1. getNroMaximoTags gives 0 until setServicos has supplied a list
 * with a matching service.
 */
package br.com.zensavel.pedagio.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Java serialization writes every non-transient field, so any type added here, and the Servico
 * elements of the list, must themselves be serializable or writing a Plano fails.
 */
public class Plano implements Serializable {

    /**
     * Wrapper types let each field stay null when no value was set. Callers must null-check before
     * unboxing, as calculaDataFinalIsencaoMensalidade does with mesesIsencaoMensalidade.
     */
    private Integer id, diasValidade, numeroMesesReajuste, tipoPlano, numeroMesesInatividade, mesesIsencaoMensalidade, mesesFidelidade, tipoRecarga;
    /**
     * Of these, only imagemBase64 is read by getImage. The imagem field is stored and returned
     * unchanged.
     */
    private String descricao, url, imagem, indiceReajuste, tipoPessoa, imagemBase64;
    private Boolean ativo, exibirApp;
    private Date dataInicialComercializacao, dataFinalComercializacao;
    private Double valor1, valor2, valor3;
    private Double valorMensal, taxaCancelamento, valorTaxaInatividade, valorMinimoRecarga, valorMaximoRecarga, taxaRecarga, percentualMinimoConta;

    /**
     * Scanned in list order by getNroMaximoTags, so the order of elements decides which service's
     * tag limit is used.
     */
    private ArrayList<Servico> servicos;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Double getValorMensal() {
        return valorMensal;
    }

    public void setValorMensal(Double valorMensal) {
        this.valorMensal = valorMensal;
    }

    public Integer getDiasValidade() {
        return diasValidade;
    }

    public void setDiasValidade(Integer diasValidade) {
        this.diasValidade = diasValidade;
    }

    public Boolean getExibirApp() {
        return exibirApp;
    }

    public void setExibirApp(Boolean exibirApp) {
        this.exibirApp = exibirApp;
    }

    public Date getDataInicialComercializacao() {
        return dataInicialComercializacao;
    }

    public void setDataInicialComercializacao(Date dataInicialComercializacao) {
        this.dataInicialComercializacao = dataInicialComercializacao;
    }

    public Date getDataFinalComercializacao() {
        return dataFinalComercializacao;
    }

    public void setDataFinalComercializacao(Date dataFinalComercializacao) {
        this.dataFinalComercializacao = dataFinalComercializacao;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Double getValorMinimoRecarga() {
        return valorMinimoRecarga;
    }

    public void setValorMinimoRecarga(Double valorMinimoRecarga) {
        this.valorMinimoRecarga = valorMinimoRecarga;
    }

    public Double getValorMaximoRecarga() {
        return valorMaximoRecarga;
    }

    public void setValorMaximoRecarga(Double valorMaximoRecarga) {
        this.valorMaximoRecarga = valorMaximoRecarga;
    }

    public Double getTaxaRecarga() {
        return taxaRecarga;
    }

    public void setTaxaRecarga(Double taxaRecarga) {
        this.taxaRecarga = taxaRecarga;
    }

    public Integer getMesesIsencaoMensalidade() {
        return mesesIsencaoMensalidade;
    }

    public void setMesesIsencaoMensalidade(Integer mesesIsencaoMensalidade) {
        this.mesesIsencaoMensalidade = mesesIsencaoMensalidade;
    }

    public Double getPercentualMinimoConta() {
        return percentualMinimoConta;
    }

    public void setPercentualMinimoConta(Double percentualMinimoConta) {
        this.percentualMinimoConta = percentualMinimoConta;
    }

    public String getIndiceReajuste() {
        return indiceReajuste;
    }

    public void setIndiceReajuste(String indiceReajuste) {
        this.indiceReajuste = indiceReajuste;
    }

    public Integer getNumeroMesesReajuste() {
        return numeroMesesReajuste;
    }

    public void setNumeroMesesReajuste(Integer numeroMesesReajuste) {
        this.numeroMesesReajuste = numeroMesesReajuste;
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public Integer getTipoPlano() {
        return tipoPlano;
    }

    public void setTipoPlano(Integer tipoPlano) {
        this.tipoPlano = tipoPlano;
    }

    public Double getTaxaCancelamento() {
        return taxaCancelamento;
    }

    public void setTaxaCancelamento(Double taxaCancelamento) {
        this.taxaCancelamento = taxaCancelamento;
    }

    public Integer getMesesFidelidade() {
        return mesesFidelidade;
    }

    public void setMesesFidelidade(Integer mesesFidelidade) {
        this.mesesFidelidade = mesesFidelidade;
    }

    public Integer getNumeroMesesInatividade() {
        return numeroMesesInatividade;
    }

    public void setNumeroMesesInatividade(Integer numeroMesesInatividade) {
        this.numeroMesesInatividade = numeroMesesInatividade;
    }

    public Double getValorTaxaInatividade() {
        return valorTaxaInatividade;
    }

    public void setValorTaxaInatividade(Double valorTaxaInatividade) {
        this.valorTaxaInatividade = valorTaxaInatividade;
    }

    public Double getValor1() {
        return valor1;
    }

    public void setValor1(Double valor1) {
        this.valor1 = valor1;
    }

    public Double getValor2() {
        return valor2;
    }

    public void setValor2(Double valor2) {
        this.valor2 = valor2;
    }

    public Double getValor3() {
        return valor3;
    }

    public void setValor3(Double valor3) {
        this.valor3 = valor3;
    }

    public String getImagemBase64() {
        return imagemBase64;
    }

    /**
     * Feeds getImage, which decodes this string again on every call. No Bitmap is cached.
     */
    public void setImagemBase64(String imagemBase64) {
        this.imagemBase64 = imagemBase64;
    }

    /**
     * Returns null for a null or zero-length string. Otherwise the text is decoded as base64 and
     * the bytes as an image. BitmapFactory.decodeByteArray returns null when the bytes are not a
     * recognised image format. Text that is not valid base64 makes android.util.Base64.decode
     * throw IllegalArgumentException, which is not caught here.
     */
    public Bitmap getImage() {
        if (this.imagemBase64 == null)
            return null;

        if (this.imagemBase64.length() <= 0)
            return null;

        byte[] bytes = Base64.decode(this.imagemBase64, Base64.DEFAULT);

        if (bytes == null)
            return null;

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public ArrayList<Servico> getServicos() {
        return servicos;
    }

    public void setServicos(ArrayList<Servico> servicos) {
        this.servicos = servicos;
    }

    /**
     * Returns the numeroMaximoTags of the first Servico whose getPedagioPre() is non-null, or 0
     * when the list is null, empty or has no such service. Example: services [A without
     * pedagioPre, B with limit 3, C with limit 5] yield 3.
     */
    public int getNroMaximoTags() {

        int nro = 0;

        if (getServicos() != null) {
            if (getServicos().size() > 0) {
                for (int i = 0; i < getServicos().size(); i++) {
                    Servico s = getServicos().get(i);
                    // Logs each service examined, up to and including the first match.
                    System.out.println("]]]>>> servico = " + s.getDescricao());
                    if (s.getPedagioPre() != null) {
                        System.out.println("]]]>>> pedagio = " + s.getPedagioPre().getId());
                        nro = s.getPedagioPre().getNumeroMaximoTags();

                        // The early return stops at the first matching service, so later services
                        // never affect the result.
                        return nro;
                    }
                }
            }
        }

        return nro;
    }

    /**
     * Adds mesesIsencaoMensalidade months to the current moment and keeps the time of day. It
     * returns null when the count is null or not positive. Calendar clamps the day: a call on day
     * 31 with one month lands on the last day of a shorter following month. Because it uses "now",
     * each call can give a different Date.
     */
    public Date calculaDataFinalIsencaoMensalidade() {
        if (getMesesIsencaoMensalidade() != null) {
            if (getMesesIsencaoMensalidade() > 0) {
                Calendar calendario = Calendar.getInstance();
                calendario.add(Calendar.MONTH, getMesesIsencaoMensalidade());
                return calendario.getTime();
            }
        }
        return null;
    }

    /**
     * An unset type reads as 1, so this getter never returns null even though the setter accepts
     * null.
     */
    public Integer getTipoRecarga() {
        if(tipoRecarga == null)
            return 1;
        return tipoRecarga;
    }

    public void setTipoRecarga(Integer tipoRecarga) {
        this.tipoRecarga = tipoRecarga;
    }
}
