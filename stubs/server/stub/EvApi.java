/*
 * Stub backend, EV charging area (the EvWS calls of br.com.zensavel.evcharger): chargers of stubs/data/ev.json with their
 * park, prices and connectors; charges that start on a free connector, count energy (the connector's power) and time
 * from their start, report the car plugged in after the first status poll, end on request or at their time limit;
 * the client's statement. The client is the "email" header. A charge in the park's paid hours sends the parking table
 * chosen: its price is charged to the client's balance and its parking issued (see estacionar).
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EvApi implements StubServer.Api {

    private static final String[] STATUS = {"", "Disponível", "Preparando", "Carregando", "Suspenso (EVSE)", "Suspenso (EV)",
            "Finalizando", "Reservado", "Não disponível", "Com defeito"};

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("GET", "v1/carregadores/([^/]+)", this::carregador);
        server.route("GET", "v1/terminais/([^/]+)/ultimoevento", this::ultimoEvento);
        server.route("POST", "v1/carregadores/(\\d+)/horariolimite", this::horarioLimite);
        server.route("POST", "v1/recargas", this::iniciar);
        server.route("POST", "v1/recargas/extrato", this::extrato);
        server.route("POST", "v1/recargas/([^/]+)/parar", this::parar);
        server.route("GET", "v1/recargas/([^/]+)", this::carregamento);
    }

    private static StubServer.Response erro(int status, String mensagem) {
        JsonObject o = new JsonObject();
        o.addProperty("mensagem", mensagem);
        return StubServer.Response.json(status, o);
    }

    private static String data(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String status(int id) {
        return id == 99 ? "Finalizado" : STATUS[id];
    }

    // ---- chargers

    private StubServer.Response carregador(StubServer.Request r) {
        JsonObject c = server.store.find("carregadores", "idFabricante", r.params.get(0));
        if (c == null) return erro(404, "Carregador não encontrado. Verifique o código informado.");
        JsonObject out = c.deepCopy();
        JsonObject parque = out.getAsJsonObject("parque");
        parque.addProperty("precoTotal", precoKwh(c));
        parque.addProperty("emHorarioRotativo", minutosRotativo(c, Calendar.getInstance()) > 0);
        return StubServer.Response.json(200, out);
    }

    /** The kWh price after the park's discount (tipoDesconto 1 = percent, 2 = value per kWh). */
    private static double precoKwh(JsonObject carregador) {
        JsonObject parque = carregador.getAsJsonObject("parque");
        double preco = parque.getAsJsonObject("preco").get("valorKwh").getAsDouble();
        JsonObject desconto = parque.getAsJsonObject("desconto");
        double valor = desconto.get("valor").getAsDouble();
        return desconto.get("tipoDesconto").getAsInt() == 1 ? preco * (1 - valor / 100) : Math.max(0, preco - valor);
    }

    /** Minutes left of today's paid (rotating) parking period at the given time; 0 outside it. */
    private static int minutosRotativo(JsonObject carregador, Calendar agora) {
        int dia = agora.get(Calendar.DAY_OF_WEEK) - 1;
        int minuto = agora.get(Calendar.HOUR_OF_DAY) * 60 + agora.get(Calendar.MINUTE);
        for (JsonElement e : carregador.getAsJsonArray("horarios")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("dia").getAsInt() != dia) continue;
            int inicio = minutos(h.get("horarioInicio").getAsString()), fim = minutos(h.get("horarioFim").getAsString());
            if (minuto >= inicio && minuto < fim) return fim - minuto;
        }
        return 0;
    }

    private static int minutos(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private StubServer.Response horarioLimite(StubServer.Request r) {
        JsonObject c = server.store.find("carregadores", "id", r.params.get(0));
        if (c == null) return erro(404, "Carregador não encontrado.");
        int minutos = r.json().has("minutos") ? r.json().get("minutos").getAsInt() : 0;
        if (minutos <= 0) return erro(400, "Informe o tempo desejado de recarga.");
        Calendar agora = Calendar.getInstance();
        int dentro = Math.min(minutos, minutosRotativo(c, agora));
        JsonObject out = new JsonObject();
        out.addProperty("horarioLimite", data(agora.getTimeInMillis() + minutos * 60000L));
        out.addProperty("minutosDentroRotativo", dentro);
        out.addProperty("minutosForaRotativo", minutos - dentro);
        JsonArray tabelas = c.getAsJsonArray("tabelas");
        for (int i = 0; i < tabelas.size(); i++) {
            if (tabelas.get(i).getAsJsonObject().get("tempo").getAsInt() == minutos) out.addProperty("idTabela", i + 1);
        }
        return StubServer.Response.json(200, out);
    }

    /** The charger holding a terminal id, or null. */
    private JsonObject carregadorDoTerminal(int terminalId) {
        for (JsonElement e : server.store.list("carregadores")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("terminais")) {
                if (t.getAsJsonObject().get("id").getAsInt() == terminalId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject terminal(JsonObject carregador, int terminalId) {
        for (JsonElement t : carregador.getAsJsonArray("terminais")) {
            if (t.getAsJsonObject().get("id").getAsInt() == terminalId) return t.getAsJsonObject();
        }
        return null;
    }

    /** The running charge on a terminal, or null. */
    private JsonObject recargaAtiva(int terminalId) {
        for (JsonElement e : server.store.list("recargas")) {
            JsonObject rec = e.getAsJsonObject();
            atualiza(rec);
            if (rec.get("terminalId").getAsInt() == terminalId && rec.get("statusId").getAsInt() != 99) return rec;
        }
        return null;
    }

    private StubServer.Response ultimoEvento(StubServer.Request r) {
        int terminalId = Integer.parseInt(r.params.get(0));
        JsonObject c = carregadorDoTerminal(terminalId);
        if (c == null) return erro(404, "Conector não encontrado.");
        JsonObject t = terminal(c, terminalId);
        JsonObject rec = recargaAtiva(terminalId);
        int statusId = rec != null ? rec.get("statusId").getAsInt() : t.get("status").getAsInt();
        JsonObject status = new JsonObject();
        status.addProperty("id", String.valueOf(statusId));
        status.addProperty("descricao", status(statusId));
        JsonObject out = new JsonObject();
        out.addProperty("dataNotificacao", data(System.currentTimeMillis()));
        out.addProperty("numeroConector", t.get("numero").getAsInt());
        if (rec != null) out.addProperty("identificadorCarregamento", rec.get("identificadorCarregamento").getAsString());
        out.add("statusNotificacao", status);
        return StubServer.Response.json(200, out);
    }

    // ---- charges

    private StubServer.Response iniciar(StubServer.Request r) {
        JsonObject body = r.json();
        if (!body.has("terminalId") || !body.has("veiculoId")) return erro(400, "Selecione a vaga e o veículo.");
        int terminalId = body.get("terminalId").getAsInt();
        int tempoTotal = body.has("tempoTotal") ? body.get("tempoTotal").getAsInt() : 0;
        JsonObject c = carregadorDoTerminal(terminalId);
        if (c == null) return erro(404, "Conector não encontrado.");
        if (tempoTotal <= 0) return erro(400, "Informe o tempo desejado de recarga.");
        JsonObject t = terminal(c, terminalId);
        if (recargaAtiva(terminalId) != null || !(t.get("status").getAsInt() == 1 || t.get("status").getAsInt() == 2)) {
            return erro(409, "Este conector já está em uso ou não permite novas recargas.");
        }
        JsonArray tickets;
        try {
            tickets = estacionar(r, c, t, body);
        } catch (LegacyApi.Erro e) {
            return erro(400, e.getMessage());
        }
        long agora = System.currentTimeMillis();
        JsonObject rec = new JsonObject();
        int id = server.store.nextId("recargas", "id");
        rec.addProperty("id", id);
        rec.addProperty("identificadorCarregamento", "EV" + (100000 + id));
        rec.addProperty("email", r.header("email"));
        rec.addProperty("terminalId", terminalId);
        rec.addProperty("carregadorId", c.get("id").getAsInt());
        rec.addProperty("veiculoId", body.get("veiculoId").getAsInt());
        rec.addProperty("inicio", agora);
        rec.addProperty("termino", agora + tempoTotal * 60000L);
        rec.addProperty("potencia", t.get("potencia").getAsDouble());
        rec.addProperty("valorKwh", c.getAsJsonObject("parque").getAsJsonObject("preco").get("valorKwh").getAsDouble());
        rec.addProperty("precoKwh", precoKwh(c));
        rec.addProperty("statusId", 2);
        rec.add("ticketEstacionamento", tickets);
        server.store.list("recargas").add(rec);
        return StubServer.Response.json(200, recarga(rec, c));
    }

    /** In the park's paid hours, the parking table sent ({tempo, valor}) as the charger's: its price charged to the client's
     *  balance in the city of the park's area and its parking issued on the connector's space; the tickets issued. */
    private JsonArray estacionar(StubServer.Request r, JsonObject c, JsonObject t, JsonObject body) throws LegacyApi.Erro {
        JsonArray tickets = new JsonArray();
        if (!body.has("tabela")) return tickets;
        Store store = server.store;
        JsonObject cliente = ClienteApi.cliente(store, r.header("email"), r.header("token"));
        if (cliente == null) throw new LegacyApi.Erro("APP.34", "Sua sessão expirou. Entre novamente.");
        int codigoCliente = cliente.get("codigoCliente").getAsInt();
        JsonObject tabela = null;
        for (JsonElement e : c.getAsJsonArray("tabelas")) if (e.getAsJsonObject().get("tempo").equals(body.getAsJsonObject("tabela").get("tempo"))) tabela = e.getAsJsonObject();
        JsonObject veiculo = store.find("veiculos", "id", body.get("veiculoId").getAsInt());
        if (tabela == null || veiculo == null || veiculo.get("codigoCliente").getAsInt() != codigoCliente)
            throw new LegacyApi.Erro("APP.41", "Tempo de estacionamento ou veículo não disponível.");
        JsonObject area = store.find("areas", "codigoArea", c.getAsJsonObject("parque").get("codigoArea").getAsInt());
        double valor = tabela.get("valor").getAsDouble();
        if (LegacyApi.saldo(store, codigoCliente, area.get("empresa").getAsInt()).get("saldo").getAsDouble() + 1e-9 < valor)
            throw new LegacyApi.Erro("APP.54", "Saldo insuficiente para estacionar. Adicione créditos.");
        JsonObject estacionamento = LegacyApi.estacionamento(store, codigoCliente, area, veiculo, ClienteApi.agora(), tabela.get("tempo").getAsInt(), valor);
        estacionamento.add("descricaoBox", t.get("vaga"));
        LegacyApi.movimentar(store, codigoCliente, area.get("empresa").getAsInt(), "Estacionamento", -valor, estacionamento);
        tickets.add(estacionamento.get("nroTicket"));
        return tickets;
    }

    /** Ends a charge whose time limit has passed. */
    private static void atualiza(JsonObject rec) {
        if (rec.get("statusId").getAsInt() != 99 && System.currentTimeMillis() >= rec.get("termino").getAsLong()) {
            rec.addProperty("saida", rec.get("termino").getAsLong());
            rec.addProperty("statusId", 99);
        }
    }

    /** The client's own charge of the path, or null. */
    private JsonObject recargaDoCliente(StubServer.Request r) {
        JsonObject rec = server.store.find("recargas", "identificadorCarregamento", r.params.get(0));
        if (rec == null || !rec.get("email").getAsString().equalsIgnoreCase(String.valueOf(r.header("email")))) return null;
        atualiza(rec);
        return rec;
    }

    private StubServer.Response carregamento(StubServer.Request r) {
        JsonObject rec = recargaDoCliente(r);
        if (rec == null) return erro(404, "Recarga não encontrada.");
        JsonObject out = recarga(rec, server.store.find("carregadores", "id", rec.get("carregadorId").getAsInt()));
        // the car counts as plugged in once the first status poll has seen the charge preparing
        if (rec.get("statusId").getAsInt() == 2) rec.addProperty("statusId", 3);
        return StubServer.Response.json(200, out);
    }

    private StubServer.Response parar(StubServer.Request r) {
        JsonObject rec = recargaDoCliente(r);
        if (rec == null) return erro(404, "Recarga não encontrada.");
        if (rec.get("statusId").getAsInt() != 99) {
            rec.addProperty("saida", System.currentTimeMillis());
            rec.addProperty("statusId", 99);
        }
        return StubServer.Response.json(200, recarga(rec, server.store.find("carregadores", "id", rec.get("carregadorId").getAsInt())));
    }

    /** kWh delivered so far: the connector's power over the time from the start to the end (or now). */
    private static double kwh(JsonObject rec) {
        long fim = rec.has("saida") ? rec.get("saida").getAsLong() : Math.min(System.currentTimeMillis(), rec.get("termino").getAsLong());
        return Math.round(rec.get("potencia").getAsDouble() * (fim - rec.get("inicio").getAsLong()) / 3600000.0 * 10000) / 10000.0;
    }

    private static double reais(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonObject recarga(JsonObject rec, JsonObject c) {
        double kwh = kwh(rec);
        int statusId = rec.get("statusId").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("identificadorCarregamento", rec.get("identificadorCarregamento").getAsString());
        out.addProperty("dataHoraInicio", data(rec.get("inicio").getAsLong()));
        out.addProperty("dataHoraTermino", data(rec.get("termino").getAsLong()));
        if (rec.has("saida")) out.addProperty("dataHoraSaida", data(rec.get("saida").getAsLong()));
        out.addProperty("dataHoraAtual", data(System.currentTimeMillis()));
        out.addProperty("valorKwh", rec.get("valorKwh").getAsDouble());
        out.addProperty("valorTotal", reais(kwh * rec.get("valorKwh").getAsDouble()));
        out.addProperty("valorDesconto", reais(reais(kwh * rec.get("valorKwh").getAsDouble()) - reais(kwh * rec.get("precoKwh").getAsDouble())));
        out.add("ticketEstacionamento", rec.has("ticketEstacionamento") ? rec.get("ticketEstacionamento") : new JsonArray());
        out.addProperty("kwTotalConsumido", kwh);
        out.addProperty("veiculoId", rec.get("veiculoId").getAsInt());
        out.addProperty("terminalId", rec.get("terminalId").getAsInt());
        out.addProperty("carregadorId", rec.get("carregadorId").getAsInt());
        out.addProperty("statusId", statusId);
        out.addProperty("statusDescricao", status(statusId));
        out.addProperty("nomeParque", c.getAsJsonObject("parque").get("nome").getAsString());
        out.addProperty("nomeCarregador", c.get("nome").getAsString());
        return out;
    }

    // ---- statement

    private StubServer.Response extrato(StubServer.Request r) throws Exception {
        JsonObject body = r.json();
        SimpleDateFormat dia = new SimpleDateFormat("yyyy-MM-dd");
        long de = body.has("dataInicial") ? dia.parse(body.get("dataInicial").getAsString()).getTime() : Long.MIN_VALUE;
        long ate = body.has("dataFinal") ? dia.parse(body.get("dataFinal").getAsString()).getTime() + 86400000L : Long.MAX_VALUE;
        int limite = body.has("limite") ? body.get("limite").getAsInt() : Integer.MAX_VALUE;
        JsonArray out = new JsonArray();
        JsonArray recargas = server.store.list("recargas");
        for (int i = recargas.size() - 1; i >= 0 && out.size() < limite; i--) {
            JsonObject rec = recargas.get(i).getAsJsonObject();
            long inicio = rec.get("inicio").getAsLong();
            if (!rec.get("email").getAsString().equalsIgnoreCase(String.valueOf(r.header("email"))) || inicio < de || inicio >= ate) continue;
            atualiza(rec);
            JsonObject c = server.store.find("carregadores", "id", rec.get("carregadorId").getAsInt());
            JsonObject full = recarga(rec, c);
            JsonObject item = new JsonObject();
            for (String k : new String[]{"identificadorCarregamento", "dataHoraInicio", "dataHoraTermino", "dataHoraAtual",
                    "valorTotal", "valorDesconto", "statusId", "statusDescricao", "veiculoId"}) {
                item.add(k, full.get(k));
            }
            long fim = rec.has("saida") ? rec.get("saida").getAsLong() : System.currentTimeMillis();
            item.addProperty("tempoTotalMinutos", (fim - inicio) / 60000);
            item.addProperty("carregadorNome", c.get("nome").getAsString());
            item.addProperty("parqueNome", c.getAsJsonObject("parque").get("nome").getAsString());
            out.add(item);
        }
        return StubServer.Response.json(200, out);
    }
}
