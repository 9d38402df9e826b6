package lq.rekpay.classes;

import java.io.Serializable;

/** A card-validation answer of the legacy service (XStream element "validarCartao"); no member is read by the app. */
public class ValidarCartao implements Serializable {
}
