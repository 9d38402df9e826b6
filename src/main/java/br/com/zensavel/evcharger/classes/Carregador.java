/*
 * Read-only charger as parsed by Gson from the carregador call; with no setters, its values only
 * come from that answer. Every field and list may be null when the server leaves it out.
 */
package br.com.zensavel.evcharger.classes;

import java.util.ArrayList;

/**
 * A charger with its park, the park's hours and parking prices, and its terminals (connectors).
 */
public class Carregador {

    private Integer id;
    private String nome;
    private Parque parque;
    private ArrayList<Horario> horarios;
    private ArrayList<Tabela> tabelas;
    private ArrayList<Terminal> terminais;

    public Integer getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public Parque getParque() {
        return parque;
    }

    public ArrayList<Horario> getHorarios() {
        return horarios;
    }

    public ArrayList<Tabela> getTabelas() {
        return tabelas;
    }

    public ArrayList<Terminal> getTerminais() {
        return terminais;
    }
}
