/*
 * Stand-in for the operator's banner service (br.com.midalix.banners BannerWS): GET v1/cidades/{id}/banners answers the
 * city's banners of the store's "banners" collection (headers dispositivo/chave of a registered device, e-mail and
 * CPF of a client in email/token, as BannerServices sends them); each banner's "data" is the link of its page,
 * GET v1/banners/{id}/pagina, which answers only with the headers the app's banner screen sends (a session's token).
 */
package stub;

import static stub.ClienteApi.texto;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BannersApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "v1/cidades/(\\d+)/banners", r -> {
            if (!ClienteApi.dispositivoValido(store, r.header("dispositivo"), r.header("chave"))) return ClienteApi.erro(401, "APP.1", "Dispositivo não autorizado.");
            JsonObject cliente = store.find("clientes", "email", String.valueOf(r.header("email")));
            String cpf = String.valueOf(r.header("token")).replaceAll("\\D", "");
            if (cliente == null || cpf.isEmpty() || !texto(cliente, "cpfCnpj").equals(cpf)) return ClienteApi.erro(401, "APP.34", "Cliente não identificado.");
            JsonArray banners = new JsonArray();
            for (JsonElement e : store.list("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!texto(b, "cidade").equals(r.params.get(0))) continue;
                JsonObject x = new JsonObject();
                for (String campo : new String[]{"id", "tipo", "imagem", "ordem"}) x.add(campo, b.get(campo));
                x.addProperty("data", StubServer.baseUrl() + "v1/banners/" + texto(b, "id") + "/pagina");
                banners.add(x);
            }
            return StubServer.Response.json(200, banners);
        });
        server.route("GET", "v1/banners/(\\d+)/pagina", r -> {
            JsonObject banner = store.find("banners", "id", r.params.get(0));
            if (banner == null) return new StubServer.Response(404, "text/plain", "banner não encontrado");
            if (!ClienteApi.dispositivoValido(store, r.header("dispositivo"), r.header("chave"))
                    || ClienteApi.cliente(store, r.header("email"), r.header("token")) == null) {
                return new StubServer.Response(401, "text/plain", "acesso negado");
            }
            return new StubServer.Response(200, "text/html; charset=utf-8", "<html><body><p>" + texto(banner, "pagina") + "</p></body></html>");
        });
    }
}
