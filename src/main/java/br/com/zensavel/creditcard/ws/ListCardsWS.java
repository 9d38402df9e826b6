/*
 * Fetches the customer's saved cards with a GET to v1/clientes/cartoes and hands them to a
 * ListCardsCallback as a list of Card parsed with the base class's Gson. Transport and HTTP errors
 * are passed on as handleError built them, and an unparsable reply becomes an empty Error.
 */
package br.com.zensavel.creditcard.ws;

import android.content.Context;

import br.com.zensavel.creditcard.ws.callbacks.CreditCardWSCallback;
import br.com.zensavel.creditcard.ws.callbacks.ListCardsCallback;
import br.com.zensavel.creditcard.ws.models.Card;
import br.com.zensavel.creditcard.ws.models.Error;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListCardsWS extends CreditCardWS {

    public ListCardsWS(ConfigWS _configWS) {
        super(_configWS);
    }

    public void execute(Context ctx, final ListCardsCallback callback) {
        get(ctx, configWS.getBaseURL() + "v1/clientes/cartoes", new CreditCardWSCallback() {
            @Override
            public void onSuccess(String resp) {
                ArrayList<Card> cards;
                try {
                    Type listType = new TypeToken<List<Card>>() {
                    }.getType();
                    // The anonymous TypeToken keeps the List<Card> element type that erasure would
                    // drop. An empty body makes Gson return null, which is passed to onSuccess as
                    // is.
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
