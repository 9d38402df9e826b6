/*
 * Sends JSON POST requests through Volley to five endpoints under baseURL and hands the parsed
 * results to callbacks. Each public method builds a body with the instance's codigoDispositivo,
 * chave and provider, adds its own fields, and queues a StringRequest on one static queue. Results
 * arrive asynchronously: a body Gson can parse goes to onSuccess, and a parse failure sends an
 * empty ZapayError to onError. An HTTP or network failure sends onError whatever handleError reads
 * from the error body. debitos yields a ZapayConsulta, while the other four methods yield a list
 * of ZapayPedido.
 */
package br.com.zensavel.zapay.webservices;

import android.content.Context;

import br.com.zensavel.zapay.callbacks.DebitoCallback;
import br.com.zensavel.zapay.callbacks.PedidosCallback;
import br.com.zensavel.zapay.models.ZapayCliente;
import br.com.zensavel.zapay.models.ZapayConsulta;
import br.com.zensavel.zapay.models.ZapayError;
import br.com.zensavel.zapay.models.ZapayPedido;
import br.com.zensavel.zapay.models.ZapayVeiculo;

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
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ZapayWS{

	/**
	 * Endpoint paths are appended with no separator, so this value must end with '/' or the path
	 * runs into the last segment.
	 */
	private String baseURL;
	private int codigoDispositivo;
	private String chave;
	/**
	 * Sent as provider in every request body; no shown code changes it after construction.
	 */
	private String provider = "ZAPAY";

	/**
	 * Static, so every ZapayWS instance and every method adds to the same queue.
	 */
	private static RequestQueue sharedQueue;

	/**
	 * Synchronized so two threads calling at once cannot each create a queue; the application
	 * context keeps the queue from holding on to an Activity.
	 */
	private static synchronized RequestQueue getQueue(Context context) {
		if (sharedQueue == null) {
			sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return sharedQueue;
	}

	/**
	 * Stores the values as given; nothing is checked until a request is built.
	 */
	public ZapayWS(String baseURL, int codigoDispositivo, String chave) {
		this.baseURL = baseURL;
		this.codigoDispositivo = codigoDispositivo;
		this.chave = chave;
	}

	/**
	 * Posts the client and vehicle to detran/debitos and passes the parsed ZapayConsulta to
	 * handler.onSuccess. Returns at once; the handler is called later.
	 */
	public void debitos(Context context, ZapayCliente cliente, ZapayVeiculo veiculo, DebitoCallback handler) {
		System.out.println("]]]>>> ZAPAY: buscando debitos");

		// One RequestQueue, bound to the application context, is shared by all calls.
		RequestQueue queue = getQueue(context);

		//JSON
		JSONObject jsonBody = new JSONObject();

		try {
			// If any put throws, the remaining keys are skipped and the partial body is still
			// sent.
			jsonBody.put("codigoDispositivo", codigoDispositivo);
			jsonBody.put("chave", chave);
			jsonBody.put("provider", provider);
			JSONObject dados = new JSONObject();
			// serializeNulls makes null fields of cliente and veiculo appear as JSON nulls instead
			// of being dropped.
			Gson gson = new GsonBuilder().serializeNulls().create();
			// The Gson string is parsed again into a JSONObject so it nests as an object rather
			// than a quoted string. A null cliente becomes "null", which is not an object, so the
			// JSONException skips dados entirely.
			dados.put("cliente", new JSONObject(gson.toJson(cliente)));
			dados.put("veiculo", new JSONObject(gson.toJson(veiculo)));
			jsonBody.put("dados", dados);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Computed once and captured by the anonymous request, so every getBody call returns the
		// same bytes.
		final String requestBody = jsonBody.toString();

		StringRequest objectRequest = new StringRequest(Request.Method.POST, baseURL + "detran/debitos",
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				System.out.println("]]]>>> resp: " + response);

				try{
					// The TypeToken gives Gson the target type; an empty response gives a null
					// consulta passed to onSuccess.
					Type consultaType = new TypeToken<ZapayConsulta>() {}.getType();
					ZapayConsulta consulta = new Gson().fromJson(response, consultaType);
					handler.onSuccess(consulta);
				}catch(Exception e){
					// Any exception lands here, including one thrown by onSuccess itself, and the
					// handler receives an empty ZapayError.
					handler.onError(new ZapayError());
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Runs for HTTP error statuses, timeouts and connection failures alike;
				// handleError decides what detail survives.
				ZapayError r = ZapayWS.this.handleError(error);
				handler.onError(r);
			}
		}) {

			@Override
			public byte[] getBody() throws AuthFailureError {
				try {
					// UTF-8 bytes match the charset declared in getBodyContentType below.
					return requestBody == null ? null : requestBody.getBytes("utf-8");
				} catch (UnsupportedEncodingException uee) {
					System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "
							+ requestBody);
					return null;
				}
			}

			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}
		};

		// 80 000 ms timeout with zero retries: the request is sent once, so the backoff multiplier
		// has no effect.
		objectRequest.setRetryPolicy( new DefaultRetryPolicy(
				(int)TimeUnit.SECONDS.toMillis(80),
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// Volley delivers the listener calls on the main thread.
		queue.add(objectRequest);

	}

	/**
	 * Posts email and token to detran/listar_pedidos and hands the returned pedidos to
	 * handler.onSuccess.
	 */
	public void pedidos(Context context, String email, String token, PedidosCallback handler) {
		System.out.println("]]]>>> ZAPAY: buscando pedidos");

		RequestQueue queue = getQueue(context);

		//JSON
		JSONObject jsonBody = new JSONObject();

		try {
			jsonBody.put("codigoDispositivo", codigoDispositivo);
			jsonBody.put("chave", chave);
			jsonBody.put("provider", provider);
			// Android's JSONObject removes the key when put receives null, so a null email or
			// token leaves that key out of the body.
			jsonBody.put("email", email);
			jsonBody.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final String requestBody = jsonBody.toString();

		StringRequest objectRequest = new StringRequest(Request.Method.POST, baseURL + "detran/listar_pedidos",
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				System.out.println(response);
				try{
					// The response must be a JSON array; Gson builds an ArrayList for a List type,
					// which the cast relies on, and a JSON object here throws and goes to onError.
					Type consultaType = new TypeToken<List<ZapayPedido>>() {}.getType();
					List<ZapayPedido> pedidos = new Gson().fromJson(response, consultaType);
					handler.onSuccess((ArrayList<ZapayPedido>) pedidos);
				}catch(Exception e){
					handler.onError(new ZapayError());
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ZapayError r = ZapayWS.this.handleError(error);
				handler.onError(r);
			}
		}) {

			@Override
			public byte[] getBody() throws AuthFailureError {
				try {
					return requestBody == null ? null : requestBody.getBytes("utf-8");
				} catch (UnsupportedEncodingException uee) {
					System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "
							+ requestBody);
					return null;
				}
			}

			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}
		};

		objectRequest.setRetryPolicy( new DefaultRetryPolicy(
				(int)TimeUnit.SECONDS.toMillis(80),
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		queue.add(objectRequest);

	}

	/**
	 * Sends debitosIds to detran/criar_pedido and expects a JSON array of pedidos back.
	 */
	public void criarPedido(Context context, String debitosIds, String email, String token, PedidosCallback handler) {
		System.out.println("]]]>>> ZAPAY: criando pedido: " + debitosIds);

		RequestQueue queue = getQueue(context);

		//JSON
		JSONObject jsonBody = new JSONObject();

		try {
			jsonBody.put("codigoDispositivo", codigoDispositivo);
			jsonBody.put("chave", chave);
			jsonBody.put("provider", provider);
			jsonBody.put("email", email);
			jsonBody.put("token", token);
			JSONObject dados = new JSONObject();
			// debitosIds is sent unchanged as a string under dados.protocolo.
			dados.put("protocolo", debitosIds);
			jsonBody.put("dados", dados);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final String requestBody = jsonBody.toString();

		StringRequest objectRequest = new StringRequest(Request.Method.POST, baseURL + "detran/criar_pedido",
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				System.out.println(response);
				try{
					Type consultaType = new TypeToken<List<ZapayPedido>>() {}.getType();
					List<ZapayPedido> pedidos = new Gson().fromJson(response, consultaType);
					handler.onSuccess((ArrayList<ZapayPedido>) pedidos);
				}catch(Exception e){
					handler.onError(new ZapayError());
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ZapayError r = ZapayWS.this.handleError(error);
				handler.onError(r);
			}
		}) {

			@Override
			public byte[] getBody() throws AuthFailureError {
				try {
					return requestBody == null ? null : requestBody.getBytes("utf-8");
				} catch (UnsupportedEncodingException uee) {
					System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "
							+ requestBody);
					return null;
				}
			}

			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}
		};

		objectRequest.setRetryPolicy( new DefaultRetryPolicy(
				(int)TimeUnit.SECONDS.toMillis(80),
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		queue.add(objectRequest);

	}

	/**
	 * Same body and response handling as criarPedido; only the endpoint, detran/finalizar_pedido,
	 * differs.
	 */
	public void finalizarPedido(Context context, String debitosIds, String email, String token, PedidosCallback handler) {
		System.out.println("]]]>>> ZAPAY: criando pedido: " + debitosIds);

		RequestQueue queue = getQueue(context);

		//JSON
		JSONObject jsonBody = new JSONObject();

		try {
			jsonBody.put("codigoDispositivo", codigoDispositivo);
			jsonBody.put("chave", chave);
			jsonBody.put("provider", provider);
			jsonBody.put("email", email);
			jsonBody.put("token", token);
			JSONObject dados = new JSONObject();
			dados.put("protocolo", debitosIds);
			jsonBody.put("dados", dados);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final String requestBody = jsonBody.toString();

		StringRequest objectRequest = new StringRequest(Request.Method.POST, baseURL + "detran/finalizar_pedido",
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				System.out.println(response);
				try{
					Type consultaType = new TypeToken<List<ZapayPedido>>() {}.getType();
					List<ZapayPedido> pedidos = new Gson().fromJson(response, consultaType);
					handler.onSuccess((ArrayList<ZapayPedido>) pedidos);
				}catch(Exception e){
					handler.onError(new ZapayError());
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ZapayError r = ZapayWS.this.handleError(error);
				handler.onError(r);
			}
		}) {

			@Override
			public byte[] getBody() throws AuthFailureError {
				try {
					return requestBody == null ? null : requestBody.getBytes("utf-8");
				} catch (UnsupportedEncodingException uee) {
					System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "
							+ requestBody);
					return null;
				}
			}

			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}
		};

		objectRequest.setRetryPolicy( new DefaultRetryPolicy(
				(int)TimeUnit.SECONDS.toMillis(80),
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		queue.add(objectRequest);

	}

	/**
	 * Same body and response handling as criarPedido, posted to detran/buscar_pedido.
	 */
	public void buscarPedido(Context context, String debitosIds, String email, String token, PedidosCallback handler) {
		System.out.println("]]]>>> ZAPAY: buscando pedido: " + debitosIds);

		RequestQueue queue = getQueue(context);

		//JSON
		JSONObject jsonBody = new JSONObject();

		try {
			jsonBody.put("codigoDispositivo", codigoDispositivo);
			jsonBody.put("chave", chave);
			jsonBody.put("provider", provider);
			jsonBody.put("email", email);
			jsonBody.put("token", token);
			JSONObject dados = new JSONObject();
			dados.put("protocolo", debitosIds);
			jsonBody.put("dados", dados);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final String requestBody = jsonBody.toString();

		StringRequest objectRequest = new StringRequest(Request.Method.POST, baseURL + "detran/buscar_pedido",
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				System.out.println(response);
				try{
					Type consultaType = new TypeToken<List<ZapayPedido>>() {}.getType();
					List<ZapayPedido> pedidos = new Gson().fromJson(response, consultaType);
					handler.onSuccess((ArrayList<ZapayPedido>) pedidos);
				}catch(Exception e){
					handler.onError(new ZapayError());
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ZapayError r = ZapayWS.this.handleError(error);
				handler.onError(r);
			}
		}) {

			@Override
			public byte[] getBody() throws AuthFailureError {
				try {
					return requestBody == null ? null : requestBody.getBytes("utf-8");
				} catch (UnsupportedEncodingException uee) {
					System.out.println("]]]>>> Unsupported Encoding while trying to get the bytes of %s using "
							+ requestBody);
					return null;
				}
			}

			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}
		};

		objectRequest.setRetryPolicy( new DefaultRetryPolicy(
				(int)TimeUnit.SECONDS.toMillis(80),
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		queue.add(objectRequest);

	}

	/**
	 * Builds the ZapayError given to onError. It never returns null: when there is no response
	 * body, or the body cannot be read or parsed, the result is an empty instance.
	 */
	private ZapayError handleError(VolleyError error) {
		// Tratando o erro
		ZapayError r = new ZapayError(); 

		// A timeout or lost connection has no networkResponse, so those failures yield the empty
		// instance.
		if (error != null && error.networkResponse != null) {
			try {
				// The error body is decoded as UTF-8 whatever charset the server declared.
				String responseBody = new String(error.networkResponse.data, "UTF-8");
				// If the body is not valid ZapayError JSON, r keeps the empty instance set above;
				// an empty or literal "null" body also gives an empty instance.
				r = new Gson().fromJson(responseBody, ZapayError.class);
				if (r == null) {
					r = new ZapayError();
				}
			}catch (Exception je) {
				je.printStackTrace();
			}
		}
		return r;
	}
}
