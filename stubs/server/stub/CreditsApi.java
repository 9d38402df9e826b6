/*
 * Stand-in for the operator's credit sales (legacy XML service, the calls lq.rekpay.utils.Webservice makes for
 * AddCreditosActivity): the client's stored cards (ws/listarCartoes, the cards the card service keeps in "cartoes"),
 * buying credits for a city by a stored or a new card, boleto or Pix, optionally with one of the client's coupons as a bonus
 * (ws/comprarCreditos), and the state of a purchase (ws/consultarCompra). A card payment is settled at once; a boleto or
 * a Pix stays pending until the bank reports it paid (POST banco/liquidar with the boleto's nossoNumero or the Pix
 * identifier and the amount). Settling credits the amount plus the coupon's bonus to the city's balance and uses the
 * coupon. No payment network is reached. Data: stubs/data/credits.json (the receiver of Pix and boletos).
 */
package stub;

import static stub.ClienteApi.texto;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.UUID;

public class CreditsApi implements StubServer.Api {

    /**
     * Set by register before any route can run and shared by both handlers, so every call reads
     * and changes the same in-memory collections.
     */
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        // One route serves the three legacy calls; the captured name picks the operation, and
        // credentials arrive as form fields rather than headers.
        server.route("POST", "ws/(listarCartoes|comprarCreditos|consultarCompra)", r -> {
            try {
                if (!ClienteApi.dispositivoValido(store, r.form("codigoDispositivo"), r.form("chave"))) throw new LegacyApi.Erro("APP.1", "Dispositivo não autorizado.");
                JsonObject cliente = ClienteApi.cliente(store, r.form("email"), r.form("token"));
                if (cliente == null) throw new LegacyApi.Erro("APP.34", "Sua sessão expirou. Entre novamente.");
                // The route pattern admits only the three names, so the default branch is always
                // consultarCompra.
                switch (r.params.get(0)) {
                    case "listarCartoes": return xml(cartoes(cliente));
                    case "comprarCreditos": return xml(LegacyApi.el("compras", compraXml(comprar(cliente, r))));
                    default: return xml(LegacyApi.el("compras", compraXml(compra(cliente, r.form("paymentId")))));
                }
            } catch (LegacyApi.Erro e) {
                // A failed check is thrown as LegacyApi.Erro and answered in the same XML envelope
                // as a success, as an "erros" element carrying codigo and mensagem.
                JsonObject erro = new JsonObject();
                erro.addProperty("codigo", e.codigo);
                erro.addProperty("mensagem", e.getMessage());
                return xml(LegacyApi.el("erros", erro));
            }
        });
        // Plays the bank, so it checks no device or session; codigo may be a boleto's nossoNumero
        // or a Pix identifier.
        server.route("POST", "banco/liquidar", r -> {
            String codigo = String.valueOf(r.form("codigo"));
            for (JsonElement e : store.list("compras")) {
                JsonObject compra = e.getAsJsonObject();
                // Only pending purchases match, so a second report of the same payment falls
                // through to BCO.1 and is never credited twice.
                if ("pendente".equals(texto(compra, "status")) && (codigo.equals(texto(compra, "nossoNumero")) || codigo.equals(texto(compra, "pixIdentificador")))) {
                    // The paid amount must equal the charge within 0.001; a missing or non-numeric
                    // valor makes parseDouble throw instead.
                    if (Math.abs(Double.parseDouble(r.form("valor")) - compra.get("valor").getAsDouble()) > 0.001) return ClienteApi.erro(400, "BCO.2", "Valor pago difere do cobrado.");
                    liquidar(compra);
                    return StubServer.Response.json(200, "{\"status\":\"paga\"}");
                }
            }
            return ClienteApi.erro(404, "BCO.1", "Cobrança não encontrada ou já paga.");
        });
    }

    /**
     * Reads the same "cartoes" collection the card service keeps, so cards added there show up
     * here; only the last four digits exist to send.
     */
    private String cartoes(JsonObject cliente) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : store.list("cartoes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("codigoCliente").getAsInt() != cliente.get("codigoCliente").getAsInt()) continue;
            JsonObject x = new JsonObject();
            x.add("id", c.get("id"));
            x.add("cliente", cliente.get("codigoCliente"));
            x.addProperty("ultimosDigitos", texto(c, "ultimosDigitos"));
            x.addProperty("bandeira", texto(c, "bandeira"));
            // Expiry goes out as MM/yyyy, e.g. mes 3 and ano 2027 give "03/2027".
            x.addProperty("dataValidade", String.format(Locale.ROOT, "%02d/%d", c.get("mes").getAsInt(), c.get("ano").getAsInt()));
            x.addProperty("nomeTitular", texto(c, "titular"));
            sb.append(LegacyApi.el("cartaotokens", x));
        }
        return sb.toString();
    }

    /**
     * Checks run in order (city, amount, method, coupon, card), and the first failure throws
     * before anything is stored.
     */
    private JsonObject comprar(JsonObject cliente, StubServer.Request r) throws LegacyApi.Erro {
        int codigoCliente = cliente.get("codigoCliente").getAsInt();
        if (store.find("empresas", "codigoEmpresa", r.form("codigoEmpresa")) == null) throw new LegacyApi.Erro("APP.20", "Cidade não encontrada.");
        double valor;
        try {
            valor = Double.parseDouble(r.form("valor"));
        } catch (RuntimeException e) {
            valor = 0;
        }
        if (valor < 1) throw new LegacyApi.Erro("APP.80", "O valor mínimo de compra é R$ 1,00.");
        String forma = String.valueOf(r.form("formaPagamento"));
        // A missing formaPagamento becomes the text "null", which matches none of the three.
        if (!forma.matches("cartao|boleto|pix")) throw new LegacyApi.Erro("APP.81", "Forma de pagamento inválida.");

        JsonObject cupom = null;
        if (r.form("cupom") != null) {
            for (JsonElement e : store.list("cuponsClientes")) {
                JsonObject c = e.getAsJsonObject();
                // Codes are compared ignoring case and used coupons are skipped; when several
                // entries qualify, the last one wins.
                if (c.get("codigoCliente").getAsInt() == codigoCliente && texto(c, "codigo").equalsIgnoreCase(r.form("cupom")) && !c.get("usado").getAsBoolean()) cupom = c;
            }
            JsonObject dados = cupom == null ? null : store.find("cupons", "codigo", texto(cupom, "codigo"));
            // Validity and today are both yyyy-MM-dd text, so comparing them as strings orders
            // them as dates, and a coupon stays usable through its last day.
            if (dados == null || texto(dados, "validade").compareTo(ClienteApi.agora().substring(0, 10)) < 0) throw new LegacyApi.Erro("APP.73", "Cupom indisponível.");
        }
        if (forma.equals("cartao")) {
            // Without numeroCartao the purchase names a stored card by codigoCartao; with it, a
            // card typed now is checked and charged but never added to "cartoes".
            JsonObject cartao = r.form("numeroCartao") == null ? store.find("cartoes", "id", r.form("codigoCartao")) : cartaoNovo(codigoCliente, r);
            if (cartao == null || cartao.get("codigoCliente").getAsInt() != codigoCliente) throw new LegacyApi.Erro("APP.84", "Cartão não encontrado.");
            if (!String.valueOf(r.form("codigoSeguranca")).matches("\\d{3,4}")) throw new LegacyApi.Erro("APP.82", "Código de segurança inválido.");
            // Only months before the current one count as expired; a card ending this month still
            // passes.
            if (YearMonth.of(cartao.get("ano").getAsInt(), cartao.get("mes").getAsInt()).isBefore(YearMonth.now())) throw new LegacyApi.Erro("APP.83", "Cartão vencido.");
        }

        // paymentId "CMP" plus the id is the key consultarCompra looks up later.
        int id = store.nextId("compras", "id");
        JsonObject compra = new JsonObject();
        compra.addProperty("id", id);
        compra.addProperty("paymentId", "CMP" + id);
        compra.addProperty("codigoCliente", codigoCliente);
        compra.addProperty("codigoEmpresa", Integer.parseInt(r.form("codigoEmpresa")));
        compra.addProperty("formaPagamento", forma);
        compra.addProperty("valor", valor);
        // The catalog entry exists here because the coupon check above already rejected a missing
        // one.
        compra.addProperty("bonus", cupom == null ? 0.0 : store.find("cupons", "codigo", texto(cupom, "codigo")).get("valor").getAsDouble());
        if (cupom != null) compra.addProperty("cupom", texto(cupom, "codigo"));
        compra.addProperty("status", "pendente");
        compra.addProperty("criadaEm", ClienteApi.agora());
        JsonObject recebedor = store.data.getAsJsonObject("recebedor");
        if (forma.equals("boleto")) {
            LocalDate vencimento = LocalDate.now().plusDays(recebedor.get("diasVencimentoBoleto").getAsInt());
            // nossoNumero is the id padded to 11 digits (id 42 gives "00000000042"), the value
            // banco/liquidar matches; the boleto's free field is the id padded to 25 digits.
            String nossoNumero = String.format(Locale.ROOT, "%011d", id);
            compra.addProperty("nossoNumero", nossoNumero);
            compra.addProperty("dataVencimento", vencimento.toString());
            compra.addProperty("linhaDigitavel", linhaDigitavel(texto(recebedor, "banco"), vencimento, valor, String.format(Locale.ROOT, "%025d", id)));
        } else if (forma.equals("pix")) {
            // "RK" plus 20 hex digits of a random UUID makes a 22-character identifier, used both
            // to match banco/liquidar and as field 05 of the BR Code.
            String txid = "RK" + UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase(Locale.ROOT);
            compra.addProperty("pixIdentificador", txid);
            compra.addProperty("chave", texto(recebedor, "chavePix"));
            compra.addProperty("pixQrCode", brCode(texto(recebedor, "chavePix"), texto(recebedor, "nome"), texto(recebedor, "cidade"), valor, txid));
            compra.addProperty("pixMensagem", "Pague pelo app do seu banco lendo o QR Code ou com o Pix copia e cola. O crédito entra assim que o pagamento for confirmado.");
        }
        store.list("compras").add(compra);
        // Every purchase starts pending; a card payment is settled right away so compraXml reports
        // it approved with the new balance.
        if (forma.equals("cartao")) liquidar(compra);
        return compra;
    }

    /** A card typed for this purchase (numeroCartao, nomeTitular, dataValidade MM/yy), charged without being kept. */
    private static JsonObject cartaoNovo(int codigoCliente, StubServer.Request r) throws LegacyApi.Erro {
        // String.valueOf turns a missing dataValidade into "null", which fails the pattern instead
        // of throwing.
        String validade = String.valueOf(r.form("dataValidade"));
        // The caller only comes here when numeroCartao is present, so stripping its non-digits
        // cannot meet null; it must leave 13 to 19 digits.
        if (!r.form("numeroCartao").replaceAll("\\D", "").matches("\\d{13,19}") || r.form("nomeTitular") == null || !validade.matches("(0[1-9]|1[0-2])/\\d{2}"))
            throw new LegacyApi.Erro("APP.86", "Dados do cartão inválidos.");
        JsonObject cartao = new JsonObject();
        cartao.addProperty("codigoCliente", codigoCliente);
        cartao.addProperty("mes", Integer.parseInt(validade.substring(0, 2)));
        // A two-digit year is read as 20yy, e.g. "07/29" gives month 7 of 2029.
        cartao.addProperty("ano", 2000 + Integer.parseInt(validade.substring(3)));
        return cartao;
    }

    private JsonObject compra(JsonObject cliente, String paymentId) throws LegacyApi.Erro {
        JsonObject compra = store.find("compras", "paymentId", paymentId);
        // A purchase of another client is answered exactly like a missing one.
        if (compra == null || compra.get("codigoCliente").getAsInt() != cliente.get("codigoCliente").getAsInt()) throw new LegacyApi.Erro("APP.85", "Compra não encontrada.");
        return compra;
    }

    /** The payment came: the amount and the coupon's bonus go to the city's balance, the coupon is used. */
    private void liquidar(JsonObject compra) {
        int codigoCliente = compra.get("codigoCliente").getAsInt();
        // The credit is the paid amount plus the bonus, e.g. 50.0 bought with a 5.0 coupon adds
        // 55.0.
        LegacyApi.movimentar(store, codigoCliente, compra.get("codigoEmpresa").getAsInt(), "Compra de créditos",
                compra.get("valor").getAsDouble() + compra.get("bonus").getAsDouble(), null);
        compra.addProperty("status", "paga");
        compra.addProperty("pagaEm", ClienteApi.agora());
        for (JsonElement e : store.list("cuponsClientes")) {
            JsonObject c = e.getAsJsonObject();
            // Matching the stored code exactly works because comprar saved the coupon entry's own
            // spelling, not the one typed.
            if (c.get("codigoCliente").getAsInt() == codigoCliente && texto(c, "codigo").equals(texto(compra, "cupom"))) c.addProperty("usado", true);
        }
    }

    /** The balance row of a client in a city (created at 0); a city that shares balances uses the pooled row of code 0, as the legacy service does. */
    private JsonObject saldo(int codigoCliente, int codigoEmpresa) {
        JsonObject empresa = store.find("empresas", "codigoEmpresa", codigoEmpresa);
        // A city with compartilhaSaldo 1 keys its balance by 0, so all such cities share one row
        // per client; others use their own code.
        int chave = empresa != null && empresa.has("compartilhaSaldo") && empresa.get("compartilhaSaldo").getAsInt() == 1 ? 0 : codigoEmpresa;
        for (JsonElement e : store.list("saldos")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("codigoCliente").getAsInt() == codigoCliente && s.get("codigoEmpresa").getAsInt() == chave) return s;
        }
        JsonObject s = new JsonObject();
        s.addProperty("codigoCliente", codigoCliente);
        s.addProperty("codigoEmpresa", chave);
        s.addProperty("saldo", 0.0);
        store.list("saldos").add(s);
        return s;
    }

    /** A purchase as the app's Compra: approved (with the new balance) once paid. */
    private JsonObject compraXml(JsonObject compra) {
        JsonObject x = new JsonObject();
        // Only fields the purchase has are copied, so a card purchase carries none of the boleto
        // or Pix fields.
        for (String campo : new String[]{"paymentId", "valor", "nossoNumero", "dataVencimento", "linhaDigitavel", "chave", "pixIdentificador", "pixQrCode", "pixMensagem"})
            if (compra.has(campo)) x.add(campo, compra.get(campo));
        boolean paga = "paga".equals(texto(compra, "status"));
        x.addProperty("aprovado", paga ? 1 : 0);
        // novoSaldo is sent only once paid; a pending boleto or Pix reports aprovado 0 and no
        // balance.
        if (paga) x.add("novoSaldo", saldo(compra.get("codigoCliente").getAsInt(), compra.get("codigoEmpresa").getAsInt()).get("saldo"));
        return x;
    }

    /** The 47 digits of a boleto (bank, currency 9, free field in three parts with their mod-10 digits, the bar code's mod-11 digit, due factor, value). */
    static String linhaDigitavel(String banco, LocalDate vencimento, double valor, String campoLivre) {
        long dias = ChronoUnit.DAYS.between(LocalDate.of(1997, 10, 7), vencimento);   // the due factor starts again at 1000 after 9999
        // After 9999 the factor wraps to 1000, e.g. 10000 days give 1000 and 10001 give 1001; the
        // value is in cents over 10 digits, so 12.34 becomes "0000001234".
        String fatorValor = String.format(Locale.ROOT, "%04d%010d", dias <= 9999 ? dias : (dias - 10000) % 9000 + 1000, Math.round(valor * 100));
        // The bar code without its check digit: a bank code, which must be three digits for the
        // line to total 47, plus 9, 14 digits of factor and value and 25 of free field.
        String semDv = banco + "9" + fatorValor + campoLivre;
        int soma = 0;
        // Weights run 2 to 9 from the rightmost digit and then start again at 2.
        for (int i = semDv.length() - 1, peso = 2; i >= 0; i--, peso = peso == 9 ? 2 : peso + 1) soma += (semDv.charAt(i) - '0') * peso;
        // A remainder of 0 or 1 gives 11 or 10, which the line below writes as 1.
        int dv = 11 - soma % 11;
        // Fields of 9, 10 and 10 digits, each followed by its mod-10 digit, then the check digit
        // and the 14 digits of factor and value make 47.
        String c1 = banco + "9" + campoLivre.substring(0, 5), c2 = campoLivre.substring(5, 15), c3 = campoLivre.substring(15);
        return c1 + mod10(c1) + c2 + mod10(c2) + c3 + mod10(c3) + (dv > 9 ? 1 : dv) + fatorValor;
    }

    private static int mod10(String campo) {
        int soma = 0;
        // Weights alternate 2 and 1 from the right, and a product above 9 adds its digits, e.g. 8
        // times 2 gives 16, counted as 7.
        for (int i = campo.length() - 1, peso = 2; i >= 0; i--, peso = 3 - peso) {
            int p = (campo.charAt(i) - '0') * peso;
            soma += p / 10 + p % 10;
        }
        // The outer modulo makes a sum already ending in 0 give check digit 0 instead of 10.
        return (10 - soma % 10) % 10;
    }

    /** The Pix "copia e cola" text (BR Code: EMV fields, CRC16-CCITT at the end) of a charge. */
    static String brCode(String chave, String nome, String cidade, double valor, String txid) {
        // The account template: the Pix domain identifier in field 00 and the receiver's key in
        // 01.
        String conta = tlv("00", "br.gov.bcb.pix") + tlv("01", chave);
        // Ends with "6304", the CRC field's id and length, because the checksum must cover them
        // too.
        String payload = tlv("00", "01") + tlv("26", conta) + tlv("52", "0000") + tlv("53", "986") + tlv("54", String.format(Locale.ROOT, "%.2f", valor))
                + tlv("58", "BR") + tlv("59", nome) + tlv("60", cidade) + tlv("62", tlv("05", txid)) + "6304";
        int crc = 0xFFFF;
        for (byte b : payload.getBytes(StandardCharsets.UTF_8)) {
            crc ^= (b & 0xFF) << 8;
            // CRC16-CCITT with polynomial 0x1021 and start 0xFFFF, most significant bit first over
            // the UTF-8 bytes, written as four uppercase hex digits.
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
        }
        return payload + String.format(Locale.ROOT, "%04X", crc);
    }

    private static String tlv(String id, String valor) {
        // The length is two decimal digits of the value's character count, so each value must stay
        // under 100 characters.
        return id + String.format(Locale.ROOT, "%02d", valor.length()) + valor;
    }

    private static StubServer.Response xml(String conteudo) {
        // Every legacy answer, success or error, shares the single <xml> root element.
        return StubServer.Response.xml("<xml>" + conteudo + "</xml>");
    }
}
