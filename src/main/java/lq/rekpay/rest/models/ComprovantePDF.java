package lq.rekpay.rest.models;

/**
 * Reply of cliente/gerar_comprovante_pdf (Gson). No member is read yet.
 */
public class ComprovantePDF {
}
