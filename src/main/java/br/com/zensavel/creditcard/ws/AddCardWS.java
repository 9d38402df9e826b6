/*
 * Registers a new card with the server. execute copies the card's fields into a JSON object,
 * together with the company code and origin from ConfigWS, and POSTs it through the base class's
 * shared queue. The reply body is then parsed into a Card for the caller's CardCallback. Network
 * and HTTP failures arrive already converted by handleError and are passed on unchanged, and a
 * reply that cannot be parsed becomes an empty Error.
 */
package br.com.zensavel.creditcard.ws;

import android.content.Context;

import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.creditcard.ws.callbacks.CardCallback;
import br.com.zensavel.creditcard.ws.callbacks.CreditCardWSCallback;
import br.com.zensavel.creditcard.ws.models.Card;
import br.com.zensavel.creditcard.ws.models.Error;

import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class AddCardWS extends CreditCardWS {

    public AddCardWS(ConfigWS _configWS) {
        super(_configWS);
    }

    public void execute(Context ctx, CreditCard card, final CardCallback callback) {
        JSONObject json = new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whichever
        // fields were put before the failure.
        try {
            json.put("empresa", configWS.getCodigoEmpresa());
            json.put("numero", card.getNumber(false));
            json.put("bandeira", card.getType().name());
            json.put("cvv", card.getCode());
            json.put("titular", card.getName());
            json.put("mes", card.getMonth());
            json.put("ano", card.getYear());
            json.put("origem", configWS.getOrigem());
            json.put("principal", card.isDefault());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String env = json.toString();
        // The path is appended straight to getBaseURL, so the base URL must end with a slash; a
        // base ending in "api/" yields "api/v1/clientes/cartoes".
        post(ctx, configWS.getBaseURL() + "v1/clientes/cartoes", env, new CreditCardWSCallback() {
            @Override
            public void onSuccess(String resp) {
                Card card;
                // An exception thrown from the caller's own onSuccess is also caught here and
                // reported again through onError.
                try {
                    Type token = new TypeToken<Card>() {
                    }.getType();
                    card = createGson().fromJson(resp, token);
                    callback.onSuccess(card);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(new Error());
                }
            }

            @Override
            public void onError(Error err) {
                callback.onError(err);
            }
        });
    }

}
