/*
 * Sends each charging call as a Volley StringRequest on one shared queue and turns the answer into
 * model objects with Gson. Each public method only builds the path and, for POSTs, a JSON body,
 * then hands it all to send with the model type and the callback's two methods. send adds the
 * device and key headers from the instance and the email and token given per call. A parsed body
 * goes to onSuccess; a parse failure or a Volley error goes to onError as an EvError, so exactly
 * one of the two runs per call.
 */
package br.com.zensavel.evcharger.classes;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import br.com.zensavel.evcharger.callbacks.CarregadorCallback;
import br.com.zensavel.evcharger.callbacks.ExtratoCallback;
import br.com.zensavel.evcharger.callbacks.HorarioLimiteCallback;
import br.com.zensavel.evcharger.callbacks.RecargaCallback;
import br.com.zensavel.evcharger.callbacks.UltimoEventoCallback;
import br.com.zensavel.evcharger.classes.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Client of the charging web service (v1 family: credentials in the dispositivo/chave/email/token
 * headers, JSON bodies, dates as "yyyy-MM-dd HH:mm:ss", error bodies as EvError).
 */
public class EvWS {

    private String baseURL;
    private int codigoDispositivo;
    private String chave;
    private int origem;

    /**
     * Static, so every EvWS instance shares one queue; built from the application context so it
     * does not hold on to an activity.
     */
    private static RequestQueue requestQueue;

    /**
     * Synchronized so two first calls on different threads cannot build two queues.
     */
    private static synchronized RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public EvWS(String baseURL, int codigoDispositivo, String chave, int origem) {
        this.baseURL = baseURL;
        this.codigoDispositivo = codigoDispositivo;
        this.chave = chave;
        this.origem = origem;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public int getCodigoDispositivo() {
        return codigoDispositivo;
    }

    public String getChave() {
        return chave;
    }

    public int getOrigem() {
        return origem;
    }

    /**
     * idfabricante goes into the path as given, with no encoding.
     */
    public void carregador(Context context, String email, String token, String idfabricante, CarregadorCallback callback) {
        send(context, Request.Method.GET, "v1/carregadores/" + idfabricante, null, email, token,
                Carregador.class, callback::onSuccess, callback::onError);
    }

    public void ultimoEvento(Context context, String email, String token, String terminalId, UltimoEventoCallback callback) {
        send(context, Request.Method.GET, "v1/terminais/" + terminalId + "/ultimoevento", null, email, token,
                Event.class, callback::onSuccess, callback::onError);
    }

    /**
     * Posts only the minutes; the answer is parsed as a HorarioLimite.
     */
    public void tempoLimite(Context context, String email, String token, Integer carregadorId, int minutos, HorarioLimiteCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("minutos", minutos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(context, Request.Method.POST, "v1/carregadores/" + carregadorId + "/horariolimite", body, email, token,
                HorarioLimite.class, callback::onSuccess, callback::onError);
    }

    /** Starts a charge; in the park's paid hours with the parking table chosen (null: none), whose time the parking is issued for. */
    public void recarga(Context context, String email, String token, Integer terminalId, int tempoTotal, Integer veiculoId, Tabela tabela, RecargaCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("terminalId", terminalId);
            body.put("tempoTotal", tempoTotal);
            body.put("veiculoId", veiculoId);
            // origem comes from the instance, not from the call.
            body.put("origem", origem);
            // a null table drops the key
            body.put("tabela", tabela == null ? null : new JSONObject().put("tempo", tabela.getTempo()).put("valor", tabela.getValor()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(context, Request.Method.POST, "v1/recargas", body, email, token,
                Recarga.class, callback::onSuccess, callback::onError);
    }

    public void parar(Context context, String email, String token, String identificador, RecargaCallback callback) {
        // An empty JSON object rather than null, so this POST carries the body "{}".
        send(context, Request.Method.POST, "v1/recargas/" + identificador + "/parar", new JSONObject(), email, token,
                Recarga.class, callback::onSuccess, callback::onError);
    }

    public void carregamento(Context context, String email, String token, String identificador, RecargaCallback callback) {
        send(context, Request.Method.GET, "v1/recargas/" + identificador, null, email, token,
                Recarga.class, callback::onSuccess, callback::onError);
    }

    public void extrato(Context context, String email, String token, Date dataInicial, Date dataFinal, Integer limite, ExtratoCallback callback) {
        // Dates are sent as days only, unlike the yyyy-MM-dd HH:mm:ss pattern used to parse
        // answers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        JSONObject body = new JSONObject();
        try {
            // null values drop their key: no start, end or limit means no bound.
            body.put("dataInicial", dataInicial == null ? null : format.format(dataInicial));
            body.put("dataFinal", dataFinal == null ? null : format.format(dataFinal));
            body.put("limite", limite);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A generic list needs a TypeToken type, which is why send takes a Type and not a Class.
        send(context, Request.Method.POST, "v1/recargas/extrato", body, email, token,
                new TypeToken<ArrayList<ExtratoItem>>(){}.getType(), callback::onSuccess, callback::onError);
    }

    private <T> void send(Context context, int method, String path, JSONObject body, final String email, final String token,
                          final Type type, final Consumer<T> onSuccess, final Consumer<EvError> onError) {

        RequestQueue queue = requestQueue(context);
        // A null body (the GET calls) makes getBody return null, so no body is sent.
        final String requestBody = body == null ? null : body.toString();

        StringRequest request = new StringRequest(method, baseURL + path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                T result;
                try {
                    // Answer dates must match this pattern; a mismatch throws inside fromJson and
                    // lands in the catch.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    // An empty response parses to null and still reaches onSuccess.
                    result = gson.fromJson(response, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure becomes an empty EvError, the same as a failure with no
                    // server message.
                    onError.accept(new EvError());
                    return;
                }
                onSuccess.accept(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onError.accept(handleError(error));
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The device code travels as decimal text, e.g. 42 becomes "42".
                params.put("dispositivo", codigoDispositivo + "");
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);
                return params;
            }
        };

        // 80-second timeout and zero retries: a slow call fails once instead of being sent again,
        // so a POST such as starting a charge leaves the app at most once.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * With a response, its body is read as UTF-8 JSON into EvError; a body that is not JSON, or is
     * empty so Gson yields null, also gives an empty EvError, so callers never get null.
     */
    private EvError handleError(VolleyError error) {
        // Timeouts and connection failures have no response: an empty error, the caller's text.
        if (error.networkResponse == null) {
            return new EvError();
        }
        try {
            EvError erro = new Gson().fromJson(new String(error.networkResponse.data, StandardCharsets.UTF_8), EvError.class);
            return erro == null ? new EvError() : erro;
        } catch (Exception e) {
            e.printStackTrace();
            return new EvError();
        }
    }
}
