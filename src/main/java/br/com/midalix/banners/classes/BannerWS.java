/*
 * Fetches a city's banners from the REST service with Volley and hands them, sorted by ordem, to a
 * BannersCallback. Each instance holds the base URL and the device credentials. getBanners sends
 * these as headers, together with the user's email and token. All instances share one lazily
 * created RequestQueue. A successful response is parsed with Gson into Banner objects and sorted
 * before onSuccess is called, with isCached always false. HTTP and network failures go through
 * handleError, which tries to read a BannerError from the response body.
 */
package br.com.midalix.banners.classes;

import android.content.Context;

import br.com.midalix.banners.callbacks.BannersCallback;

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
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BannerWS {

    /**
     * The endpoint path is appended directly, so the base must end with a slash: a base ending in
     * "api/" gives "api/v1/cidades/12/banners".
     */
    private String baseURL = "";
    private int codigoDispositivo = 0;
    private String chave = "";
    private int origem = 0;

    private static RequestQueue requestQueue;

    /**
     * Synchronized so that concurrent first calls create only one queue. It holds the application
     * context, because a static field holding an Activity context would keep that Activity alive.
     */
    private static synchronized RequestQueue getQueue ( Context context ) {
        if ( requestQueue == null ) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public BannerWS ( String baseURL, int codigoDispositivo, String chave, int origem ) {

        this.baseURL = baseURL;
        this.codigoDispositivo = codigoDispositivo;
        this.chave = chave;
        this.origem = origem;
    }

    /**
     * One shared RequestQueue is reused across calls. Both callbacks run on the main thread, which
     * Volley uses for delivery.
     */
    public void getBanners ( final Context context, final String email, final String token, int codigoCidade, final BannersCallback callback ) {

        RequestQueue queue = getQueue(context);
        String url = baseURL+"v1/cidades/"+codigoCidade+"/banners";

        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                System.out.println("]]]>>> resp: "+response);

                try {

                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.setDateFormat("yyyy-MM-dd HH:mm:ss").create();

                    // Gson fills the private Banner fields by reflection from JSON keys named id,
                    // tipo, imagem, data and ordem, and builds an ArrayList for the List type, so
                    // the assignment works. An empty response yields null, which makes the sort
                    // throw and lands in the catch below.
                    ArrayList<Banner> bannerList =
                            gson.fromJson(response, new TypeToken<List<Banner>>() {}.getType());

                    // Sorts ascending by ordem: ordem 3, 1, 2 is delivered as 1, 2, 3. A banner
                    // whose ordem is null fails on unboxing, and the catch reports onError.
                    Collections.sort(bannerList, new Comparator<Banner>() {
                        @Override
                        public int compare(Banner banner, Banner t1) {
                            if ( banner.getOrdem() < t1.getOrdem() ) {
                                return -1;
                            }else if ( banner.getOrdem() > t1.getOrdem() ) {
                                return 1;
                            }
                            return 0;
                        }
                    });

                    callback.onSuccess(bannerList, false);

                }catch ( Exception e ) {
                    // Any parse or sort failure reports an empty BannerError with no server
                    // details.
                    e.printStackTrace();

                    callback.onError(new BannerError());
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
                    String body = null;

                    return body == null ? null : body.getBytes("utf-8");

                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + null);
                    return null;
                }

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Sent on every request: dispositivo as its decimal string, chave from the
                // constructor, and the email and token given to getBanners.
                Map<String, String> params = new HashMap<>();

                params.put("dispositivo", ""+codigoDispositivo);
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);

                return params;
            }

            @Override
            public String getBodyContentType() { return "application/json; charset=utf-8";}

        };

        // Sets an 80 second timeout, 0 retries and a backoff multiplier of 1. A slow server
        // therefore produces a single onErrorResponse after about 80 seconds, not repeated
        // attempts.
        sr.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, 1f));

        queue.add(sr);
    }

    /**
     * Never returns null. It starts from an empty BannerError and replaces it only when the error
     * carries an HTTP response whose body parses as BannerError JSON. Timeouts and connection
     * failures have no networkResponse, so they keep the empty one.
     */
    private BannerError handleError ( VolleyError error ) {

        BannerError result = new BannerError();

        if ( error != null ) {

            if ( error.networkResponse != null ) {

                try {

                    String body = new String(error.networkResponse.data, "UTF-8");

                    Gson gson = new Gson();

                    // An empty body makes Gson return null here; the empty BannerError is kept then.
                    BannerError parsed = gson.fromJson(body, BannerError.class);
                    // A body that fails to parse throws JsonSyntaxException instead, which is
                    // caught below and also keeps the empty result.
                    if ( parsed != null ) {
                        result = parsed;
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }
}
