/*
 * Checks a coupon code by posting the device code, key, email, token and coupon to the given URL.
 * The reply is parsed into a Cupom, its fields are logged, and it is handed to
 * CupomCallback.onSuccess. Failures reach onError, either as an empty Error or as one parsed from
 * the server's error body by handleError.
 */
package br.com.zensavel.pedagio.webservices;

import android.content.Context;

import br.com.zensavel.pedagio.callbacks.CupomCallback;
import br.com.zensavel.pedagio.models.Cupom;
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

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CupomWS {
	
	/**
	 * Separate from CartaoWS's queue, so coupon and card requests run on different Volley queues.
	 */
	private static RequestQueue sQueue;
	
	/**
	 * Synchronized lazy creation from the application Context, so only one queue is built per
	 * process.
	 */
	private static synchronized RequestQueue getQueue(Context ctx) {
		if (sQueue == null) {
			sQueue = Volley.newRequestQueue(ctx.getApplicationContext());
		}
		return sQueue;
	}
	
	/**
	 * The coupon code goes at the top level of the body, beside the credentials, not nested under
	 * "dados".
	 */
	public void validarCupom(Context ctx, final String url, int codigoDispositivo, String chave, String email, String token, String codigoCupom, final CupomCallback callback) {
		
		System.out.println("]]]>>> validando cupom: " + url);
		
        RequestQueue queue = getQueue(ctx);
        
        JSONObject jsonBody = new JSONObject();
         try {
        	
        	jsonBody.put("codigoDispositivo", codigoDispositivo);
        	jsonBody.put("chave", chave);
        	jsonBody.put("email", email);
        	jsonBody.put("token", token);
        	jsonBody.put("cupom", codigoCupom);
			
        }catch (JSONException e) {
            e.printStackTrace();
        }
         
         final String requestBody = jsonBody.toString();
         
         StringRequest jsonObjReq = new StringRequest(Method.POST, url, new Response.Listener<String>() {

             @Override
             public void onResponse(String response) {
            	 
            	 try{
            		 Gson gson = new Gson();
            		 Cupom cupom = gson.fromJson(response, Cupom.class);
            		 
            		 System.out.println("]]]>>> msg=" + response);
            		 // An empty reply makes Gson return null, so this line throws
            		 // NullPointerException, which is caught and becomes onError with an empty
            		 // Error. For an empty body this differs from CartaoWS, where a null list
            		 // reaches onSuccess.
            		 System.out.println("]]]>>> getDataInicio=" + cupom.getDataInicio());
            		 System.out.println("]]]>>> getDataTermino=" + cupom.getDataTermino());
            		 System.out.println("]]]>>> getTipoValor=" + cupom.getTipoValor());
            		 System.out.println("]]]>>> getValor=" + cupom.getValor());
            		 System.out.println("]]]>>> getValorMinimoTransacao=" + cupom.getValorMinimoTransacao());
            		 System.out.println("]]]>>> getValorMaximoTransacao=" + cupom.getValorMaximoTransacao());
            		 
            		 // An exception thrown inside onSuccess is also caught and leads to onError.
            		 callback.onSuccess(cupom);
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
         
         // 80-second timeout with no retries, so the coupon is validated at most once per call.
         jsonObjReq.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(80), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		    
         queue.add(jsonObjReq);
         
	}
	
	/**
	 * Same as the card version, but every exception is caught. Any parse problem, or an empty
	 * body, therefore falls back to the empty Error.
	 */
	private Error handleError(VolleyError volleyError) {
		
		// Stays empty when there is no networkResponse, for example on a timeout or with no
		// connection, because only a server reply has a body to parse.
		Error err = new Error();
		
		if ( volleyError!=null && volleyError.networkResponse!=null ) {
		    try {
		        String responseBody = new String(volleyError.networkResponse.data, "UTF-8");
		        Gson gson = new Gson();
		        Error parsed = gson.fromJson(responseBody, Error.class);
		        if (parsed != null) {
		            err = parsed;
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		}
		
		return err;
	}

}
