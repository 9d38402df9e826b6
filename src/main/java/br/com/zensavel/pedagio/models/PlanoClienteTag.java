/*
 * Associates a Tag with a client plan, a client id and a vehicle plate, together with activation
 * dates and a TagStatus. Three methods read only the status id. fetchDescricaoStatus maps it to a
 * Portuguese label, while podeAtivar and jaAtivou classify it for activation.
 */
package br.com.zensavel.pedagio.models;

import java.io.Serializable;
import java.util.Date;

public class PlanoClienteTag implements Serializable {
	
	private Integer id, clientePlano, cliente;
	private String placa;
	private Date dataAtivacao, dataInativacao;
	private Tag tag;
	private TagStatus statusTag;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getClientePlano() {
		return clientePlano;
	}
	public void setClientePlano(Integer clientePlano) {
		this.clientePlano = clientePlano;
	}
	public String getPlaca() {
		return placa;
	}
	public void setPlaca(String placa) {
		this.placa = placa;
	}
	public Date getDataAtivacao() {
		return dataAtivacao;
	}
	public void setDataAtivacao(Date dataAtivacao) {
		this.dataAtivacao = dataAtivacao;
	}
	public Date getDataInativacao() {
		return dataInativacao;
	}
	public void setDataInativacao(Date dataInativacao) {
		this.dataInativacao = dataInativacao;
	}
	public Integer getCliente() {
		return cliente;
	}
	public void setCliente(Integer cliente) {
		this.cliente = cliente;
	}
	public Tag getTag() {
		return tag;
	}
	public void setTag(Tag tag) {
		this.tag = tag;
	}
	public TagStatus getStatusTag() {
		return statusTag;
	}
	public void setStatusTag(TagStatus statusTag) {
		this.statusTag = statusTag;
	}
	
	/**
	 * Without a status the label stays "Aguardando envio". An id with no case, such as 3, also
	 * keeps that default.
	 */
	public String fetchDescricaoStatus(){
		String desc = "Aguardando envio";
		if(getStatusTag() != null){
			switch (getStatusTag().getId()) {
			case 1:
				desc = "Em processamento";
				break;
			case 2:
				desc = "Em estoque";
				break;
			case 4:
				desc = "Ativa";
				break;
			case 5:
				desc = "Bloqueada";
				break;
			case 6:
				desc = "Substituida";
				break;
			case 7:
				desc = "Cancelada";
				break;
			case 8:
				desc = "Enviada";
				break;
			};
		}
		return desc;
	}
	
	/**
	 * True only when the status id equals 8, the id labelled "Enviada" above. A missing status or
	 * id gives false.
	 */
	public boolean podeAtivar(){
		return getStatusTag() != null && getStatusTag().getId() != null && getStatusTag().getId() == 8;
	}
	
	/**
	 * True for any present id other than 3 and 8, so ids 1 and 2 also count. A missing status or
	 * id gives false. This and podeAtivar are never true together.
	 */
	public boolean jaAtivou(){
		return getStatusTag() != null && getStatusTag().getId() != null && getStatusTag().getId() != 3 && getStatusTag().getId() != 8;
	}
}
