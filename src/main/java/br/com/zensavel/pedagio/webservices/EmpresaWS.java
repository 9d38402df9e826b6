/*
 * Requests lists of companies from a server with Volley and hands the result to an
 * EmpresasCallback. fetchEmpresas sends the device code, key, email and token as a JSON POST body,
 * while fetchEmpresasVisiveisApp sends the same values as HTTP headers on a GET with query flags.
 * Both parse a successful reply with Gson into a list of Empresa and route HTTP or network
 * failures through handleError, which turns a readable server error body into an Error. All
 * requests go through one static queue created on first use, and results arrive asynchronously on
 * the callback.
 */
package br.com.zensavel.pedagio.webservices;

import android.content.Context;

import br.com.zensavel.pedagio.callbacks.EmpresasCallback;
import br.com.zensavel.pedagio.models.Empresa;
import br.com.zensavel.pedagio.models.Error;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmpresaWS {

    /**
     * Static, so every EmpresaWS instance shares one queue; it is separate from the queue
     * EnderecoWS keeps.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Creates the queue lazily on the first call. It is synchronized so two threads arriving
     * together cannot each build a queue, and it uses the application context so the static field
     * does not keep the caller's Context alive.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    public void fetchEmpresas(Context context, String url, final int codigoDispositivo, final String chave, final String email, final String token, final EmpresasCallback callback) {

        // One request queue, bound to the application context, is shared by all calls.
        RequestQueue requestQueue = getQueue(context);

        // formulate the request and handle the response.
        JSONObject jsonOBJECTOUT = new JSONObject();


        // A failed put is only logged, so the request still goes out with whatever keys were added
        // before it.
        try {
            jsonOBJECTOUT.put("codigoDispositivo", codigoDispositivo);
            jsonOBJECTOUT.put("chave", chave);
            jsonOBJECTOUT.put("email", email);
            jsonOBJECTOUT.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Serialized once here and captured by the request below, whose getBody encodes this same
        // string each time Volley asks for the body.
        final String requestBody = jsonOBJECTOUT.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            Gson gson = new Gson();
                            // The TypeToken keeps the element type so Gson builds Empresa objects
                            // instead of maps. An empty body makes Gson return null, which reaches
                            // onSuccess as null rather than as an error.
                            List<Empresa> listaEmpresas = gson.fromJson(response, new TypeToken<List<Empresa>>() {
                            }.getType());

                            ArrayList<Empresa> empresas = (ArrayList<Empresa>) listaEmpresas;

                            callback.onSuccess(empresas);
                        } catch (Exception e) {
                            // Any exception while parsing, such as malformed JSON, is reported as
                            // a blank Error, and the response text itself is dropped.
                            callback.onError(new Error());
                        }

                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this for HTTP error statuses and for network failures;
                        // handleError decides whether the reply body can supply the Error.
                        callback.onError(handleError(error));
                    }
                }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // Encodes the JSON as UTF-8 to match the charset declared in
                    // getBodyContentType.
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

        };

        requestQueue.add(stringRequest);

    }

    /**
     * The somenteVisivelApp flag is always appended and somenteTemTag only when the argument is
     * true; the credentials travel as headers instead of a body.
     */
    public void fetchEmpresasVisiveisApp(Context context, String url, final int codigoDispositivo, final String chave, final String email, final String token, final Boolean somenteTemTag, final EmpresasCallback callback) {

        RequestQueue requestQueue = getQueue(context);

        // Boolean.TRUE.equals treats a null somenteTemTag as false. For url X and true this gives
        // X?somenteVisivelApp&somenteTemTag; for false or null it gives X?somenteVisivelApp.
        String urlString = url + "?somenteVisivelApp" + (Boolean.TRUE.equals(somenteTemTag) ? "&somenteTemTag" : "");

        System.out.println("]]]>>> URL = '"+urlString+"'");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlString,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            Gson gson = new Gson();
                            List<Empresa> listaEmpresas = gson.fromJson(response, new TypeToken<List<Empresa>>() {
                            }.getType());

                            ArrayList<Empresa> empresas = (ArrayList<Empresa>) listaEmpresas;

                            callback.onSuccess(empresas);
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
                // GET request: there is no body to send
                String requestBody = null;
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();



                params.put("dispositivo", ""+codigoDispositivo);
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        requestQueue.add(stringRequest);

    }

    /**
     * Builds the Error passed to onError. It starts from a blank Error and replaces it only when
     * the failure carries an HTTP reply whose body Gson can read as an Error.
     */
    private Error handleError(VolleyError error) {
        Error errorReturn = new Error();
        try {
            // networkResponse is null when no HTTP reply arrived, as with a timeout or lost
            // connection, so those cases return the blank Error.
            if (error != null && error.networkResponse != null) {
                String json = new String(error.networkResponse.data, "UTF-8");
                Gson gson = new Gson();
                // An empty body makes Gson return null, so the blank Error is kept;
                // malformed JSON keeps the blank Error too.
                Error errorMessage = gson.fromJson(json, Error.class);
                if (errorMessage != null) {
                    errorReturn = errorMessage;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return errorReturn;
    }
}
