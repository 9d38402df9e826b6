/*
 * Stand-in for the toll-tag (pedágio) part of the operator's backend: plans, reseller codes, coupons, the client's
 * addresses, per-company balances, plan purchases (one per tag, idempotent by the app's hash), the client's tags with
 * activation and swap by serial number, and top-up changes. Data: stubs/data/pedagio.json; the companies and the
 * client's balances are those of core.json (empresas, saldos), the cards those of CardsApi (cartoes). Calls carry the
 * device and session in the JSON body (codigoDispositivo, chave, email, token), checked as ClienteApi does.
 * Postal-code lookups (ViaCEP) are answered by OnboardingApi from its CEP table.
 */
package stub;

import static stub.ClienteApi.erro;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;

public class PedagioApi implements StubServer.Api {

    private Store store;
    private String base;

    @Override
    public void register(StubServer server) {
        store = server.store;
        try {
            base = StubServer.baseUrl();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        post(server, "listar_planos", this::listarPlanos);
        post(server, "buscar_plano_revendedor", this::buscarPlanoRevendedor);
        post(server, "validar_cupom", this::validarCupom);
        post(server, "listar_empresas", this::listarEmpresas);
        post(server, "listar_enderecos", (r, email) -> StubServer.Response.json(200, enderecos(email)));
        post(server, "salvar_endereco", this::salvarEndereco);
        post(server, "ativar_plano_cliente", this::ativarPlanoCliente);
        post(server, "listar_planos_cliente", this::listarPlanosCliente);
        post(server, "listar_tags_cliente", (r, email) -> StubServer.Response.json(200, tags(email)));
        post(server, "ativar_tag", this::ativarTag);
        post(server, "substituir_tag", this::substituirTag);
        post(server, "atualizar_plano_cliente", this::atualizarPlanoCliente);
        post(server, "salvar_cvv", this::salvarCvv);
        server.route("GET", "v1/empresas", this::empresasVisiveis);
        server.route("GET", "pedagio/planos/(\\d+)/(pagina|termos)", this::paginaPlano);
    }

    interface ClienteHandler { StubServer.Response handle(JsonObject body, String email) throws Exception; }

    /** A POST of the envelope style, from a registered device in a client's session. */
    private void post(StubServer server, String path, ClienteHandler h) {
        server.route("POST", "pedagio/" + path, r -> {
            JsonObject body = r.json();
            if (!ClienteApi.dispositivoValido(store, str(body, "codigoDispositivo"), str(body, "chave"))) return erro(403, "APP.1", "Dispositivo não autorizado.");
            if (ClienteApi.cliente(store, str(body, "email"), str(body, "token")) == null) return erro(401, "APP.34", "Sessão expirada. Por favor, entre novamente.");
            return h.handle(body, str(body, "email"));
        });
    }

    //----------------------------------------------------------------------------------------------- plans

    private StubServer.Response listarPlanos(JsonObject body, String email) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("pedagio_planos")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("exibirApp") || p.get("exibirApp").getAsBoolean()) out.add(plano(p));
        }
        return StubServer.Response.json(200, out);
    }

    private StubServer.Response buscarPlanoRevendedor(JsonObject body, String email) {
        String codigo = str(dados(body), "codigoRevendedor");
        JsonObject rev = codigo == null ? null : store.find("pedagio_revendedores", "codigoRevendedor", codigo);
        if (rev == null) return erro(404, "REV.1", "Código de revendedor não encontrado.");
        JsonArray out = new JsonArray();
        for (JsonElement id : rev.getAsJsonArray("planos")) out.add(plano(store.find("pedagio_planos", "id", id.getAsInt())));
        return StubServer.Response.json(200, out);
    }

    /** The plan as the app reads it; page addresses kept relative in the data are made absolute. */
    private JsonObject plano(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("url", base + "pedagio/planos/" + p.get("id").getAsInt() + "/pagina");
        if (o.has("servicos")) for (JsonElement s : o.getAsJsonArray("servicos"))
            s.getAsJsonObject().addProperty("termoUso", base + "pedagio/planos/" + p.get("id").getAsInt() + "/termos");
        return o;
    }

    private StubServer.Response paginaPlano(StubServer.Request r) {
        JsonObject p = store.find("pedagio_planos", "id", r.params.get(0));
        if (p == null) return new StubServer.Response(404, "text/html; charset=utf-8", "<html><body>Plano não encontrado</body></html>");
        StringBuilder html = new StringBuilder("<html><body><h1>").append(str(p, "descricao")).append("</h1>");
        if (r.params.get(1).equals("termos")) html.append("<h2>Termos de uso</h2>");
        if (p.has("servicos")) for (JsonElement s : p.getAsJsonArray("servicos"))
            html.append("<p>").append(str(s.getAsJsonObject(), "descricao")).append("</p>");
        return new StubServer.Response(200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    /** Refusal text when the top-up value does not fit the plan, else null. */
    private static String recargaInvalida(JsonObject plano, double valor) {
        int tipo = plano.has("tipoRecarga") && !plano.get("tipoRecarga").isJsonNull() ? plano.get("tipoRecarga").getAsInt() : 1;
        if (tipo == 1) {
            for (String k : new String[]{"valor1", "valor2", "valor3"})
                if (plano.has(k) && plano.get(k).getAsDouble() == valor) return null;
            return "Valor de recarga não oferecido por este plano.";
        }
        if (valor < plano.get("valorMinimoRecarga").getAsDouble() || valor > plano.get("valorMaximoRecarga").getAsDouble())
            return "Valor de recarga fora dos limites do plano.";
        return null;
    }

    //----------------------------------------------------------------------------------------------- coupons

    private StubServer.Response validarCupom(JsonObject body, String email) {
        String codigo = str(body, "cupom");
        JsonObject c = codigo == null ? null : store.find("pedagio_cupons", "cupom", codigo);
        if (c == null) return erro(404, "CUP.1", "Cupom não encontrado.");
        if (!vigente(c)) return erro(400, "CUP.2", "Cupom fora do período de validade.");
        return StubServer.Response.json(200, c);
    }

    private static boolean vigente(JsonObject cupom) {
        Instant agora = Instant.now();
        return !agora.isBefore(Instant.parse(cupom.get("dataInicio").getAsString()))
                && !agora.isAfter(Instant.parse(cupom.get("dataTermino").getAsString()));
    }

    //----------------------------------------------------------------------------------------------- companies

    /**
     * The companies of core.json completed with their toll details (service-point address, visivelApp, temTag) from
     * pedagio_empresas, plus the toll-only companies listed there; compartilhaSaldo as a boolean.
     */
    private JsonArray empresas() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("empresas")) {
            JsonObject o = e.getAsJsonObject().deepCopy(), extra = store.find("pedagio_empresas", "codigoEmpresa", o.get("codigoEmpresa").getAsInt());
            if (extra != null) extra.entrySet().forEach(x -> o.add(x.getKey(), x.getValue()));
            out.add(o);
        }
        for (JsonElement e : store.list("pedagio_empresas"))
            if (store.find("empresas", "codigoEmpresa", e.getAsJsonObject().get("codigoEmpresa").getAsInt()) == null) out.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            JsonElement c = o.get("compartilhaSaldo");
            o.addProperty("compartilhaSaldo", c != null && !c.isJsonNull() && (c.getAsJsonPrimitive().isBoolean() ? c.getAsBoolean() : c.getAsInt() == 1));
        }
        return out;
    }

    /** Every company with the client's balance there (core.json saldos; 0 when none). */
    private StubServer.Response listarEmpresas(JsonObject body, String email) {
        int cliente = codigoCliente(email);
        JsonArray out = empresas();
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            double saldo = 0;
            for (JsonElement s : store.list("saldos")) {
                JsonObject so = s.getAsJsonObject();
                if (so.get("codigoCliente").getAsInt() == cliente && so.get("codigoEmpresa").getAsInt() == o.get("codigoEmpresa").getAsInt())
                    saldo = so.get("saldo").getAsDouble();
            }
            o.addProperty("saldo", saldo);
        }
        return StubServer.Response.json(200, out);
    }

    /** Header-style GET; the valueless flags somenteVisivelApp and somenteTemTag filter the companies. */
    private StubServer.Response empresasVisiveis(StubServer.Request r) {
        if (!ClienteApi.dispositivoValido(store, r.header("dispositivo"), r.header("chave"))) return erro(403, "APP.1", "Dispositivo não autorizado.");
        if (ClienteApi.cliente(store, r.header("email"), r.header("token")) == null) return erro(401, "APP.34", "Sessão expirada. Por favor, entre novamente.");
        JsonArray out = new JsonArray();
        for (JsonElement e : empresas()) {
            JsonObject o = e.getAsJsonObject();
            if (r.query.containsKey("somenteVisivelApp") && !(o.has("visivelApp") && o.get("visivelApp").getAsBoolean())) continue;
            if (r.query.containsKey("somenteTemTag") && !(o.has("temTag") && o.get("temTag").getAsBoolean())) continue;
            out.add(o);
        }
        return StubServer.Response.json(200, out);
    }

    //----------------------------------------------------------------------------------------------- addresses

    private JsonArray enderecos(String email) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("pedagio_enderecos")) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("email");
                out.add(o);
            }
        }
        return out;
    }

    private StubServer.Response salvarEndereco(JsonObject body, String email) {
        JsonObject end = dados(body).getAsJsonObject("endereco");
        String invalido = enderecoInvalido(end);
        if (invalido != null) return erro(400, "END.1", invalido);
        JsonObject novo = end.deepCopy();
        novo.addProperty("email", email);
        novo.addProperty("codigoEndereco", store.nextId("pedagio_enderecos", "codigoEndereco"));
        store.list("pedagio_enderecos").add(novo);
        return StubServer.Response.json(200, enderecos(email));
    }

    private static String enderecoInvalido(JsonObject end) {
        if (end == null) return "Endereço não informado.";
        for (String k : new String[]{"logradouro", "numero", "bairro", "cidade"})
            if (str(end, k) == null || str(end, k).trim().isEmpty()) return "Endereço incompleto: informe " + k + ".";
        if (str(end, "estado") == null || str(end, "estado").length() != 2) return "UF inválida.";
        if (str(end, "cep") == null || !str(end, "cep").matches("\\d{8}")) return "CEP inválido.";
        return null;
    }

    //----------------------------------------------------------------------------------------------- purchase

    /** Buys a plan for one tag. A repeated hash answers success again without buying twice. */
    private StubServer.Response ativarPlanoCliente(JsonObject body, String email) {
        JsonObject d = dados(body);
        String hash = str(d, "hash");
        if (hash == null) return erro(400, "CMP.1", "Compra sem identificador.");
        if (store.find("pedagio_compras", "hash", hash) != null) return sucesso();

        JsonObject plano = d.has("planoId") ? store.find("pedagio_planos", "id", d.get("planoId").getAsInt()) : null;
        if (plano == null) return erro(404, "PLN.1", "Plano não encontrado.");
        if (plano.has("exibirApp") && !plano.get("exibirApp").getAsBoolean()) {
            JsonObject rev = str(d, "codigoRevendedor") == null ? null : store.find("pedagio_revendedores", "codigoRevendedor", str(d, "codigoRevendedor"));
            if (rev == null || !rev.getAsJsonArray("planos").contains(plano.get("id")))
                return erro(400, "REV.2", "Este plano exige o código do revendedor.");
        }
        String placa = placa(str(d, "placa"));
        if (!placa.matches("[A-Z]{3}[0-9][A-Z0-9][0-9]{2}")) return erro(400, "PLC.1", "Placa inválida.");
        if (!d.has("valorRecarga")) return erro(400, "REC.1", "Valor de recarga não informado.");
        double valor = d.get("valorRecarga").getAsDouble();
        String recarga = recargaInvalida(plano, valor);
        if (recarga != null) return erro(400, "REC.1", recarga);
        int cartao = d.has("dadosCartao") && d.getAsJsonObject("dadosCartao").has("cartaoClienteId") ? d.getAsJsonObject("dadosCartao").get("cartaoClienteId").getAsInt() : 0;
        if (cartao(email, cartao) == null) return erro(400, "CRT.1", "Cartão de crédito não encontrado.");
        String endereco = enderecoInvalido(d.getAsJsonObject("endereco"));
        if (endereco != null) return erro(400, "END.1", endereco);
        if (d.has("cupom")) {
            JsonObject c = d.getAsJsonObject("cupom");
            JsonObject cupom = store.find("pedagio_cupons", "cupom", str(c, "cupom"));
            if (cupom == null || !cupom.get("id").equals(c.get("id")) || !vigente(cupom)) return erro(400, "CUP.1", "Cupom inválido.");
        }

        JsonObject pc = new JsonObject();
        pc.addProperty("id", store.nextId("pedagio_planos_cliente", "id"));
        pc.addProperty("email", email);
        pc.add("planoId", plano.get("id"));
        pc.addProperty("valorRecarga", valor);
        pc.addProperty("cartaoClienteId", cartao);
        pc.addProperty("retirarBase", d.has("retirarBase") && d.get("retirarBase").getAsBoolean());
        pc.add("endereco", d.get("endereco"));
        if (d.has("cupom")) pc.add("cupom", d.get("cupom"));
        store.list("pedagio_planos_cliente").add(pc);

        JsonObject tag = new JsonObject();
        tag.addProperty("id", store.nextId("pedagio_tags_cliente", "id"));
        tag.add("clientePlano", pc.get("id"));
        tag.addProperty("email", email);
        tag.addProperty("placa", placa);
        tag.add("numeroSerial", JsonNull.INSTANCE);
        tag.add("serialTagOrigem", JsonNull.INSTANCE);
        tag.addProperty("status", 1);
        store.list("pedagio_tags_cliente").add(tag);

        JsonObject compra = new JsonObject();
        compra.addProperty("hash", hash);
        compra.addProperty("email", email);
        compra.add("planoClienteId", pc.get("id"));
        store.list("pedagio_compras").add(compra);
        return sucesso();
    }

    private StubServer.Response listarPlanosCliente(JsonObject body, String email) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("pedagio_planos_cliente")) {
            JsonObject pc = e.getAsJsonObject();
            if (!pc.get("email").getAsString().equalsIgnoreCase(email)) continue;
            JsonObject o = new JsonObject();
            o.add("id", pc.get("id"));
            o.add("plano", plano(store.find("pedagio_planos", "id", pc.get("planoId").getAsInt())));
            o.add("valorRecarga", pc.get("valorRecarga"));
            JsonObject c = cartao(email, pc.get("cartaoClienteId").getAsInt()), cartao = new JsonObject();
            cartao.add("id", pc.get("cartaoClienteId"));
            if (c != null) {
                cartao.add("bandeira", c.get("bandeira"));
                cartao.add("ultimosDigitos", c.get("ultimosDigitos"));
                cartao.add("temCvv", c.get("temCvv"));
            }
            o.add("clienteCartao", cartao);
            o.add("clientePlanoTags", tag(store.find("pedagio_tags_cliente", "clientePlano", pc.get("id").getAsInt())));
            out.add(o);
        }
        if (out.size() == 0) return erro(404, "404", "Nenhum plano encontrado.");
        return StubServer.Response.json(200, out);
    }

    private StubServer.Response atualizarPlanoCliente(JsonObject body, String email) {
        JsonObject d = dados(body);
        JsonObject pc = d.has("clientePlanoId") ? store.find("pedagio_planos_cliente", "id", d.get("clientePlanoId").getAsInt()) : null;
        if (pc == null || !pc.get("email").getAsString().equalsIgnoreCase(email)) return erro(404, "PLN.2", "Plano do cliente não encontrado.");
        if (!d.has("valorRecarga")) return erro(400, "REC.1", "Valor de recarga não informado.");
        double valor = d.get("valorRecarga").getAsDouble();
        String recarga = recargaInvalida(store.find("pedagio_planos", "id", pc.get("planoId").getAsInt()), valor);
        if (recarga != null) return erro(400, "REC.1", recarga);
        if (!d.has("cartaoClienteId") || cartao(email, d.get("cartaoClienteId").getAsInt()) == null) return erro(400, "CRT.1", "Cartão de crédito não encontrado.");
        pc.addProperty("valorRecarga", valor);
        pc.add("cartaoClienteId", d.get("cartaoClienteId"));
        return StubServer.Response.json(200, new JsonObject());
    }

    /** Keeps the security code of one of the client's saved cards (the card then reports temCvv). */
    private StubServer.Response salvarCvv(JsonObject body, String email) {
        JsonObject c = dados(body).getAsJsonObject("dadosCartao");
        JsonObject card = c == null || !c.has("id") ? null : cartao(email, c.get("id").getAsInt());
        if (card == null) return erro(404, "CRT.6", "Cartão não encontrado.");
        if (str(c, "cvv") == null || !str(c, "cvv").matches("\\d{3,4}")) return erro(400, "CRT.2", "Código de segurança inválido.");
        card.addProperty("temCvv", true);
        return StubServer.Response.json(200, new JsonObject());
    }

    //----------------------------------------------------------------------------------------------- tags

    private JsonArray tags(String email) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("pedagio_tags_cliente"))
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) out.add(tag(e.getAsJsonObject()));
        return out;
    }

    /** A client's tag as PlanoClienteTag (status ids as in the app: 4 active, 6 replaced, 8 sent...). */
    private static JsonObject tag(JsonObject t) {
        if (t == null) return null;
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("clientePlano", t.get("clientePlano"));
        o.add("placa", t.get("placa"));
        if (t.has("dataAtivacao")) o.add("dataAtivacao", t.get("dataAtivacao"));
        if (t.has("dataInativacao")) o.add("dataInativacao", t.get("dataInativacao"));
        JsonObject tag = new JsonObject();
        tag.add("numeroSerial", t.get("numeroSerial"));
        tag.add("serialTagOrigem", t.get("serialTagOrigem"));
        o.add("tag", tag);
        JsonObject status = new JsonObject();
        status.add("id", t.get("status"));
        o.add("statusTag", status);
        return o;
    }

    /** The client's tag of that plate waiting for activation (status 8, sent), or null. */
    private JsonObject tagEnviada(String email, String placa) {
        for (JsonElement e : store.list("pedagio_tags_cliente")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("email").getAsString().equalsIgnoreCase(email) && placa(str(t, "placa")).equals(placa) && t.get("status").getAsInt() == 8) return t;
        }
        return null;
    }

    /** The stock entry of a serial that is not yet linked to any tag, or an error. */
    private Object serialLivre(String serial) {
        JsonObject s = serial == null ? null : store.find("pedagio_tags", "numeroSerial", serial.trim());
        if (s == null) return erro(404, "TAG.3", "Número de série não encontrado. Confira o número impresso na tag.");
        if (s.get("emUso").getAsBoolean()) return erro(409, "TAG.4", "Esta tag já está vinculada a outra placa.");
        return s;
    }

    private StubServer.Response ativarTag(JsonObject body, String email) {
        JsonObject d = dados(body);
        JsonObject t = tagEnviada(email, placa(str(d, "placa")));
        if (t == null) return erro(404, "TAG.1", "Não há tag enviada aguardando ativação para esta placa.");
        Object s = serialLivre(str(d, "numeroSerial"));
        if (s instanceof StubServer.Response) return (StubServer.Response) s;
        vincular(t, (JsonObject) s);
        return StubServer.Response.json(200, tags(email));
    }

    private StubServer.Response substituirTag(JsonObject body, String email) {
        JsonObject d = dados(body);
        JsonObject t = tagEnviada(email, placa(str(d, "placa")));
        if (t == null || str(t, "serialTagOrigem") == null || !str(t, "serialTagOrigem").equalsIgnoreCase(str(d, "numeroSerialAntigo")))
            return erro(404, "TAG.2", "Não há tag de troca aguardando ativação para esta placa.");
        Object s = serialLivre(str(d, "numeroSerialNovo"));
        if (s instanceof StubServer.Response) return (StubServer.Response) s;
        for (JsonElement e : store.list("pedagio_tags_cliente")) {
            JsonObject antiga = e.getAsJsonObject();
            if (str(t, "serialTagOrigem").equalsIgnoreCase(str(antiga, "numeroSerial"))) {
                antiga.addProperty("status", 6);
                antiga.addProperty("dataInativacao", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            }
        }
        vincular(t, (JsonObject) s);
        return StubServer.Response.json(200, tags(email));
    }

    private static void vincular(JsonObject tag, JsonObject estoque) {
        estoque.addProperty("emUso", true);
        tag.add("numeroSerial", estoque.get("numeroSerial"));
        tag.addProperty("status", 4);
        tag.addProperty("dataAtivacao", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
    }

    //----------------------------------------------------------------------------------------------- helpers

    /** The codigoCliente of the client of that e-mail (core.json clientes). */
    private int codigoCliente(String email) {
        return store.find("clientes", "email", email).get("codigoCliente").getAsInt();
    }

    /** The client's card of that id in the cards of CardsApi (v1/clientes/cartoes), or null. */
    private JsonObject cartao(String email, int id) {
        JsonObject c = store.find("cartoes", "id", id);
        return c != null && c.get("codigoCliente").getAsInt() == codigoCliente(email) ? c : null;
    }

    private static JsonObject dados(JsonObject body) {
        return body.has("dados") ? body.getAsJsonObject("dados") : new JsonObject();
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    /** The plate without mask, upper case ("abc-1d23" → "ABC1D23"). */
    private static String placa(String p) {
        return p == null ? "" : p.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
    }

    private static StubServer.Response sucesso() {
        JsonObject o = new JsonObject();
        o.addProperty("sucesso", true);
        return StubServer.Response.json(200, o);
    }

}
