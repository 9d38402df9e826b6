package lq.rekpay.classes;

import java.io.Serializable;

/** Additional information of the legacy service (XStream element "informacoesAdicionais"); no member is read by the app. */
public class InformacoesAdicionais implements Serializable {
}
