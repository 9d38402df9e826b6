/*
 * Stand-in for the sign-up area of the backend (onboarding module) and for the two outside sites it reaches (ViaCEP
 * and the Correios CEP search, answered from the CEP table of onboarding.json): countries, reCAPTCHA key, WhatsApp
 * number, the pre-registration that sends the SMS code and verifies it, and the registration that creates the account
 * in "clientes" (codigoCliente, codigo, nome, email, cpfCnpj, tipoPessoa, senha, ...) for the legacy login, with its
 * plates in "veiculos" and its phones in "telefones". The SMS is
 * not sent: its text is printed and kept in "preCadastros" (field sms). Errors are {codigo, mensagem, descricao}.
 */
package stub;

import static stub.ClienteApi.erro;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.UUID;

public class OnboardingApi implements StubServer.Api {

    private final SecureRandom random = new SecureRandom();
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.route("POST", "docs/paises", r -> StubServer.Response.json(200, store.list("paises")));
        server.route("POST", "docs/recaptcha", r -> StubServer.Response.json(200, store.data.get("onboardingRecaptcha")));
        server.route("POST", "docs/whatsapp", r -> StubServer.Response.json(200, store.data.get("onboardingWhatsapp")));
        server.route("GET", "docs/termos_cadastro", r -> html("Termos de uso", "<p>" + store.data.get("onboardingTermos").getAsString() + "</p>"));
        server.route("POST", "cliente/pre_cadastro", this::preCadastro);
        server.route("POST", "cliente/cadastro", this::cadastro);
        server.route("GET", "viacep\\.com\\.br/ws/([^/]*)/json", this::cep);
        server.route("GET", "buscacepinter\\.correios\\.com\\.br/app/endereco/index\\.php", this::buscaCep);
    }

    /** Without a hash: a new pre-registration for the phone, with a 6-digit code sent by SMS. With one: checks the code
     *  until the phone is verified, then that the CPF/CNPJ and e-mail are free; echoes the data with the hash. */
    private StubServer.Response preCadastro(StubServer.Request r) {
        JsonObject dados = r.json().getAsJsonObject("dados");
        if (dados == null) return erro(400, "ONB.1", "Dados não informados.");
        String hash = texto(dados, "hash");
        JsonObject pre;
        if (hash.isEmpty()) {
            String telefone = digitos(texto(dados, "telefone"));
            if (telefone.length() < 8) return erro(400, "ONB.2", "Número de celular inválido.");
            hash = UUID.randomUUID().toString().replace("-", "");
            String codigo = String.format("%06d", random.nextInt(1000000));
            pre = new JsonObject();
            pre.addProperty("hash", hash);
            pre.addProperty("telefone", telefone);
            pre.addProperty("codigo", codigo);
            pre.addProperty("sms", "Seu código de confirmação de cadastro é " + codigo);
            pre.addProperty("verificado", false);
            store.list("preCadastros").add(pre);
            System.out.println("SMS para " + telefone + ": " + pre.get("sms").getAsString());
        } else {
            pre = store.find("preCadastros", "hash", hash);
            if (pre == null) return erro(404, "ONB.3", "Cadastro não encontrado. Por favor, recomece o cadastro.");
            if (!pre.get("verificado").getAsBoolean()) {
                if (!pre.get("codigo").getAsString().equals(texto(dados, "codigoAutenticacao2Fatores")))
                    return erro(400, "ONB.4", "Código de confirmação inválido.");
                pre.addProperty("verificado", true);
            }
            StubServer.Response emUso = emUso(dados);
            if (emUso != null) return emUso;
        }
        dados.addProperty("hash", hash);
        return resposta(dados);
    }

    /** Creates the account of a verified pre-registration; the reCAPTCHA token must be one of the stand-in client's for
     *  this site key and the sign-up action, used once (required when the key is enforced). */
    private StubServer.Response cadastro(StubServer.Request r) {
        JsonObject dados = r.json().getAsJsonObject("dados");
        JsonObject pre = dados == null ? null : store.find("preCadastros", "hash", texto(dados, "hash"));
        if (pre == null || !pre.get("verificado").getAsBoolean())
            return erro(400, "ONB.3", "Cadastro não encontrado. Por favor, recomece o cadastro.");
        for (String campo : new String[]{"tipoPessoa", "nome", "cpfCnpj", "email", "senha"})
            if (texto(dados, campo).isEmpty()) return erro(400, "ONB.7", "Dados do cadastro incompletos (" + campo + ").");
        JsonObject recaptcha = store.data.getAsJsonObject("onboardingRecaptcha");
        String token = texto(dados, "recaptcha");
        JsonArray usados = store.list("recaptchaTokensUsados");
        boolean valido = token.startsWith(recaptcha.get("key").getAsString() + ":signup:") && !usados.contains(new JsonPrimitive(token));
        if (!valido && recaptcha.get("enforce").getAsBoolean()) return erro(400, "ONB.8", "Não foi possível validar o reCAPTCHA.");
        if (!token.isEmpty()) usados.add(token);
        StubServer.Response emUso = emUso(dados);
        if (emUso != null) return emUso;

        int codigoCliente = store.nextId("clientes", "codigoCliente");
        String primeiroNome = texto(dados, "nome").split("\\s+")[0].replaceAll("[^A-Za-z]", "").toUpperCase();
        JsonObject cliente = dados.deepCopy();
        cliente.remove("hash");
        cliente.remove("recaptcha");
        cliente.remove("codigoAutenticacao2Fatores");
        cliente.remove("placas");
        cliente.remove("telefones");
        cliente.addProperty("codigoCliente", codigoCliente);
        cliente.addProperty("codigo", primeiroNome.substring(0, Math.min(6, primeiroNome.length())) + codigoCliente);
        cliente.addProperty("cpfCnpj", digitos(texto(dados, "cpfCnpj")));
        cliente.addProperty("telefone", pre.get("telefone").getAsString());
        store.list("clientes").add(cliente);
        // the plates and phones sent (the verified one first) are the client's vehicles and phones, as the legacy calls keep them
        for (JsonElement placa : dados.has("placas") ? dados.getAsJsonArray("placas") : new JsonArray())
            store.list("veiculos").add(LegacyApi.obj("id", store.nextId("veiculos", "id"), "codigoCliente", codigoCliente, "placa", placa.getAsString(),
                    "apelido", "", "corporativo", 0));
        JsonArray telefones = new JsonArray();
        telefones.add(pre.get("telefone"));
        if (dados.has("telefones")) telefones.addAll(dados.getAsJsonArray("telefones"));
        for (JsonElement telefone : telefones)
            store.list("telefones").add(LegacyApi.obj("id", store.nextId("telefones", "id"), "codigoCliente", codigoCliente, "numero", telefone.getAsString()));
        store.list("preCadastros").remove(pre);
        dados.remove("senha");
        return resposta(dados);
    }

    private StubServer.Response emUso(JsonObject dados) {
        String doc = digitos(texto(dados, "cpfCnpj"));
        if (!doc.isEmpty() && store.find("clientes", "cpfCnpj", doc) != null)
            return erro(400, "ONB.5", "CPF/CNPJ já cadastrado.");
        String email = texto(dados, "email");
        if (!email.isEmpty() && store.find("clientes", "email", email) != null)
            return erro(400, "ONB.6", "E-mail já cadastrado.");
        return null;
    }

    /** ViaCEP's answer: the address, or {"erro": true} for an unknown CEP. */
    private StubServer.Response cep(StubServer.Request r) {
        if (!r.params.get(0).matches("\\d{8}")) return erro(400, "CEP", "CEP inválido.");
        JsonObject cep = store.find("onboardingCeps", "cep", r.params.get(0));
        if (cep != null) return StubServer.Response.json(200, cep);
        JsonObject nao = new JsonObject();
        nao.addProperty("erro", true);
        return StubServer.Response.json(200, nao);
    }

    /** The Correios search page: the CEPs whose address holds the words typed. */
    private StubServer.Response buscaCep(StubServer.Request r) {
        String busca = r.form("endereco") == null ? "" : r.form("endereco").toLowerCase();
        StringBuilder linhas = new StringBuilder("<form><input name=\"endereco\" value=\"" + busca.replace("\"", "") + "\"><button>Buscar</button></form><ul>");
        for (JsonElement e : store.list("onboardingCeps")) {
            JsonObject c = e.getAsJsonObject();
            String endereco = texto(c, "logradouro") + ", " + texto(c, "bairro") + ", " + texto(c, "localidade") + "/" + texto(c, "uf");
            if (!busca.isEmpty() && endereco.toLowerCase().contains(busca))
                linhas.append("<li>").append(endereco).append(" - CEP ").append(texto(c, "cep")).append("</li>");
        }
        return html("Busca CEP", linhas + "</ul>");
    }

    private static StubServer.Response resposta(JsonObject dados) {
        JsonObject resposta = new JsonObject();
        resposta.add("dados", dados);
        return StubServer.Response.json(200, resposta);
    }

    private static StubServer.Response html(String titulo, String corpo) {
        return new StubServer.Response(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + titulo + "</title></head><body><h3>" + titulo + "</h3>" + corpo + "</body></html>");
    }

    private static String texto(JsonObject o, String campo) {
        return o == null || !o.has(campo) || o.get(campo).isJsonNull() ? "" : o.get(campo).getAsString().trim();
    }

    private static String digitos(String s) {
        return s.replaceAll("[^0-9]", "");
    }
}
