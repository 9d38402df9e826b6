/*
 * Updates an existing card on the server. Only the card's default flag is sent, as a "principal"
 * field, in a PUT to a path built from the card's integration ID. The reply is read as a list of
 * Card, the same shape ListCardsWS parses, and delivered to a ListCardsCallback. Errors are passed
 * on, or replaced by an empty Error, as in the other card calls.
 */
package br.com.zensavel.creditcard.ws;

import android.content.Context;

import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.creditcard.ws.callbacks.CreditCardWSCallback;
import br.com.zensavel.creditcard.ws.callbacks.ListCardsCallback;
import br.com.zensavel.creditcard.ws.models.Card;
import br.com.zensavel.creditcard.ws.models.Error;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PutCardWS extends CreditCardWS {

    public PutCardWS(ConfigWS _configWS) {
        super(_configWS);
    }

    public void execute(Context ctx, CreditCard card, final ListCardsCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("principal", card.isDefault());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json_string = json.toString();

        // The integration ID is appended as the last path segment, so a card with ID 7 goes to
        // v1/clientes/cartoes/7.
        put(ctx, configWS.getBaseURL() + "v1/clientes/cartoes/" + card.getIntegrationID(), json_string, new CreditCardWSCallback() {
            @Override
            public void onSuccess(String resp) {
                ArrayList<Card> cards;
                try {
                    Type listType = new TypeToken<List<Card>>() {
                    }.getType();
                    // Gson builds an ArrayList for a List type, which is why assigning the result
                    // to ArrayList<Card> works. An exception in parsing or in the caller's
                    // onSuccess is reported through onError.
                    cards = createGson().fromJson(resp, listType);
                    callback.onSuccess(cards);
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
