package lq.rekpay.rest.models;

/**
 * Reply of docs/contatos, the support contact data (Gson). No member is read yet.
 */
public class DocContato {
}
