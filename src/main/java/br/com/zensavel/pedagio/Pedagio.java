/*
 * Central access point of the toll module. getInstance creates the single Pedagio from application
 * resources, and init stores the logged-in client. Every fetch or save method then passes the
 * stored address, device code, key, e-mail and token to a new WS object along with the caller's
 * callback. The PedagioCompra is shared by the purchase screens through getCompra until
 * resetCompra starts over. Static helpers check and format plates and build random strings and
 * SHA-1 hashes.
 */
package br.com.zensavel.pedagio;

import android.app.AlertDialog;
import android.content.Context;

import br.com.zensavel.creditcard.ws.ConfigWS;
import br.com.zensavel.pedagio.callbacks.CartoesCallback;
import br.com.zensavel.pedagio.callbacks.CompraCallback;
import br.com.zensavel.pedagio.callbacks.CupomCallback;
import br.com.zensavel.pedagio.callbacks.EmpresasCallback;
import br.com.zensavel.pedagio.callbacks.EnderecosCallback;
import br.com.zensavel.pedagio.callbacks.PedagioInterface;
import br.com.zensavel.pedagio.callbacks.PlanoCallback;
import br.com.zensavel.pedagio.callbacks.PlanoClienteCallback;
import br.com.zensavel.pedagio.callbacks.PlanoClienteTagCallback;
import br.com.zensavel.pedagio.models.CompraTag;
import br.com.zensavel.pedagio.models.Cupom;
import br.com.zensavel.pedagio.models.Endereco;
import br.com.zensavel.pedagio.models.PedagioCompra;
import br.com.zensavel.pedagio.models.PlanoCliente;
import br.com.zensavel.pedagio.webservices.CartaoWS;
import br.com.zensavel.pedagio.webservices.CupomWS;
import br.com.zensavel.pedagio.webservices.EmpresaWS;
import br.com.zensavel.pedagio.webservices.EnderecoWS;
import br.com.zensavel.pedagio.webservices.PlanoWS;

import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Process-wide singleton of the toll module: the server address, device code and key of the app's
 * web setting, the client's credentials (given by the host through init), and the purchase being
 * assembled across the buying screens.
 */
public class Pedagio {

    /**
     * Request code with which the purchase screens start their next step, so onActivityResult can
     * tell that a RESULT_OK came from the purchase chain.
     */
    public static final int PLANO_COMPRAR_REQUEST = 7100;

    /** Channel id of the Android app, as PlanoWS sends it. */
    private static final int ORIGEM = 7;

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static Pedagio instance;

    /**
     * Read once in the constructor; every request URL starts with baseURL.
     */
    private final String baseURL;
    private final int codigoDispositivo;
    private final String chave;

    /**
     * Null until init runs; the WS calls below pass whatever is stored here.
     */
    private String email;
    private String token;
    private String tipoPessoa;
    private String uid;
    /**
     * Set by setCodigoRevendedor, sent only by ativarPlanoCliente and cleared by resetCompra.
     */
    private String codigoRevendedor;
    /**
     * Replaced only by resetCompra. A screen still holding the old reference after a reset keeps
     * editing the discarded purchase.
     */
    private PedagioCompra compra = new PedagioCompra();

    /** The host of the toll screens (set by it); CupomActivity reads the push coupon from it. */
    public PedagioInterface pedagioInterface;

    /**
     * Uses the application context so the singleton never holds an Activity.
     */
    public static Pedagio getInstance(Context context) {
        if (instance == null) {
            instance = new Pedagio(context.getApplicationContext());
        }
        return instance;
    }

    private Pedagio(Context context) {
        // Values of the web setting, read once, so they stay fixed while the process lives.
        baseURL = context.getString(R.string.ws_base_url);
        codigoDispositivo = context.getResources().getInteger(R.integer.ws_codigo_dispositivo);
        chave = context.getString(R.string.ws_chave);
    }

    /**
     * Must run after login and before any toll screen: the client's e-mail and session token, the
     * person type ("f" or "j", as the plans carry it) and the client's id (part of the purchase
     * hashes).
     */
    public void init(String email, String token, String tipoPessoa, String uid) {
        // A later call simply overwrites the previous client; the purchase is not reset here.
        this.email = email;
        this.token = token;
        this.tipoPessoa = tipoPessoa;
        this.uid = uid;
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    /** Settings for the credit-card module, whose calls go to the same server. */
    public ConfigWS getConfigWS() {
        // A new ConfigWS on each call, so it carries the e-mail and token of the latest init.
        return new ConfigWS(baseURL, codigoDispositivo, chave, ORIGEM, email, token);
    }

    public PedagioCompra getCompra() {
        return compra;
    }

    /** Starts a new, empty purchase; the reseller code belongs to the purchase and goes too. */
    public void resetCompra() {
        // Replacing the object rather than clearing it leaves any earlier reference untouched.
        compra = new PedagioCompra();
        codigoRevendedor = null;
    }

    public Cupom getCupom() {
        return compra.getCupom();
    }

    public void removeCupom() {
        try {
            // setCupom can throw, as CupomActivity shows its message when it does; here a failure
            // is only logged.
            compra.setCupom(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRetirarBase() {
        return compra.isRetirarBase();
    }

    public void setCodigoRevendedor(String codigoRevendedor) {
        this.codigoRevendedor = codigoRevendedor;
    }

    /** Gives every tag of the purchase its hash (kept by a tag once made, so retries resend it). */
    public void geraCompraHashes() {
        // Needs init first, since uid and email feed each hash. With no tags nothing happens.
        for (CompraTag tag : compra.getTags()) {
            tag.geraHash(uid, email);
        }
    }

    public void showErro(Context context, String titulo, String mensagem) {
        // Needs an Activity context, since it shows a dialog; OK only closes it.
        new AlertDialog.Builder(context)
                .setTitle(titulo)
                .setMessage(mensagem)
                .setPositiveButton("OK", null)
                .show();
    }

    //----------------------------------------------
    // Web services
    //----------------------------------------------

    private String url(String path) {
        // For "listar_planos" the URL is baseURL + "pedagio/listar_planos".
        return baseURL + "pedagio/" + path;
    }

    public void fetchPlanosDisponiveis(Context context, PlanoCallback callback) {
        // Each call builds a new PlanoWS; nothing is kept here between calls.
        new PlanoWS().fetchDisponiveis(context, url("listar_planos"), codigoDispositivo, chave, email, token, callback);
    }

    public void fetchPlanoCodigoRevendedor(Context context, String codigoRevendedor, PlanoCallback callback) {
        new PlanoWS().fetchPlanoCodigoRevendedor(context, url("buscar_plano_revendedor"), codigoDispositivo, chave, email, token, codigoRevendedor, callback);
    }

    public void fetchPlanosCliente(Context context, PlanoClienteCallback callback) {
        new PlanoWS().fetchPlanosCliente(context, url("listar_planos_cliente"), codigoDispositivo, chave, email, token, callback);
    }

    /** Buys the current purchase's plan for one tag. */
    public void ativarPlanoCliente(Context context, CompraTag tag, CompraCallback callback) {
        // Sends the whole current purchase and the reseller code with the tag, so
        // setCodigoRevendedor must run first when a code applies.
        new PlanoWS().ativarPlanosCliente(context, url("ativar_plano_cliente"), codigoDispositivo, chave, email, token, compra, tag, codigoRevendedor, callback);
    }

    public void fetchPlanosClienteTags(Context context, PlanoClienteTagCallback callback) {
        new PlanoWS().fetchPlanosClienteTags(context, url("listar_tags_cliente"), codigoDispositivo, chave, email, token, callback);
    }

    public void ativarTag(Context context, String placa, String numeroSerial, PlanoClienteTagCallback callback) {
        // placa and numeroSerial are passed on as received; TagAtivarActivity trims the serial
        // beforehand.
        new PlanoWS().ativarTag(context, url("ativar_tag"), codigoDispositivo, chave, email, token, placa, numeroSerial, callback);
    }

    public void substituirTag(Context context, String placa, String numeroSerialNovo, String numeroSerialAntigo, PlanoClienteTagCallback callback) {
        // The new serial goes before the old one.
        new PlanoWS().substituirTag(context, url("substituir_tag"), codigoDispositivo, chave, email, token, placa, numeroSerialNovo, numeroSerialAntigo, callback);
    }

    public void atualizarClientePlano(Context context, PlanoCliente planoCliente, PlanoClienteCallback callback) {
        new PlanoWS().atualizarClientePlano(context, url("atualizar_plano_cliente"), codigoDispositivo, chave, email, token, planoCliente, callback);
    }

    public void salvarCodigoSeguranca(Context context, int idCartao, String cvv, CartoesCallback callback) {
        new CartaoWS().salvarCodigoSeguranca(context, url("salvar_cvv"), codigoDispositivo, chave, email, token, idCartao, cvv, callback);
    }

    public void validarCupom(Context context, String codigoCupom, CupomCallback callback) {
        new CupomWS().validarCupom(context, url("validar_cupom"), codigoDispositivo, chave, email, token, codigoCupom, callback);
    }

    /** Balances of the client per company. */
    public void fetchEmpresas(Context context, EmpresasCallback callback) {
        new EmpresaWS().fetchEmpresas(context, url("listar_empresas"), codigoDispositivo, chave, email, token, callback);
    }

    /** Companies with a service point where tags can be picked up. */
    public void fetchEmpresasVisiveisApp(Context context, EmpresasCallback callback) {
        // Unlike the other calls, this path skips the "pedagio/" prefix.
        new EmpresaWS().fetchEmpresasVisiveisApp(context, baseURL + "v1/empresas", codigoDispositivo, chave, email, token, true, callback);
    }

    public void fetchEnderecosCliente(Context context, EnderecosCallback callback) {
        new EnderecoWS().fetchEnderecosCliente(context, url("listar_enderecos"), codigoDispositivo, chave, email, token, callback);
    }

    public void salvarEnderecosCliente(Context context, Endereco endereco, EnderecosCallback callback) {
        new EnderecoWS().salvarEnderecosCliente(context, url("salvar_endereco"), codigoDispositivo, chave, email, token, endereco, callback);
    }

    //----------------------------------------------
    // Helpers
    //----------------------------------------------

    /** Old (ABC1234) and Mercosul (ABC1D23) plates, with or without the mask's hyphen. */
    public static boolean validaPlaca(String placa) {
        // placa must not be null. Non-alphanumerics are dropped first, so "abc-1d23" becomes
        // "abc1d23". That is three letters, the digit 1, the letter d and the digits 23, which
        // matches. "ABC1234" matches too, while "AB12345" fails at its third character.
        return placa.replaceAll("[^A-Za-z0-9]", "").matches("[A-Za-z]{3}[0-9][A-Za-z0-9][0-9]{2}");
    }

    /** "abc1d23" → "ABC-1D23"; anything that is not a 7-character plate is returned as given. */
    public static String formataPlaca(String placa) {
        if (placa == null) {
            return null;
        }
        // "abc-1d23" gives "ABC1D23", seven characters, so the result is "ABC-1D23". "AB12" is
        // returned exactly as given, not upper-cased.
        String p = placa.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
        return p.length() == 7 ? p.substring(0, 3) + "-" + p.substring(3) : placa;
    }

    public static String getRandomString(int tamanho) {
        // 62 symbols, each drawn independently by SecureRandom. tamanho 0 gives "", and a negative
        // tamanho makes the StringBuilder constructor throw.
        String letras = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(tamanho);
        for (int i = 0; i < tamanho; i++) {
            sb.append(letras.charAt(random.nextInt(letras.length())));
        }
        return sb.toString();
    }

    /** SHA-1 of the UTF-8 text, in lower-case hex. */
    public static String sha1(String texto) {
        try {
            // Every Java platform must support SHA-1 and UTF-8, so the catch below only turns a
            // checked exception into an unchecked one.
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(texto.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Two hex digits per byte, so the 20-byte digest gives 40 characters. Byte -1 is
                // written "ff" and byte 10 "0a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
