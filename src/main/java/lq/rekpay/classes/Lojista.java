/*
 * Holds a seller's nickname, name, phone, address parts and coordinates, all read-only. Unlike Box
 * and Parquimetro it is not a cluster item, so code that places it on the map must build its
 * position from getLatitude and getLongitude.
 */
package lq.rekpay.classes;

import java.io.Serializable;

/** A point of sale of credits shown on the map (XStream item "lojistas"). */
public class Lojista implements Serializable {

    private String apelido, nome, fone, logradouro, numero, complemento, bairro;
    private double latitude, longitude;

    public String getApelido() {
        return apelido;
    }

    public String getNome() {
        return nome;
    }

    public String getFone() {
        return fone;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
