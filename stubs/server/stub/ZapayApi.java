/*
 * Stand-in for the vehicle-debt (DETRAN / Zapay) area of the backend and for the payment and order pages it links to:
 * debts are computed from the plate in the store (zapay.json), a search gives a protocol, an order is made from the
 * protocol, paid on the payment page and finished by the app. Errors are {codigo, descricao} as ZapayError reads them.
 */
package stub;

import static stub.ClienteApi.erro;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ZapayApi implements StubServer.Api {

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.route("POST", "detran/debitos", this::debitos);
        server.route("POST", "detran/listar_pedidos", this::listarPedidos);
        server.route("POST", "detran/criar_pedido", this::criarPedido);
        server.route("POST", "detran/buscar_pedido", this::buscarPedido);
        server.route("POST", "detran/finalizar_pedido", this::finalizarPedido);
        server.route("GET", "zapay/pagar/([^/]+)", this::paginaPagamento);
        server.route("POST", "zapay/pagar/([^/]+)", this::pagar);
        server.route("GET", "zapay/pedido/([^/]+)", this::paginaPedido);
        server.route("GET", "legal\\.payments\\.example/app/terms", r -> html(200, "Termos de uso", "<p>" + store.data.get("zapayTermos").getAsString() + "</p>"));
    }

    private StubServer.Response debitos(StubServer.Request r) throws Exception {
        JsonObject dados = r.json().getAsJsonObject("dados");
        JsonObject cliente = dados.getAsJsonObject("cliente"), veiculo = dados.getAsJsonObject("veiculo");
        if (texto(cliente, "documento").isEmpty() || texto(cliente, "email").isEmpty())
            return erro(400, "DET.2", "Dados do comprador incompletos");
        String placa = texto(veiculo, "placa").toUpperCase().replaceAll("[^A-Z0-9]", "");
        JsonObject v = store.find("zapayVeiculos", "placa", placa);
        if (v == null) return erro(404, "DET.99", "Veículo não encontrado. Verifique a placa informada.");
        String doc = texto(veiculo, "documentoProprietario").replaceAll("[^0-9]", "");
        JsonObject consulta = new JsonObject();
        if (doc.isEmpty() && v.get("documentoObrigatorio").getAsBoolean()) {
            consulta.addProperty("precisaDocumentoProprietario", true);
            return StubServer.Response.json(200, consulta);
        }
        if (!doc.isEmpty() && !doc.equals(v.get("proprietario").getAsString()))
            return erro(400, "DET.7", "O documento informado não é o do proprietário do veículo");
        JsonArray debitos = v.getAsJsonArray("debitos");
        if (debitos.size() == 0) return erro(404, "DET.6", "Nenhum débito encontrado para o veículo");
        double total = 0;
        for (JsonElement d : debitos) total += d.getAsJsonObject().get("valor").getAsDouble();
        String protocolo = String.format("ZP%06d", store.list("zapayConsultas").size() + 1);
        consulta.addProperty("protocolo", protocolo);
        consulta.addProperty("precisaDocumentoProprietario", false);
        consulta.addProperty("placa", placa);
        consulta.addProperty("modelo", v.get("modelo").getAsString());
        consulta.addProperty("uf", v.get("uf").getAsString());
        consulta.addProperty("total", Math.round(total * 100) / 100.0);
        consulta.addProperty("redirect", StubServer.baseUrl() + "zapay/pagar/" + protocolo);
        consulta.addProperty("redirectPedido", StubServer.baseUrl() + "zapay/pedido/" + protocolo);
        consulta.add("debitos", debitos);
        JsonObject guardada = consulta.deepCopy();
        guardada.add("veiculo", veiculo);
        guardada.add("cliente", cliente);
        store.list("zapayConsultas").add(guardada);
        return StubServer.Response.json(200, consulta);
    }

    private StubServer.Response listarPedidos(StubServer.Request r) {
        JsonObject body = r.json();
        if (!autenticado(body)) return naoAutenticado();
        JsonArray lista = new JsonArray();
        JsonArray pedidos = store.list("zapayPedidos");
        for (int i = pedidos.size() - 1; i >= 0; i--) {
            JsonObject p = pedidos.get(i).getAsJsonObject();
            if (p.get("email").getAsString().equalsIgnoreCase(texto(body, "email"))) lista.add(p);
        }
        return StubServer.Response.json(200, lista);
    }

    private StubServer.Response criarPedido(StubServer.Request r) {
        JsonObject body = r.json();
        if (!autenticado(body)) return naoAutenticado();
        String protocolo = texto(body.getAsJsonObject("dados"), "protocolo");
        JsonObject existente = pedido(protocolo, body);
        if (existente != null) return lista(existente);
        JsonObject consulta = store.find("zapayConsultas", "protocolo", protocolo);
        if (consulta == null) return erro(404, "DET.10", "Consulta não encontrada. Por favor, refaça a consulta.");
        JsonObject pedido = new JsonObject();
        pedido.addProperty("id", store.nextId("zapayPedidos", "id"));
        pedido.addProperty("protocolo", protocolo);
        pedido.addProperty("email", texto(body, "email"));
        status(pedido, 1, "Aguardando pagamento");
        pedido.add("veiculo", consulta.get("veiculo"));
        JsonObject c = consulta.deepCopy();
        c.remove("veiculo");
        c.remove("cliente");
        pedido.add("consulta", c);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        pedido.addProperty("dataCriacao", iso.format(new Date()));
        store.list("zapayPedidos").add(pedido);
        return lista(pedido);
    }

    private StubServer.Response buscarPedido(StubServer.Request r) {
        JsonObject body = r.json();
        if (!autenticado(body)) return naoAutenticado();
        JsonObject pedido = pedido(texto(body.getAsJsonObject("dados"), "protocolo"), body);
        return pedido == null ? erro(404, "DET.11", "Pedido não encontrado") : lista(pedido);
    }

    /** A paid order is finished as concluded, an unpaid one as given up; a finished one answers DET.12. */
    private StubServer.Response finalizarPedido(StubServer.Request r) {
        JsonObject body = r.json();
        if (!autenticado(body)) return naoAutenticado();
        JsonObject pedido = pedido(texto(body.getAsJsonObject("dados"), "protocolo"), body);
        if (pedido == null) return erro(404, "DET.11", "Pedido não encontrado");
        int status = statusId(pedido);
        if (status >= 7) return erro(400, "DET.12", "Pedido já finalizado");
        if (status == 3) status(pedido, 7, "Pagamento concluído");
        else status(pedido, 8, "Cancelado");
        return lista(pedido);
    }

    private StubServer.Response paginaPagamento(StubServer.Request r) {
        JsonObject pedido = store.find("zapayPedidos", "protocolo", r.params.get(0));
        if (pedido == null) return html(404, "Pedido não encontrado", "<p>Nenhum pedido com este protocolo.</p>");
        StringBuilder corpo = new StringBuilder(resumo(pedido));
        if (statusId(pedido) == 1)
            corpo.append("<form method=\"post\"><button type=\"submit\">Pagar</button></form>");
        return html(200, "Pagamento", corpo.toString());
    }

    private StubServer.Response pagar(StubServer.Request r) {
        JsonObject pedido = store.find("zapayPedidos", "protocolo", r.params.get(0));
        if (pedido == null) return html(404, "Pedido não encontrado", "<p>Nenhum pedido com este protocolo.</p>");
        if (statusId(pedido) != 1) return html(409, "Pagamento", "<p>Este pedido não aguarda pagamento.</p>" + resumo(pedido));
        status(pedido, 3, "Pago");
        return html(200, "Pagamento confirmado", resumo(pedido));
    }

    private StubServer.Response paginaPedido(StubServer.Request r) {
        JsonObject pedido = store.find("zapayPedidos", "protocolo", r.params.get(0));
        if (pedido == null) return html(404, "Pedido não encontrado", "<p>Nenhum pedido com este protocolo.</p>");
        return html(200, "Pedido " + r.params.get(0), resumo(pedido));
    }

    private String resumo(JsonObject pedido) {
        JsonObject c = pedido.getAsJsonObject("consulta");
        StringBuilder s = new StringBuilder("<p>Placa " + c.get("placa").getAsString() + " - " + c.get("modelo").getAsString()
                + " (DETRAN " + c.get("uf").getAsString().toUpperCase() + ")</p><ul>");
        for (JsonElement d : c.getAsJsonArray("debitos"))
            s.append("<li>").append(d.getAsJsonObject().get("descricao").getAsString())
                    .append(String.format(": R$ %.2f", d.getAsJsonObject().get("valor").getAsDouble())).append("</li>");
        return s.append(String.format("</ul><p>Total: R$ %.2f</p>", c.get("total").getAsDouble()))
                .append("<p>Situação: ").append(pedido.getAsJsonObject("status").get("mensagem").getAsString()).append("</p>").toString();
    }

    private JsonObject pedido(String protocolo, JsonObject body) {
        JsonObject p = store.find("zapayPedidos", "protocolo", protocolo);
        return p != null && p.get("email").getAsString().equalsIgnoreCase(texto(body, "email")) ? p : null;
    }

    private static boolean autenticado(JsonObject body) {
        return !texto(body, "email").isEmpty() && !texto(body, "token").isEmpty();
    }

    private static StubServer.Response naoAutenticado() {
        return erro(401, "DET.3", "Cliente não autenticado");
    }

    private static void status(JsonObject pedido, int id, String mensagem) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("mensagem", mensagem);
        pedido.add("status", s);
    }

    private static int statusId(JsonObject pedido) {
        return pedido.getAsJsonObject("status").get("id").getAsInt();
    }

    private static String texto(JsonObject o, String campo) {
        return o == null || !o.has(campo) || o.get(campo).isJsonNull() ? "" : o.get(campo).getAsString().trim();
    }

    private static StubServer.Response lista(JsonObject pedido) {
        JsonArray a = new JsonArray();
        a.add(pedido);
        return StubServer.Response.json(200, a);
    }

    private static StubServer.Response html(int status, String titulo, String corpo) {
        return new StubServer.Response(status, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + titulo + "</title></head><body><h1>" + titulo + "</h1>" + corpo + "</body></html>");
    }
}
