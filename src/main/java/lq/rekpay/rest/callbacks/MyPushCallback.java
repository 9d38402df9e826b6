/*
 * Result interface of the push registration call: one MyPush on success, or an Error.
 */
package lq.rekpay.rest.callbacks;

import lq.rekpay.rest.models.MyPush;
import lq.rekpay.rest.models.Error;

/**
 * Delivers the stored push registration, or the error.
 */
public interface MyPushCallback {
    void onSuccess(MyPush myPush);
    void onError(Error error);
}
