/*
 * Sends the app's password-recovery requests to the server. Each public method builds a JSON body
 * with the inherited codigoDispositivo and chave at the top level, and the call's own fields under
 * "dados". It POSTs that body to a path under baseURL and reports only through its callback. Every
 * method builds the body, wraps it in an anonymous StringRequest that serves it as UTF-8 JSON,
 * sets one 80-second attempt and adds it to the queue from getQueue. Network and HTTP failures
 * pass through the inherited handleError, and exceptions caught in the success listeners become a
 * new, empty Error.
 */
package lq.rekpay.activitys.esqueceusenha;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lq.rekpay.activitys.esqueceusenha.callbacks.BuscarTelefonesCpfCnpjCallback;
import lq.rekpay.activitys.esqueceusenha.callbacks.EnviarSmsRecuperarSenhaCallback;
import lq.rekpay.activitys.esqueceusenha.callbacks.TiposRecuperarSenhaCallback;
import lq.rekpay.activitys.esqueceusenha.callbacks.ValidarCodigoSmsRecuperarSenhaCallback;
import lq.rekpay.activitys.esqueceusenha.model.TelefonePessoa;
import lq.rekpay.activitys.esqueceusenha.model.TipoRecuperarSenha;
import lq.rekpay.rest.Webservice;
import lq.rekpay.rest.models.Error;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own: baseURL, chave and codigoDispositivo are read from Webservice by
 * every method here.
 */
public class EsqueceuSenhaWS extends Webservice {

    /**
     * Passes all three arguments unchanged to Webservice, so the baseURL and chave used by every
     * request below come from this call.
     */
    public EsqueceuSenhaWS(String baseURL, int tipo, String chave){
        super(baseURL, tipo, chave);
    }

    /**
     * Asks the server to send a recovery SMS to the phone identified by telefone.getId(). The
     * reply body is only printed, and any successful reply leads to onSuccess(). telefone must not
     * be null, because getId() is called while the body is built.
     */
    public void enviarSmsRecuperacaoSenha(Context context, final TelefonePessoa telefone,
                                          final EnviarSmsRecuperarSenhaCallback callback) {
        // One request queue, shared with the other Webservice calls, serves every call.
        RequestQueue queue = getQueue(context);

        JSONObject jsonObject = new JSONObject();
        // If a put throws JSONException, the trace is printed and the request is still sent with
        // whatever fields were set before the failure.
        try {
            jsonObject.put("codigoDispositivo", codigoDispositivo);
            jsonObject.put("chave", chave);
            JSONObject jsonDados = new JSONObject();
            jsonDados.put("telefoneId", telefone.getId());
            // origem is the fixed value 7, sent the same way by enviarSmsRecuperacaoSenha,
            // validarCodigoSMS and alterarSenha.
            jsonDados.put("origem", 7);
            jsonObject.put("dados", jsonDados);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Kept final so the anonymous request's getBody can read it later, when Volley actually
        // sends the request.
        final String requestBody = jsonObject.toString();
        System.out.println("]]]>>> ENV: " + requestBody);

        // baseURL is joined with no separator, so it must end in "/": a baseURL ending in "api/"
        // gives "api/cliente/enviar_sms_recuperar_senha".
        String url = super.baseURL + "cliente/enviar_sms_recuperar_senha";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("]]]>>> RESP: " + response);
                        // Volley calls this listener only for 2xx replies, so any body counts as
                        // success. The try sends an exception thrown by the callback's own
                        // onSuccess to onError.
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            // The caught exception is discarded; the callback gets a new Error
                            // that carries none of its details.
                            Error exception = new Error();
                            callback.onError(exception);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // handleError in Webservice turns the VolleyError into the app's Error, including
                // the timeout set by the retry policy below.
                Error exception = handleError(error);
                callback.onError(exception);
            }
        }) {
            @Override
            public String getBodyContentType() {
                // Overridden so the body is sent as JSON rather than StringRequest's form-encoded
                // default content type.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // Volley calls getBody at send time. Returning null after an encoding failure
                    // sends the POST with no body at all.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println(
                            "]]]>>> Unsupported Encoding while trying to get the bytes of %s using "
                                    + requestBody);
                    return null;
                }
            }
        };

        // The timeout is 80 × 1000 = 80000 ms with 0 retries, so exactly one attempt is made and
        // the backoff multiplier never comes into play.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(80),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request runs asynchronously: the method returns at once and the callback fires
        // later.
        queue.add(stringRequest);
    }

    /**
     * Looks up the phones registered for cpfCnpj and passes them to the callback as an ArrayList,
     * which is empty when the server answers "[]".
     */
    public void buscarTelefonesCpfCnpj(Context context,
                                       final String cpfCnpj,
                                       final BuscarTelefonesCpfCnpjCallback callback) {
        RequestQueue queue = getQueue(context);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("codigoDispositivo", codigoDispositivo);
            jsonObject.put("chave", chave);
            JSONObject jsonDados = new JSONObject();
            // cpfCnpj is sent exactly as passed, with no formatting or check here.
            jsonDados.put("cpfCnpj", cpfCnpj);
            jsonObject.put("dados", jsonDados);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonObject.toString();

        String url = super.baseURL + "cliente/buscar_telefones_cpf_cnpj";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("]]]>>> response = " + response);
                        // Only the exact text "[]" takes this shortcut, and Gson is skipped; "[ ]"
                        // or any other text goes to the parser. This onSuccess call is outside the
                        // try, so an exception it throws does not reach onError.
                        if(response.equals("[]")) {
                            ArrayList<TelefonePessoa> telefones = new ArrayList<>();
                            callback.onSuccess(telefones);
                        } else {
                            try {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps List<TelefonePessoa> at
                                // runtime, so Gson builds TelefonePessoa objects and not generic
                                // maps.
                                java.lang.reflect.Type listType = new TypeToken<List<TelefonePessoa>>() {
                                }.getType();
                                // Gson creates an ArrayList for a List type. Malformed JSON throws
                                // a JsonSyntaxException, which the catch below reports as an empty
                                // Error.
                                ArrayList<TelefonePessoa> telefones = gson.fromJson(response, listType);
                                callback.onSuccess(telefones);
                            } catch (Exception e) {
                                Error exception = new Error();
                                callback.onError(exception);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Error exception = handleError(error);
                callback.onError(exception);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println(
                            "]]]>>> Unsupported Encoding while trying to get the bytes of %s using "
                                    + requestBody);
                    return null;
                }
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(80),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);
    }

    /**
     * Sends the code the user typed together with telefoneId and origem. Success means only that
     * the server answered with a 2xx status; the body is printed but never read.
     */
    public void validarCodigoSMS(Context context,
                                 final TelefonePessoa telefone,
                                 final String codigo,
                                 final ValidarCodigoSmsRecuperarSenhaCallback callback) {
        RequestQueue queue = getQueue(context);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("codigoDispositivo", codigoDispositivo);
            jsonObject.put("chave", chave);
            JSONObject jsonDados = new JSONObject();
            jsonDados.put("telefoneId", telefone.getId());
            jsonDados.put("origem", 7);
            // codigo is put as a String exactly as passed, so leading zeros are kept.
            jsonDados.put("codigo", codigo);
            jsonObject.put("dados", jsonDados);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonObject.toString();

        String url = super.baseURL + "cliente/validar_codigo_sms_recuperar_senha";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("]]]>>> response = " + response);
                        System.out.println("]]]>>> RESP: " + response);
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            Error exception = new Error();
                            callback.onError(exception);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Error exception = handleError(error);
                callback.onError(exception);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println(
                            "]]]>>> Unsupported Encoding while trying to get the bytes of %s using "
                                    + requestBody);
                    return null;
                }
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(80),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);
    }

    /**
     * Sets the new password. The body repeats the telefoneId, origem and codigo sent by
     * validarCodigoSMS and adds senha. It reuses ValidarCodigoSmsRecuperarSenhaCallback, so
     * success again means any 2xx reply.
     */
    public void alterarSenha(Context context,
                             final TelefonePessoa telefone,
                             final String codigo,
                             final String senha,
                             final ValidarCodigoSmsRecuperarSenhaCallback callback) {
        RequestQueue queue = getQueue(context);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("codigoDispositivo", codigoDispositivo);
            jsonObject.put("chave", chave);
            JSONObject jsonDados = new JSONObject();
            jsonDados.put("telefoneId", telefone.getId());
            jsonDados.put("origem", 7);
            jsonDados.put("codigo", codigo);
            jsonDados.put("senha", senha);
            jsonObject.put("dados", jsonDados);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonObject.toString();

        String url = super.baseURL + "cliente/alterar_senha";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("]]]>>> response = " + response);
                        System.out.println("]]]>>> RESP: " + response);
                        // The reply body is not parsed: only the HTTP status, through Volley's
                        // choice of listener, decides between onSuccess and onError.
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            Error exception = new Error();
                            callback.onError(exception);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Error exception = handleError(error);
                callback.onError(exception);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // the body carries the new password, so it is not printed
                    System.out.println(
                            "]]]>>> Unsupported Encoding while trying to get the bytes of %s using ");
                    return null;
                }
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(80),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);
    }

    /**
     * Fetches the available recovery options as TipoRecuperarSenha objects. The body has only the
     * two top-level fields and no "dados" object.
     */
    public void tiposRecuperarSenha(Context context,
                                    final TiposRecuperarSenhaCallback callback) {
        RequestQueue queue = getQueue(context);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("codigoDispositivo", codigoDispositivo);
            jsonObject.put("chave", chave);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonObject.toString();

        String url = super.baseURL + "cliente/tipos_recuperar_senha";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("]]]>>> response = " + response);
                        System.out.println("]]]>>> RESP: " + response);
                        // Unlike buscarTelefonesCpfCnpj, there is no "[]" shortcut: Gson parses
                        // every reply, and "[]" gives an empty list. Malformed JSON, or an
                        // exception thrown inside onSuccess, leads to onError with an empty Error.
                        try {
                            Gson gson = new Gson();
                            java.lang.reflect.Type listType = new TypeToken<List<TipoRecuperarSenha>>(){}.getType();
                            ArrayList<TipoRecuperarSenha> tiposRecuperarSenha =  gson.fromJson(response, listType);
                            callback.onSuccess(tiposRecuperarSenha);
                        } catch (Exception e) {
                            Error exception = new Error();
                            callback.onError(exception);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Error exception = handleError(error);
                callback.onError(exception);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println(
                            "]]]>>> Unsupported Encoding while trying to get the bytes of %s using "
                                    + requestBody);
                    return null;
                }
            }
        };

        // The same single 80-second attempt with no retries as the other calls.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(80),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);
    }

}
