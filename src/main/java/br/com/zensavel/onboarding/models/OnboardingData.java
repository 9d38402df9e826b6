/*
 * Mutable sign-up form filled step by step through setters, then sent whole; only telefone, hash,
 * email, senha and the two lists can be read back. Boxed and object fields stay null until set, so
 * a step sends only what earlier steps filled in. Replacing the local copy with the server's echo
 * keeps the session hash that later calls send back.
 */
package br.com.zensavel.onboarding.models;

import java.util.ArrayList;
import java.util.Date;

/**
 * Sign-up form sent as "dados" to the pre-registration and registration calls; the server echoes
 * it back (with the session hash), and the echo replaces the local copy.
 */
public class OnboardingData {
    private String telefone;
    private Integer paisId;
    private String hash;
    private String codigoAutenticacao2Fatores;
    private String tipoPessoa;
    private String nome;
    private String cpfCnpj;
    private String sexo;
    private Date dataNascimento;
    private String email;
    private String senha;
    private OnboardingEndereco endereco;
    /**
     * Both lists are stored as given, not copied, so later changes to the caller's list show here.
     */
    private ArrayList<String> placas;
    private ArrayList<String> telefones;
    private String recaptcha;

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public void setPaisId(Integer paisId) {
        this.paisId = paisId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setCodigoAutenticacao2Fatores(String codigoAutenticacao2Fatores) {
        this.codigoAutenticacao2Fatores = codigoAutenticacao2Fatores;
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public void setEndereco(OnboardingEndereco endereco) {
        this.endereco = endereco;
    }

    public ArrayList<String> getPlacas() {
        return placas;
    }

    public void setPlacas(ArrayList<String> placas) {
        this.placas = placas;
    }

    public ArrayList<String> getTelefones() {
        return telefones;
    }

    public void setTelefones(ArrayList<String> telefones) {
        this.telefones = telefones;
    }

    public void setRecaptcha(String recaptcha) {
        this.recaptcha = recaptcha;
    }
}
