/*
 * Calls a set of HTTP endpoints under a base URL and hands each parsed reply to a callback
 * supplied by the caller. Each public call builds a Volley StringRequest on one shared queue that
 * is created on first use. Each request carries the same four headers, has an 80-second timeout
 * with no retries, and is only queued before the method returns. The two GET calls send no body,
 * and the five POST calls send a small JSON object built with org.json. A reply is parsed with
 * Gson into a model and passed to onSuccess, while a parse failure, or an HTTP or network failure
 * decoded by handleError, ends in onErro with an Erro.
 */
package lq.rekpay.activitys.fragments.progressivo;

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
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lq.rekpay.activitys.fragments.progressivo.callbacks.AreasCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.BoxCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.ConsultarTPUCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.EstacionarCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.EstacionarPosPagoCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.MapDadosCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.TabelasCallback;
import lq.rekpay.activitys.fragments.progressivo.models.Area;
import lq.rekpay.activitys.fragments.progressivo.models.Box;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.Estacionamento;
import lq.rekpay.activitys.fragments.progressivo.models.EstacionamentoPosPago;
import lq.rekpay.activitys.fragments.progressivo.models.MapDados;
import lq.rekpay.activitys.fragments.progressivo.models.TPU;
import lq.rekpay.activitys.fragments.progressivo.models.Tabelas;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the settings that every request reads: the URL prefix, the device code and key sent as
 * headers, and the origem value put into the parking bodies. Because the queue is static, making
 * several instances does not make several queues.
 */
public class EstacionamentoProgressivoWS {
    
    /**
     * Joined directly to relative paths such as v1/cidades/..., with no separator added, so it has
     * to end in a slash for the paths to form.
     */
    private String baseURL;
    /**
     * Sent as the dispositivo header in decimal text, so 42 is sent as "42".
     */
    private int codigoDispositivo;
    /**
     * Sent as the chave header on every request.
     */
    private String chave;
    /**
     * Written as the origem field of the JSON body in estacionar and estacionarPosPago only. No
     * other request sends it.
     */
    private int origem;

    /**
     * Created on first use by getRequestQueue and then kept for the life of the process. Every
     * instance of this class uses it.
     */
    private static RequestQueue sharedRequestQueue;

    public EstacionamentoProgressivoWS(String baseURL, int codigoDispositivo, String chave, int origem) {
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
     * Synchronized so that two threads calling at the same moment cannot each create a queue. The
     * application context is used so that the queue does not keep the first caller's Activity or
     * other short-lived context alive.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Fetches the areas of a city with a GET to v1/cidades/{cidadeId}/areas; for cidadeId 7 the
     * URL is baseURL + "v1/cidades/7/areas". A null cidadeId is joined as the text null. The
     * method only queues the request and returns. The callback runs later on Volley's delivery
     * thread, which is the main thread by default.
     */
    public void areas(Context context, final String email, final String token, Integer cidadeId, final AreasCallback callback) {

        // One RequestQueue is shared by all calls, so requests from different calls share its
        // queue and cache.
        RequestQueue requestQueue = getRequestQueue(context);

        // GET sends no body, so this stays null and getBody below returns null.
        final String requestBody = null;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseURL + "v1/cidades/" + cidadeId + "/areas", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("]]]>>> resp: " + response);
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // A new Gson is built for each reply. This pattern applies to any Date fields
                    // in the models, and a date in another format makes fromJson throw, which the
                    // catch turns into onErro.
                    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    Gson gson = gsonBuilder.create();

                    // The TypeToken keeps the element type so each item becomes an Area. Gson
                    // builds an ArrayList for a List type by default, which is why the result can
                    // be assigned to ArrayList.
                    ArrayList<Area> listaAreas = gson.fromJson(response, new TypeToken<List<Area>>(){}.getType());
                    // This call is inside the try, so an exception thrown by the callback's own
                    // onSuccess is also caught and followed by onErro with a blank Erro.
                    callback.onSuccess(listaAreas);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A blank Erro here means a reply did arrive but could not be parsed, unlike
                    // the decoded server errors that handleError returns.
                    callback.onErro(new Erro());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on timeouts, connection failures and non-2xx statuses. getMessage may be
                // null, which prints as null.
                System.out.println("]]]>>> erro = " + error.getMessage());
                callback.onErro(handleError(error));
            }
        }){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "+ requestBody);
                    return null;
                }
            }

            // Volley calls this when it performs the request, so the map is rebuilt each time from
            // the current fields and from the e-mail and token captured by this call. A null
            // e-mail or token is still put into the HashMap, with a null value.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("dispositivo", codigoDispositivo+"");
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The policy above sets an 80-second socket timeout (80 × 1000 = 80000 ms) and zero
        // retries, so the backoff multiplier is never used and a timeout goes straight to the
        // error listener.
        requestQueue.add(stringRequest);
    }

    /**
     * Looks up one parking space with a GET to
     * v1/cidades/{cidadeId}/areas/{areaId}/boxes/{codigoVaga}; with 7, 2 and "A10" the path is
     * v1/cidades/7/areas/2/boxes/A10. codigoVaga is joined exactly as given, with no URL encoding,
     * so a space or slash in it goes into the path unchanged.
     */
    public void box(Context context, final String email, final String token, Integer cidadeId, Integer areaId, String codigoVaga, final BoxCallback callback) {

        RequestQueue requestQueue = getRequestQueue(context);

        final String requestBody = null;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseURL + "v1/cidades/" + cidadeId + "/areas/" + areaId + "/boxes/" + codigoVaga, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("]]]>>> resp: " + response);
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    Gson gson = gsonBuilder.create();

                    // Parsed as a single Box object, so a reply that is a JSON array makes
                    // fromJson throw and ends in onErro.
                    Box box = gson.fromJson(response, new TypeToken<Box>(){}.getType());
                    callback.onSuccess(box);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onErro(new Erro());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("]]]>>> erro = " + error.getMessage());
                callback.onErro(handleError(error));
            }
        }){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "+ requestBody);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("dispositivo", codigoDispositivo+"");
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the same 80-second, no-retry policy as the other calls.
        requestQueue.add(stringRequest);
    }

    /**
     * Posts vehicle and space details to v1/cidades/{cidadeId}/areas/{areaId}/tabelas and returns
     * a Tabelas object. Here codigoVaga is an Integer, unlike the String that box takes.
     */
    public void tabelas(Context context, final String email, final String token, Integer cidadeId, Integer areaId, Integer codigoVaga, Integer tipoVeiculo, String placa, final TabelasCallback callback) {

        RequestQueue requestQueue = getRequestQueue(context);

        // org.json's put removes the key when the value is null, so a null argument is left out of
        // the body rather than sent as a JSON null.
        JSONObject param = new JSONObject();
        try {
            param.put("codigoVaga", codigoVaga);
            param.put("tipoVeiculo", tipoVeiculo);
            param.put("placa", placa);
        } catch (JSONException e) {
            // put throws only for non-finite numbers, which Integer and String values cannot be.
            // If it did throw, the trace is printed and the body keeps the keys already put.
            e.printStackTrace();
        }
        // Serialized once here and captured by getBody, so every call to getBody returns the same
        // bytes.
        final String requestBody = param.toString();

        // POST with a JSON body, which the content type below marks as UTF-8 JSON.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, baseURL + "v1/cidades/" + cidadeId + "/areas/" + areaId + "/tabelas", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("]]]>>> resp: " + response);
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    Gson gson = gsonBuilder.create();

                    Tabelas tabelas = gson.fromJson(response, new TypeToken<Tabelas>(){}.getType());
                    callback.onSuccess(tabelas);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onErro(new Erro());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("]]]>>> erro = " + error.getMessage());
                callback.onErro(handleError(error));
            }
        }){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // Every Java platform must support UTF-8, so the catch below is not expected
                    // to run. If it did, the request would go out with no body.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "+ requestBody);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("dispositivo", codigoDispositivo+"");
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Starts a parking session by posting to v1/cidades/{cidadeId}/estacionamentos and parses the
     * reply into an Estacionamento. cidadeId goes in the path, while areaId goes in the body.
     */
    public void estacionar(Context context, final String email, final String token, Integer cidadeId, Integer areaId, String vaga, Integer tipoVeiculoId, Integer veiculoId, Integer tabelaId, Double valor, final EstacionarCallback callback) {

        RequestQueue requestQueue = getRequestQueue(context);

        // The body mixes the call's arguments with this instance's origem, so two instances with
        // different origem values send different bodies for the same arguments.
        JSONObject param = new JSONObject();
        try {
            param.put("areaId", areaId);
            param.put("vaga", vaga);
            param.put("tipoVeiculoId", tipoVeiculoId);
            param.put("veiculoId", veiculoId);
            param.put("origem", origem);
            param.put("tabelaId", tabelaId);
            // A Double becomes a JSON number. NaN or an infinite value makes put throw, so valor
            // is dropped while the keys before it stay, and the request is still sent.
            param.put("valor", valor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = param.toString();
        System.out.println("]]]>>> estacionar=" + requestBody);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, baseURL + "v1/cidades/" + cidadeId + "/estacionamentos", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("]]]>>> resp: " + response);
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    Gson gson = gsonBuilder.create();

                    // The reply must be a single JSON object for this to parse.
                    Estacionamento estacionado = gson.fromJson(response, new TypeToken<Estacionamento>(){}.getType());
                    callback.onSuccess(estacionado);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onErro(new Erro());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("]]]>>> erro = " + error.getMessage());
                callback.onErro(handleError(error));
            }
        }){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "+ requestBody);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("dispositivo", codigoDispositivo+"");
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts to v1/cidades/{cidadeId}/estacionamentopospago and parses the reply into an
     * EstacionamentoPosPago. Unlike estacionar, the body has no vaga, tabelaId or valor, only
     * areaId, tipoVeiculoId, veiculoId and origem.
     */
    public void estacionarPosPago(Context context, final String email, final String token, Integer cidadeId, Integer areaId, Integer tipoVeiculoId, Integer veiculoId, final EstacionarPosPagoCallback callback) {

        RequestQueue requestQueue = getRequestQueue(context);

        JSONObject param = new JSONObject();
        try {
            param.put("areaId", areaId);
            param.put("tipoVeiculoId", tipoVeiculoId);
            param.put("veiculoId", veiculoId);
            param.put("origem", origem);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = param.toString();
        System.out.println("]]]>>> estacionar=" + requestBody);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, baseURL + "v1/cidades/" + cidadeId + "/estacionamentopospago", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("]]]>>> resp: " + response);
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    Gson gson = gsonBuilder.create();

                    EstacionamentoPosPago estacionado = gson.fromJson(response, new TypeToken<EstacionamentoPosPago>(){}.getType());
                    callback.onSuccess(estacionado);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onErro(new Erro());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("]]]>>> erro = " + error.getMessage());
                callback.onErro(handleError(error));
            }
        }){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "+ requestBody);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("dispositivo", codigoDispositivo+"");
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Looks up a ticket by its number with a POST to v1/cidades/{cidadeId}/tpus and parses the
     * reply into a TPU. The number goes in the body, not the URL, so nroTicket "123" gives the
     * body {"nroTicket":"123"}.
     */
    public void consultarTPU(Context context, final String email, final String token, Integer cidadeId, String nroTicket, final ConsultarTPUCallback callback) {

        RequestQueue requestQueue = getRequestQueue(context);

        JSONObject param = new JSONObject();
        try {
            param.put("nroTicket", nroTicket);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = param.toString();
        System.out.println("]]]>>> consultarTPU=" + requestBody);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, baseURL + "v1/cidades/" + cidadeId + "/tpus", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("]]]>>> resp: " + response);
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    Gson gson = gsonBuilder.create();

                    TPU tpu = gson.fromJson(response, new TypeToken<TPU>(){}.getType());
                    callback.onSuccess(tpu);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onErro(new Erro());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("]]]>>> erro = " + error.getMessage());
                callback.onErro(handleError(error));
            }
        }){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "+ requestBody);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("dispositivo", codigoDispositivo+"");
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Requests map data for an area by posting to v1/cidades/{cidadeId}/pins, and the reply
     * becomes a MapDados. For areaId 2 and incluirOcupadas false, the body is
     * {"areaId":2,"incluirOcupadas":false}.
     */
    public void vagasLivres(Context context, final String email, final String token, Integer cidadeId, Integer areaId, boolean incluirOcupadas, final MapDadosCallback callback) {

        RequestQueue requestQueue = getRequestQueue(context);

        JSONObject param = new JSONObject();
        try {
            param.put("areaId", areaId);
            // incluirOcupadas is a primitive boolean, so this key is always present, unlike
            // areaId, which is dropped when null.
            param.put("incluirOcupadas", incluirOcupadas);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = param.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, baseURL + "v1/cidades/" + cidadeId + "/pins", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("]]]>>> resp: " + response);
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    Gson gson = gsonBuilder.create();

                    MapDados mapDados = gson.fromJson(response, new TypeToken<MapDados>(){}.getType());
                    callback.onSuccess(mapDados);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onErro(new Erro());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("]]]>>> erro = " + error.getMessage());
                callback.onErro(handleError(error));
            }
        }){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "+ requestBody);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("dispositivo", codigoDispositivo+"");
                params.put("chave", chave);
                params.put("email", email);
                params.put("token", token);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Turns a Volley failure into an Erro for onErro. When the failure includes an HTTP response,
     * its bytes are decoded as UTF-8 and parsed into an Erro, so a JSON object with Erro's fields
     * fills those fields. Timeouts and connection failures have no networkResponse, so they give a
     * blank Erro.
     */
    private Erro handleError(VolleyError error) {
        // The default result, kept when there is no response or when its body cannot be parsed.
        Erro erro = new Erro();

        if (error != null && error.networkResponse != null) {
            try {
                String responseBody = new String(error.networkResponse.data, "UTF-8");
                Gson gson = new Gson();
                // If Gson throws JsonSyntaxException, this assignment never happens, so erro still
                // holds the blank instance from above.
                erro = gson.fromJson(responseBody, Erro.class);
                // Gson returns null for an empty body. Replacing it with a blank Erro means
                // callers never receive null from this path.
                if (erro == null) {
                    erro = new Erro();
                }
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return erro;
    }

}
