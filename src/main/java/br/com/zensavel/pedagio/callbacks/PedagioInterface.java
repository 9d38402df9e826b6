/*
 * One contract through which the toll screens ask their host to go back, switch to parking, add
 * credit, buy a Plano, or read and clear the pushed coupon.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Plano;

/**
 * Implemented by whatever hosts the toll screens (the home screen, TipoPlanoActivity,
 * PlanosActivity): navigation, top-up, purchase and the coupon code received by push.
 */
public interface PedagioInterface {
    String getCupomPush();
    void pedagioUI2back();
    void pedagio2estacionamento();
    void pedagioAdicionarCredito();
    void removeCupomPush(String cupomCodigo);
    void pedagioComprar(Plano plano);
}
