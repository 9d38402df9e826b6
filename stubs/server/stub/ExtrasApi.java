/*
 * Stub backend for the parts the app's menu and wallet reach besides the main jobs: the client's boletos (legacy
 * ws/listarBoletos: the credit purchases paid by boleto, kept in "compras" like the credit sales keep theirs), the
 * wallet's movements (legacy ws/listarMovimentacoes) and the PDF receipt of one of them (cliente/gerar_comprovante_pdf,
 * a real one-page PDF written from the movement), the satisfaction survey of the rating dialog (pesquisa/pergunta,
 * pesquisa/responder) and the registration of the device's push token (cliente/atualizar_token_push).
 * Seed data: stubs/data/extras.json.
 */
package stub;

import static stub.ClienteApi.texto;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ExtrasApi implements StubServer.Api {

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.route("POST", "ws/(listarBoletos|listarMovimentacoes)", r -> {
            if (!ClienteApi.dispositivoValido(store, r.form("codigoDispositivo"), r.form("chave"))) return legado(LegacyApi.el("erros", erro("APP.1", "Dispositivo não autorizado.")));
            JsonObject cliente = ClienteApi.cliente(store, r.form("email"), r.form("token"));
            if (cliente == null) return legado(LegacyApi.el("erros", erro("APP.34", "Sua sessão expirou. Entre novamente.")));
            return legado(r.params.get(0).equals("listarBoletos") ? boletos(cliente) : movimentacoes(cliente));
        });
        server.route("POST", "(cliente/gerar_comprovante_pdf|cliente/atualizar_token_push|pesquisa/pergunta|pesquisa/responder)", r -> {
            JsonObject body = r.json();
            if (!ClienteApi.dispositivoValido(store, texto(body, "codigoDispositivo"), texto(body, "chave"))) return ClienteApi.erro(403, "APP.1", "Dispositivo não autorizado.");
            JsonObject cliente = ClienteApi.cliente(store, texto(body, "email"), texto(body, "token"));
            if (cliente == null) return ClienteApi.erro(401, "APP.34", "Sua sessão expirou. Entre novamente.");
            JsonObject dados = body.has("dados") ? body.getAsJsonObject("dados") : new JsonObject();
            switch (r.params.get(0)) {
                case "cliente/gerar_comprovante_pdf": return comprovante(cliente, dados);
                case "cliente/atualizar_token_push": return tokenPush(cliente, dados);
                case "pesquisa/pergunta": return StubServer.Response.json(200, store.data.getAsJsonObject("pesquisa"));
                default: return responder(cliente, dados);
            }
        });
    }

    /** Status "a" pending, "q" paid, "b" void: a boleto not paid by its due date can no longer be paid. */
    private String boletos(JsonObject cliente) {
        StringBuilder sb = new StringBuilder();
        String hoje = LocalDate.now().toString();
        for (JsonObject c : doCliente("compras", cliente)) {
            if (!"boleto".equals(texto(c, "formaPagamento"))) continue;
            String status = "paga".equals(texto(c, "status")) ? "q" : texto(c, "dataVencimento").compareTo(hoje) < 0 ? "b" : "a";
            JsonObject b = new JsonObject();
            b.addProperty("apelidoEmpresa", texto(store.find("empresas", "codigoEmpresa", c.get("codigoEmpresa").getAsInt()), "apelido"));
            b.add("valor", c.get("valor"));
            b.add("dataVencimento", c.get("dataVencimento"));
            b.addProperty("status", status);
            sb.append(LegacyApi.el("boletos", b));
        }
        return sb.toString();
    }

    /** Newest first (the later of one second first), with the city's name. */
    private String movimentacoes(JsonObject cliente) {
        List<JsonObject> lista = doCliente("movimentacoes", cliente);
        lista.sort(Comparator.comparing((JsonObject m) -> texto(m, "data")).thenComparing(m -> m.get("id").getAsInt()).reversed());
        StringBuilder sb = new StringBuilder();
        for (JsonObject m : lista) {
            JsonObject x = m.deepCopy();
            x.remove("codigoCliente");
            x.addProperty("cidade", cidade(m));
            sb.append(LegacyApi.el("movimentacoes", x));
        }
        return sb.toString();
    }

    private StubServer.Response comprovante(JsonObject cliente, JsonObject dados) {
        JsonObject m = null;
        for (JsonObject o : doCliente("movimentacoes", cliente)) if (texto(o, "id").equals(texto(dados, "movimentacaoId"))) m = o;
        if (m == null) return ClienteApi.erro(404, "APP.90", "Movimentação não encontrada.");
        List<String> linhas = new ArrayList<>();
        linhas.add("Comprovante de movimentação nº " + texto(m, "id"));
        linhas.add("Cliente: " + texto(cliente, "nome") + " - CPF/CNPJ " + texto(cliente, "cpfCnpj"));
        linhas.add("Cidade: " + cidade(m));
        linhas.add("Data: " + texto(m, "data"));
        linhas.add("Tipo: " + texto(m, "tipo"));
        if (m.has("placa")) linhas.add("Placa: " + texto(m, "placa") + "   Ticket: " + texto(m, "ticket"));
        linhas.add(String.format(Locale.ROOT, "Valor: R$ %.2f   Saldo: R$ %.2f", m.get("valor").getAsDouble(), m.get("saldo").getAsDouble()).replace('.', ','));
        JsonObject pdf = new JsonObject();
        pdf.addProperty("pdf", Base64.getEncoder().encodeToString(pdf(linhas)));
        return StubServer.Response.json(200, pdf);
    }

    /** The device's push registration, one per device id; the reply echoes what is stored. */
    private StubServer.Response tokenPush(JsonObject cliente, JsonObject dados) {
        if (texto(dados, "imei").isEmpty() || texto(dados, "token").isEmpty()) return ClienteApi.erro(400, "APP.91", "Dispositivo ou token ausente.");
        JsonObject push = store.find("pushTokens", "imei", texto(dados, "imei"));
        if (push == null) store.list("pushTokens").add(push = new JsonObject());
        for (String campo : new String[]{"imei", "token", "os"}) push.addProperty(campo, texto(dados, campo));
        push.add("codigoCliente", cliente.get("codigoCliente"));
        push.addProperty("atualizadoEm", ClienteApi.agora());
        JsonObject eco = push.deepCopy();
        eco.remove("codigoCliente");
        eco.remove("atualizadoEm");
        return StubServer.Response.json(200, eco);
    }

    /** Stores the client's answer to the survey's question (score 1 to 5, suggestions among the offered ones). */
    private StubServer.Response responder(JsonObject cliente, JsonObject dados) {
        JsonObject pesquisa = store.data.getAsJsonObject("pesquisa");
        if (!texto(dados, "idPergunta").equals(texto(pesquisa, "idPergunta"))) return ClienteApi.erro(400, "APP.92", "Pergunta desconhecida.");
        int pontuacao = dados.has("pontuacao") ? dados.get("pontuacao").getAsInt() : 0;
        if (pontuacao < 1 || pontuacao > 5) return ClienteApi.erro(400, "APP.93", "Escolha de 1 a 5 estrelas.");
        JsonArray sugestoes = dados.has("sugestoes") ? dados.getAsJsonArray("sugestoes") : new JsonArray();
        for (JsonElement s : sugestoes) {
            boolean oferecida = false;
            for (JsonElement o : pesquisa.getAsJsonArray("sugestoes")) oferecida |= texto(o.getAsJsonObject(), "idSugestao").equals(texto(s.getAsJsonObject(), "idSugestao"));
            if (!oferecida) return ClienteApi.erro(400, "APP.94", "Sugestão desconhecida.");
        }
        JsonObject resposta = dados.deepCopy();
        resposta.add("codigoCliente", cliente.get("codigoCliente"));
        resposta.addProperty("data", ClienteApi.agora());
        store.list("respostas").add(resposta);
        return StubServer.Response.json(200, dados);
    }

    private List<JsonObject> doCliente(String colecao, JsonObject cliente) {
        List<JsonObject> itens = new ArrayList<>();
        for (JsonElement e : store.list(colecao)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("codigoCliente").getAsInt() == cliente.get("codigoCliente").getAsInt()) itens.add(o);
        }
        return itens;
    }

    private String cidade(JsonObject m) {
        return texto(store.find("empresas", "codigoEmpresa", m.get("codigoEmpresa").getAsInt()), "apelido");
    }

    private static JsonObject erro(String codigo, String mensagem) {
        JsonObject e = new JsonObject();
        e.addProperty("codigo", codigo);
        e.addProperty("mensagem", mensagem);
        return e;
    }

    private static StubServer.Response legado(String conteudo) {
        return StubServer.Response.xml("<xml>" + conteudo + "</xml>");
    }

    /** A one-page A4 PDF with the lines in Helvetica (WinAnsi), its cross-reference table computed from the bytes. */
    static byte[] pdf(List<String> linhas) {
        StringBuilder texto = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String l : linhas) texto.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        texto.append("ET");
        byte[] conteudo = texto.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objetos = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + conteudo.length + " >>\nstream\n" + new String(conteudo, StandardCharsets.ISO_8859_1) + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objetos.length + 1) + "\n0000000000 65535 f \n");
        escreve(out, "%PDF-1.4\n");
        for (int i = 0; i < objetos.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            escreve(out, (i + 1) + " 0 obj\n" + objetos[i] + "\nendobj\n");
        }
        int inicioXref = out.size();
        escreve(out, xref + "trailer\n<< /Size " + (objetos.length + 1) + " /Root 1 0 R >>\nstartxref\n" + inicioXref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void escreve(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
