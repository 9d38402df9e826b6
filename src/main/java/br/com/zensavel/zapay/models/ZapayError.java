/*
 * Read-only error body whose two texts start as "" rather than null, so the getters return a
 * string whenever the fields are not overwritten.
 */
package br.com.zensavel.zapay.models;

/**
 * Error body of the Zapay endpoints ("DET.6" no debts, "DET.12" order already finished, "DET.99"
 * vehicle not found). An error without a body keeps the empty texts.
 */
public class ZapayError {
	private String codigo = "";
	private String descricao = "";

	public String getCodigo() {
		return codigo;
	}
	public String getDescricao() {
		return descricao;
	}
}
