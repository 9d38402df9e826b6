/*
 * Client for the vehicle web service. adicionarVeiculo POSTs a JSON body with placa and apelido to
 * baseURL + "v1/veiculos" on a shared Volley queue, and sends the device code, chave, email and
 * token as headers. A successful response body is parsed with Gson into a Veiculo. On a network or
 * HTTP failure, handleError tries to parse the response body as an Error and passes the result to
 * onError.
 */
package br.com.zensavel.rekpaycore.classes;

import android.content.Context;

import br.com.zensavel.rekpaycore.callbacks.AddVeiculoCallback;
import br.com.zensavel.rekpaycore.models.Veiculo;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RekPayCoreWS {

    private String baseURL;
    private int codigoDispositivo;
    private String chave;
    private int origem;

    /**
     * Static, so every instance and every call share one queue; it is created lazily under the
     * class lock in getQueue.
     */
    private static RequestQueue sharedQueue;

    private static synchronized RequestQueue getQueue(Context context) {
        if (sharedQueue == null) {
            // The application context keeps the queue from holding the first caller's Activity for
            // its whole lifetime.
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    public RekPayCoreWS(String baseURL, int codigoDispositivo, String chave, int origem) {

        this.baseURL = baseURL;
        this.codigoDispositivo = codigoDispositivo;
        this.chave = chave;
        this.origem = origem;
    }

    public void adicionarVeiculo(Context context, final String email, final String token,
                                 String placa, String apelido, final AddVeiculoCallback callback) {

        // One request queue, bound to the application context, is shared by all calls.
        RequestQueue queue = getQueue(context);

        JSONObject objBody = new JSONObject();
        try {

            // A null placa or apelido makes JSONObject.put remove that key, so the body then omits
            // the field; the catch only logs.
            objBody.put("placa", placa);
            objBody.put("apelido", apelido);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = objBody.toString();

        StringRequest postRequest = new StringRequest(Request.Method.POST,
                this.baseURL + "v1/veiculos", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("]]]>>> resp: " + response);
                try {
                    // Date fields in the response are parsed with the yyyy-MM-dd HH:mm:ss pattern;
                    // an empty body makes fromJson return null, which is passed to onSuccess as
                    // is.
                    Type type = new TypeToken<Veiculo>() {}.getType();
                    Gson gson = new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create();

                    Veiculo veiculo = gson.fromJson(response, type);

                    callback.onSuccess(veiculo);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(new br.com.zensavel.rekpaycore.models.Error());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                callback.onError(handleError(error));
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // Encoded as UTF-8 to match the charset declared in getBodyContentType.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {

                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                // Headers are rebuilt for each request from the fields set at construction and the
                // email and token given to this call.
                params.put("dispositivo", codigoDispositivo + "");
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);

                return params;
            }
        };

        // An 80-second timeout with zero retries means a slow POST is not sent a second time.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(80),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(postRequest);
    }

    private br.com.zensavel.rekpaycore.models.Error handleError(VolleyError error) {

        System.out.println("]]]>>> error = " + error.getMessage());

        br.com.zensavel.rekpaycore.models.Error errObj =
                new br.com.zensavel.rekpaycore.models.Error();

        // With no networkResponse, as on a timeout or with no connection, the caller gets an empty
        // Error, and the activity shows its default message.
        if (error == null || error.networkResponse == null) {
            return errObj;
        }

        NetworkResponse networkResponse = error.networkResponse;

        try {

            // The error body is parsed as an Error JSON. If parsing fails the empty Error is kept,
            // and a body that parses to null also keeps the empty Error.
            String resposta = new String(networkResponse.data, "UTF-8");
            System.out.println("]]]>>> resposta = " + resposta);
            br.com.zensavel.rekpaycore.models.Error parsed = (new Gson()).fromJson(resposta,
                    br.com.zensavel.rekpaycore.models.Error.class);
            if (parsed != null) {
                errObj = parsed;
            }

        } catch (UnsupportedEncodingException ue) {
            // Both failures are only logged, and the caller still gets an Error, either the empty
            // one or one parsed from the body.
            ue.printStackTrace();
        } catch (JsonSyntaxException je) {
            je.printStackTrace();
        }

        return errObj;
    }
}
