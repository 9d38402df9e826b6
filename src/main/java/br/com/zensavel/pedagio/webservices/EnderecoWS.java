/*
 * Talks to the address endpoints and the ViaCEP postal code service through Volley, parsing
 * replies with Gson. fetchEnderecosCliente posts the device code, key, email and token as a JSON
 * body and expects a list of Endereco back. salvarEnderecosCliente posts the same credentials plus
 * the address nested under dados.endereco and also reads a list back. pesquisaCEP is a GET whose
 * reply is a single ViaCEP object. Parse failures give a blank Error, HTTP and network failures go
 * through handleError, and the lookup and the save each get one attempt of up to 80 seconds.
 */
package br.com.zensavel.pedagio.webservices;

import android.content.Context;

import br.com.zensavel.pedagio.R;

import br.com.zensavel.pedagio.callbacks.EnderecosCallback;
import br.com.zensavel.pedagio.callbacks.ViaCEPCallback;
import br.com.zensavel.pedagio.models.Endereco;
import br.com.zensavel.pedagio.models.Error;
import br.com.zensavel.pedagio.models.ViaCEP;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the address endpoints and the public ViaCEP lookup; results go only to the given callback,
 * and all calls share one request queue.
 */
public class EnderecoWS {

    /**
     * Static and shared by all EnderecoWS instances; EmpresaWS keeps its own separate queue.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Created on first use under the class lock, and from the application context so the static
     * field holds no reference to an Activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    public void fetchEnderecosCliente(Context context, String url, final int codigoDispositivo, final String chave, final String email, final String token, final EnderecosCallback callback) {

        RequestQueue requestQueue = getRequestQueue(context);

        // formulate the request and handle the response.
        JSONObject jsonOBJECTOUT = new JSONObject();


        // Failed puts are only logged, and the body is still sent with the keys added so far.
        try {
            jsonOBJECTOUT.put("codigoDispositivo", codigoDispositivo);
            jsonOBJECTOUT.put("chave", chave);
            jsonOBJECTOUT.put("email", email);
            jsonOBJECTOUT.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Captured by the anonymous request below, which encodes it as UTF-8 in getBody.
        final String requestBody = jsonOBJECTOUT.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            Gson gson = new Gson();
                            // Gson needs the TypeToken to produce Endereco elements. An empty body
                            // yields null, which onSuccess receives as is.
                            List<Endereco> listaEnderecos = gson.fromJson(response, new TypeToken<List<Endereco>>() {
                            }.getType());

                            ArrayList<Endereco> enderecos = (ArrayList<Endereco>) listaEnderecos;

                            callback.onSuccess(enderecos);
                        } catch (Exception e) {
                            // Any parse exception ends here as a blank Error, discarding the reply
                            // text.
                            callback.onError(new Error());
                        }

                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this for HTTP error statuses as well as for timeouts and
                        // lost connections; only the former carry a body that handleError can
                        // read.
                        callback.onError(handleError(error));
                    }
                }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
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
     * Looks up a postal code on ViaCEP, reached under the app's web setting; cep is concatenated
     * into the path as given, so it must already be in the form the service accepts.
     */
    public void pesquisaCEP(Context context, String cep, final ViaCEPCallback callback) {

        RequestQueue requestQueue = getRequestQueue(context);

        // formulate the request and handle the response.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, context.getString(R.string.ws_base_url) + "viacep.com.br/ws/" + cep +"/json",

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            Gson gson = new Gson();
                            // This TypeToken has no generic parameter, so it acts like
                            // ViaCEP.class. A null result from an empty body is passed to
                            // onSuccess.
                            ViaCEP cepFOUND = gson.fromJson(response, new TypeToken<ViaCEP>() {
                            }.getType());


                            callback.onSuccess(cepFOUND);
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

            // There is no getBody override, so this GET carries no body; the content type is
            // declared all the same.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        // TimeUnit gives 80000 ms as the socket timeout with 0 retries, so a slow lookup fails
        // once after 80 seconds instead of being resent. The backoff multiplier has no effect when
        // there are no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * Posts the credentials together with the given address. The reply is read as a list of
     * Endereco, just as in fetchEnderecosCliente.
     */
    public void salvarEnderecosCliente(Context context, String url, final int codigoDispositivo, final String chave, final String email, final String token, final Endereco endereco, final EnderecosCallback callback) {

        RequestQueue requestQueue = getRequestQueue(context);

        // formulate the request and handle the response.
        JSONObject jsonDados = new JSONObject();
        // The three objects nest as body, then dados, then endereco, so the address sits two
        // levels below the credentials.
        JSONObject jsonOBJECTOUT = new JSONObject();
        JSONObject jsonEndereco = new JSONObject();


        try {
            jsonOBJECTOUT.put("codigoDispositivo", codigoDispositivo);
            jsonOBJECTOUT.put("chave", chave);
            jsonOBJECTOUT.put("email", email);
            jsonOBJECTOUT.put("token", token);

            // In org.json, putting a null value removes the key, so enderecoId is absent from the
            // body rather than sent as JSON null. A getter that returns null drops its key the
            // same way.
            jsonEndereco.put("enderecoId", null);
            // endereco must not be null. A NullPointerException here is not caught by the
            // JSONException handler and leaves the method before any request is queued.
            jsonEndereco.put("logradouro", endereco.getLogradouro());
            jsonEndereco.put("complemento", endereco.getComplemento());
            jsonEndereco.put("numero", endereco.getNumero());
            jsonEndereco.put("bairro", endereco.getBairro());
            jsonEndereco.put("cep", endereco.getCep());
            jsonEndereco.put("cidade", endereco.getCidade());
            jsonEndereco.put("estado", endereco.getEstado());
            jsonEndereco.put("tipo", endereco.getTipo());


            jsonDados.put("endereco", jsonEndereco);
            jsonOBJECTOUT.put("dados", jsonDados);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonOBJECTOUT.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            Gson gson = new Gson();
                            // The save reply is parsed the same way as the fetch reply, and an
                            // empty body again reaches onSuccess as null.
                            List<Endereco> listaEnderecos = gson.fromJson(response, new TypeToken<List<Endereco>>() {
                            }.getType());

                            ArrayList<Endereco> enderecos = (ArrayList<Endereco>) listaEnderecos;

                            callback.onSuccess(enderecos);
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
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        // This uses the same single-attempt 80-second policy as pesquisaCEP, so a slow save is not
        // posted a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * Same conversion as in EmpresaWS: a server body becomes the Error, and no response or an
     * empty body gives a blank Error.
     */
    private Error handleError(VolleyError error) {
        Error errorReturn = new Error();
        try {
            // A missing networkResponse, as with a timeout, skips parsing and returns the blank
            // Error.
            if (error != null && error.networkResponse != null) {
                String json = new String(error.networkResponse.data, "UTF-8");
                Gson gson = new Gson();
                // Malformed JSON throws JsonSyntaxException, which is logged below and also leaves
                // the blank Error.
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
