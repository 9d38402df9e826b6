/*
 * Wraps a vehicle plate as a value object: the constructor upper-cases the input and strips every
 * non-alphanumeric character, then rejects results outside 6 to 7 characters with
 * InvalidPlacaException. The getter returns the plate either raw or with a hyphen after the third
 * character.
 */
package br.com.zensavel.onboarding.VOs;

import br.com.zensavel.onboarding.exceptions.InvalidPlacaException;

public class PlacaVO {

    private String placa;

    //region --- Constructor ---

    public PlacaVO(String placa) throws InvalidPlacaException {
        // Example: "abc-1d23" becomes "ABC1D23", which passes the 6-to-7 length rule.
        this.placa = placa.toUpperCase().replaceAll("[^a-zA-Z0-9]", "");
        validade();
    }

    //endregion

    //region --- Validation ---

    private void validade() throws InvalidPlacaException {
        if(this.placa == null)
            throw new InvalidPlacaException("Placa inválida! Informe uma placa");

        if((this.placa.length() < 6) || (this.placa.length() > 7))
            throw new InvalidPlacaException("Placa inválida! Placa deve ter de 6 a 7 caracteres");
    }

    //endregion

    //region --- Getters ---

    public String getPlaca(boolean maskito) {
        // With maskito true, "ABC1D23" yields "ABC" + "-" + "1D23".
        if(!maskito)
            return this.placa;
        else
            return this.placa.substring(0, 3) + "-" + this.placa.substring(3);
    }


    //endregion

}
