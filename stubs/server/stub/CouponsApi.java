/*
 * Stub backend, coupons/help/messages area: the support contacts (docs/contatos), the push messages sent to a client
 * (cliente/listar_mensagerias_cliente), the app's own pages (terms of use, terms of service, privacy policy) and the
 * campaign and messages that the legacy login hands the app. Seed data: stubs/data/coupons.json.
 */
package stub;

import static stub.ClienteApi.texto;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CouponsApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        Store store = server.store;
        server.route("POST", "docs/contatos", r -> {
            JsonObject body = r.json();
            if (!ClienteApi.dispositivoValido(store, texto(body, "codigoDispositivo"), texto(body, "chave"))) return ClienteApi.erro(403, "APP.1", "Dispositivo não autorizado.");
            return StubServer.Response.json(200, store.data.getAsJsonObject("contatos"));
        });
        server.route("POST", "cliente/listar_mensagerias_cliente", r -> {
            JsonObject body = r.json();
            if (!ClienteApi.dispositivoValido(store, texto(body, "codigoDispositivo"), texto(body, "chave"))) return ClienteApi.erro(403, "APP.1", "Dispositivo não autorizado.");
            JsonObject cliente = ClienteApi.cliente(store, texto(body, "email"), texto(body, "token"));
            if (cliente == null) return ClienteApi.erro(401, "APP.34", "Sua sessão expirou. Entre novamente.");
            // newest first
            List<JsonObject> doCliente = new ArrayList<>();
            for (JsonElement e : store.list("mensagerias")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("codigoCliente").getAsInt() == cliente.get("codigoCliente").getAsInt()) doCliente.add(m);
            }
            doCliente.sort((a, b) -> texto(b, "dataEnvio").compareTo(texto(a, "dataEnvio")));
            JsonArray lista = new JsonArray();
            for (JsonObject m : doCliente) {
                JsonObject push = new JsonObject();
                for (String campo : new String[]{"titulo", "mensagem", "dados"}) if (m.has(campo)) push.add(campo, m.get(campo));
                lista.add(push);
            }
            return StubServer.Response.json(200, lista);
        });
        server.route("GET", "(ws/docs/termos-de-uso\\.php|ws/termos-de-servico\\.php|ws/docs/politica-de-privacidade\\.php)", r -> {
            JsonObject doc = store.data.getAsJsonObject("documentos").getAsJsonObject(r.params.get(0));
            return new StubServer.Response(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + texto(doc, "titulo")
                    + "</title></head><body><h1>" + texto(doc, "titulo") + "</h1><p>" + texto(doc, "texto") + "</p></body></html>");
        });
    }

    /** The running invitation campaigns, as the legacy login sends them. */
    static String campanhas(Store store) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement c : store.list("campanhas")) sb.append(LegacyApi.el("campanhas", c.getAsJsonObject()));
        return sb.toString();
    }

    /** The messages whose window has not ended, as the legacy login sends them. */
    static String mensagens(Store store) {
        String agora = ClienteApi.agora();
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : store.list("mensagens")) {
            JsonObject m = e.getAsJsonObject();
            if (texto(m, "dataFim").compareTo(agora) > 0) sb.append(LegacyApi.el("mensagens", m));
        }
        return sb.toString();
    }
}
