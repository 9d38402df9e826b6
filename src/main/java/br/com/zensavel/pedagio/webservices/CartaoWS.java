/*
 * Sends card operations to caller-supplied URLs: listing a client's cards, saving a new card and
 * saving the security code of an existing card. Each method builds a JSON body and wraps it in a
 * StringRequest, whose getBody and getBodyContentType overrides send that body as raw JSON. The
 * request then goes onto the shared queue. Listing and saving parse the reply into
 * ArrayList<Cartao>, while the security-code call reports success with null. Error replies from
 * the server are turned into an Error by handleError.
 */
package br.com.zensavel.pedagio.webservices;

import android.content.Context;

import br.com.zensavel.pedagio.callbacks.CartoesCallback;
import br.com.zensavel.pedagio.models.Cartao;
import br.com.zensavel.pedagio.models.Error;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call posts a JSON body through one shared Volley RequestQueue built from the application Context. Every
 * request carries the device code, key, email and token. Results arrive on the callback, on
 * Volley's delivery thread.
 */
public class CartaoWS {
	
	/**
	 * Static, so every CartaoWS instance shares one queue. CupomWS keeps its own, separate queue.
	 */
	private static RequestQueue sQueue;
	
	/**
	 * Synchronized, so two first calls running at once cannot both create a queue. The application
	 * Context keeps the queue from holding on to the caller's Activity.
	 */
	private static synchronized RequestQueue getQueue(Context ctx) {
		if (sQueue == null) {
			sQueue = Volley.newRequestQueue(ctx.getApplicationContext());
		}
		return sQueue;
	}
	
	/**
	 * Sets no retry policy, so Volley's default timeout and retry apply, unlike the two save calls
	 * below.
	 */
	public void fetchCartoesCliente(Context ctx, final String url, int codigoDispositivo, String chave, String email, String token, final CartoesCallback callback) {
		
        RequestQueue queue = getQueue(ctx);
        
        JSONObject jsonBody = new JSONObject();
         try {
        	
        	jsonBody.put("codigoDispositivo", codigoDispositivo);
        	jsonBody.put("chave", chave);
        	jsonBody.put("email", email);
        	jsonBody.put("token", token);
			
        }catch (JSONException e) {
            // On a JSONException the stack trace is printed, and the request is still sent with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }
         
         final String requestBody = jsonBody.toString();
         
         StringRequest jsonObjReq = new StringRequest(Method.POST, url, new Response.Listener<String>() {

             @Override
             public void onResponse(String response) {
            	 
            	 try{
            		 Gson gson = new Gson();
            		 Type type = new TypeToken<ArrayList<Cartao>>(){}.getType();
                     // For an empty reply Gson yields null, which reaches onSuccess as a null
                     // list. Because onSuccess sits inside the try, an exception thrown by the
                     // callback itself also ends in onError with an empty Error.
                     ArrayList<Cartao> cartoes = gson.fromJson(response, type);
                     callback.onSuccess(cartoes);
            	 }catch (Exception e) {
					callback.onError(new Error());
				}
             }
         }, new Response.ErrorListener() {

             @Override
             public void onErrorResponse(VolleyError error) {
            	 callback.onError(handleError(error));
             }
         }){
        	 

             
             // StringRequest would otherwise send encoded form parameters. This override sends the
             // JSON text as UTF-8 bytes, and Volley may call it again on each retry.
             @Override
             public byte[] getBody() throws AuthFailureError {
                 try {
                     return requestBody == null ? null : requestBody.getBytes("utf-8");
                 } catch (UnsupportedEncodingException uee) {
                     System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of the request body using utf-8");
                     return null;
                 }
             }

             // Declares JSON to the server so that it matches the bytes returned by getBody.
             @Override
             public String getBodyContentType() {
                 return "application/json; charset=utf-8";
             }
             
         };
		    
         queue.add(jsonObjReq);
         
	}
	
	/**
	 * Nests the card under dados.dadosCartao with id 0. Only the JSONException raised while
	 * building the body is caught.
	 */
	public void salvarCartoesCliente(final Context ctx, final String url, int codigoDispositivo, String chave, String email, String token, Cartao cartao, final CartoesCallback callback) {
		
        RequestQueue queue = getQueue(ctx);
        
        JSONObject jsonBody = new JSONObject();
         try {
        	
        	jsonBody.put("codigoDispositivo", codigoDispositivo);
        	jsonBody.put("chave", chave);
        	jsonBody.put("email", email);
        	jsonBody.put("token", token);
        	
        	JSONObject dadosCartao = new JSONObject();
        	
        	dadosCartao.put("id", 0);
        	dadosCartao.put("nomeTitular", cartao.getTitular());
        	dadosCartao.put("bandeira", cartao.getBandeira());
        	dadosCartao.put("cvv", cartao.getCvv());
        	
        	// Expects "month/year". Example: "08/27" sends mesExpiracao "08" and anoExpiracao "27"
        	// as strings. Text without "/" throws ArrayIndexOutOfBoundsException here, before
        	// anything is queued, and the exception propagates to the caller.
        	String mesAno[] = cartao.getMesAno().split("/");
        	
        	dadosCartao.put("mesExpiracao", mesAno[0]);
        	dadosCartao.put("anoExpiracao", mesAno[1]);
        	// Keeps digits only. Example: "1234 5678-90" becomes "1234567890".
        	dadosCartao.put("numeroCartao", cartao.getUltimosDigitos().replaceAll("[^0-9]",""));
        	
        	JSONObject dados = new JSONObject();
        	dados.put("dadosCartao", dadosCartao);
        	
        	jsonBody.put("dados", dados);
			
        }catch (JSONException e) {
            e.printStackTrace();
        }
         
         final String requestBody = jsonBody.toString();
         
         StringRequest jsonObjReq = new StringRequest(Method.POST, url, new Response.Listener<String>() {

             @Override
             public void onResponse(String response) {
            	 
            	 try{
            		 Gson gson = new Gson();
            		 Type type = new TypeToken<ArrayList<Cartao>>(){}.getType();
                     ArrayList<Cartao> cartoes = gson.fromJson(response, type);
                     callback.onSuccess(cartoes);
            	 }catch (Exception e) {
					callback.onError(new Error());
				}
             }
         }, new Response.ErrorListener() {

             @Override
             public void onErrorResponse(VolleyError error) {
            	 callback.onError(handleError(error));
             }
         }){
             
             @Override
             public byte[] getBody() throws AuthFailureError {
                 try {
                     return requestBody == null ? null : requestBody.getBytes("utf-8");
                 } catch (UnsupportedEncodingException uee) {
                     System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of the request body using utf-8");
                     return null;
                 }
             }

             @Override
             public String getBodyContentType() {
                 return "application/json; charset=utf-8";
             }
             
         };
         
        // Waits up to 80 seconds with zero retries, so a slow save is never sent twice. With no
        // retries the backoff multiplier has no effect.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
         
		    
         queue.add(jsonObjReq);
         
	}
	
	
	/**
	 * Sends only the card id and the code under dados.dadosCartao.
	 */
	public void salvarCodigoSeguranca(final Context ctx, final String url, int codigoDispositivo, String chave, String email, String token, int idCartao, String codigo, final CartoesCallback callback) {
		
        RequestQueue queue = getQueue(ctx);
        
        JSONObject jsonBody = new JSONObject();
         try {
        	
        	jsonBody.put("codigoDispositivo", codigoDispositivo);
        	jsonBody.put("chave", chave);
        	jsonBody.put("email", email);
        	jsonBody.put("token", token);
        	
        	JSONObject dadosCartao = new JSONObject();
        	
        	dadosCartao.put("id", idCartao);
        	dadosCartao.put("cvv", codigo);
        	
        	JSONObject dados = new JSONObject();
        	dados.put("dadosCartao", dadosCartao);
        	
        	jsonBody.put("dados", dados);
			
        }catch (JSONException e) {
            e.printStackTrace();
        }
         
         final String requestBody = jsonBody.toString();
         
         StringRequest jsonObjReq = new StringRequest(Method.POST, url, new Response.Listener<String>() {

             @Override
             public void onResponse(String response) {
            	 
            	 try{
            		 Gson gson = new Gson();
            		 // The reply body is not read. Any successful response is reported as
            		 // onSuccess(null).
            		 callback.onSuccess(null);
            	 }catch (Exception e) {
					callback.onError(new Error());
				}
             }
         }, new Response.ErrorListener() {

             @Override
             public void onErrorResponse(VolleyError error) {
            	 callback.onError(handleError(error));
             }
         }){
             
             @Override
             public byte[] getBody() throws AuthFailureError {
                 try {
                     return requestBody == null ? null : requestBody.getBytes("utf-8");
                 } catch (UnsupportedEncodingException uee) {
                     System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of the request body using utf-8");
                     return null;
                 }
             }

             @Override
             public String getBodyContentType() {
                 return "application/json; charset=utf-8";
             }
             
         };
         
         // Uses the same 80-second, no-retry policy as salvarCartoesCliente.
         jsonObjReq.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
         
		    
         queue.add(jsonObjReq);
         
	}
	
	/**
	 * Returns an empty Error unless the server actually answered. Timeouts and lost connections
	 * have no networkResponse, so they produce an empty Error.
	 */
	private Error handleError(VolleyError volleyError) {
		
		Error err = new Error();

		if ( volleyError!=null && volleyError.networkResponse!=null ) {
			
		    try {
		        // The bytes are always decoded as UTF-8, whatever charset the response declares.
		        // An unparseable body is caught as JsonSyntaxException and leaves the empty Error.
		        String responseBody = new String(volleyError.networkResponse.data, "UTF-8");
		        Gson gson = new Gson();
		        // Gson returns null for an empty body; the empty Error is kept in that case.
		        Error parsed = gson.fromJson(responseBody, Error.class);
		        if (parsed != null) {
		            err = parsed;
		        }

		    } catch (UnsupportedEncodingException e) {
		        e.printStackTrace();
		    }catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		
		return err;
	}

}
