/*
 * Holds a phone number reduced to its digits and rejects anything but 10 or 11 digits with
 * InvalidTelefoneException at construction. It returns the digits raw or formatted as a
 * parenthesised area code followed by a hyphenated local part.
 */
package br.com.zensavel.onboarding.VOs;

import br.com.zensavel.onboarding.exceptions.InvalidTelefoneException;

public class TelefoneVO  {

    private String numero;

    //region --- Constructor ---

    public TelefoneVO(String telefone) throws InvalidTelefoneException {
        // \D+ removes every run of non-digits, so "(11) 98765-4321" becomes "11987654321".
        this.numero = telefone.replaceAll("\\D+","");
        validate();
    }

    //endregion

    //region --- Validation ---

    private void validate() throws InvalidTelefoneException {
        if(this.numero == null
                || this.numero.isEmpty())
            throw new InvalidTelefoneException("Telefone inválido! Telefone deve conter 11 ou 10 dígitos.");

        if(this.numero.length() < 10
                || this.numero.length() > 11)
            throw new InvalidTelefoneException("Telefone inválido! Telefone deve conter 11 ou 10 dígitos.");


    }

    //endregion

    //region --- Getters ---

    public String getNumeroMasked() {

        // The hyphen goes after index 7 for 11 digits and index 6 for 10: "11987654321" gives
        // "(11) 98765-4321", "1187654321" gives "(11) 8765-4321".
        int varICharAt = 7;

        if(this.numero.length() == 10) {
            varICharAt = 6;
        }

        return "(" + this.numero.substring(0,2) + ") " + this.numero.substring(2,varICharAt) + "-" + this.numero.substring(varICharAt);
    }

    public String getNumero() {
        return this.numero;
    }

    //endregion
}
