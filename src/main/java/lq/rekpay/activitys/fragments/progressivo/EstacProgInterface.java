/*
 * Callbacks the step fragments use to drive their host: step forward, step back, change city, and
 * report an issued prepaid or post-paid ticket.
 */
package lq.rekpay.activitys.fragments.progressivo;

import lq.rekpay.activitys.fragments.progressivo.models.Estacionamento;
import lq.rekpay.activitys.fragments.progressivo.models.EstacionamentoPosPago;

public interface EstacProgInterface {

    void estacProgAvanca();
    void estacProgVolta();
    void estacProgAlterarCidade();
    void emitiuTicket(Estacionamento estacionamento);
    void emitiuTicketPosPago(EstacionamentoPosPago estacionamento);
}
