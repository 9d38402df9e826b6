package br.com.zensavel.pedagio.models;

/**
 * Answer of a postal-code (CEP) lookup in the ViaCEP format.
 */
public class ViaCEP {

    private String cep, logradouro, bairro, localidade, uf;

    public String getLogradouro() {
        return logradouro;
    }

    public String getBairro() {
        return bairro;
    }

    public String getLocalidade() {
        return localidade;
    }

    public String getUf() {
        return uf;
    }

    @Override
    public String toString() {
        return cep + " " + logradouro + ", " + bairro + ", " + localidade + "/" + uf;
    }
}
