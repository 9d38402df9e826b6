/*
 * Serializable holder that groups a ZapayCliente, a ZapayVeiculo and a protocolo string behind
 * plain getters and setters; nothing is validated, so any field may be null.
 */
package br.com.zensavel.zapay.models;

import java.io.Serializable;

public class ZapayDados implements Serializable{
	private ZapayCliente cliente;
	private String protocolo;
	private ZapayVeiculo veiculo;

	public ZapayCliente getCliente() {
		return cliente;
	}

	public void setCliente(ZapayCliente cliente) {
		this.cliente = cliente;
	}
	
	public ZapayVeiculo getVeiculo() {
		return veiculo;
	}

	public void setVeiculo(ZapayVeiculo veiculo) {
		this.veiculo = veiculo;
	}

	public String getProtocolo() {
		return protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}	
}
