/*
 * Fetches the contact document from "docs/contatos" and parses the reply into DocContato for the
 * callback. The POST body carries only the device code and key. Unlike the other calls, it creates
 * its own Volley queue for each request and stops that queue once a response or an error has
 * arrived.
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
import java.util.concurrent.TimeUnit;

import lq.rekpay.rest.callbacks.DocContatoCallback;
import lq.rekpay.rest.models.DocContato;
import lq.rekpay.rest.models.Error;

import org.json.JSONException;
import org.json.JSONObject;

public class DocsWS extends Webservice {

    public DocsWS(String baseURL, int codigoDispositivo, String chave) {
        super(baseURL, codigoDispositivo, chave);
    }

    /**
     * Needs no user email or session token, because the request identifies only the device.
     */
    public void getContatos(Context context, DocContatoCallback callback){

        // Each call starts a new queue with its own dispatcher threads. Both listeners call
        // queue.stop(), so those threads end after this single request completes.
        RequestQueue queue = Volley.newRequestQueue(context);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("codigoDispositivo", codigoDispositivo);
            jsonBody.put("chave", chave);

        }catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonBody.toString();

        String url = baseURL + "docs/contatos";
        System.out.println("]]]>>> WS:" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Stopping comes first so the queue is already stopped even if parsing or
                        // the callback throws below.
                        queue.stop();

                        // A malformed body becomes onError with a blank Error, while an empty one
                        // gives onSuccess(null).
                        try {

                            System.out.println("]]]>>>> response:" + response);

                            final Gson gson = new Gson();
                            final Type type = new TypeToken<DocContato>() {
                            }.getType();

                            final DocContato gsonContatos = gson.fromJson(response, type);

                            callback.onSuccess(gsonContatos);

                        }catch (Exception e){

                            e.printStackTrace();
                            callback.onError(new Error());

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        callback.onError(handleError(error));
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // The body carries the device key, so it is not printed
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using ");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // One attempt with an 80000 ms timeout. When it expires, the error listener stops the
        // queue and reports the failure.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);


    }

}
