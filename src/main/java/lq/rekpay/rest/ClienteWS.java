/*
 * Sends client-account requests to the server over Volley and hands the parsed results to
 * callbacks: a PDF receipt for one transaction, an email-and-password check, and the
 * password-expiry status. The two POST calls build a JSON body with the device code and key from
 * the base class, the caller's email and session token, and call-specific fields nested under
 * "dados". The GET call sends the same credentials as headers instead. Each request goes onto the
 * shared queue from getQueue, so every call returns at once and its result arrives later through
 * onSuccess or onError.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lq.rekpay.classes.Movimentacao;
import lq.rekpay.rest.callbacks.GerarComprovantePDFCallback;
import lq.rekpay.rest.callbacks.ValidarEmailSenhaCallback;
import lq.rekpay.rest.callbacks.VencimentoSenhaCallback;
import lq.rekpay.rest.models.ComprovantePDF;
import lq.rekpay.rest.models.Error;
import lq.rekpay.rest.models.InformacoesPessoais;
import lq.rekpay.rest.models.VencimentoSenha;

import org.json.JSONException;
import org.json.JSONObject;

public class ClienteWS extends Webservice {

    /**
     * Stores the server root, device code and device key in the inherited fields. Paths such as
     * "cliente/gerar_comprovante_pdf" are appended to baseURL directly, so it must end with "/".
     */
    public ClienteWS(String baseURL, int codigoDispositivo, String chave) {
        super(baseURL, codigoDispositivo, chave);
    }

    public void gerarComprovantePDF(Context context, String email, String token, Movimentacao movimentacao, GerarComprovantePDFCallback callback) {
        RequestQueue queue = getQueue(context);

        // The body has the shape {"codigoDispositivo", "chave", "email", "token",
        // "dados":{"movimentacaoId"}}, and only the transaction id is sent. A null movimentacao
        // throws NullPointerException at getId, which the JSONException catch does not handle, so
        // nothing is queued.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("codigoDispositivo", codigoDispositivo);
            jsonBody.put("chave", chave);

            jsonBody.put("email", email);
            jsonBody.put("token", token);

            JSONObject dados = new JSONObject();
            dados.put("movimentacaoId", movimentacao.getId());

            jsonBody.put("dados", dados);

        } catch (JSONException e1) {
            // The error is only printed; the body built up to that point is still serialized and
            // sent.
            e1.printStackTrace();
        }
        // Serialized once, so getBody returns the same string each time Volley asks for it.
        final String requestBody = jsonBody.toString();

        String url = baseURL + "cliente/gerar_comprovante_pdf";

        System.out.println("]]]>>> WS:" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Parsing runs inside the try, so a malformed body becomes onError with a
                        // blank Error, while an empty body makes Gson return null, which reaches
                        // onSuccess as is. An exception thrown by callback.onSuccess itself is
                        // also caught here and reported through onError.
                        try {

                            System.out.println("]]]>>>> response:" + response);

                            final Gson gson = new Gson();
                            final Type type = new TypeToken<ComprovantePDF>() {}.getType();

                            final ComprovantePDF comprovantePDF = gson.fromJson(response, type);
                            callback.onSuccess(comprovantePDF);

                        }catch (Exception e){

                            e.printStackTrace();
                            callback.onError(new Error());

                        }


                    }
                },
                new Response.ErrorListener() {
                    // Volley routes transport failures and statuses outside 200–299 here.
                    // handleError turns them into an Error, parsed from the server's body when
                    // there is one.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(handleError(error));
                    }
                }) {
            // Volley calls getBody when it writes the POST. The JSON string goes out as UTF-8
            // bytes, matching the charset declared in getBodyContentType.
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
        // 80 seconds is 80000 ms, well within int range. With 0 retries the request is sent once
        // and fails when that timeout passes, so Volley never sends this POST twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);


    }

    /**
     * Posts origem and senha under "dados", inside the same credential envelope as the receipt
     * call, and parses a successful reply into InformacoesPessoais.
     */
    public void validarEmailSenha(Context context, int origem, String email, String senha, String token, ValidarEmailSenhaCallback callback) {

        RequestQueue queue = getQueue(context);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("codigoDispositivo", codigoDispositivo);
            jsonBody.put("chave", chave);

            jsonBody.put("email", email);
            jsonBody.put("token", token);

            JSONObject dados = new JSONObject();
            dados.put("origem", origem);
            dados.put("senha", senha);

            jsonBody.put("dados", dados);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonBody.toString();

        String url = baseURL + "cliente/validar_email_senha";
        System.out.println("]]]>>> WS:" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            System.out.println("]]]>>>> response:" + response);

                            final Gson gson = new Gson();
                            final Type type = new TypeToken<InformacoesPessoais>() {
                            }.getType();
                            final InformacoesPessoais gsonInformacoesPessoais = gson.fromJson(response, type);

                            callback.onSuccess(gsonInformacoesPessoais);

                        }catch (Exception e){

                            e.printStackTrace();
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
                    // The body carries the password, so it is not printed
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using ");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Same single-attempt, 80-second policy as the receipt call.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int )TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }

    /**
     * Uses a GET and builds no JSON body. The request subclass captures email and token and sends
     * them as headers.
     */
    public void vencimentoSenha(Context context, String email, String token, VencimentoSenhaCallback callback) {
        RequestQueue queue = getQueue(context);

        String url = baseURL + "v1/clientes/vencimentossenhas";
        System.out.println("]]]>>> WS:" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            System.out.println("]]]>>> checkSenhaExpirando:" +response);

                            // Any Date fields in VencimentoSenha must arrive as "yyyy-MM-dd
                            // HH:mm:ss". Another layout makes fromJson throw, and the catch below
                            // turns that into onError.
                            final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                            final Type type = new TypeToken<VencimentoSenha>() {}.getType();
                            VencimentoSenha vencimentoSenha = gson.fromJson(response, type);


                            callback.onSuccess(vencimentoSenha);

                        } catch (Exception e) {

                            e.printStackTrace();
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

            // requestBody is a local set to null, so this returns null and the GET carries no
            // body.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = null;
                try {

                    return requestBody == null ? null : requestBody.getBytes("utf-8");

                } catch (UnsupportedEncodingException uee) {
                    System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using " + requestBody);
                    return null;
                }
            }

            // Volley reads these headers when it sends the request. The device code becomes a
            // string by concatenation, so 42 becomes "42". Header names differ from the POST JSON
            // keys: "dispositivo" here, "codigoDispositivo" there.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("dispositivo", "" + codigoDispositivo);
                headers.put("chave", chave);

                headers.put("email", email);
                headers.put("token", token);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);


    }

}
