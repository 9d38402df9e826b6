/*
 * Serializable bean that ZapayWS fills with Gson from the JSON arrays returned by its pedido
 * endpoints, holding an id, a ZapayStatus, a ZapayVeiculo, a ZapayConsulta and a creation date.
 * Keys missing from the response leave their fields null.
 */
package br.com.zensavel.zapay.models;

import java.io.Serializable;
import java.util.Date;

public class ZapayPedido implements Serializable{
	private Integer id;
	private ZapayStatus status;
	private ZapayVeiculo veiculo;
	private ZapayConsulta consulta;
	private Date dataCriacao;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public ZapayStatus getStatus() {
		return status;
	}
	public void setStatus(ZapayStatus status) {
		this.status = status;
	}
	public ZapayVeiculo getVeiculo() {
		return veiculo;
	}
	public void setVeiculo(ZapayVeiculo veiculo) {
		this.veiculo = veiculo;
	}
	public ZapayConsulta getConsulta() {
		return consulta;
	}
	public void setConsulta(ZapayConsulta consulta) {
		this.consulta = consulta;
	}
	public Date getDataCriacao() {
		return dataCriacao;
	}
	public void setDataCriacao(Date dataCriacao) {
		this.dataCriacao = dataCriacao;
	}
}
