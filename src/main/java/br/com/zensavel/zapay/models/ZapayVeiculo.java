/*
 * Vehicle record for a search, which screens build and change through setters. The owner's
 * document is stored on it, and getPlacaFormatada turns a seven-character plate into its
 * hyphenated display form.
 */
package br.com.zensavel.zapay.models;

import java.io.Serializable;

/**
 * Vehicle of a debt search; Gson sends it whole as dados.veiculo and reads it back inside each
 * order. The plate is kept without the hyphen.
 */
public class ZapayVeiculo implements Serializable{
	private String placa;
	private String apelido;
	private String documentoProprietario;
	/**
	 * Has a setter but no getter in this class.
	 */
	private boolean corporativo;

	public String getPlaca() {
		return placa;
	}
	public void setPlaca(String placa) {
		this.placa = placa;
	}
	public String getApelido() {
		return apelido;
	}
	public void setApelido(String apelido) {
		this.apelido = apelido;
	}
	public String getDocumentoProprietario() {
		return documentoProprietario;
	}
	public void setDocumentoProprietario(String documentoProprietario) {
		this.documentoProprietario = documentoProprietario;
	}
	public void setCorporativo(boolean corporativo) {
		this.corporativo = corporativo;
	}

	/**
	 * The plate as the mask "[AAA]-[0__0]" shows it: "ABC1D23" gives "ABC-1D23".
	 */
	public String getPlacaFormatada() {
		// Null, and any length other than 7 (such as an already hyphenated "ABC-1D23"), is
		// returned unchanged.
		if (placa == null || placa.length() != 7) {
			return placa;
		}
		return placa.substring(0, 3) + "-" + placa.substring(3);
	}
}
