/*
 * Fills the EvTime choices from the current charger's parking price tables and stores the picked
 * table in EV. Positions passed to selecionar are used as indices into tabelas, so they must
 * follow the order in which addOpcao was called.
 */
package br.com.zensavel.evcharger.activities;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.classes.Tabela;

import java.util.ArrayList;

/**
 * Charging time while the park's paid parking hours run: the choices are the park's parking prices,
 * and the chosen one is kept as the charge's table.
 */
public class EvParkingTime extends EvTime {

    private ArrayList<Tabela> tabelas;

    @Override
    protected void loadOpcoes() {
        // Without a current charger, the list is empty and no choice is shown.
        tabelas = EV.getInstance().getCarregador() != null ? EV.getInstance().getCarregador().getTabelas() : new ArrayList<Tabela>();
        txtTitulo.setText("Tempo de estacionamento");
        for (Tabela tabela : tabelas) {
            // Each label is the time in minutes followed by the price from double2reais, for
            // example 30 gives "30min - " and then the formatted value.
            addOpcao(tabela.getTempo(), tabela.getTempo() + "min - " + EV.double2reais(tabela.getValor(), true));
        }
    }

    @Override
    protected void selecionar(int posicao) {
        EV.getInstance().setTabela(tabelas.get(posicao));
    }
}
