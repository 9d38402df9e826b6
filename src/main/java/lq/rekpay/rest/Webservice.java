/*
 * Base for the REST clients. It holds the server root, device code and device key sent with every
 * request, plus one Volley queue shared by all instances. Its own two calls register a push token
 * and list the client's push messages, both as JSON POSTs with the envelope of device credentials,
 * email and session token. Failures from subclass calls as well as these go through handleError,
 * which turns a VolleyError into the app's Error model.
 */
package lq.rekpay.rest;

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
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lq.rekpay.classes.Push;
import lq.rekpay.rest.callbacks.ListaMensageriaCallback;
import lq.rekpay.rest.callbacks.MyPushCallback;
import lq.rekpay.rest.models.Error;
import lq.rekpay.rest.models.MyPush;

import org.json.JSONException;
import org.json.JSONObject;

public class Webservice {

    /**
     * Root URL that endpoint paths are appended to, so it must end with "/".
     */
    protected String baseURL;
    /**
     * Sent with requests, as "codigoDispositivo" in JSON bodies or as the "dispositivo" header in
     * ClienteWS.vencimentoSenha.
     */
    protected int codigoDispositivo;
    protected String chave;

    /**
     * Created lazily and kept for the life of the process; nothing here stops it.
     */
    private static RequestQueue sharedQueue;

    /**
     * synchronized, so two threads arriving at once cannot both create a queue. The application
     * context is used so the queue never holds an Activity that was passed in.
     */
    protected static synchronized RequestQueue getQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    public Webservice(String baseURL, int codigoDispositivo, String chave) {

        this.baseURL = baseURL;
        this.codigoDispositivo = codigoDispositivo;
        this.chave = chave;

    }

    /**
     * Sends imei, the push token and os under "dados", while the top-level "token" is the caller's
     * session token, so one key name carries two different values. The reply is parsed back into
     * MyPush.
     */
    public void atualizarTokenPush(Context context, String email, String token, MyPush push, MyPushCallback callback) {

        // One RequestQueue, bound to the application context, is shared by all calls.
        RequestQueue queue = getQueue(context);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("codigoDispositivo", codigoDispositivo);
            jsonBody.put("chave", chave);

            jsonBody.put("email", email);
            jsonBody.put("token", token);

            JSONObject dados = new JSONObject();
            // push must not be null. A NullPointerException here escapes the JSONException catch
            // and reaches the caller before anything is queued.
            dados.put("imei", push.getImei());
            dados.put("token", push.getToken());
            dados.put("os", push.getOs());

            jsonBody.put("dados", dados);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonBody.toString();

        String url = baseURL + "cliente/atualizar_token_push";
        System.out.println("]]]>>> WS:" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parse failures are not printed here; they go straight to onError with a
                        // blank Error.
                        try {

                            final Gson gson = new Gson();
                            final Type type = new TypeToken<MyPush>() {
                            }.getType();
                            final MyPush gsonMyPush = gson.fromJson(response, type);

                            callback.onSuccess(gsonMyPush);

                        } catch (Exception e) {
                            callback.onError(new Error());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(handleError(error));
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // The body carries credentials, so it is not printed
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using ");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Single attempt, 80000 ms timeout, no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }

    /**
     * The body has no "dados" object, only device credentials, email and session token.
     */
    public void listarMensageriasCliente(Context context, String email, String token, ListaMensageriaCallback callback) {

        RequestQueue queue = getQueue(context);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("codigoDispositivo", codigoDispositivo);
            jsonBody.put("chave", chave);

            jsonBody.put("email", email);
            jsonBody.put("token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonBody.toString();

        String url = baseURL + "cliente/listar_mensagerias_cliente";
        System.out.println("]]]>>> WS:" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            final Gson gson = new Gson();
                            // The reply must be a JSON array. Gson builds an ArrayList for a List
                            // type, which is why the assignment to ArrayList<Push> works. An empty
                            // reply gives null rather than an empty list, and a JSON object
                            // instead of an array throws and ends in onError.
                            final Type TYPE = new TypeToken<List<Push>>() {
                            }.getType();
                            ArrayList<Push> pushList = gson.fromJson(response, TYPE);

                            callback.onSuccess(pushList);

                        } catch (Exception e) {
                            callback.onError(new Error());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(handleError(error));
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // The body carries credentials, so it is not printed
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using ");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }

    /**
     * Always returns a non-null Error. With no VolleyError or no networkResponse, as on a timeout
     * or lost connection, the blank Error is returned. Otherwise the raw body bytes are decoded as
     * UTF-8 and parsed into Error, and a body that is not valid JSON leaves the blank one in
     * place.
     */
    protected Error handleError(VolleyError error) {
        Error retError = new Error();

        if (error == null) return retError;
        if (error.networkResponse == null) return retError;

        try {

            String errResp = new String(error.networkResponse.data, "UTF-8");
            Gson gson = new Gson();
            // An empty error body makes Gson return null, so the blank Error built above is kept.
            Error parsed = gson.fromJson(errResp, Error.class);
            if (parsed != null) retError = parsed;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return retError;
    }

}
