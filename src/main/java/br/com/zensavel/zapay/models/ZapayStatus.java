/*
 * Read-only order status: a boxed id that is null when absent, and a message.
 */
package br.com.zensavel.zapay.models;

import java.io.Serializable;

/**
 * Status of an order: id 3 is paid, 7 and above are finished.
 */
public class ZapayStatus implements Serializable{
	private Integer id;
	private String mensagem;

	public Integer getId() {
		return id;
	}
	public String getMensagem() {
		return mensagem;
	}
}
