package lq.rekpay.classes;

import java.io.Serializable;

/** A payment answer of the legacy service (XStream element "pagamento"); no member is read by the app. */
public class Pagamento implements Serializable {
}
