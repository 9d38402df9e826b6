/*
 * Result interface of the e-mail and password check; BiometriaBackend treats it only as pass or
 * fail and ignores the returned data.
 */
package lq.rekpay.rest.callbacks;

import lq.rekpay.rest.models.InformacoesPessoais;
import lq.rekpay.rest.models.Error;

/**
 * Delivers the customer's data after the email and password check, or the error.
 */
public interface ValidarEmailSenhaCallback {
    void onSuccess(InformacoesPessoais informacoesPessoais);
    void onError(Error error);
}
