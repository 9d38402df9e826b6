/*
 * Wraps the single token string with a getter only; nothing in the class sets it.
 */
package lq.rekpay.classes;

import java.io.Serializable;

/** The session token the legacy login issues (XStream item "tokens"); the web classes send it with the client's e-mail. */
public class Token implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }
}
