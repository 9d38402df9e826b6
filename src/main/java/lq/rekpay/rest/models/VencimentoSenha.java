package lq.rekpay.rest.models;

/**
 * Reply of v1/clientes/vencimentossenhas (Gson, dates as "yyyy-MM-dd HH:mm:ss"). No member is read yet.
 */
public class VencimentoSenha {
}
