/*
 * Gson model with a single string field, pdf, read through its getter.
 */
package lq.rekpay.rest.models;

/**
 * Reply of cliente/gerar_comprovante_pdf (Gson): the receipt as a PDF file in base64.
 */
public class ComprovantePDF {
    private String pdf;

    public String getPdf() {
        return pdf;
    }
}
