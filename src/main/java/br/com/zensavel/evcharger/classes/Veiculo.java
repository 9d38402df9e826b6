/*
 * Builds a vehicle by setting the id, plate and nickname fields it inherits.
 */
package br.com.zensavel.evcharger.classes;

/**
 * A vehicle of the user, as handed to EV.init or added through RekPayCore.
 */
public class Veiculo extends br.com.zensavel.rekpaycore.models.Veiculo {

    public Veiculo(Integer id, String placa, String apelido) {
        this.id = id;
        this.placa = placa;
        this.apelido = apelido;
    }
}
