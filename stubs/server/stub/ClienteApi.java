/*
 * Stand-in for the operator's account service (JSON): the password check of the logged-in client and the password's
 * expiry. Also the account helpers every area of the stub uses: the registered device, the client of a session.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClienteApi implements StubServer.Api {

    /** Days before its expiry from which the client is warned about the password. */
    static final int AVISO_DIAS = 10;
    static final String DATA_HORA = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(StubServer server) {
        Store store = server.store;
        server.route("POST", "cliente/validar_email_senha", r -> {
            JsonObject body = r.json();
            if (!dispositivoValido(store, texto(body, "codigoDispositivo"), texto(body, "chave"))) return erro(403, "APP.1", "Dispositivo não autorizado.");
            JsonObject cliente = cliente(store, texto(body, "email"), texto(body, "token"));
            if (cliente == null) return erro(401, "APP.34", "Sua sessão expirou. Entre novamente.");
            JsonObject dados = body.has("dados") ? body.getAsJsonObject("dados") : new JsonObject();
            if (!texto(cliente, "senha").equals(texto(dados, "senha"))) return erro(400, "APP.31", "A senha não confere.");
            JsonObject info = new JsonObject();
            for (String campo : new String[]{"codigoCliente", "nome", "email", "cpfCnpj", "tipoPessoa"}) info.add(campo, cliente.get(campo));
            return StubServer.Response.json(200, info);
        });
        server.route("GET", "v1/clientes/vencimentossenhas", r -> {
            if (!dispositivoValido(store, r.header("dispositivo"), r.header("chave"))) return erro(403, "APP.1", "Dispositivo não autorizado.");
            JsonObject cliente = cliente(store, r.header("email"), r.header("token"));
            if (cliente == null) return erro(401, "APP.34", "Sua sessão expirou. Entre novamente.");
            JsonObject vencimento = new JsonObject();
            String data = texto(cliente, "vencimentoSenha");
            if (data.isEmpty()) {
                vencimento.addProperty("expirada", false);
                vencimento.addProperty("expirando", false);
            } else {
                long ms = new SimpleDateFormat(DATA_HORA, Locale.US).parse(data).getTime() - System.currentTimeMillis();
                int dias = (int) Math.ceil(ms / 86400000.0);
                vencimento.addProperty("dataVencimento", data);
                vencimento.addProperty("nroDias", Math.max(dias, 0));
                vencimento.addProperty("expirada", ms <= 0);
                vencimento.addProperty("expirando", ms > 0 && dias <= AVISO_DIAS);
            }
            return StubServer.Response.json(200, vencimento);
        });
    }

    /** The device pair of the app's web setting must be a registered one. */
    public static boolean dispositivoValido(Store store, String codigoDispositivo, String chave) {
        JsonObject dispositivo = store.find("dispositivos", "codigoDispositivo", codigoDispositivo);
        return dispositivo != null && dispositivo.get("chave").getAsString().equals(chave);
    }

    /** The client of a session (token issued by the login) whose e-mail is the given one; null when there is none. */
    public static JsonObject cliente(Store store, String email, String token) {
        if (email == null || token == null) return null;
        JsonObject sessao = store.find("sessoes", "token", token);
        if (sessao == null) return null;
        JsonObject cliente = store.find("clientes", "codigoCliente", sessao.get("codigoCliente").getAsInt());
        return cliente != null && email.equalsIgnoreCase(texto(cliente, "email")) ? cliente : null;
    }

    /** A field as text, "" when absent or null. */
    public static String texto(JsonObject o, String campo) {
        JsonElement e = o.get(campo);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static String agora() {
        return new SimpleDateFormat(DATA_HORA, Locale.US).format(new Date());
    }

    static StubServer.Response erro(int status, String codigo, String mensagem) {
        JsonObject erro = new JsonObject();
        erro.addProperty("codigo", codigo);
        erro.addProperty("mensagem", mensagem);
        erro.addProperty("descricao", mensagem);
        return StubServer.Response.json(status, erro);
    }
}
