/*
 * Read-only card record whose expiry date is also given as a numeric month and year.
 */
package br.com.zensavel.creditcard.ws.models;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Card {
    private String id;
    private Boolean temCvv;
    private String bandeira;
    private String ultimosDigitos;
    private Date validade;
    private Boolean principal;


    public String getId() {
        return id;
    }

    public Boolean getTemCvv() {
        return temCvv;
    }

    public String getBandeira() {
        return bandeira;
    }

    public String getUltimosDigitos() {
        return ultimosDigitos;
    }

    public Date getValidade() {
        return validade;
    }

    public Boolean isPrincipal() {
        return principal;
    }

    /**
     * Formats the expiry with the pattern MM in the default time zone and parses the result, so a
     * March date gives "03" and then 3; a missing date gives 0.
     */
    public int getMonth() {
        if (validade == null) return 0;
        return Integer.parseInt(new SimpleDateFormat("MM").format(validade));
    }

    /**
     * Works like getMonth with a four-digit year pattern, so a date in 2027 gives 2027; a missing
     * date gives 0.
     */
    public int getYear() {
        if (validade == null) return 0;
        return Integer.parseInt(new SimpleDateFormat("yyyy").format(validade));
    }

}
