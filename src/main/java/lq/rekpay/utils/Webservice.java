/*
 * Every public method builds its own form fields and passes them to chamar, which adds the shared
 * credentials, posts, and parses the reply with one XStream shared by all instances. chamar
 * records the failure's code and message on the instance, and xml() narrows its result to an Xml
 * or null. Successful replies are written to local storage by the private salvar helpers, several
 * of which empty a table before refilling it so it mirrors the server. The error fields and
 * sincronizacao are overwritten by every call, nested ones included, so a caller reads them right
 * after the call it cares about.
 */
package lq.rekpay.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.thoughtworks.xstream.XStream;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.classes.Area;
import lq.rekpay.classes.Boleto;
import lq.rekpay.classes.Campanha;
import lq.rekpay.classes.Cartao;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Compra;
import lq.rekpay.classes.Cupom;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Mensagem;
import lq.rekpay.classes.Movimentacao;
import lq.rekpay.classes.Pergunta;
import lq.rekpay.classes.Tabela;
import lq.rekpay.classes.Telefone;
import lq.rekpay.classes.TipoVeiculo;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.classes.Xml;

/**
 * The legacy web service, synchronous: callers run it on a worker thread. Each call POSTs form fields
 * (codigoDispositivo, chave, email, token, chaveRequest and its own) to {ws_base_url}ws/{method} and reads an XML
 * document whose root {@code <xml>} holds the implicit lists of {@link Xml}; a failure comes as
 * {@code <xml><erros><codigo/><mensagem/></erros></xml>} (APP.29 unknown e-mail, APP.34 session expired, APP.54
 * insufficient balance). What a call receives is stored where the app reads it right after: the tables of
 * DatabaseHelper through the models' own salvar/valida, the client's preferences and Sessao.
 */
public class Webservice {

    /**
     * One parser for the whole process, built on first use by xstream().
     */
    private static XStream xstream;

    private final Context context;
    private final String baseURL;
    /**
     * Fixed device code and key from resources, sent with every call.
     */
    private final int codigoDispositivo;
    private final String chave;

    /**
     * Reset at the start of each call; after a failure it holds the server's code, "APP" when the
     * server gave none, or "APP.0" when no reply was read.
     */
    private String codigoErro;
    private String mensagemErro;
    /**
     * The last reply that parsed as Xml, kept even when it carried an error.
     */
    private Xml sincronizacao;

    public Webservice(Context context) {
        // Keeps the application context, so an activity passed in isn't held by the instance.
        this.context = context.getApplicationContext();
        baseURL = context.getString(R.string.ws_base_url);
        codigoDispositivo = context.getResources().getInteger(R.integer.ws_codigo_dispositivo);
        chave = context.getString(R.string.ws_chave);
    }

    /** The server's code of the last failure (never null after one), e.g. "APP.34". */
    public String getCodigoErro() {
        return codigoErro;
    }

    public String getMensagemErro() {
        return mensagemErro;
    }

    /** The last reply read. */
    public Xml getSincronizacao() {
        return sincronizacao;
    }

    /**
     * Logs in by CPF/CNPJ or e-mail; stores the client, its session token (preference "token"), its cities with
     * their balances, its vehicles, its stored cards, its count of unpaid notices and the server's clock settings.
     */
    public boolean login(String usuario, String senha) {
        // The client is saved and put in the session before the later calls, because chamar sends
        // the session client's e-mail and stored token with them.
        Xml xml = xml(chamar("login", "usuario", usuario, "senha", senha));
        if (xml == null) return false;
        Cliente cliente = xml.getClientes().get(0);
        cliente.salvar(context);
        Sessao.shared(context).setCliente(cliente);
        // Reads the first client and the first token of the reply.
        cliente.salvarPreferencia(xml.getTokens().get(0).getToken(), "token", context);
        // true: stored cities missing from this list are deleted.
        salvarEmpresas(xml.getEmpresas(), true);
        salvarVeiculos(xml.getVeiculos());
        // A nested call that replaces sincronizacao and the error fields; its failure doesn't fail
        // the login.
        listarCartoes();
        salvarQuantidadesAi(xml);
        Sessao.shared(context).setConfiguracoes(xml.getConfiguracoes());
        salvarCampanhas(xml.getCampanhas());
        if (xml.getMensagens() != null) for (Mensagem mensagem : xml.getMensagens()) mensagem.salvar(context);
        return true;
    }

    public boolean esqueceuSenha(String email) {
        // Success is simply a reply without errors.
        return chamar("esqueceuSenha", "email", email) != null;
    }

    public boolean alterarSenha(String novaSenha) {
        return chamar("alterarSenha", "senha", novaSenha) != null;
    }

    /** Updates the client's name (set on it) and e-mail, adding the phone when one is given. */
    public boolean atualizarPessoa(Cliente cliente, Telefone telefone, String email) {
        // A null phone leaves the field out, since campo skips null values.
        Xml xml = xml(chamar("atualizarPessoa", "nome", cliente.getNome(), "emailNovo", email,
                "telefone", telefone == null ? null : telefone.getNumero()));
        if (xml == null) return false;
        Cliente atualizado = xml.getClientes().get(0);
        atualizado.salvar(context);
        Sessao.shared(context).setCliente(atualizado);
        return true;
    }

    /** The client's phones; null on failure. */
    public List<Telefone> listarTelefones() {
        Xml xml = xml(chamar("listarTelefones"));
        if (xml == null) return null;
        // An absent list becomes an empty one, so null always means the call failed; the other
        // list calls follow the same rule.
        return xml.getTelefones() == null ? new ArrayList<>() : xml.getTelefones();
    }

    public boolean excluirTelefone(Integer id) {
        return chamar("excluirTelefone", "id", String.valueOf(id)) != null;
    }

    /** Refreshes the stored vehicles of the client. */
    public boolean listarVeiculos() {
        Xml xml = xml(chamar("listarVeiculos"));
        if (xml == null) return false;
        salvarVeiculos(xml.getVeiculos());
        return true;
    }

    public boolean registrarVeiculo(String placa, String apelido) {
        // Both register and update store the vehicle the reply sends back.
        return salvarVeiculo(xml(chamar("registrarVeiculo", "placa", placa, "apelido", apelido)));
    }

    public boolean atualizarVeiculo(Integer id, String placa, String apelido) {
        return salvarVeiculo(xml(chamar("atualizarVeiculo", "id", String.valueOf(id), "placa", placa, "apelido", apelido)));
    }

    /** Removes the vehicle on the server only; the caller deletes its row. */
    public boolean removerVeiculo(String placa) {
        return chamar("removerVeiculo", "placa", placa) != null;
    }

    /** Refreshes the client's cities and their balances. */
    public boolean listarEmpresas() {
        Xml xml = xml(chamar("listarEmpresas"));
        if (xml == null) return false;
        salvarEmpresas(xml.getEmpresas(), true);
        return true;
    }

    /** Every city where the service runs; null on failure. */
    public List<Empresa> listarEmpresasDisponiveis() {
        Xml xml = xml(chamar("listarEmpresasDisponiveis"));
        if (xml == null) return null;
        return xml.getEmpresas() == null ? new ArrayList<>() : xml.getEmpresas();
    }

    /** Enters a city: stores its balance, areas, tables, vehicle types and the client's active parkings there. */
    public boolean loginCidade(Empresa empresa) {
        Xml xml = xml(chamar("loginCidade", "codigoEmpresa", String.valueOf(empresa.getCodigoEmpresa())));
        if (xml == null) return false;
        // false: the reply holds only this city, so the other stored cities are kept.
        salvarEmpresas(xml.getEmpresas(), false);
        if (xml.getAreasestacionamento() != null) for (Area area : xml.getAreasestacionamento()) area.salvar(context);
        if (xml.getTabelas() != null) for (Tabela tabela : xml.getTabelas()) tabela.salvar(context);
        if (xml.getTipoveiculos() != null) for (TipoVeiculo tipoVeiculo : xml.getTipoveiculos()) tipoVeiculo.salvar(context);
        // The city's stored parkings are deleted first, so ones the server no longer lists
        // disappear; each listed one then goes through valida.
        DatabaseHelper.getHelper(context).getWritableDatabase().delete("estacionamento", "empresa = ?", new String[]{String.valueOf(empresa.getCodigoEmpresa())});
        if (xml.getEstacionamentos() != null) for (Estacionamento estacionamento : xml.getEstacionamentos()) estacionamento.valida(context);
        salvarQuantidadesAi(xml);
        Sessao.shared(context).setConfiguracoes(xml.getConfiguracoes());
        return true;
    }

    /** Parks (or extends the parking of the same vehicle in the same area) and stores the ticket; null on failure. */
    public Estacionamento estacionar(Area area, TipoVeiculo tipoVeiculo, Veiculo veiculo, Tabela tabela, String vaga, Location location) {
        Xml xml = xml(chamar("estacionar", "codigoArea", String.valueOf(area.getCodigoArea()),
                "codigoTipoVeiculo", String.valueOf(tipoVeiculo.getCodigoTipoVeiculo()), "codigoVeiculo", String.valueOf(veiculo.getId()),
                "codigoTabela", String.valueOf(tabela.getCodigoTabela()), "vaga", vaga,
                "latitude", location == null ? null : String.valueOf(location.getLatitude()),
                "longitude", location == null ? null : String.valueOf(location.getLongitude())));
        if (xml == null) return null;
        // The ticket is the reply's first parking.
        Estacionamento estacionamento = xml.getEstacionamentos().get(0);
        estacionamento.valida(context);
        return estacionamento;
    }

    /** The client's unpaid notices in the chosen city in a period ("yyyy-MM-dd HH:mm:ss", "" = any) or by ticket; null on failure. */
    public List<Estacionamento> consultarAi(String dataInicial, String dataFinal, String nroTicket) {
        // The city is the one the session holds now.
        Xml xml = xml(chamar("consultarAi", "codigoEmpresa", String.valueOf(Sessao.shared(context).getEmpresaCodigo()),
                "dataInicial", dataInicial, "dataFinal", dataFinal, "nroTicket", nroTicket));
        if (xml == null) return null;
        return xml.getEstacionamentos() == null ? new ArrayList<>() : xml.getEstacionamentos();
    }

    /** Pays the notices listed in {@code <xml><ais><ai><ticket/><placa/><valor/></ai>...</ais></xml>} from the balance; the receipts come in getSincronizacao().getMultas(). */
    public boolean quitarAi(String xml) {
        // The whole XML text goes as one field, form-encoded by campo.
        return chamar("quitarAi", "xml", xml) != null;
    }

    /** The help questions; empty on failure. */
    @SuppressWarnings("unchecked")
    public ArrayList<Pergunta> consultarPerguntas() {
        Object resposta = chamar("consultarPerguntas");
        // This reply's root is a perguntas list (aliased to ArrayList in xstream()), not Xml, so
        // it is checked by type; a failed call returns null, hence the empty list.
        return resposta instanceof ArrayList ? (ArrayList<Pergunta>) resposta : new ArrayList<>();
    }

    /** Refreshes the stored coupons of the client, first attaching the coupons of pushes that opened the app (table cupompushprovider). */
    public boolean listarCupons() {
        // Pushed coupons are sent first, so the listing that follows already holds the ones the
        // server attached.
        salvarCuponsPush();
        return salvarCupons(xml(chamar("listarCupons")));
    }

    /** Attaches a coupon code to the client and refreshes the stored coupons. */
    public boolean salvarCupom(String codigo) {
        return salvarCupons(xml(chamar("salvarCupom", "codigo", codigo)));
    }

    /** The client's boletos (BoletosAdapter); null on failure. */
    public List<Boleto> listarBoletos() {
        Xml xml = xml(chamar("listarBoletos"));
        if (xml == null) return null;
        return xml.getBoletos() == null ? new ArrayList<>() : xml.getBoletos();
    }

    /** The movements of the client's balance, newest first (the wallet's list); null on failure. */
    public List<Movimentacao> listarMovimentacoes() {
        Xml xml = xml(chamar("listarMovimentacoes"));
        if (xml == null) return null;
        return xml.getMovimentacoes() == null ? new ArrayList<>() : xml.getMovimentacoes();
    }

    /** The spaces, points of sale and parking meters of an area; null on failure. */
    public Xml consultaVagas(int codigoArea, LatLng location) {
        return xml(chamar("consultaVagas", "codigoArea", String.valueOf(codigoArea),
                "latitude", String.valueOf(location.latitude), "longitude", String.valueOf(location.longitude)));
    }

    /** Refreshes the client's stored cards (the card tokens the server keeps) in the table cartoes. */
    public boolean listarCartoes() {
        Xml xml = xml(chamar("listarCartoes"));
        if (xml == null) return false;
        // The table is cleared only after a good reply, so a failed call leaves the stored cards
        // in place.
        DatabaseHelper.getHelper(context).deleteTransacao("cartoes", null);
        if (xml.getCartaotokens() != null) for (Cartao cartao : xml.getCartaotokens()) cartao.salvar(context);
        return true;
    }

    /**
     * Buys credits for a city, paid "cartao" (a stored card, or a new one with its number, holder and validity, with its
     * security code set), "boleto" or "pix", with an optional coupon; a card purchase comes back approved with the new
     * balance, a boleto or Pix with what to pay. Null on failure.
     */
    public Compra comprarCreditos(Empresa empresa, Double valor, String formaPagamento, Cartao cartao, Cupom cupom) {
        // A new card sends its data and no id; a stored card sends only its id; the security code
        // goes with either, and null fields are left out. valor goes as Java writes it, e.g. 25.5
        // as "25.5".
        Cartao novo = cartao != null && cartao.isNovo() ? cartao : null;
        Xml xml = xml(chamar("comprarCreditos", "codigoEmpresa", String.valueOf(empresa.getCodigoEmpresa()), "valor", String.valueOf(valor),
                "formaPagamento", formaPagamento, "codigoCartao", cartao == null || novo != null ? null : String.valueOf(cartao.getId()),
                "numeroCartao", novo == null ? null : novo.getUltimosDigitos(), "nomeTitular", novo == null ? null : novo.getNomeTitular(),
                "dataValidade", novo == null ? null : novo.getDataValidade(),
                "codigoSeguranca", cartao == null ? null : cartao.getCodigoSeguranca(), "cupom", cupom == null ? null : cupom.getCodigo()));
        // The purchase is the reply's first one.
        return xml == null ? null : xml.getCompras().get(0);
    }

    /** A purchase as it stands now (approved with the new balance once its boleto or Pix is paid); null on failure. */
    public Compra consultarCompra(String paymentId) {
        Xml xml = xml(chamar("consultarCompra", "paymentId", paymentId));
        return xml == null ? null : xml.getCompras().get(0);
    }

    private boolean salvarVeiculo(Xml xml) {
        if (xml == null) return false;
        xml.getVeiculos().get(0).salvar(context);
        return true;
    }

    private void salvarVeiculos(List<Veiculo> veiculos) {
        // The table is cleared even when the list is null, which leaves no stored vehicles.
        DatabaseHelper.getHelper(context).deleteTransacao("veiculos", null);
        if (veiculos != null) for (Veiculo veiculo : veiculos) veiculo.salvar(context);
    }

    /** Stores the cities with their balances; the whole list of the client's cities replaces the stored one. */
    private void salvarEmpresas(List<Empresa> empresas, boolean listaCompleta) {
        // Deleting the cities missing from the list before saving leaves only the server's ones.
        if (listaCompleta) new Empresa().deleteEmpresasNOTinList(context, empresas);
        if (empresas != null) for (Empresa empresa : empresas) empresa.salvar(context);
        // the session's city is read again from the table, with its new balance
        Sessao.shared(context).setEmpresa(null);
    }

    private void salvarQuantidadesAi(Xml xml) {
        if (xml.getQuantidadesAi() == null) return;
        int quantidade = 0;
        // Sums every entry, e.g. 2 and 3 store "5" under quantidadesAi; a reply without the item
        // keeps the stored count.
        for (QuantidadeAi q : xml.getQuantidadesAi()) quantidade += q.getQuantidade();
        new Cliente().salvarPreferencia(String.valueOf(quantidade), "quantidadesAi", context);
    }

    /** A pushed coupon is given up once the server has attached or refused it; kept while the server or the session is missing. */
    private void salvarCuponsPush() {
        SQLiteDatabase database = DatabaseHelper.getHelper(context).getWritableDatabase();
        List<String> codigos = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT cupom FROM cupompushprovider", null);
        while (cursor.moveToNext()) codigos.add(cursor.getString(0));
        cursor.close();
        for (String codigo : codigos) {
            // A null code can't be sent, so its row is removed.
            if (codigo == null) {
                database.delete("cupompushprovider", "cupom IS NULL", null);
            } else if (chamar("salvarCupom", "codigo", codigo) != null || !("APP.0".equals(codigoErro) || "APP.34".equals(codigoErro))) {
                database.delete("cupompushprovider", "cupom = ?", new String[]{codigo});
            }
        }
    }

    /** The stored campaign that the server no longer sends is removed; the ones it sends are stored. */
    private void salvarCampanhas(List<Campanha> campanhas) {
        Campanha atual = new Campanha().getCampanha(context);
        boolean continua = false;
        // continua ends true when any campaign sent has the stored one's id.
        if (campanhas != null) for (Campanha campanha : campanhas) continua |= atual != null && atual.getId().equals(campanha.getId());
        // E.g. stored id 7 with ids 8 and 9 in the reply: 7 is deleted and 8 and 9 are stored; a
        // reply with no campaigns deletes the stored one.
        if (atual != null && !continua) atual.deletar(context);
        if (campanhas != null) for (Campanha campanha : campanhas) campanha.salvar(context);
    }

    private boolean salvarCupons(Xml xml) {
        if (xml == null) return false;
        DatabaseHelper.getHelper(context).deleteTransacao("cupons", null);
        if (xml.getCupons() != null) for (Cupom cupom : xml.getCupons()) cupom.salvar(context);
        return true;
    }

    private static Xml xml(Object resposta) {
        // A failed call (null) and a list reply both become null.
        return resposta instanceof Xml ? (Xml) resposta : null;
    }

    /** Posts the call; the parsed reply, or null after a failure (with its code and message kept). */
    private Object chamar(String metodo, String... campos) {
        // Cleared first, so a success after a failure leaves no stale error.
        codigoErro = null;
        mensagemErro = null;
        Sessao sessao = Sessao.shared(context);
        Cliente cliente = sessao.getCliente();
        // A fresh chaveRequest is generated for each call before it is put in the body.
        sessao.geraChaveRequest();
        StringBuilder corpo = new StringBuilder();
        campo(corpo, "codigoDispositivo", String.valueOf(codigoDispositivo));
        campo(corpo, "chave", chave);
        // Without a session client, as before login, the e-mail and token are left out.
        if (cliente != null) {
            campo(corpo, "email", cliente.getEmail());
            campo(corpo, "token", cliente.getPreferencia("token", context));
        }
        campo(corpo, "chaveRequest", sessao.getChaveRequest());
        // campos holds name, value pairs and needs an even length; null values are skipped by
        // campo.
        for (int i = 0; i < campos.length; i += 2) campo(corpo, campos[i], campos[i + 1]);
        try {
            HttpURLConnection conexao = (HttpURLConnection) new URL(baseURL + "ws/" + metodo).openConnection();
            // 30 s to connect and 80 s to read.
            conexao.setConnectTimeout(30000);
            conexao.setReadTimeout(80000);
            conexao.setRequestMethod("POST");
            conexao.setDoOutput(true);
            conexao.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = conexao.getOutputStream()) {
                out.write(corpo.toString().getBytes(StandardCharsets.UTF_8));
            }
            Object resposta;
            // An HTTP error status makes getInputStream throw, which lands in the APP.0 branch.
            try (InputStream in = conexao.getInputStream()) {
                resposta = xstream().fromXML(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            if (resposta instanceof Xml) {
                sincronizacao = (Xml) resposta;
                if (sincronizacao.getErros() != null && !sincronizacao.getErros().isEmpty()) {
                    Erro erro = sincronizacao.getErros().get(0);
                    // Only the first error is kept; one without a code becomes "APP".
                    codigoErro = erro.getCodigo() == null ? "APP" : erro.getCodigo();
                    mensagemErro = erro.getMensagem();
                    return null;
                }
            }
            return resposta;
        } catch (Exception e) {
            e.printStackTrace();
            codigoErro = "APP.0";
            mensagemErro = "Não foi possível falar com o servidor. Verifique sua conexão com a internet e tente novamente.";
            return null;
        }
    }

    private static void campo(StringBuilder corpo, String nome, String valor) {
        // Null values are left out entirely rather than sent empty.
        if (valor == null) return;
        if (corpo.length() > 0) corpo.append('&');
        try {
            // Form encoding, e.g. "a b&c" becomes "a+b%26c".
            corpo.append(nome).append('=').append(URLEncoder.encode(valor, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * synchronized, so concurrent first calls build one parser.
     */
    private static synchronized XStream xstream() {
        if (xstream == null) {
            XStream x = new XStream();
            // Types from the app's own packages are allowed to be read.
            x.allowTypesByWildcard(new String[]{"lq.rekpay.**"});
            // Elements with no matching field are skipped instead of failing the parse.
            x.ignoreUnknownElements();
            x.alias("xml", Xml.class);
            x.processAnnotations(Xml.class);
            // A perguntas root becomes an ArrayList of Pergunta, the shape consultarPerguntas
            // checks for.
            x.alias("perguntas", ArrayList.class);
            x.alias("pergunta", Pergunta.class);
            xstream = x;
        }
        return xstream;
    }

    /** An error of the reply (item "erros"). */
    public static class Erro implements Serializable {
        /**
         * Filled by XStream from the reply.
         */
        private String codigo;
        private String mensagem;

        public String getCodigo() {
            return codigo;
        }

        public String getMensagem() {
            return mensagem;
        }
    }

    /** The client's count of unpaid notices (item "quantidadesAi"). */
    public static class QuantidadeAi implements Serializable {
        /**
         * Summed across entries by salvarQuantidadesAi.
         */
        private int quantidade;

        public int getQuantidade() {
            return quantidade;
        }
    }
}
