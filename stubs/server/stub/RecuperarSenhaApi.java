/*
 * Stand-in for the backend's password recovery by SMS (cliente/*): the recovery types offered, the phones of a
 * CPF/CNPJ (shown masked), the 6-digit code sent to one of them, its check and the new password, on the store's
 * "clientes" and their "telefones" (id, codigoCliente, numero). No SMS is sent: the text is printed and kept in
 * "recuperacoesSenha" (telefoneId, codigo, mensagem, validado); the legacy esqueceuSenha sends its e-mail the same
 * way (email and mensagem: a new password, already set, since the app takes no e-mailed code). Errors are {codigo, mensagem}.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

public class RecuperarSenhaApi implements StubServer.Api {

    /** origem of the recovery calls (app) */
    private static final int ORIGEM = 7;

    private static final SecureRandom RANDOM = new SecureRandom();
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.route("POST", "cliente/tipos_recuperar_senha", r -> StubServer.Response.json(200, store.list("tiposRecuperarSenha")));
        server.route("POST", "cliente/buscar_telefones_cpf_cnpj", this::buscarTelefones);
        server.route("POST", "cliente/enviar_sms_recuperar_senha", this::enviarSms);
        server.route("POST", "cliente/validar_codigo_sms_recuperar_senha", r -> {
            JsonObject dados = dados(r);
            JsonObject rec = recuperacao(dados);
            if (rec == null) return erro(400, "REC.3", "Código inválido ou expirado.");
            rec.addProperty("validado", true);
            return StubServer.Response.json(200, new JsonObject());
        });
        server.route("POST", "cliente/alterar_senha", r -> {
            JsonObject dados = dados(r);
            JsonObject rec = recuperacao(dados);
            if (rec == null || !rec.get("validado").getAsBoolean()) return erro(400, "REC.3", "Código inválido ou expirado.");
            String senha = texto(dados, "senha");
            if (senha.isEmpty()) return erro(400, "REC.4", "Informe a nova senha.");
            clienteDoTelefone(store.find("telefones", "id", rec.get("telefoneId").getAsInt())).addProperty("senha", senha);
            store.list("recuperacoesSenha").remove(rec);
            return StubServer.Response.json(200, new JsonObject());
        });
    }

    /** The phones of the CPF/CNPJ's client, numbers masked; [] when the document is unknown. */
    private StubServer.Response buscarTelefones(StubServer.Request r) {
        JsonArray lista = new JsonArray();
        String doc = texto(dados(r), "cpfCnpj").replaceAll("[^0-9]", "");
        JsonObject cliente = doc.isEmpty() ? null : store.find("clientes", "cpfCnpj", doc);
        if (cliente != null) {
            for (JsonElement e : store.list("telefones")) {
                if (e.getAsJsonObject().get("codigoCliente").getAsInt() != cliente.get("codigoCliente").getAsInt()) continue;
                String n = e.getAsJsonObject().get("numero").getAsString();
                JsonObject t = new JsonObject();
                t.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
                t.addProperty("telefone", n.length() < 8 ? n
                        : "(" + n.substring(0, 2) + ") " + n.charAt(2) + "*".repeat(n.length() - 7) + "-" + n.substring(n.length() - 4));
                lista.add(t);
            }
        }
        return StubServer.Response.json(200, lista);
    }

    private StubServer.Response enviarSms(StubServer.Request r) {
        JsonObject dados = dados(r);
        int telefoneId = dados.has("telefoneId") ? dados.get("telefoneId").getAsInt() : 0;
        JsonObject telefone = store.find("telefones", "id", telefoneId);
        if (telefone == null || dados.get("origem") == null || dados.get("origem").getAsInt() != ORIGEM)
            return erro(400, "REC.1", "Telefone não encontrado.");
        String codigo = codigo();
        JsonObject rec = enviar(store, "telefoneId", telefoneId, "SMS", telefone.get("numero").getAsString(),
                "Seu código para criar uma nova senha é " + codigo);
        rec.addProperty("codigo", codigo);
        rec.addProperty("validado", false);
        return StubServer.Response.json(200, new JsonObject());
    }

    /** Six random digits: an SMS code, or the new password the e-mail recovery sets. */
    static String codigo() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** The recovery message for that field (telefoneId or email), replacing an earlier one: printed as sent by the means
     *  (SMS, e-mail) to its address, and kept. */
    static JsonObject enviar(Store store, String campo, Object valor, String meio, String destino, String mensagem) {
        store.list("recuperacoesSenha").remove(store.find("recuperacoesSenha", campo, valor));
        JsonObject rec = LegacyApi.obj(campo, valor, "mensagem", mensagem);
        store.list("recuperacoesSenha").add(rec);
        System.out.println(meio + " para " + destino + ": " + mensagem);
        return rec;
    }

    /** The pending recovery of the phone whose code matches, or null. */
    private JsonObject recuperacao(JsonObject dados) {
        JsonObject rec = store.find("recuperacoesSenha", "telefoneId", texto(dados, "telefoneId"));
        return rec != null && rec.get("codigo").getAsString().equals(texto(dados, "codigo")) ? rec : null;
    }

    private JsonObject clienteDoTelefone(JsonObject telefone) {
        return store.find("clientes", "codigoCliente", telefone.get("codigoCliente").getAsInt());
    }

    private static JsonObject dados(StubServer.Request r) {
        JsonObject body = r.json();
        return body.has("dados") ? body.getAsJsonObject("dados") : new JsonObject();
    }

    private static String texto(JsonObject o, String campo) {
        return o == null || !o.has(campo) || o.get(campo).isJsonNull() ? "" : o.get(campo).getAsString().trim();
    }

    private static StubServer.Response erro(int status, String codigo, String mensagem) {
        JsonObject e = new JsonObject();
        e.addProperty("codigo", codigo);
        e.addProperty("mensagem", mensagem);
        return StubServer.Response.json(status, e);
    }
}
