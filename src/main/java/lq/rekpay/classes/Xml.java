/*
 * Holds the result of deserializing an XML document with XStream: each annotated list collects the
 * repeated elements of one name that sit directly under the root, and the three unannotated fields
 * receive single nested elements. Nothing here parses or validates; the deserializer fills fields
 * by reflection, and callers then read them through getters. No field has an initializer, so any
 * list or object whose element is absent stays null rather than empty, and readers must null-check
 * before iterating.
 */
package lq.rekpay.classes;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

import lq.rekpay.utils.Webservice;

public class Xml {
    /**
     * Implicit means the items are not wrapped in a container element: every child named by
     * itemFieldName is added to this list in document order. The element name in the annotation,
     * not the field name, is what must match the payload.
     */
    @XStreamImplicit(itemFieldName="erros")
    private ArrayList<Webservice.Erro> erros;
    @XStreamImplicit(itemFieldName="tokens")
    private ArrayList<Token> tokens;
    @XStreamImplicit(itemFieldName="clientes")
    private ArrayList<Cliente> clientes;
    /**
     * The element name is singular here while the field is plural. Renaming the field alone does
     * not change which elements are collected, but changing this string does.
     */
    @XStreamImplicit(itemFieldName="veiculo")
    private ArrayList<Veiculo> veiculos;
    @XStreamImplicit(itemFieldName="cartaotokens")
    private ArrayList<Cartao> cartaotokens;
    /**
     * Items named advertencias are collected into a list of Estacionamento, so the element name
     * and the item type do not share a word. Search for this string, not the field name, when
     * tracing the payload.
     */
    @XStreamImplicit(itemFieldName="advertencias")
    private ArrayList<Estacionamento> estacionamentos;
    @XStreamImplicit(itemFieldName = "empresa")
    private ArrayList<Empresa> empresas;
    @XStreamImplicit(itemFieldName = "compras")
    private ArrayList<Compra> compras;
    @XStreamImplicit(itemFieldName = "boletos")
    private ArrayList<Boleto> boletos;
    @XStreamImplicit(itemFieldName = "areasestacionamento")
    private ArrayList<Area> areasestacionamento;
    @XStreamImplicit(itemFieldName = "tabelas")
    private ArrayList<Tabela> tabelas;
    @XStreamImplicit(itemFieldName = "tipoveiculos")
    private ArrayList<TipoVeiculo> tipoveiculos;
    @XStreamImplicit(itemFieldName = "quantidadesAi")
    private ArrayList<Webservice.QuantidadeAi> quantidadesAi;
    /**
     * Without an implicit annotation, this field is matched to a single child element named after
     * the field itself, so renaming the field changes the expected element name.
     */
    private Pagamento pagamento;
    @XStreamImplicit(itemFieldName = "movimentacoes")
    private ArrayList<Movimentacao> movimentacoes;
    private InformacoesAdicionais informacoesAdicionais;
    @XStreamImplicit(itemFieldName = "telefones")
    private ArrayList<Telefone> telefones;
    @XStreamImplicit(itemFieldName = "boxes")
    private ArrayList<Box> boxes;
    @XStreamImplicit(itemFieldName = "lojistas")
    private ArrayList<Lojista> lojistas;
    @XStreamImplicit(itemFieldName = "parquimetros")
    private ArrayList<Parquimetro> parquimetros;
    @XStreamImplicit(itemFieldName = "cupons")
    private ArrayList<Cupom> cupons;
    @XStreamImplicit(itemFieldName = "campanhas")
    private ArrayList<Campanha> campanhas;
    @XStreamImplicit(itemFieldName = "mensagens")
    private ArrayList<Mensagem> mensagens;
    @XStreamImplicit(itemFieldName = "multas")
    private ArrayList<Multa> multas;
    @XStreamImplicit(itemFieldName = "configuracoes")
    private ArrayList<Configuracao> configuracoes;
    private ValidarCartao validarCartao;

    /**
     * Getters hand back the stored list itself, so changes one caller makes are seen by every
     * other reader of this object.
     */
    public ArrayList<Webservice.Erro> getErros() {
        return erros;
    }

    public ArrayList<Cliente> getClientes() {
        return clientes;
    }

    public ArrayList<Veiculo> getVeiculos() {
        return veiculos;
    }

    public ArrayList<Cartao> getCartaotokens() {
        return cartaotokens;
    }

    public ArrayList<Empresa> getEmpresas() {
        return empresas;
    }

    public ArrayList<Compra> getCompras() {
        return compras;
    }

    public ArrayList<Boleto> getBoletos() {
        return boletos;
    }

    public ArrayList<Area> getAreasestacionamento() {
        return areasestacionamento;
    }

    public ArrayList<Tabela> getTabelas() {
        return tabelas;
    }

    public ArrayList<TipoVeiculo> getTipoveiculos() {
        return tipoveiculos;
    }

    public ArrayList<Estacionamento> getEstacionamentos() {
        return estacionamentos;
    }

    public ArrayList<Webservice.QuantidadeAi> getQuantidadesAi() {
        return quantidadesAi;
    }

    public ArrayList<Movimentacao> getMovimentacoes() {
        return movimentacoes;
    }

    public InformacoesAdicionais getInformacoesAdicionais() {
        return informacoesAdicionais;
    }

    public ArrayList<Telefone> getTelefones() {
        return telefones;
    }

    public ArrayList<Box> getBoxes() {
        return boxes;
    }

    public ArrayList<Lojista> getLojistas() {
        return lojistas;
    }

    public ArrayList<Parquimetro> getParquimetros() {
        return parquimetros;
    }

    public ArrayList<Cupom> getCupons() {
        return cupons;
    }

    public ArrayList<Campanha> getCampanhas() {
        return campanhas;
    }

    public ArrayList<Mensagem> getMensagens() {
        return mensagens;
    }

    public ArrayList<Multa> getMultas() {
        return multas;
    }

    public ArrayList<Configuracao> getConfiguracoes() {
        return configuracoes;
    }

    public void setConfiguracoes(ArrayList<Configuracao> configuracoes) {
        this.configuracoes = configuracoes;
    }

    public ArrayList<Token> getTokens() {
        return tokens;
    }

    public void setTokens(ArrayList<Token> tokens) {
        this.tokens = tokens;
    }

    public Pagamento getPagamento() {
        return pagamento;
    }

    public void setPagamento(Pagamento pagamento) {
        this.pagamento = pagamento;
    }

    public ValidarCartao getValidarCartao() {
        return validarCartao;
    }

    public void setValidarCartao(ValidarCartao validarCartao) {
        this.validarCartao = validarCartao;
    }
}
