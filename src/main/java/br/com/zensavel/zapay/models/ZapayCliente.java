/*
 * Plain buyer record for a debt search. Name, document, e-mail and phone can be changed through
 * setters, while codigoCliente is fixed at construction and stays null when the no-argument
 * constructor is used.
 */
package br.com.zensavel.zapay.models;

import java.io.Serializable;

/**
 * Buyer of a debt search; Gson sends it whole as dados.cliente. codigoCliente is set only for a
 * client logged in to the app.
 */
public class ZapayCliente implements Serializable{
	private Integer codigoCliente;
	private String nome;
	private String documento;
	private String email;
	private String telefone;

	/**
	 * Leaves every field null; Zapay starts with such an empty buyer and falls back to one when
	 * init gets null.
	 */
	public ZapayCliente() {
	}

	public ZapayCliente(Integer codigoCliente, String nome, String documento, String email, String telefone) {
		this.codigoCliente = codigoCliente;
		this.nome = nome;
		this.documento = documento;
		this.email = email;
		this.telefone = telefone;
	}

	public Integer getCodigoCliente() {
		return codigoCliente;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getDocumento() {
		return documento;
	}
	public void setDocumento(String documento) {
		this.documento = documento;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getTelefone() {
		return telefone;
	}
	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}
}
