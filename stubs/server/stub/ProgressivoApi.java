/*
 * Stand-in for the operator's v1 progressive-parking service (EstacionamentoProgressivoWS): a city's areas, a box by its
 * number, the progressive price tables of a box for a plate, pre-paid and post-paid parking, and a notice (TPU) by ticket
 * number. Headers dispositivo/chave/email/token; errors are non-2xx {codigo, mensagem}. It works on the same store
 * collections as LegacyApi (empresas, areas, boxes, tabelas, veiculos, saldos, estacionamentos, tpus), so a parking made
 * here is charged to the same balance and comes back in the legacy loginCidade, and a notice found here is paid by quitarAi.
 * Progressive tables: the tables of an area are cumulative prices (30 min, 1 h, 2 h...); time already paid by a plate on
 * a box counts, so each further period is offered at the difference, up to the area's longest table.
 */
package stub;

import static stub.ClienteApi.erro;
import static stub.ClienteApi.texto;
import static stub.LegacyApi.copia;
import static stub.LegacyApi.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProgressivoApi implements StubServer.Api {

    private Store store;

    /** A refusal the app shows (its mensagem). */
    static class Recusa extends Exception {
        final int status; final String codigo;
        Recusa(int status, String codigo, String mensagem) { super(mensagem); this.status = status; this.codigo = codigo; }
    }

    interface Rota { Object atender(JsonObject cliente, JsonObject empresa, StubServer.Request r) throws Recusa; }

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.route("GET", "v1/cidades/(\\d+)/areas", rota(this::areas));
        server.route("GET", "v1/cidades/(\\d+)/areas/(\\d+)/boxes/(.+)", rota(this::box));
        server.route("POST", "v1/cidades/(\\d+)/areas/(\\d+)/tabelas", rota(this::tabelas));
        server.route("POST", "v1/cidades/(\\d+)/estacionamentos", rota(this::estacionar));
        server.route("POST", "v1/cidades/(\\d+)/estacionamentopospago", rota(this::estacionarPosPago));
        server.route("POST", "v1/cidades/(\\d+)/tpus", rota(this::tpu));
    }

    /** Checks the device and the session, finds the city of the path, answers the route's object as JSON. */
    private StubServer.Handler rota(Rota rota) {
        return r -> {
            if (!ClienteApi.dispositivoValido(store, r.header("dispositivo"), r.header("chave"))) return erro(403, "APP.1", "Dispositivo não autorizado.");
            JsonObject cliente = ClienteApi.cliente(store, r.header("email"), r.header("token"));
            if (cliente == null) return erro(401, "APP.34", "Sua sessão expirou. Entre novamente.");
            try {
                JsonObject empresa = store.find("empresas", "codigoEmpresa", r.params.get(0));
                if (empresa == null) throw new Recusa(404, "APP.20", "Cidade não encontrada.");
                return StubServer.Response.json(200, rota.atender(cliente, empresa, r));
            } catch (Recusa e) {
                return erro(e.status, e.codigo, e.getMessage());
            }
        };
    }

    // ---- areas and boxes

    private Object areas(JsonObject cliente, JsonObject empresa, StubServer.Request r) {
        JsonArray areas = new JsonArray();
        for (JsonObject a : store.where("areas", "empresa", empresa.get("codigoEmpresa").getAsInt())) areas.add(areaJson(a));
        return areas;
    }

    private Object box(JsonObject cliente, JsonObject empresa, StubServer.Request r) throws Recusa {
        JsonObject area = area(empresa, r.params.get(1));
        return copia(box(area, r.params.get(2)), "codigoBox", "descricao", "quadra", "area", "tipoVeiculo");
    }

    /** The area of the city with that code. */
    private JsonObject area(JsonObject empresa, String codigoArea) throws Recusa {
        JsonObject area = store.find("areas", "codigoArea", codigoArea);
        if (area == null || area.get("empresa").getAsInt() != empresa.get("codigoEmpresa").getAsInt()) throw new Recusa(404, "APP.40", "Área não encontrada.");
        return area;
    }

    /** The box of the area with that number (as painted on the street). */
    private JsonObject box(JsonObject area, String descricao) throws Recusa {
        String numero = descricao == null ? "" : descricao.trim();
        for (JsonObject b : store.where("boxes", "area", area.get("codigoArea").getAsInt())) if (texto(b, "descricao").equalsIgnoreCase(numero)) return b;
        throw new Recusa(404, "APP.43", "Vaga " + numero + " não encontrada na área " + texto(area, "descricao") + ".");
    }

    // ---- progressive tables

    /** Time (minutes) and amount a plate has paid on a box by its active parkings, [tempo, valor]. */
    private double[] pago(String placa, JsonObject area, JsonObject box) {
        double[] pago = {0, 0};
        for (JsonObject e : ativos(placa, area, box)) {
            pago[0] += e.get("tabelaTempo").getAsInt();
            pago[1] += e.get("valor").getAsDouble();
        }
        return pago;
    }

    private List<JsonObject> ativos(String placa, JsonObject area, JsonObject box) {
        List<JsonObject> ativos = new ArrayList<>();
        String agora = ClienteApi.agora();
        for (JsonObject e : store.where("estacionamentos", "area", area.get("codigoArea").getAsInt())) {
            if (texto(e, "placa").equalsIgnoreCase(placa) && texto(e, "descricaoBox").equalsIgnoreCase(texto(box, "descricao"))
                    && texto(e, "horaSaida").compareTo(agora) > 0) ativos.add(e);
        }
        return ativos;
    }

    /** The cumulative tables of the area for a vehicle type, shortest first. */
    private List<JsonObject> tabelas(JsonObject area, int tipoVeiculo) {
        List<JsonObject> tabelas = new ArrayList<>();
        for (JsonObject t : store.where("tabelas", "area", area.get("codigoArea").getAsInt())) if (t.get("tipoVeiculo").getAsInt() == tipoVeiculo) tabelas.add(t);
        tabelas.sort((a, b) -> Integer.compare(a.get("tempo").getAsInt(), b.get("tempo").getAsInt()));
        return tabelas;
    }

    /** A table offered on top of what was paid: the further minutes and their price (the difference of the cumulative prices). */
    private static JsonObject oferta(JsonObject t, double[] pago) {
        int tempo = t.get("tempo").getAsInt() - (int) pago[0];
        return obj("codigoTabela", t.get("codigoTabela").getAsInt(), "tempo", tempo,
                "valor", Math.round((t.get("valor").getAsDouble() - pago[1]) * 100) / 100.0,
                "descricaoTempo", pago[0] == 0 ? texto(t, "descricao") : "+" + tempo + " minutos (total " + texto(t, "descricao") + ")",
                "area", t.get("area").getAsInt(), "tipoVeiculo", t.get("tipoVeiculo").getAsInt());
    }

    private Object tabelas(JsonObject cliente, JsonObject empresa, StubServer.Request r) throws Recusa {
        JsonObject area = area(empresa, r.params.get(1));
        JsonObject body = r.json();
        JsonObject box = store.find("boxes", "codigoBox", texto(body, "codigoVaga"));
        if (box == null || box.get("area").getAsInt() != area.get("codigoArea").getAsInt()) throw new Recusa(404, "APP.43", "Vaga não encontrada.");
        int tipoVeiculo = body.has("tipoVeiculo") ? body.get("tipoVeiculo").getAsInt() : 0;
        JsonObject tipo = store.find("tiposVeiculo", "codigoTipoVeiculo", tipoVeiculo);
        if (tipo == null) throw new Recusa(400, "APP.47", "Tipo de veículo inválido.");
        if (box.has("tipoVeiculo") && box.get("tipoVeiculo").getAsInt() != tipoVeiculo) {
            JsonObject daVaga = store.find("tiposVeiculo", "codigoTipoVeiculo", box.get("tipoVeiculo").getAsInt());
            throw new Recusa(400, "APP.48", "A vaga " + texto(box, "descricao") + " é destinada a " + texto(daVaga, "descricao") + ".");
        }
        double[] pago = pago(texto(body, "placa"), area, box);
        List<JsonObject> tabelas = tabelas(area, tipoVeiculo);
        JsonArray ofertas = new JsonArray();
        for (JsonObject t : tabelas) if (t.get("tempo").getAsInt() > pago[0]) ofertas.add(oferta(t, pago));
        JsonObject resposta = new JsonObject();
        resposta.add("tabelas", ofertas);
        resposta.addProperty("tempoVaga", tabelas.isEmpty() ? 0 : tabelas.get(tabelas.size() - 1).get("tempo").getAsInt());
        resposta.addProperty("tempoPago", (int) pago[0]);
        if (tabelas.isEmpty()) resposta.addProperty("msg", "Não há tabela para este tipo de veículo nesta área.");
        else if (ofertas.size() == 0) resposta.addProperty("msg", "O tempo máximo nesta vaga já foi pago.");
        else if (pago[0] > 0) resposta.addProperty("msg", "Já há " + (int) pago[0] + " minutos pagos nesta vaga; os valores seguem a tabela progressiva.");
        return resposta;
    }

    // ---- parking

    private JsonObject veiculo(JsonObject cliente, JsonObject body, String campo) throws Recusa {
        for (JsonObject v : store.where("veiculos", "codigoCliente", cliente.get("codigoCliente").getAsInt()))
            if (texto(v, "id").equals(texto(body, campo))) return v;
        throw new Recusa(404, "APP.46", "Veículo não encontrado.");
    }

    /** Pre-paid: a new ticket for the further time of a table on the box, charged to the client's balance in the city. */
    private Object estacionar(JsonObject cliente, JsonObject empresa, StubServer.Request r) throws Recusa {
        JsonObject body = r.json();
        JsonObject area = area(empresa, texto(body, "areaId"));
        if (area.has("posPago") && area.get("posPago").getAsBoolean()) throw new Recusa(400, "APP.49", "Área pós-paga: o valor é cobrado na saída.");
        JsonObject box = box(area, texto(body, "vaga"));
        JsonObject veiculo = veiculo(cliente, body, "veiculoId");
        JsonObject tabela = store.find("tabelas", "codigoTabela", texto(body, "tabelaId"));
        if (tabela == null || tabela.get("area").getAsInt() != area.get("codigoArea").getAsInt() || !texto(tabela, "tipoVeiculo").equals(texto(body, "tipoVeiculoId")))
            throw new Recusa(400, "APP.41", "Tempo não disponível para esta área e tipo de veículo.");
        double[] pago = pago(texto(veiculo, "placa"), area, box);
        if (tabela.get("tempo").getAsInt() <= pago[0]) throw new Recusa(400, "APP.50", "O tempo máximo nesta vaga já foi pago.");
        JsonObject oferta = oferta(tabela, pago);
        double valor = oferta.get("valor").getAsDouble();
        if (!body.has("valor") || Math.abs(body.get("valor").getAsDouble() - valor) > 0.001)
            throw new Recusa(409, "APP.51", "O valor desta vaga mudou. Escolha o tempo novamente.");
        int codigoEmpresa = empresa.get("codigoEmpresa").getAsInt();
        JsonObject saldo = LegacyApi.saldo(store, cliente.get("codigoCliente").getAsInt(), empresa.get("codigoEmpresa").getAsInt());
        if (saldo.get("saldo").getAsDouble() + 1e-9 < valor) throw new Recusa(400, "APP.54", "Saldo insuficiente para estacionar. Adicione créditos.");

        // the new period starts when the time already paid on the box ends
        String inicio = ClienteApi.agora();
        for (JsonObject e : ativos(texto(veiculo, "placa"), area, box)) if (texto(e, "horaSaida").compareTo(inicio) > 0) inicio = texto(e, "horaSaida");
        JsonObject estacionamento = LegacyApi.estacionamento(store, cliente.get("codigoCliente").getAsInt(), area, veiculo, inicio, oferta.get("tempo").getAsInt(), valor);
        obj("tabela", tabela.get("codigoTabela").getAsInt(), "tipoVeiculo", tabela.get("tipoVeiculo").getAsInt(), "descricaoBox", texto(box, "descricao"),
                "latitude", box.has("latitude") ? box.get("latitude").getAsDouble() : null, "longitude", box.has("longitude") ? box.get("longitude").getAsDouble() : null,
                "origem", texto(body, "origem")).entrySet().forEach(e -> estacionamento.add(e.getKey(), e.getValue()));
        LegacyApi.movimentar(store, cliente.get("codigoCliente").getAsInt(), codigoEmpresa, pago[0] > 0 ? "Prorrogação" : "Estacionamento", -valor, estacionamento);
        return obj("codigoEstacionamento", estacionamento.get("codigoEstacionamento").getAsInt(), "numeroTicket", texto(estacionamento, "nroTicket"));
    }

    /** Post-paid: opens the vehicle's stay in a post-paid area (one open stay per vehicle); nothing is charged now. */
    private Object estacionarPosPago(JsonObject cliente, JsonObject empresa, StubServer.Request r) throws Recusa {
        JsonObject body = r.json();
        JsonObject area = area(empresa, texto(body, "areaId"));
        if (!area.has("posPago") || !area.get("posPago").getAsBoolean()) throw new Recusa(400, "APP.49", "Esta área não é pós-paga.");
        if (store.find("tiposVeiculo", "codigoTipoVeiculo", texto(body, "tipoVeiculoId")) == null) throw new Recusa(400, "APP.47", "Tipo de veículo inválido.");
        JsonObject veiculo = veiculo(cliente, body, "veiculoId");
        int codigoEmpresa = empresa.get("codigoEmpresa").getAsInt();
        for (JsonObject e : store.where("estacionamentos", "veiculo", veiculo.get("id").getAsInt())) {
            if (e.has("posPago") && "ABERTO".equals(texto(e, "status")) && e.get("empresa").getAsInt() == codigoEmpresa)
                throw new Recusa(409, "APP.52", "O veículo " + texto(veiculo, "placa") + " já tem um estacionamento pós-pago em aberto.");
        }
        int codigo = store.nextId("estacionamentos", "codigoEstacionamento");
        String agora = ClienteApi.agora();
        JsonObject estacionamento = obj("codigoEstacionamento", codigo, "nroTicket", String.format(Locale.ROOT, "%07d", codigo),
                "codigoCliente", cliente.get("codigoCliente").getAsInt(), "empresa", codigoEmpresa, "area", area.get("codigoArea").getAsInt(),
                "veiculo", veiculo.get("id").getAsInt(), "placa", texto(veiculo, "placa"), "horaEmissao", agora, "horaChegada", agora,
                "tipoVeiculo", body.get("tipoVeiculoId").getAsInt(), "valor", 0.0, "tabelaTempo", 0, "posPago", true,
                "origem", texto(body, "origem"), "idExterno", LegacyApi.idExterno(codigoEmpresa, codigo), "status", "ABERTO");
        store.list("estacionamentos").add(estacionamento);
        JsonObject x = copia(estacionamento, "codigoEstacionamento", "idExterno", "nroTicket", "placa");
        x.addProperty("dataEmissao", agora);
        x.addProperty("dataChegada", agora);
        x.add("area", areaJson(area));
        x.add("empresa", copia(empresa, "codigoEmpresa", "nome", "apelido", "cnpj"));
        x.addProperty("obs", "Pague na saída: o valor é calculado pelo tempo de permanência.");
        return x;
    }

    // ---- notices

    /** A notice of the city by its ticket number, while unpaid. */
    private Object tpu(JsonObject cliente, JsonObject empresa, StubServer.Request r) throws Recusa {
        String nroTicket = texto(r.json(), "nroTicket").trim();
        JsonObject tpu = null;
        for (JsonObject t : store.where("tpus", "empresa", empresa.get("codigoEmpresa").getAsInt())) if (texto(t, "nroTicket").equals(nroTicket)) tpu = t;
        if (tpu == null) throw new Recusa(404, "APP.62", "Ticket " + nroTicket + " não encontrado.");
        if (!"aberta".equals(texto(tpu, "status"))) throw new Recusa(409, "APP.61", "O ticket " + nroTicket + " já foi pago.");
        JsonObject x = copia(tpu, "codigoEstacionamento", "placa", "nroTicket", "descricaoBox", "valor", "status");
        x.add("dataChegada", tpu.get("horaChegada"));
        x.add("dataEmissao", tpu.get("horaChegada"));
        if (tpu.has("horaSaida")) x.add("dataSaida", tpu.get("horaSaida"));
        x.add("area", areaJson(store.find("areas", "codigoArea", tpu.get("area").getAsInt())));
        x.add("empresa", copia(empresa, "codigoEmpresa", "nome", "apelido", "cnpj"));
        return x;
    }

    // ---- helpers

    private static JsonObject areaJson(JsonObject a) {
        JsonObject x = copia(a, "codigoArea", "descricao");
        x.addProperty("posPago", a.has("posPago") && a.get("posPago").getAsBoolean());
        return x;
    }
}
