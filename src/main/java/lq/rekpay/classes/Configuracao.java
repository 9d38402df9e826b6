/*
 * A server parameter held as a name and value string pair with getters only. A numeric value, such
 * as MAX_DIFF's seconds, must be parsed by whoever reads it.
 */
package lq.rekpay.classes;

import java.io.Serializable;

/** A server setting (XStream item "configuracoes"): MAX_DIFF (seconds) and DATAHORA (server clock, "yyyy-MM-dd HH:mm:ss"). */
public class Configuracao implements Serializable {

    private String param;
    private String value;

    public String getParam() {
        return param;
    }

    public String getValue() {
        return value;
    }
}
