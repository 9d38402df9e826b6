/*
 * Read-only search result: nothing in the class sets its fields, so the strings and total stay
 * null and precisaDocumentoProprietario stays false until they are filled from outside.
 */
package br.com.zensavel.zapay.models;

import java.io.Serializable;

/**
 * Result of a debt search (detran/debitos), also carried inside each order: the protocol that
 * orders are made from, the payment page (redirect) and the order page (redirectPedido).
 */
public class ZapayConsulta implements Serializable{
	private String protocolo;
	/**
	 * Primitive, so an absent value reads as false rather than null.
	 */
	private boolean precisaDocumentoProprietario;
	private String placa;
	private String modelo;
	private String uf;
	/**
	 * Boxed, so it may be null, and NumberFormat.format rejects null; check it before passing it
	 * to convertDoubleToReais.
	 */
	private Double total;
	private String redirect;
	private String redirectPedido;

	public String getProtocolo() {
		return protocolo;
	}
	public boolean getPrecisaDocumentoProprietario() {
		return precisaDocumentoProprietario;
	}
	public String getPlaca() {
		return placa;
	}
	public String getModelo() {
		return modelo;
	}
	public String getUf() {
		return uf;
	}
	public Double getTotal() {
		return total;
	}
	public String getRedirect() {
		return redirect;
	}
	public String getRedirectPedido() {
		return redirectPedido;
	}
}
