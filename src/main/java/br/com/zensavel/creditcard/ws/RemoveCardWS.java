/*
 * Deletes one card by sending a bodyless DELETE to the card's path under v1/clientes/cartoes,
 * built from its integration ID. The reply is read as a list of Card for the ListCardsCallback.
 * Failures are passed on as handleError built them, and a reply that cannot be parsed becomes an
 * empty Error.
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

public class RemoveCardWS extends CreditCardWS {

    public RemoveCardWS(ConfigWS _configWS) {
        super(_configWS);
    }

    public void execute(Context ctx, CreditCard card, final ListCardsCallback callback) {
        delete(ctx, configWS.getBaseURL() + "v1/clientes/cartoes/" + card.getIntegrationID(), new CreditCardWSCallback() {
            @Override
            public void onSuccess(String resp) {
                ArrayList<Card> cards;
                try {
                    Type listType = new TypeToken<List<Card>>() {
                    }.getType();
                    // An empty reply body makes Gson return null, so onSuccess may receive null
                    // rather than an empty list; a reply that is not a JSON array throws and goes
                    // to onError.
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
