package lq.rekpay.rest.models;

/**
 * Reply of cliente/validar_email_senha, the customer's personal data (Gson). No member is read yet.
 */
public class InformacoesPessoais {
}
