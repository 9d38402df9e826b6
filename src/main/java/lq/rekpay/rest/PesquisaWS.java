/*
 * REST client of the satisfaction survey. Both calls POST a JSON envelope holding the device code,
 * key, e-mail and session token to a path under baseURL, and when there is an answer, Gson
 * converts it and nests it as "dados". Gson turns the JSON reply back into a Resposta for
 * onSuccess, and a Volley failure goes through handleError to onError. Each request waits up to 80
 * seconds and is never retried.
 */
package lq.rekpay.rest;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import lq.rekpay.classes.Resposta;
import lq.rekpay.rest.callbacks.RespostaCallback;
import lq.rekpay.rest.models.Error;

/**
 * The satisfaction survey of the rating dialog (rating_dialog): its question with the suggestions offered, and the
 * client's answer. JSON bodies with the device envelope, like the other REST clients.
 */
public class PesquisaWS extends Webservice {

    public PesquisaWS(String baseURL, int codigoDispositivo, String chave) {
        super(baseURL, codigoDispositivo, chave);
    }

    /** The question (idPergunta) and its suggestions, as a Resposta to be filled. */
    public void pergunta(Context context, String email, String token, RespostaCallback callback) {
        // No dados: the request carries only the envelope.
        post(context, "pesquisa/pergunta", email, token, null, callback);
    }

    /** Sends the answer; the reply echoes it. */
    public void responder(Context context, String email, String token, Resposta resposta, RespostaCallback callback) {
        post(context, "pesquisa/responder", email, token, resposta, callback);
    }

    private void post(Context context, String caminho, String email, String token, Resposta dados, final RespostaCallback callback) {
        final Gson gson = new Gson();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("codigoDispositivo", codigoDispositivo);
            jsonBody.put("chave", chave);
            jsonBody.put("email", email);
            jsonBody.put("token", token);
            // Gson writes the Resposta as a string, which is parsed again so it nests as a JSON
            // object and not as a quoted string.
            if (dados != null) jsonBody.put("dados", new JSONObject(gson.toJson(dados)));
        } catch (JSONException e) {
            // A failed put is only logged, and the request still goes out with the fields added
            // before it.
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, baseURL + caminho, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onSuccess(gson.fromJson(response.toString(), Resposta.class));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(handleError(error));
                    }
                });
        // Timeout of 80 s with a retry count of 0, so a slow reply does not cause the request to
        // be sent again.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request runs asynchronously, and callers get their result only through the callback.
        getQueue(context).add(request);
    }
}
