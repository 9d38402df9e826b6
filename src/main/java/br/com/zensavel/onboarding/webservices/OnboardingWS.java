/*
 * Sends the onboarding module's server calls and turns their answers into callbacks. Each public
 * method builds its JSON from envelope and adds any payload under "dados". It then hands the JSON
 * to request with a success listener and an error listener. The success listener parses the body
 * into the expected model, and the error listener goes through erro, which prefers the server's
 * own error body. The sibling WS classes reuse GSON, envelope, request and erro, so changing them
 * changes every onboarding call.
 */
package br.com.zensavel.onboarding.webservices;

import android.content.Context;

import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.callbacks.CEPCallback;
import br.com.zensavel.onboarding.callbacks.OnboardingCallback;
import br.com.zensavel.onboarding.models.CEP;
import br.com.zensavel.onboarding.models.OnboardingData;
import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingResponse;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Sign-up calls: the pre-registration (sent at each step with the form so far), the registration
 * and the CEP lookup. Like the module's other WS classes, each call uses one shared request queue,
 * posts the envelope {codigoDispositivo, chave, dados} as JSON and waits up to 80 s with no retry.
 */
public class OnboardingWS {

    /**
     * Shared by all the onboarding WS classes, so Date fields of every payload are written and
     * read in this one pattern.
     */
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Created lazily by getQueue and kept for the life of the process.
     */
    private static RequestQueue queue;

    /**
     * Synchronized so two calls racing on first use still create only one queue. The application
     * context keeps the queue from holding the calling Activity alive.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /**
     * The URL is baseURL plus the path, so baseURL must end with a slash.
     */
    public void preCadastro(Context context, String baseURL, int codigoDispositivo, String chave, OnboardingData dados, OnboardingCallback callback) {
        enviar(context, baseURL + "cliente/pre_cadastro", codigoDispositivo, chave, dados, callback);
    }

    /**
     * Same body and handling as preCadastro; only the path differs.
     */
    public void cadastro(Context context, String baseURL, int codigoDispositivo, String chave, OnboardingData dados, OnboardingCallback callback) {
        enviar(context, baseURL + "cliente/cadastro", codigoDispositivo, chave, dados, callback);
    }

    private void enviar(Context context, String url, int codigoDispositivo, String chave, OnboardingData dados, final OnboardingCallback callback) {
        JsonObject body = envelope(codigoDispositivo, chave);
        // Serialized by GSON, so the form's dates follow the shared pattern.
        body.add("dados", GSON.toJsonTree(dados));
        request(context, url, body, response -> {
            OnboardingResponse onboardingResponse;
            try {
                // Unparseable JSON lands in the catch, and the return keeps onSuccess from running
                // after onError.
                onboardingResponse = GSON.fromJson(response, OnboardingResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(new OnboardingError());
                return;
            }
            callback.onSuccess(onboardingResponse);
        }, error -> callback.onError(erro(error, OnboardingError.class, new OnboardingError())));
    }

    /**
     * ViaCEP lookup (GET viacep.com.br/ws/{cep}/json), reached through the host of the app's web
     * setting. ViaCEP answers an unknown CEP with 200 and "erro", which is reported as an error.
     */
    public void pesquisaCEP(Context context, String cep, final CEPCallback callback) {
        // The CEP goes into the path as given, and the null body makes request use GET. For cep
        // "12345678" the path ends in "viacep.com.br/ws/12345678/json".
        request(context, context.getString(R.string.ws_base_url) + "viacep.com.br/ws/" + cep + "/json", null, response -> {
            CEP found = null;
            try {
                // A parse failure is only logged and leaves found null; Gson also returns null for
                // an empty body.
                found = GSON.fromJson(response, CEP.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both the null case and a body flagged as erro give the same error, naming the "CEP"
            // field.
            if (found == null || found.isErro()) {
                callback.onError(new OnboardingError("CEP", "CEP não encontrado."));
            } else {
                callback.onSuccess(found);
            }
        }, error -> callback.onError(erro(error, OnboardingError.class, new OnboardingError())));
    }

    /**
     * Fields every call carries; callers add "dados" themselves when the call has a payload.
     */
    static JsonObject envelope(int codigoDispositivo, String chave) {
        JsonObject body = new JsonObject();
        body.addProperty("codigoDispositivo", codigoDispositivo);
        body.addProperty("chave", chave);
        return body;
    }

    /**
     * POSTs the body as JSON, or GETs when it is null.
     */
    static void request(Context context, String url, JsonObject body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Encoded once, before the request exists, so every getBody call returns the same bytes.
        // For a GET it is null, and no body is sent.
        final byte[] bytes = body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
        // The anonymous subclass overrides the body and its type so the JSON goes out as the
        // request body.
        StringRequest request = new StringRequest(body == null ? Request.Method.GET : Request.Method.POST, url, listener, errorListener) {
            @Override
            public byte[] getBody() {
                return bytes;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // 80 s is 80,000 ms. A retry count of 0 means a timed-out POST is never sent again, and
        // with no retries the backoff multiplier has no effect.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both listeners on the main thread, so callbacks may touch views.
        getQueue(context).add(request);
    }

    /**
     * The server's error body as the given type; without one (timeout, no connection, not JSON)
     * the default error, which tells of a connection failure.
     */
    static <T> T erro(VolleyError error, Class<T> type, T padrao) {
        try {
            // networkResponse is null for timeouts and lost connections, which go straight to
            // padrao.
            if (error.networkResponse != null) {
                // A non-JSON body throws and is caught below; an empty body parses to null and
                // also falls back.
                T parsed = GSON.fromJson(new String(error.networkResponse.data, StandardCharsets.UTF_8), type);
                if (parsed != null) return parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return padrao;
    }
}
