/*
 * Base for the card web-service classes. Each subclass builds a URL from ConfigWS's base URL and
 * calls get, post, put or delete, which wrap a Volley StringRequest with JSON content type, the
 * headers taken from ConfigWS and a single attempt with an 80-second timeout. All requests go to
 * one static RequestQueue that is created on first use. Successful replies reach the
 * CreditCardWSCallback as the raw body string, while failures are first turned into an Error model
 * by handleError. createGson gives subclasses a parser set up for timestamps with a zone suffix.
 */
package br.com.zensavel.creditcard.ws;

import android.content.Context;

import br.com.zensavel.creditcard.ws.callbacks.CreditCardWSCallback;
import br.com.zensavel.creditcard.ws.models.Error;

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

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class CreditCardWS {

    /**
     * Request timeout in seconds; each request converts it with TimeUnit, so 80 becomes 80000 ms.
     */
    public static final int DURATION = 80;
    /**
     * Zero retries means Volley makes one attempt and reports a timeout or failure straight to the
     * error listener.
     */
    public static final int MAX_NUM_RETRIES = 0;

    /**
     * Set once by the constructor; read on every request for headers, and by subclasses for URLs
     * and body fields.
     */
    protected ConfigWS configWS;

    /**
     * Static so that every instance of every subclass shares one queue and its worker threads
     * instead of starting a new queue per call.
     */
    private static RequestQueue sharedQueue;

    /**
     * Synchronized so two threads arriving at first use cannot both see null and build two queues.
     * The application context is used because the static queue outlives any Activity passed in as
     * ctx.
     */
    private static synchronized RequestQueue getQueue(Context ctx) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return sharedQueue;
    }

    public CreditCardWS(ConfigWS _configWS) {
        this.configWS = _configWS;
    }

    /**
     * Requests go through a single request queue shared across calls.
     */
    protected void get(Context ctx, String url, final CreditCardWSCallback callback) {
        // Instantiate the RequestQueue.
        RequestQueue queue = getQueue(ctx);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(handleError(error));
                    }
                }) {
            // The local bodyStr is null, so this returns null and the GET is sent without a body;
            // the catch is never reached.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String bodyStr = null;
                try {
                    return bodyStr == null ? null : bodyStr.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + bodyStr);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return createHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // Timeout of 80000 ms and no retries; the backoff multiplier of 1.0 has no effect when
        // there are zero retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(DURATION), MAX_NUM_RETRIES, (float) 1.0));

        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    /**
     * Sends bodyStr as UTF-8 with a JSON content type, so callers pass an already serialized JSON
     * string.
     */
    protected void post(Context ctx, String url, final String bodyStr, final CreditCardWSCallback callback) {
        // Instantiate the RequestQueue.
        RequestQueue queue = getQueue(ctx);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the POST path logs like this; networkResponse is null when no HTTP
                        // response arrived, as on a timeout, so the first line then prints "null".
                        System.out.println("]]]>>> ERR: " + String.valueOf(error.networkResponse));
                        System.out.println("]]]>>> ERR: " + error.getMessage());
                        System.out.println("]]]>>> ERR: " + error.getLocalizedMessage());
                        callback.onError(handleError(error));
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // A null bodyStr gives a request with no body; UTF-8 support is required of
                    // every Java runtime, so the catch only satisfies the checked exception.
                    return bodyStr == null ? null : bodyStr.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of the request body using utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return createHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // Same single-attempt, 80-second policy as get.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(DURATION), MAX_NUM_RETRIES, (float) 1.0));

        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    /**
     * Same as post but with the PUT method; PutCardWS uses it to change a card's default flag.
     */
    protected void put(Context ctx, String url, final String bodyStr, final CreditCardWSCallback callback) {
        // Instantiate the RequestQueue.
        RequestQueue queue = getQueue(ctx);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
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
                    return bodyStr == null ? null : bodyStr.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of the request body using utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return createHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(DURATION), MAX_NUM_RETRIES, (float) 1.0));

        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    /**
     * The DELETE carries no body, since the getBody override below returns null just as get's
     * does.
     */
    protected void delete(Context ctx, String url, final CreditCardWSCallback callback) {
        // Instantiate the RequestQueue.
        RequestQueue queue = getQueue(ctx);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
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
                String bodyStr = null;
                try {
                    return bodyStr == null ? null : bodyStr.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + bodyStr);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return createHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(DURATION), MAX_NUM_RETRIES, (float) 1.0));

        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    /**
     * Volley calls this through each request's getHeaders. The device code becomes a string by
     * concatenation, so 42 is sent as "42".
     */
    private Map<String, String> createHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("dispositivo", configWS.getCodigoDispositivo() + "");
        headers.put("chave", configWS.getChave());
        headers.put("email", configWS.getEmail());
        headers.put("token", configWS.getToken());
        return headers;
    }

    /**
     * Never returns null. With no networkResponse (timeout, no connection), or a body that is not
     * valid JSON for Error, the blank Error made here is returned. Otherwise the server's body,
     * decoded as UTF-8, is parsed into an Error.
     */
    protected Error handleError(VolleyError error) {
        Error err = new Error();
        if (error != null && error.networkResponse != null) {
            try {
                String json = new String(error.networkResponse.data, "UTF-8");
                // Gson returns null for an empty body; the empty Error is kept then.
                Error parsed = new Gson().fromJson(json, Error.class);
                if (parsed != null) {
                    err = parsed;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return err;
    }

    /**
     * Builds a new Gson on each call. The trailing X in the pattern expects an ISO 8601 zone such
     * as Z or -03 after the seconds, so a timestamp without one throws, and the subclasses turn
     * that into an empty Error.
     */
    protected Gson createGson() {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
                .create();
        return gson;
    }

}
