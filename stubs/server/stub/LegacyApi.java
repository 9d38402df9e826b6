/*
 * Stand-in for the operator's legacy XML service that lq.rekpay.utils.Webservice calls: POST ws/{method} with form
 * fields (codigoDispositivo, chave, email, token, chaveRequest and the method's own), answered with <xml>...</xml>
 * whose children are the implicit lists of lq.rekpay.classes.Xml, or <xml><erros><codigo/><mensagem/></erros></xml>.
 * Every answer is computed from the store: accounts and sessions, cities with their areas, tariff tables, vehicle
 * types and balances, vehicles, parkings, notices (TPU/AI) and their receipts, coupons, phones, help and the map.
 */
package stub;

import static stub.ClienteApi.texto;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LegacyApi implements StubServer.Api {

    private static final String[] CAMPOS_EMPRESA = {"codigoEmpresa", "rek", "compartilhaSaldo", "apelido", "saldo", "periodoDeTeste", "link",
            "mensagem", "vagaObrigatoria", "nome", "cnpj", "mensagemTicket", "tipoMapa", "permiteDebitoAutomatico", "tabelaProgressiva", "pessoaTicket"};

    private Store store;

    /** A failure the client is told by code and message. */
    static class Erro extends Exception {
        final String codigo;
        Erro(String codigo, String mensagem) { super(mensagem); this.codigo = codigo; }
    }

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.route("POST", "ws/(\\w+)", r -> {
            try {
                if (!ClienteApi.dispositivoValido(store, r.form("codigoDispositivo"), r.form("chave"))) throw new Erro("APP.1", "Dispositivo não autorizado.");
                return StubServer.Response.xml(atender(r.params.get(0), r));
            } catch (Erro e) {
                return StubServer.Response.xml("<xml>" + el("erros", obj("codigo", e.codigo, "mensagem", e.getMessage())) + "</xml>");
            }
        });
    }

    private String atender(String metodo, StubServer.Request r) throws Exception {
        switch (metodo) {
            case "login": return login(r.form("usuario"), r.form("senha"));
            case "esqueceuSenha": return esqueceuSenha(r.form("email"));
            case "listarEmpresasDisponiveis": return xml(empresas(null));
            case "consultarPerguntas": return perguntas();
        }
        JsonObject cliente = ClienteApi.cliente(store, r.form("email"), r.form("token"));
        if (cliente == null) throw new Erro("APP.34", "Sua sessão expirou. Entre novamente.");
        int codigoCliente = cliente.get("codigoCliente").getAsInt();
        switch (metodo) {
            case "listarEmpresas": return xml(empresas(codigoCliente));
            case "loginCidade": return loginCidade(codigoCliente, inteiro(r.form("codigoEmpresa")));
            case "listarVeiculos": return xml(veiculos(codigoCliente));
            case "registrarVeiculo": return registrarVeiculo(codigoCliente, null, r.form("placa"), r.form("apelido"));
            case "atualizarVeiculo": return registrarVeiculo(codigoCliente, inteiro(r.form("id")), r.form("placa"), r.form("apelido"));
            case "removerVeiculo": return removerVeiculo(codigoCliente, r.form("placa"));
            case "estacionar": return estacionar(cliente, r);
            case "consultarAi": return consultarAi(codigoCliente, inteiro(r.form("codigoEmpresa")), r.form("dataInicial"), r.form("dataFinal"), r.form("nroTicket"));
            case "quitarAi": return quitarAi(cliente, r.form("xml"));
            case "listarCupons": return cupons(codigoCliente);
            case "salvarCupom": return salvarCupom(codigoCliente, r.form("codigo"));
            case "consultaVagas": return consultaVagas(inteiro(r.form("codigoArea")));
            case "listarTelefones": return xml(telefones(codigoCliente));
            case "excluirTelefone": return excluirTelefone(codigoCliente, inteiro(r.form("id")));
            case "atualizarPessoa": return atualizarPessoa(cliente, r.form("nome"), r.form("emailNovo"), r.form("telefone"));
            case "alterarSenha": return alterarSenha(cliente, r.form("senha"));
            default: throw new Erro("APP.2", "Método desconhecido: " + metodo);
        }
    }

    // ---- account

    private String login(String usuario, String senha) throws Erro {
        String u = usuario == null ? "" : usuario.trim();
        JsonObject cliente = store.find("clientes", "email", u);
        if (cliente == null && !u.replaceAll("\\D", "").isEmpty()) cliente = store.find("clientes", "cpfCnpj", u.replaceAll("\\D", ""));
        if (cliente == null || !texto(cliente, "senha").equals(senha)) throw new Erro("APP.30", "CPF/e-mail ou senha incorretos.");
        int codigoCliente = cliente.get("codigoCliente").getAsInt();
        JsonObject sessao = obj("token", UUID.randomUUID().toString(), "codigoCliente", codigoCliente);
        store.list("sessoes").add(sessao);
        return xml(el("clientes", clienteXml(cliente)) + el("tokens", obj("token", texto(sessao, "token"))) + empresas(codigoCliente)
                + veiculos(codigoCliente) + quantidadesAi(codigoCliente) + configuracoes() + CouponsApi.campanhas(store) + CouponsApi.mensagens(store));
    }

    /** Sends the recovery code to the client's e-mail (printed and kept, as the SMS recovery does). */
    private String esqueceuSenha(String email) throws Erro {
        JsonObject cliente = email == null ? null : store.find("clientes", "email", email.trim());
        if (cliente == null) throw new Erro("APP.29", "E-mail não cadastrado.");
        // the app takes no e-mailed code: the e-mail carries a new password, set at once
        String senha = RecuperarSenhaApi.codigo();
        cliente.addProperty("senha", senha);
        RecuperarSenhaApi.enviar(store, "email", texto(cliente, "email"), "E-mail", texto(cliente, "email"),
                "Sua nova senha é " + senha + ". Troque-a em Meus dados.");
        return xml("");
    }

    private String alterarSenha(JsonObject cliente, String senha) throws Erro {
        if (senha == null || senha.length() < 6) throw new Erro("APP.32", "A senha precisa ter ao menos 6 caracteres.");
        cliente.addProperty("senha", senha);
        cliente.addProperty("vencimentoSenha", data(Calendar.DAY_OF_MONTH, 90));
        return xml("");
    }

    private String atualizarPessoa(JsonObject cliente, String nome, String email, String telefone) throws Erro {
        if (email != null) {
            JsonObject outro = store.find("clientes", "email", email.trim());
            if (outro != null && outro != cliente) throw new Erro("APP.33", "E-mail já cadastrado para outro cliente.");
            cliente.addProperty("email", email.trim());
        }
        if (nome != null && !nome.trim().isEmpty()) cliente.addProperty("nome", nome.trim());
        if (telefone != null) {
            String numero = telefone.replaceAll("\\D", "");
            if (numero.length() < 10 || numero.length() > 11) throw new Erro("APP.35", "Telefone inválido.");
            store.list("telefones").add(obj("id", store.nextId("telefones", "id"), "codigoCliente", cliente.get("codigoCliente").getAsInt(), "numero", numero));
        }
        return xml(el("clientes", clienteXml(cliente)));
    }

    private static JsonObject clienteXml(JsonObject cliente) {
        return copia(cliente, "codigoCliente", "codigo", "nome", "email", "cpfCnpj", "tipoPessoa");
    }

    private String telefones(int codigoCliente) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject t : doCliente("telefones", codigoCliente)) sb.append(el("telefones", copia(t, "id", "numero")));
        return sb.toString();
    }

    private String excluirTelefone(int codigoCliente, int id) throws Erro {
        for (JsonObject t : doCliente("telefones", codigoCliente)) {
            if (t.get("id").getAsInt() == id) {
                store.list("telefones").remove(t);
                return xml(telefones(codigoCliente));
            }
        }
        throw new Erro("APP.36", "Telefone não encontrado.");
    }

    // ---- cities, areas, tables

    /** The cities where the service runs, with the client's balance in each (none given: without balances). */
    private String empresas(Integer codigoCliente) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : store.list("empresas")) {
            JsonObject empresa = e.getAsJsonObject();
            if (empresa.has("disponivel") && !empresa.get("disponivel").getAsBoolean()) continue;
            sb.append(el("empresa", empresaXml(empresa, codigoCliente)));
        }
        return sb.toString();
    }

    private JsonObject empresaXml(JsonObject empresa, Integer codigoCliente) {
        JsonObject x = copia(empresa, CAMPOS_EMPRESA);
        if (codigoCliente != null) x.addProperty("saldo", saldo(store, codigoCliente, empresa.get("codigoEmpresa").getAsInt()).get("saldo").getAsDouble());
        return x;
    }

    /** The balance row of a client in a city (created at 0); a city that shares balances uses the pooled row of code 0. */
    static JsonObject saldo(Store store, int codigoCliente, int codigoEmpresa) {
        JsonObject empresa = store.find("empresas", "codigoEmpresa", codigoEmpresa);
        int chave = empresa != null && empresa.has("compartilhaSaldo") && empresa.get("compartilhaSaldo").getAsInt() == 1 ? 0 : codigoEmpresa;
        for (JsonObject s : store.where("saldos", "codigoCliente", codigoCliente)) if (s.get("codigoEmpresa").getAsInt() == chave) return s;
        JsonObject s = obj("codigoCliente", codigoCliente, "codigoEmpresa", chave, "saldo", 0.0);
        store.list("saldos").add(s);
        return s;
    }

    private String loginCidade(int codigoCliente, int codigoEmpresa) throws Erro {
        JsonObject empresa = store.find("empresas", "codigoEmpresa", codigoEmpresa);
        if (empresa == null) throw new Erro("APP.20", "Cidade não encontrada.");
        StringBuilder sb = new StringBuilder(el("empresa", empresaXml(empresa, codigoCliente)));
        for (JsonObject area : store.where("areas", "empresa", codigoEmpresa)) {
            sb.append(el("areasestacionamento", copia(area, "codigoArea", "descricao", "empresa", "cor")));
            for (JsonObject tabela : store.where("tabelas", "area", area.get("codigoArea").getAsInt()))
                sb.append(el("tabelas", copia(tabela, "codigoTabela", "descricao", "tempo", "valor", "tipoVeiculo", "area")));
        }
        for (JsonElement t : store.list("tiposVeiculo")) sb.append(el("tipoveiculos", copia(t.getAsJsonObject(), "codigoTipoVeiculo", "descricao")));
        String agora = ClienteApi.agora();
        for (JsonObject e : doCliente("estacionamentos", codigoCliente)) {
            if (e.get("empresa").getAsInt() == codigoEmpresa && texto(e, "horaSaida").compareTo(agora) > 0) sb.append(el("advertencias", estacionamentoXml(e, null)));
        }
        return xml(sb + quantidadesAi(codigoCliente) + configuracoes());
    }

    private String configuracoes() {
        StringBuilder sb = new StringBuilder(el("configuracoes", obj("param", "DATAHORA", "value", ClienteApi.agora())));
        for (JsonElement c : store.list("configuracoes")) sb.append(el("configuracoes", c.getAsJsonObject()));
        return sb.toString();
    }

    // ---- vehicles

    private String veiculos(int codigoCliente) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject v : doCliente("veiculos", codigoCliente)) sb.append(el("veiculo", veiculoXml(v)));
        return sb.toString();
    }

    private static JsonObject veiculoXml(JsonObject v) {
        JsonObject x = copia(v, "id", "placa", "apelido", "corporativo");
        x.add("cliente", v.get("codigoCliente"));
        return x;
    }

    private String registrarVeiculo(int codigoCliente, Integer id, String placa, String apelido) throws Erro {
        String p = placa == null ? "" : placa.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
        // a foreign plate (the app's switch) has up to 20 characters; one shaped like a Brazilian plate must be one
        if (p.isEmpty() || p.length() > 20 || p.matches("[A-Z]{3}.{4}") && !p.matches("[A-Z]{3}[0-9][A-Z0-9][0-9]{2}")) throw new Erro("APP.44", "Placa inválida.");
        JsonObject veiculo = null;
        for (JsonObject v : doCliente("veiculos", codigoCliente)) {
            if (id != null && v.get("id").getAsInt() == id) veiculo = v;
            else if (texto(v, "placa").equals(p)) throw new Erro("APP.45", "Veículo " + p + " já cadastrado.");
        }
        if (id != null && veiculo == null) throw new Erro("APP.46", "Veículo não encontrado.");
        if (veiculo == null) {
            veiculo = obj("id", store.nextId("veiculos", "id"), "codigoCliente", codigoCliente, "corporativo", 0);
            store.list("veiculos").add(veiculo);
        }
        veiculo.addProperty("placa", p);
        veiculo.addProperty("apelido", apelido == null ? "" : apelido.trim());
        return xml(el("veiculo", veiculoXml(veiculo)));
    }

    private String removerVeiculo(int codigoCliente, String placa) throws Erro {
        for (JsonObject v : doCliente("veiculos", codigoCliente)) {
            if (texto(v, "placa").equalsIgnoreCase(placa)) {
                store.list("veiculos").remove(v);
                return xml("");
            }
        }
        throw new Erro("APP.46", "Veículo não encontrado.");
    }

    // ---- parking

    /** Parks for a table's time, or extends the active parking of the vehicle in the area; the balance pays it. */
    private String estacionar(JsonObject cliente, StubServer.Request r) throws Erro {
        int codigoCliente = cliente.get("codigoCliente").getAsInt();
        JsonObject area = store.find("areas", "codigoArea", r.form("codigoArea"));
        if (area == null) throw new Erro("APP.40", "Área não encontrada.");
        int codigoEmpresa = area.get("empresa").getAsInt();
        JsonObject empresa = store.find("empresas", "codigoEmpresa", codigoEmpresa);
        JsonObject veiculo = null;
        for (JsonObject v : doCliente("veiculos", codigoCliente)) if (texto(v, "id").equals(r.form("codigoVeiculo"))) veiculo = v;
        if (veiculo == null) throw new Erro("APP.46", "Veículo não encontrado.");
        JsonObject tabela = store.find("tabelas", "codigoTabela", r.form("codigoTabela"));
        if (tabela == null || tabela.get("area").getAsInt() != area.get("codigoArea").getAsInt()
                || !texto(tabela, "tipoVeiculo").equals(r.form("codigoTipoVeiculo"))) throw new Erro("APP.41", "Tempo não disponível para esta área e tipo de veículo.");
        String vaga = r.form("vaga") == null ? "" : r.form("vaga").trim();
        if (vaga.isEmpty() && empresa.has("vagaObrigatoria") && empresa.get("vagaObrigatoria").getAsInt() == 1) throw new Erro("APP.42", "Informe o número da vaga.");
        double valor = tabela.get("valor").getAsDouble();
        int tempo = tabela.get("tempo").getAsInt();
        JsonObject saldo = saldo(store, codigoCliente, codigoEmpresa);
        if (saldo.get("saldo").getAsDouble() + 1e-9 < valor) throw new Erro("APP.54", "Saldo insuficiente para estacionar. Adicione créditos.");

        String agora = ClienteApi.agora();
        JsonObject estacionamento = null;
        for (JsonObject e : doCliente("estacionamentos", codigoCliente)) {
            if (e.get("veiculo").getAsInt() == veiculo.get("id").getAsInt() && e.get("area").getAsInt() == area.get("codigoArea").getAsInt()
                    && texto(e, "horaSaida").compareTo(agora) > 0) estacionamento = e;
        }
        if (estacionamento == null) estacionamento = estacionamento(store, codigoCliente, area, veiculo, agora, 0, 0.0);
        estacionamento.addProperty("horaSaida", mais(texto(estacionamento, "horaSaida"), tempo));
        estacionamento.addProperty("valor", estacionamento.get("valor").getAsDouble() + valor);
        estacionamento.addProperty("tabelaTempo", estacionamento.get("tabelaTempo").getAsInt() + tempo);
        estacionamento.addProperty("tabela", tabela.get("codigoTabela").getAsInt());
        estacionamento.addProperty("tipoVeiculo", tabela.get("tipoVeiculo").getAsInt());
        estacionamento.addProperty("descricaoBox", vaga);
        if (r.form("latitude") != null) {
            estacionamento.addProperty("latitude", Double.parseDouble(r.form("latitude")));
            estacionamento.addProperty("longitude", Double.parseDouble(r.form("longitude")));
        }
        movimentar(store, codigoCliente, codigoEmpresa, estacionamento.get("tabelaTempo").getAsInt() > tempo ? "Prorrogação" : "Estacionamento", -valor, estacionamento);
        return xml(el("advertencias", estacionamentoXml(estacionamento, valor)));
    }

    /** A new active parking of the client's vehicle in an area, from a time for some minutes at a price, stored; its ticket number is its code. */
    static JsonObject estacionamento(Store store, int codigoCliente, JsonObject area, JsonObject veiculo, String chegada, int tempo, double valor) {
        int codigo = store.nextId("estacionamentos", "codigoEstacionamento");
        int codigoEmpresa = area.get("empresa").getAsInt();
        JsonObject e = obj("codigoEstacionamento", codigo, "nroTicket", String.format(Locale.ROOT, "%07d", codigo), "codigoCliente", codigoCliente,
                "empresa", codigoEmpresa, "area", area.get("codigoArea").getAsInt(), "veiculo", veiculo.get("id").getAsInt(),
                "placa", texto(veiculo, "placa"), "horaEmissao", ClienteApi.agora(), "horaChegada", chegada, "horaSaida", mais(chegada, tempo),
                "valor", valor, "tabelaTempo", tempo,
                "idExterno", idExterno(codigoEmpresa, codigo), "status", "ATIVO");
        store.list("estacionamentos").add(e);
        return e;
    }

    /** The operator's own reference of a parking. */
    static String idExterno(int codigoEmpresa, int codigo) {
        return "RP" + codigoEmpresa + "-" + codigo + "-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
    }

    /** Moves the client's balance in a city by the value (a charge is negative) and adds the movement the wallet's statement
     *  lists, with the plate and ticket of the parking or notice when there is one. */
    static void movimentar(Store store, int codigoCliente, int codigoEmpresa, String tipo, double valor, JsonObject de) {
        JsonObject saldo = saldo(store, codigoCliente, codigoEmpresa);
        saldo.addProperty("saldo", saldo.get("saldo").getAsDouble() + valor);
        store.list("movimentacoes").add(obj("id", store.nextId("movimentacoes", "id"), "codigoCliente", codigoCliente, "codigoEmpresa", codigoEmpresa,
                "tipo", tipo, "valor", valor, "saldo", saldo.get("saldo").getAsDouble(), "data", ClienteApi.agora(),
                "placa", de == null ? null : texto(de, "placa"), "ticket", de == null ? null : texto(de, "nroTicket")));
    }

    /** A parking as the app's Estacionamento; valorUnitario is the amount just charged when given, else the whole. */
    private JsonObject estacionamentoXml(JsonObject e, Double cobrado) {
        JsonObject x = copia(e, "codigoEstacionamento", "nroTicket", "horaEmissao", "horaChegada", "horaSaida", "descricaoBox", "tipoVeiculo",
                "tabela", "tabelaTempo", "status", "placa", "idExterno", "latitude", "longitude");
        JsonObject area = store.find("areas", "codigoArea", e.get("area").getAsInt());
        x.add("empresa", copia(store.find("empresas", "codigoEmpresa", e.get("empresa").getAsInt()), "codigoEmpresa", "apelido", "nome", "cnpj"));
        x.add("veiculo", veiculoXml(store.find("veiculos", "id", e.get("veiculo").getAsInt())));
        x.add("area", copia(area, "codigoArea", "descricao", "empresa", "cor"));
        x.add("codigoArea", area.get("codigoArea"));
        x.add("descArea", area.get("descricao"));
        x.addProperty("valorUnitario", cobrado != null ? cobrado : e.get("valor").getAsDouble());
        return x;
    }

    // ---- notices (TPU / AI)

    private List<JsonObject> tpusAbertas(int codigoCliente) {
        List<String> placas = new ArrayList<>();
        for (JsonObject v : doCliente("veiculos", codigoCliente)) placas.add(texto(v, "placa"));
        List<JsonObject> tpus = new ArrayList<>();
        for (JsonElement t : store.list("tpus")) {
            JsonObject tpu = t.getAsJsonObject();
            if ("aberta".equals(texto(tpu, "status")) && placas.contains(texto(tpu, "placa"))) tpus.add(tpu);
        }
        return tpus;
    }

    private String quantidadesAi(int codigoCliente) {
        return el("quantidadesAi", obj("quantidade", tpusAbertas(codigoCliente).size()));
    }

    /** The client's unpaid notices in the city, by period and ticket. */
    private String consultarAi(int codigoCliente, int codigoEmpresa, String dataInicial, String dataFinal, String nroTicket) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject tpu : tpusAbertas(codigoCliente)) {
            if (tpu.get("empresa").getAsInt() != codigoEmpresa) continue;
            String chegada = texto(tpu, "horaChegada");
            if (dataInicial != null && !dataInicial.isEmpty() && chegada.compareTo(dataInicial) < 0) continue;
            if (dataFinal != null && !dataFinal.isEmpty() && chegada.compareTo(dataFinal) > 0) continue;
            if (nroTicket != null && !nroTicket.isEmpty() && !texto(tpu, "nroTicket").equals(nroTicket)) continue;
            JsonObject area = store.find("areas", "codigoArea", tpu.get("area").getAsInt());
            JsonObject x = copia(tpu, "nroTicket", "placa", "horaChegada", "descricaoBox", "status");
            x.add("empresa", copia(store.find("empresas", "codigoEmpresa", tpu.get("empresa").getAsInt()), "codigoEmpresa", "apelido", "nome", "cnpj"));
            x.add("area", copia(area, "codigoArea", "descricao", "empresa", "cor"));
            x.add("codigoArea", area.get("codigoArea"));
            x.add("descArea", area.get("descricao"));
            x.add("valorUnitario", tpu.get("valor"));
            sb.append(el("advertencias", x));
        }
        return xml(sb.toString());
    }

    /** Pays the notices of <xml><ais><ai><ticket/><placa/><valor/></ai>...</ais></xml> from the balance of their cities; answers the receipts. */
    private String quitarAi(JsonObject cliente, String pedido) throws Erro {
        int codigoCliente = cliente.get("codigoCliente").getAsInt();
        List<JsonObject> tpus = new ArrayList<>();
        Matcher ai = Pattern.compile("<ai>\\s*<ticket>([^<]*)</ticket>\\s*<placa>([^<]*)</placa>").matcher(pedido == null ? "" : pedido);
        while (ai.find()) {
            JsonObject tpu = store.find("tpus", "nroTicket", ai.group(1).trim());
            if (tpu == null || !"aberta".equals(texto(tpu, "status")) || !texto(tpu, "placa").equalsIgnoreCase(ai.group(2).trim()))
                throw new Erro("APP.61", "Notificação " + ai.group(1) + " não encontrada ou já quitada.");
            tpus.add(tpu);
        }
        if (tpus.isEmpty()) throw new Erro("APP.60", "Nenhuma notificação informada.");
        for (JsonObject saldo : saldosDe(codigoCliente, tpus)) {
            double total = 0;
            for (JsonObject tpu : tpus) if (saldo(store, codigoCliente, tpu.get("empresa").getAsInt()) == saldo) total += tpu.get("valor").getAsDouble();
            if (saldo.get("saldo").getAsDouble() + 1e-9 < total) throw new Erro("APP.54", "Saldo insuficiente para quitar as notificações. Adicione créditos.");
        }
        String agora = ClienteApi.agora();
        StringBuilder sb = new StringBuilder();
        for (JsonObject tpu : tpus) {
            movimentar(store, codigoCliente, tpu.get("empresa").getAsInt(), "Pagamento de notificação", -tpu.get("valor").getAsDouble(), tpu);
            tpu.addProperty("status", "paga");
            tpu.addProperty("pagoEm", agora);
            int codigo = store.nextId("multas", "codigoMulta");
            JsonObject multa = obj("codigoMulta", codigo, "dataMulta", texto(tpu, "horaChegada"), "dataRegistro", agora, "placa", texto(tpu, "placa"),
                    "nroAutoInfracao", String.format(Locale.ROOT, "AI%06d", codigo), "ticket", texto(tpu, "nroTicket"), "valorMulta", tpu.get("valor").getAsDouble(),
                    "obs", "Notificação quitada pelo aplicativo", "cpfCnpj", texto(cliente, "cpfCnpj"), "idExterno", "AI-" + texto(tpu, "nroTicket") + "-" + codigo);
            store.list("multas").add(multa);
            sb.append(el("multas", multa));
        }
        return xml(sb + quantidadesAi(codigoCliente));
    }

    private List<JsonObject> saldosDe(int codigoCliente, List<JsonObject> tpus) {
        List<JsonObject> saldos = new ArrayList<>();
        for (JsonObject tpu : tpus) {
            JsonObject s = saldo(store, codigoCliente, tpu.get("empresa").getAsInt());
            if (!saldos.contains(s)) saldos.add(s);
        }
        return saldos;
    }

    // ---- coupons

    /** The client's coupons: available while unused and valid, else unavailable. */
    private String cupons(int codigoCliente) {
        String hoje = ClienteApi.agora().substring(0, 10);
        StringBuilder sb = new StringBuilder();
        for (JsonObject c : doCliente("cuponsClientes", codigoCliente)) {
            JsonObject cupom = store.find("cupons", "codigo", texto(c, "codigo"));
            JsonObject x = copia(cupom, "codigo", "valor", "validade", "campanha", "regras", "termosDeUso");
            boolean disponivel = !c.get("usado").getAsBoolean() && texto(cupom, "validade").compareTo(hoje) >= 0;
            x.addProperty("disponivel", disponivel ? 1 : 0);
            sb.append(el("cupons", x));
        }
        return xml(sb.toString());
    }

    private String salvarCupom(int codigoCliente, String codigo) throws Erro {
        JsonObject cupom = store.find("cupons", "codigo", codigo == null ? "" : codigo.trim());
        if (cupom == null) throw new Erro("APP.70", "Cupom inválido.");
        for (JsonObject c : doCliente("cuponsClientes", codigoCliente))
            if (texto(c, "codigo").equals(texto(cupom, "codigo"))) throw new Erro("APP.71", "Cupom já cadastrado.");
        if (texto(cupom, "validade").compareTo(ClienteApi.agora().substring(0, 10)) < 0) throw new Erro("APP.72", "Cupom expirado.");
        store.list("cuponsClientes").add(obj("codigoCliente", codigoCliente, "codigo", texto(cupom, "codigo"), "usado", false));
        return cupons(codigoCliente);
    }

    // ---- help and map

    private String perguntas() {
        StringBuilder sb = new StringBuilder("<perguntas>");
        for (JsonElement p : store.list("perguntas")) sb.append(el("pergunta", p.getAsJsonObject()));
        return sb.append("</perguntas>").toString();
    }

    private String consultaVagas(int codigoArea) throws Erro {
        JsonObject area = store.find("areas", "codigoArea", codigoArea);
        if (area == null) throw new Erro("APP.40", "Área não encontrada.");
        StringBuilder sb = new StringBuilder();
        for (JsonObject b : store.where("boxes", "area", codigoArea)) sb.append(el("boxes", copia(b, "descricao", "latitude", "longitude")));
        int empresa = area.get("empresa").getAsInt();
        for (JsonObject l : store.where("lojistas", "empresa", empresa))
            sb.append(el("lojistas", copia(l, "apelido", "nome", "fone", "logradouro", "numero", "complemento", "bairro", "latitude", "longitude")));
        for (JsonObject p : store.where("parquimetros", "empresa", empresa)) sb.append(el("parquimetros", copia(p, "descricao", "endereco", "latitude", "longitude")));
        return xml(sb.toString());
    }

    // ---- helpers

    private List<JsonObject> doCliente(String colecao, int codigoCliente) {
        return store.where(colecao, "codigoCliente", codigoCliente);
    }

    private static int inteiro(String texto) throws Erro {
        try {
            return Integer.parseInt(texto.trim());
        } catch (RuntimeException e) {
            throw new Erro("APP.3", "Parâmetro inválido: " + texto);
        }
    }

    /** A server time plus some minutes. */
    static String mais(String dataHora, int minutos) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(ClienteApi.DATA_HORA, Locale.US);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(dataHora));
            c.add(Calendar.MINUTE, minutos);
            return f.format(c.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String data(int campo, int quantidade) {
        Calendar c = Calendar.getInstance();
        c.add(campo, quantidade);
        return new SimpleDateFormat(ClienteApi.DATA_HORA, Locale.US).format(c.getTime());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static JsonObject copia(JsonObject origem, String... campos) {
        JsonObject x = new JsonObject();
        for (String c : campos) if (origem.has(c) && !origem.get(c).isJsonNull()) x.add(c, origem.get(c));
        return x;
    }

    private static String xml(String conteudo) {
        return "<xml>" + conteudo + "</xml>";
    }

    /** An element whose children are the object's fields (objects nested, arrays as repeated elements). */
    static String el(String nome, JsonObject o) {
        StringBuilder sb = new StringBuilder("<").append(nome).append('>');
        for (String campo : o.keySet()) {
            JsonElement v = o.get(campo);
            if (v.isJsonObject()) sb.append(el(campo, v.getAsJsonObject()));
            else if (v.isJsonArray()) for (JsonElement i : (JsonArray) v) sb.append(el(campo, i.getAsJsonObject()));
            else if (!v.isJsonNull()) sb.append('<').append(campo).append('>').append(escapa(v.getAsString())).append("</").append(campo).append('>');
        }
        return sb.append("</").append(nome).append('>').toString();
    }

    private static String escapa(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
