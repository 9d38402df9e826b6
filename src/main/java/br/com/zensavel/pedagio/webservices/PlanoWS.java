/*
 * Calls a set of JSON-over-POST endpoints that list plans, list a customer's plans and tags,
 * activate a plan purchase, activate or replace a tag, and update a customer plan. Every public
 * method follows the same path. It builds a JSONObject with the four credential fields
 * codigoDispositivo, chave, email and token, and nests any operation data under "dados". It
 * serializes that object once and posts it to the given host URL as a StringRequest on one shared
 * Volley queue. Replies arrive later on the listeners, which parse the body with Gson or map
 * failures to an Error through handleError before calling the callback. Each method returns as
 * soon as the request is queued, and nothing orders concurrent requests.
 */
package br.com.zensavel.pedagio.webservices;

import android.content.Context;

import br.com.zensavel.pedagio.callbacks.CompraCallback;
import br.com.zensavel.pedagio.callbacks.PlanoCallback;
import br.com.zensavel.pedagio.callbacks.PlanoClienteCallback;
import br.com.zensavel.pedagio.callbacks.PlanoClienteTagCallback;
import br.com.zensavel.pedagio.models.CompraTag;
import br.com.zensavel.pedagio.models.Error;
import br.com.zensavel.pedagio.models.PedagioCompra;
import br.com.zensavel.pedagio.models.Plano;
import br.com.zensavel.pedagio.models.PlanoCliente;
import br.com.zensavel.pedagio.models.PlanoClienteTag;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanoWS {

    /**
     * Single request queue shared by every instance of this class and every method; getQueue
     * creates it lazily and then keeps it for the life of the process.
     */
    private static RequestQueue sQueue;

    /**
     * Returns the shared queue, creating it on first use. Synchronization stops two threads that
     * call at once from each creating a queue. The application context is used so the static queue
     * holds no reference to the caller's Activity or other short-lived context.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    /**
     * Posts only the credential fields and expects a JSON array of plans in reply, delivered to
     * callback.onSuccess. It keeps the queue's default retry policy, unlike the methods that set
     * an 80 second single attempt.
     */
    public void fetchDisponiveis(Context context, String host, int codigoDispositivo, String chave, String email, String token, final PlanoCallback callback) {

        System.out.println("]]]>>> listando planos: " + host);
        RequestQueue queue = getQueue(context);

        // body
        JSONObject params = new JSONObject();
        // JSONObject.put only throws here for a null name or a non-finite number; if it did, the
        // exception is printed and the body is sent with whatever keys were added before it. A
        // null String value removes the key instead of sending null, so a null email leaves
        // "email" out of the body entirely.
        try {
            params.put("codigoDispositivo", codigoDispositivo);
            params.put("chave", chave);
            params.put("email", email);
            params.put("token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is serialized once and captured by the request below, so getBody returns these
        // same bytes every time Volley asks for them, including on a retry.
        final String requestBody = params.toString();

        // StringRequest hands the raw reply text to the listener below. The anonymous subclass
        // overrides getBody and getBodyContentType so the credentials travel as a JSON body rather
        // than form parameters.
        StringRequest request = new StringRequest(Request.Method.POST, host, new Response.Listener<String>() {

            @Override
            public void onResponse(String string) {
                System.out.println("]]]>>> response=" + string);

                try {
                    // The TypeToken keeps the List<Plano> element type that erasure would
                    // otherwise lose, and the cast relies on Gson building an ArrayList for a List
                    // target. A body of "null" or an empty body makes Gson return null, which
                    // reaches onSuccess as null. Any exception, including one thrown by
                    // callback.onSuccess itself, lands in the catch, so a throwing callback sees
                    // onSuccess followed by onError with a blank Error.
                    ArrayList<Plano> planos = (ArrayList<Plano>) new Gson().fromJson(string, new TypeToken<List<Plano>>(){}.getType());
                    callback.onSuccess(planos);

                } catch (Exception ex) {
                    callback.onError(new Error());
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network-layer failures, including non-2xx status codes, go through handleError,
                // which tries to read the server's own error JSON from the response body.
                callback.onError(handleError(volleyError));
            }
        }) {
            // body
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // Volley calls this while writing the request, so the JSON string becomes the
                    // raw POST body. UTF-8 is a charset every Java platform must support, so the
                    // catch branch, which would send no body, is not reached in practice.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                }
            }

            // format
            @Override
            public String getBodyContentType() {
                // Sets the Content-Type header so the server reads the body as UTF-8 JSON; it must
                // agree with the encoding used in getBody.
                return "application/json; charset=utf-8";
            }
        };

        queue.add(request);
    }

    // Plano por codigo do revendedor
    public void fetchPlanoCodigoRevendedor(Context context, String host, int codigoDispositivo, String chave, String email, String token, String codigoRevendedor, final PlanoCallback callback) {

        // Same request shape as fetchDisponiveis plus a dados object carrying the reseller code,
        // with the same list parsing on success. A null codigoRevendedor drops the key and leaves
        // dados as an empty object. Unlike fetchDisponiveis, this request waits up to 80 seconds
        // and is never retried.
        System.out.println("]]]>>> procurando plano codigo: " + codigoRevendedor);
        RequestQueue queue = getQueue(context);

        // body
        JSONObject params = new JSONObject();
        try {
            params.put("codigoDispositivo", codigoDispositivo);
            params.put("chave", chave);
            params.put("email", email);
            params.put("token", token);

            JSONObject dados = new JSONObject();
            dados.put("codigoRevendedor", codigoRevendedor);
            params.put("dados", dados);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = params.toString();

        // request
        StringRequest request = new StringRequest(Request.Method.POST, host, new Response.Listener<String>() {

            @Override
            public void onResponse(String string) {
                try {
                    ArrayList<Plano> planos = (ArrayList<Plano>) new Gson().fromJson(string, new TypeToken<List<Plano>>(){}.getType());
                    callback.onSuccess(planos);

                } catch (Exception ex) {
                    callback.onError(new Error());
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onError(handleError(volleyError));
            }
        }) {
            // body
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                }
            }

            // format
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // The arguments are initial timeout, maximum retries and backoff multiplier: 80 000 ms and
        // zero retries. A slow server gets one long attempt, and a timeout reaches the error
        // listener at once instead of the POST being sent again. The backoff multiplier has no
        // effect when there are no retries.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    /**
     * Lists the plans tied to the customer the credentials identify. Parsing mirrors
     * fetchDisponiveis but yields PlanoCliente items to a PlanoClienteCallback, and a parse
     * failure prints its stack trace before reporting a blank Error.
     */
    public void fetchPlanosCliente(Context context, String host, int codigoDispositivo, String chave, String email, String token, final PlanoClienteCallback callback) {

        System.out.println("]]]>>> buscando planos cliente: " + host);
        RequestQueue queue = getQueue(context);

        // body
        JSONObject params = new JSONObject();
        try {
            params.put("codigoDispositivo", codigoDispositivo);
            params.put("chave", chave);
            params.put("email", email);
            params.put("token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = params.toString();

        StringRequest request = new StringRequest(Request.Method.POST, host, new Response.Listener<String>() {

            @Override
            public void onResponse(String string) {
                System.out.println("]]]>>> response=" + string);

                try {
                    ArrayList<PlanoCliente> planos = (ArrayList<PlanoCliente>) new Gson().fromJson(string, new TypeToken<List<PlanoCliente>>(){}.getType());
                    callback.onSuccess(planos);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.onError(new Error());
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // tratamento especial para 404
                if (volleyError != null && volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 404) {
                    // A 404 is reported with a fixed Error (codigo "404", descricao "not found")
                    // without reading the response body, so callers can test getCodigo() against
                    // "404". Every other status falls through to handleError.
                    Error e = new Error();
                    e.setCodigo("404");
                    e.setDescricao("not found");
                    System.out.println("]]]>>>> ERROR 404!!!");

                    callback.onError(e);
                    // The early return keeps handleError from running and onError from firing a
                    // second time for the same request.
                    return;
                }

                callback.onError(handleError(volleyError));
            }
        }) {
            // body
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                }
            }

            // format
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        queue.add(request);
    }

    /**
     * Submits a plan purchase: the payment card, plate, hash, delivery address, reseller code and
     * optional coupon are nested under dados. pedagioCompra, its plano and endereco, and compraTag
     * with its credit card must all be non-null. A NullPointerException while building the body is
     * not caught by the JSONException handler and escapes to the caller before anything is queued.
     */
    public void ativarPlanosCliente(Context context, String host, int codigoDispositivo, String chave, String email, String token, PedagioCompra pedagioCompra, CompraTag compraTag, String codigoRevendedor, final CompraCallback callback) {

        System.out.println("]]]>>> ativando planos cliente: " + host);
        RequestQueue queue = getQueue(context);

        // body
        JSONObject params = new JSONObject();
        try {
            params.put("codigoDispositivo", codigoDispositivo);
            params.put("chave", chave);
            params.put("email", email);
            params.put("token", token);

            JSONObject dados = new JSONObject();
            // empresaId and origem are fixed values sent on every activation, whatever the
            // arguments.
            dados.put("empresaId", 22);
            dados.put("origem", 7);

            dados.put("planoId", pedagioCompra.getPlano().getId());
            dados.put("valorRecarga", compraTag.getValorRecarga());

            // cartao
            JSONObject dadosCartao = new JSONObject();
            // Only the card's integration id is placed in dadosCartao; the card itself is
            // identified on the server side by that id.
            dadosCartao.put("cartaoClienteId", compraTag.getCreditCard().getIntegrationID());

            dados.put("dadosCartao", dadosCartao);
            dados.put("placa", compraTag.getPlaca());
            dados.put("hash", compraTag.getHash());

            // endereco
            JSONObject endereco = new JSONObject();
            endereco.put("logradouro", pedagioCompra.getEndereco().getLogradouro());
            endereco.put("complemento", pedagioCompra.getEndereco().getComplemento());
            endereco.put("numero", pedagioCompra.getEndereco().getNumero());
            endereco.put("bairro", pedagioCompra.getEndereco().getBairro());
            endereco.put("cep", pedagioCompra.getEndereco().getCep());
            endereco.put("cidade", pedagioCompra.getEndereco().getCidade());
            endereco.put("estado", pedagioCompra.getEndereco().getEstado());

            dados.put("endereco", endereco);

            // codigoRevendedor
            dados.put("codigoRevendedor", codigoRevendedor);
            dados.put("retirarBase", pedagioCompra.isRetirarBase());

            // cupom
            JSONObject cupom = null;
            // cupom stays null when the purchase has no coupon, and put with a null value removes
            // the key, so the body then has no "cupom" field at all rather than "cupom": null.
            if (pedagioCompra.getCupom() != null) {
                cupom = new JSONObject();
                cupom.put("id", pedagioCompra.getCupom().getId());
                cupom.put("cupom", pedagioCompra.getCupom().getCupom());
            }

            dados.put("cupom", cupom);
            params.put("dados", dados);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = params.toString();

        StringRequest request = new StringRequest(Request.Method.POST, host, new Response.Listener<String>() {

            @Override
            public void onResponse(String string) {
                System.out.println("]]]>>> onResponse: " + string);

                // Success is decided by substring, not by parsing. A 2xx body containing
                // "sucesso", such as {"status":"sucesso"}, calls onSuccess(). Any other 2xx body,
                // even valid JSON, becomes error E.1 with a user-facing message.
                if (string.contains("sucesso")) {
                    callback.onSuccess();

                } else {
                    Error error = new Error();
                    error.setCodigo("E.1");
                    error.setDescricao("Erro ao finalizar plano, verifique sua conexão e tente novamente. Se o problema persistir, por favor, contate o nosso suporte.");
                    callback.onError(error);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                System.out.println("]]]>>> onErrorResponse!");
                System.out.println(volleyError);
                // Non-2xx replies and network failures still go through handleError, so the caller
                // sees the server's error body when it can be parsed.
                callback.onError(handleError(volleyError));
            }
        }) {
            // body
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                }
            }

            // format
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // The same single 80 second attempt as fetchPlanoCodigoRevendedor; with zero retries, a
        // purchase POST that timed out is not resubmitted by the queue.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    /**
     * Lists the customer's tags by posting only the credentials. On success the reply is parsed as
     * a JSON array of PlanoClienteTag; parse failures print a stack trace and report a blank
     * Error. It uses the queue's default retry policy.
     */
    public void fetchPlanosClienteTags(Context context, String host, int codigoDispositivo, String chave, String email, String token, final PlanoClienteTagCallback callback) {

        RequestQueue queue = getQueue(context);

        // body
        JSONObject params = new JSONObject();
        try {
            params.put("codigoDispositivo", codigoDispositivo);
            params.put("chave", chave);
            params.put("email", email);
            params.put("token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = params.toString();
        // request

        StringRequest request = new StringRequest(Request.Method.POST, host, new Response.Listener<String>() {

            @Override
            public void onResponse(String string) {
                try {
                    ArrayList<PlanoClienteTag> plano = (ArrayList<PlanoClienteTag>) new Gson().fromJson(string, new TypeToken<List<PlanoClienteTag>>(){}.getType());
                    callback.onSuccess(plano);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.onError(new Error());
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onError(handleError(volleyError));
            }
        }) {
            // body
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                }
            }

            // format
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        queue.add(request);
    }

    /**
     * Links a tag serial to a plate. placa is sent exactly as given, unlike substituirTag, which
     * strips and upper-cases it first. The success path needs the reply to be a JSON array of
     * tags; anything else reports a blank Error.
     */
    public void ativarTag(Context context, String host, int codigoDispositivo, String chave, String email, String token, final String placa, String numeroSerial, final PlanoClienteTagCallback callback) {

        RequestQueue queue = getQueue(context);

        // body
        JSONObject params = new JSONObject();
        try {
            params.put("codigoDispositivo", codigoDispositivo);
            params.put("chave", chave);
            params.put("email", email);
            params.put("token", token);

            JSONObject dados = new JSONObject();
            dados.put("numeroSerial", numeroSerial);
            dados.put("placa", placa);

            params.put("dados", dados);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = params.toString();

        StringRequest request = new StringRequest(Request.Method.POST, host, new Response.Listener<String>() {

            @Override
            public void onResponse(String string) {
                System.out.println("]]]>>> response=" + string);

                try {
                    ArrayList<PlanoClienteTag> planos = (ArrayList<PlanoClienteTag>) new Gson().fromJson(string, new TypeToken<List<PlanoClienteTag>>(){}.getType());
                    callback.onSuccess(planos);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.onError(new Error());
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                System.out.println("]]]>>> error=" + volleyError);
                callback.onError(handleError(volleyError));
            }
        }) {
            // body
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }

            // format
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // One 80 second attempt with no retries, as for the other write operations.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    /**
     * Replaces the tag with serial numeroSerialAntigo by numeroSerialNovo on the given plate. It
     * uses the same single 80 second attempt and the same tag-list reply parsing as ativarTag.
     */
    public void substituirTag(Context context, String host, int codigoDispositivo, String chave, String email, String token, final String placa, String numeroSerialNovo, String numeroSerialAntigo, final PlanoClienteTagCallback callback) {

        RequestQueue queue = getQueue(context);

        // body
        JSONObject params = new JSONObject();
        try {
            params.put("codigoDispositivo", codigoDispositivo);
            params.put("chave", chave);
            params.put("email", email);
            params.put("token", token);

            JSONObject dados = new JSONObject();
            dados.put("numeroSerialAntigo", numeroSerialAntigo);
            dados.put("numeroSerialNovo", numeroSerialNovo);
            // Normalizes the plate before sending: every run of characters outside A-Z, a-z and
            // 0-9 is removed and the rest is upper-cased, so "abc-1d23" becomes "ABC1D23". placa
            // must be non-null, or the NullPointerException escapes to the caller.
            dados.put("placa", placa.replaceAll("[^A-Za-z0-9]+","").toUpperCase());

            params.put("dados", dados);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = params.toString();

        StringRequest request = new StringRequest(Request.Method.POST, host, new Response.Listener<String>() {

            @Override
            public void onResponse(String string) {
                System.out.println("]]]>>> response=" + string);

                try {
                    ArrayList<PlanoClienteTag> planos = (ArrayList<PlanoClienteTag>) new Gson().fromJson(string, new TypeToken<List<PlanoClienteTag>>(){}.getType());
                    callback.onSuccess(planos);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.onError(new Error());
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                System.out.println("]]]>>> error=" + volleyError);
                callback.onError(handleError(volleyError));
            }
        }) {
            // body
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }

            // format
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    /**
     * Changes the top-up amount and card of an existing customer plan. cp, its id, valorRecarga,
     * clienteCartao and that card's id must all be non-null, because each is unboxed with intValue
     * or doubleValue. A NullPointerException there escapes before anything is queued.
     */
    public void atualizarClientePlano(Context context, String host, int codigoDispositivo, String chave, String email, String token, final PlanoCliente cp, final PlanoClienteCallback callback) {

        RequestQueue queue = getQueue(context);

        // body
        JSONObject params = new JSONObject();
        try {
            params.put("codigoDispositivo", codigoDispositivo);
            params.put("chave", chave);
            params.put("email", email);
            params.put("token", token);

            JSONObject dados = new JSONObject();
            dados.put("clientePlanoId", cp.getId().intValue());
            // A NaN or infinite amount makes put throw JSONException, which is swallowed.
            // cartaoClienteId is then never added and params.put("dados") is never reached, so the
            // body carries only the credentials.
            dados.put("valorRecarga", cp.getValorRecarga().doubleValue());
            dados.put("cartaoClienteId", cp.getClienteCartao().getId().intValue());
            params.put("dados", dados);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = params.toString();

        StringRequest request = new StringRequest(Request.Method.POST, host, new Response.Listener<String>() {

            @Override
            public void onResponse(String string) {
                System.out.println("]]]>>> response=" + string);
                // Any 2xx reply counts as success and the body is only printed, never parsed, so
                // this callback always receives null and must accept a null list.
                callback.onSuccess(null);
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                System.out.println("]]]>>> error=" + volleyError);
                // Only failures reach handleError here; there is no special 404 handling as in
                // fetchPlanosCliente.
                callback.onError(handleError(volleyError));
            }
        }) {
            // body
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }

            // format
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        queue.add(request);
    }

    // handle error
    private Error handleError(VolleyError volleyError) {

        // Builds the Error handed to callbacks for network-layer failures. Without a
        // networkResponse, as with a timeout or no connection, the result is a blank Error.
        Error error = new Error();

        if (volleyError != null && volleyError.networkResponse != null) {
            try {

                // The raw response bytes are decoded as UTF-8, and Gson maps the server's error
                // JSON onto Error's fields by name.
                String jsonError = new String(volleyError.networkResponse.data, "UTF-8");

                Error parsed = new Gson().fromJson(jsonError, Error.class);
                // Gson returns null for an empty body, and the blank Error is then kept. A body
                // that is not JSON throws and is caught below, which also leaves the blank Error,
                // so this method never returns null.
                if (parsed != null) {
                    error = parsed;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return error;
    }
}
