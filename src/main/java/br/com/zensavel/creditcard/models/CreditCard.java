/*
 * Holds one credit card as the app uses it, either typed in through the constructor or built from
 * a web service Card by fromWS. It is Serializable so activities can pass it in intent extras, as
 * the list screen does with the card extra. The getters add display defaults: a masked number, a
 * placeholder name, a zero ID and a two-digit month before the year.
 */
package br.com.zensavel.creditcard.models;

import br.com.zensavel.creditcard.ws.models.Card;

import java.io.Serializable;

public class CreditCard implements Serializable {

    private String number;

    private CreditCardType type;

    private Integer month;

    private Integer year;

    private String code;

    private String name;

    private Integer integrationID;

    /**
     * Both flags start false, so a card made by the constructor reads as not default and without a
     * saved code.
     */
    private Boolean isDefault = false;

    private Boolean savedCode = false;

    public CreditCard(CreditCardType type, String number, Integer month, Integer year, String code,
                      String name) {

        this.number = number;
        this.type = type;
        this.month = month;
        this.year = year;
        this.code = code;
        this.name = name;
    }

    /**
     * Walks the enum in order and stops at the first constant whose name equals the brand,
     * ignoring case. If none matches, the loop ends on the last constant, INVALID, and that is the
     * result. The brand master is first rewritten to Mastercard, so MASTER matches MASTERCARD. The
     * comparison uses the constant name, not the display label.
     */
    public static CreditCard fromWS(Card cardWS) {

        CreditCardType type = CreditCardType.INVALID;

        for (int i = 0; i < CreditCardType.values().length; i++) {
            type = CreditCardType.values()[i];

            String bandeira = cardWS.getBandeira();
            if (bandeira.toLowerCase().equals("master")) {
                bandeira = "Mastercard";
            }

            if (type.name().toLowerCase().equals(bandeira.toLowerCase())) {
                //Encontrou o tipo correto
                break;
            }
        }

        // Only the last digits from the service go into number, and code and name start empty, so
        // getName shows its placeholder.
        CreditCard cc = new CreditCard(
                type,
                cardWS.getUltimosDigitos(),
                cardWS.getMonth(),
                cardWS.getYear(),
                "",
                ""
        );

        cc.setDefault(cardWS.isPrincipal());
        cc.setSavedCode(cardWS.getTemCvv());
        // Integer.parseInt throws NumberFormatException if the service id is not a whole number.
        cc.setIntegrationID(Integer.parseInt(cardWS.getId()));

        return cc;
    }

    /**
     * With the pattern, only the last four characters follow a fixed mask, so 1234567812345678
     * gives **** **** **** 5678; a number of four characters or fewer is shown whole after the
     * mask.
     */
    public String getNumber(boolean usePattern) {
        if (!usePattern) {
            return number;
        }

        String last4 = number;
        if (number.length() > 4) {
            last4 = number.substring(number.length() - 4);
        }

        return "**** **** **** " + last4;
    }

    public CreditCardType getType() {
        return type;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getYear() {
        return year;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        if (name == null || name.isEmpty()) {
            return "XXXXXX XXX XXXXXX";
        }

        return name;
    }

    public int getIntegrationID() {
        if (integrationID == null) {
            return 0;
        }

        return integrationID;
    }

    public void setIntegrationID(Integer integrationID) {
        this.integrationID = integrationID;
    }

    public Boolean isDefault() {
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public Boolean isCodeSaved() {
        return savedCode;
    }

    public void setSavedCode(Boolean savedCode) {
        this.savedCode = savedCode;
    }

    /**
     * The month is zero-padded to two digits and the year is appended as is, so month 3 and year
     * 27 give 03/27.
     */
    public String getValid() {
        String validate = "";

        validate += String.format("%02d", month);
        validate +=  "/" + year;

        return validate;
    }

    public void setCode(String code){
        this.code = code;
    }

    @Override
    public String toString() {
        return "CreditCard{" +
                "number='" + number + '\'' +
                ", type=" + type +
                ", month=" + month +
                ", year=" + year +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", integrationID=" + integrationID +
                '}';
    }
}
