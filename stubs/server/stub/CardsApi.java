/*
 * Stand-in for the payment-card part of the operator's backend (v1/clientes/cartoes, used by the credit-card module):
 * list, add, set the main card and remove, for the client of the session. Credentials travel as headers (dispositivo,
 * chave, email, token: the token the login issued). Only the last four digits of a number are kept. While the client
 * has cards, exactly one of them is the main card. Brands carry the service's names (MASTER for Mastercard). Data: stubs/data/cards.json.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;

public class CardsApi implements StubServer.Api {

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.route("GET", "v1/clientes/cartoes", r -> cliente(r, cliente -> StubServer.Response.json(200, lista(cliente))));
        server.route("POST", "v1/clientes/cartoes", r -> cliente(r, cliente -> adicionar(r.json(), cliente)));
        server.route("PUT", "v1/clientes/cartoes/(\\d+)", r -> cliente(r, cliente -> alterarPrincipal(r, cliente)));
        server.route("DELETE", "v1/clientes/cartoes/(\\d+)", r -> cliente(r, cliente -> remover(r, cliente)));
    }

    interface ClienteHandler { StubServer.Response handle(int codigoCliente) throws Exception; }

    /** The call of a known device, for the client of a valid session. */
    private StubServer.Response cliente(StubServer.Request r, ClienteHandler h) throws Exception {
        if (!ClienteApi.dispositivoValido(store, r.header("dispositivo"), r.header("chave"))) return erro(403, "APP.1", "Dispositivo não autorizado.");
        JsonObject cliente = ClienteApi.cliente(store, r.header("email"), r.header("token"));
        if (cliente == null) return erro(401, "APP.34", "Sua sessão expirou. Entre novamente.");
        return h.handle(cliente.get("codigoCliente").getAsInt());
    }

    private StubServer.Response adicionar(JsonObject b, int cliente) {
        String numero = str(b, "numero").replaceAll("\\D", "");
        if (numero.length() < 13 || numero.length() > 19) return erro(400, "CRT.2", "Número do cartão inválido.");
        if (str(b, "bandeira").isEmpty()) return erro(400, "CRT.3", "Informe a bandeira do cartão.");
        if (str(b, "titular").isEmpty()) return erro(400, "CRT.4", "Informe o nome do titular.");
        int mes = b.has("mes") ? b.get("mes").getAsInt() : 0, ano = b.has("ano") ? b.get("ano").getAsInt() : 0;
        if (mes < 1 || mes > 12 || YearMonth.of(ano, mes).isBefore(YearMonth.now())) return erro(400, "CRT.5", "Cartão vencido ou validade inválida.");

        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("cartoes", "id"));
        c.addProperty("codigoCliente", cliente);
        c.addProperty("empresa", b.has("empresa") ? b.get("empresa").getAsInt() : 1);
        c.addProperty("origem", b.has("origem") ? b.get("origem").getAsInt() : 0);
        // the service names Mastercard "MASTER", as the app reads it (the card module sends its type's name)
        c.addProperty("bandeira", str(b, "bandeira").equals("MASTERCARD") ? "MASTER" : str(b, "bandeira"));
        c.addProperty("ultimosDigitos", numero.substring(numero.length() - 4));
        c.addProperty("titular", str(b, "titular"));
        c.addProperty("mes", mes);
        c.addProperty("ano", ano);
        c.addProperty("temCvv", !str(b, "cvv").isEmpty());
        c.addProperty("principal", false);
        store.list("cartoes").add(c);
        if (principal(cliente) == null || (b.has("principal") && b.get("principal").getAsBoolean())) tornarPrincipal(cliente, c);
        return StubServer.Response.json(200, card(c));
    }

    /** {"principal": true} makes the card the main one; false hands that role to another card, if there is one. */
    private StubServer.Response alterarPrincipal(StubServer.Request r, int cliente) {
        JsonObject c = doCliente(r, cliente);
        if (c == null) return erro(404, "CRT.6", "Cartão não encontrado.");
        JsonObject b = r.json();
        if (b.has("principal") && b.get("principal").getAsBoolean()) {
            tornarPrincipal(cliente, c);
        } else if (c.get("principal").getAsBoolean()) {
            for (JsonObject o : cartoes(cliente)) {
                if (o != c) { tornarPrincipal(cliente, o); break; }
            }
        }
        return StubServer.Response.json(200, lista(cliente));
    }

    private StubServer.Response remover(StubServer.Request r, int cliente) {
        JsonObject c = doCliente(r, cliente);
        if (c == null) return erro(404, "CRT.6", "Cartão não encontrado.");
        store.list("cartoes").remove(c);
        if (principal(cliente) == null && !cartoes(cliente).isEmpty()) tornarPrincipal(cliente, cartoes(cliente).get(0));
        return StubServer.Response.json(200, lista(cliente));
    }

    private JsonObject doCliente(StubServer.Request r, int cliente) {
        JsonObject c = store.find("cartoes", "id", r.params.get(0));
        return c != null && c.get("codigoCliente").getAsInt() == cliente ? c : null;
    }

    private java.util.List<JsonObject> cartoes(int cliente) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("cartoes")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("codigoCliente").getAsInt() == cliente) out.add(o);
        }
        return out;
    }

    private JsonObject principal(int cliente) {
        for (JsonObject o : cartoes(cliente)) if (o.get("principal").getAsBoolean()) return o;
        return null;
    }

    private void tornarPrincipal(int cliente, JsonObject c) {
        for (JsonObject o : cartoes(cliente)) o.addProperty("principal", o == c);
    }

    private JsonArray lista(int cliente) {
        JsonArray out = new JsonArray();
        for (JsonObject o : cartoes(cliente)) out.add(card(o));
        return out;
    }

    /** The card as the app reads it (creditcard Card); the expiry is mid-month so every time zone reads its month. */
    private static JsonObject card(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsString());
        o.add("temCvv", c.get("temCvv"));
        o.add("bandeira", c.get("bandeira"));
        o.add("ultimosDigitos", c.get("ultimosDigitos"));
        o.addProperty("validade", String.format("%04d-%02d-15T12:00:00-03", c.get("ano").getAsInt(), c.get("mes").getAsInt()));
        o.add("principal", c.get("principal"));
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    private static StubServer.Response erro(int status, String codigo, String mensagem) {
        JsonObject o = new JsonObject();
        o.addProperty("codigo", codigo);
        o.addProperty("mensagem", mensagem);
        return StubServer.Response.json(status, o);
    }
}
