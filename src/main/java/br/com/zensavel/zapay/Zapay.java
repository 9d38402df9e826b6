/*
 * Keeps one process-wide object with the debt-search flow's state, which screens read and change
 * between steps, and forwards each server call through a ZapayWS built fresh from resources on
 * every call. init must run first for each new flow, since it resets the selection, the search and
 * the orders; the email and token it stores are what the order calls send. The class also holds
 * the form checks the screens use: CPF/CNPJ check digits, plate and e-mail patterns, and Brazilian
 * currency formatting.
 */
package br.com.zensavel.zapay;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Patterns;

import br.com.zensavel.zapay.callbacks.DebitoCallback;
import br.com.zensavel.zapay.callbacks.PedidosCallback;
import br.com.zensavel.zapay.models.ZapayCliente;
import br.com.zensavel.zapay.models.ZapayConsulta;
import br.com.zensavel.zapay.models.ZapayPedido;
import br.com.zensavel.zapay.models.ZapayVeiculo;
import br.com.zensavel.zapay.webservices.ZapayWS;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * State of the IPVA/fines flow shared by its screens (client, vehicles, selected vehicle, last
 * search, orders) and its calls to the server, whose address, device code and key come from the
 * app's web setting. The host calls init before starting ZapayActivity.
 */
public class Zapay {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static Zapay instance = new Zapay();

    private String email;
    private String token;
    /**
     * Never null: it starts empty here and init swaps a null argument for an empty one, so the
     * setCliente methods can write to it directly.
     */
    private ZapayCliente cliente = new ZapayCliente();
    /**
     * The client's registered vehicles as init received them; null when none were given, which
     * veiculoSelecionadoTemCadastro treats as no match.
     */
    private ArrayList<ZapayVeiculo> veiculos;
    /**
     * The vehicle picked for the current search; null until setVeiculo is called, and
     * setDocumentoProprietario needs it set.
     */
    private ZapayVeiculo veiculo;
    private ZapayConsulta consulta;
    private ArrayList<ZapayPedido> pedidos;
    private boolean abrirZapayDepoisLogin = false;

    private Zapay() {}

    public static Zapay getInstance() {
        return instance;
    }

    /**
     * Starts a new flow. email, token and cliente (with its codigoCliente) are those of the client
     * logged in to the app, or null when nobody is; veiculos are the client's vehicles
     * (lq Veiculo.convert2zapay), or null.
     */
    public void init(String email, String token, ZapayCliente cliente, ArrayList<ZapayVeiculo> veiculos) {
        this.email = email;
        this.token = token;
        this.cliente = cliente != null ? cliente : new ZapayCliente();
        this.veiculos = veiculos;
        // Clearing the previous flow's choice, result and orders keeps the reused singleton from
        // showing them again.
        this.veiculo = null;
        this.consulta = null;
        this.pedidos = null;
        this.abrirZapayDepoisLogin = false;
    }

    /**
     * Built anew on each call from the three resource values; nothing is cached between calls.
     */
    private ZapayWS ws(Context context) {
        return new ZapayWS(context.getString(R.string.ws_base_url),
                context.getResources().getInteger(R.integer.ws_codigo_dispositivo),
                context.getString(R.string.ws_chave));
    }

    /**
     * Single-button alert; the neutral button has no listener, so it only closes the dialog.
     */
    public void showErro(Context context, String titulo, String mensagem) {
        new AlertDialog.Builder(context)
                .setTitle(titulo)
                .setMessage(mensagem)
                .setNeutralButton("Fechar", null)
                .show();
    }

    /**
     * Takes the number with or without its mask.
     */
    public boolean isCPF(String cpf) {
        // Every non-digit is dropped, so "123.456.789-09" and "12345678909" are checked the same
        // way.
        String n = cpf.replaceAll("[^0-9]", "");
        // Eleven equal digits pass the check-digit arithmetic, so the backreference pattern
        // rejects them here.
        if (n.length() != 11 || n.matches("(\\d)\\1{10}")) {
            return false;
        }
        // The first check digit uses weights 10 down to 2 over nine digits, and the second uses 11
        // down to 2 over ten, so the first check digit is itself weighted into the second.
        return digito(n, 9, 10) == n.charAt(9) - '0' && digito(n, 10, 11) == n.charAt(10) - '0';
    }

    /**
     * Takes the number with or without its mask.
     */
    public boolean isCNPJ(String cnpj) {
        String n = cnpj.replaceAll("[^0-9]", "");
        // Fourteen equal digits are rejected the same way as for CPF.
        if (n.length() != 14 || n.matches("(\\d)\\1{13}")) {
            return false;
        }
        // Digit 13 is checked over the first 12 digits, and digit 14 over the first 13, including
        // digit 13.
        return digito(n, 12, 9) == n.charAt(12) - '0' && digito(n, 13, 9) == n.charAt(13) - '0';
    }

    /**
     * Check digit over the first len digits, weights falling from peso (CPF) or cycling 9..2 from
     * the right (CNPJ, peso 9).
     */
    private int digito(String n, int len, int peso) {
        int soma = 0;
        for (int i = 0; i < len; i++) {
            // With peso 9 the weight is 2 at the rightmost digit and rises by one per step left,
            // wrapping after 9: for len 12 this gives 5,4,3,2,9,8,7,6,5,4,3,2. Any other peso
            // simply falls by one per digit.
            int p = peso == 9 ? 2 + (len - 1 - i) % 8 : peso - i;
            soma += (n.charAt(i) - '0') * p;
        }
        int resto = soma % 11;
        // Remainders 0 and 1 give digit 0, and any other remainder gives 11 minus it: a sum of 162
        // leaves 8 and gives 3.
        return resto < 2 ? 0 : 11 - resto;
    }

    /**
     * Old ("ABC-1234") and Mercosul ("ABC-1D23") plates, hyphen optional.
     */
    public boolean validaPlaca(String placa) {
        // Letters may be lower case; the fourth character must be a digit and the fifth may be a
        // letter or a digit, so "abc1d23" and "ABC-1234" pass while "AB-12345" fails.
        return placa.matches("[A-Za-z]{3}-?[0-9][A-Za-z0-9][0-9]{2}");
    }

    public boolean validaEmail(String email) {
        // Uses Android's built-in address pattern, so only the format is checked.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public String convertDoubleToReais(Double valor) {
        // Formats in Brazilian reais: 1234.5 becomes "R$ 1.234,50", with the locale's own spacing
        // after the symbol.
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(valor);
    }

    /**
     * The owner's document belongs to the selected vehicle and goes with it as
     * dados.veiculo.documentoProprietario.
     */
    public void setDocumentoProprietario(String documentoProprietario) {
        // Writes to the selected ZapayVeiculo itself, so setVeiculo must have been called first.
        veiculo.setDocumentoProprietario(documentoProprietario);
    }

    public String getDocumentoProprietario() {
        // With no selected vehicle this returns null instead of reading one.
        return veiculo == null ? null : veiculo.getDocumentoProprietario();
    }

    public boolean temDocumentoProprietario() {
        // False for a null or empty document, which includes the case where no vehicle is
        // selected.
        return getDocumentoProprietario() != null && !getDocumentoProprietario().isEmpty();
    }

    public void setVeiculo(ZapayVeiculo veiculo) {
        this.veiculo = veiculo;
    }

    public ZapayVeiculo getVeiculo() {
        return veiculo;
    }

    public ArrayList<ZapayVeiculo> getVeiculos() {
        return veiculos;
    }

    /**
     * True when the selected vehicle is one of the client's registered vehicles.
     */
    public boolean veiculoSelecionadoTemCadastro() {
        if (veiculos == null || veiculo == null) {
            return false;
        }
        for (ZapayVeiculo v : veiculos) {
            // Plates are compared ignoring case; registered vehicles without a plate are skipped,
            // and a selected vehicle without a plate matches none.
            if (v.getPlaca() != null && v.getPlaca().equalsIgnoreCase(veiculo.getPlaca())) {
                return true;
            }
        }
        return false;
    }

    public ZapayCliente getCliente() {
        return cliente;
    }

    public void setClienteNome(String nome) {
        // These setters change the shared cliente object in place, so the object init received is
        // modified too.
        cliente.setNome(nome);
    }

    public void setClienteDocumento(String documento) {
        cliente.setDocumento(documento);
    }

    public void setClienteEmail(String email) {
        cliente.setEmail(email);
    }

    public void setClienteTelefone(String telefone) {
        cliente.setTelefone(telefone);
    }

    public boolean temClienteLogado() {
        // Both the token and the client code are needed; a token alone, or a client typed into the
        // form without a code, counts as not logged in.
        return token != null && cliente.getCodigoCliente() != null;
    }

    public void setConsulta(ZapayConsulta consulta) {
        this.consulta = consulta;
    }

    public ZapayConsulta getConsulta() {
        return consulta;
    }

    public void setPedidos(ArrayList<ZapayPedido> pedidos) {
        this.pedidos = pedidos;
    }

    public ArrayList<ZapayPedido> getPedidos() {
        return pedidos;
    }

    /**
     * Set when a client who is not logged in chooses to sign up or log in from the result screen;
     * the host opens the flow again after the log-in.
     */
    public void setAbrirZapayDepoisLogin(boolean abrirZapayDepoisLogin) {
        this.abrirZapayDepoisLogin = abrirZapayDepoisLogin;
    }

    public boolean isAbrirZapayDepoisLogin() {
        return abrirZapayDepoisLogin;
    }

    public void debitos(Context context, ZapayCliente cliente, ZapayVeiculo veiculo, DebitoCallback callback) {
        // Sends the client and vehicle passed in, not the stored ones, so the caller decides what
        // goes into the search.
        ws(context).debitos(context, cliente, veiculo, callback);
    }

    public void pedidos(Context context, PedidosCallback callback) {
        // The order calls carry the email and token stored by init, which are null when nobody is
        // logged in.
        ws(context).pedidos(context, email, token, callback);
    }

    public void criarPedido(Context context, String protocolo, PedidosCallback callback) {
        ws(context).criarPedido(context, protocolo, email, token, callback);
    }

    public void buscarPedido(Context context, String protocolo, PedidosCallback callback) {
        ws(context).buscarPedido(context, protocolo, email, token, callback);
    }

    public void finalizarPedido(Context context, String protocolo, PedidosCallback callback) {
        ws(context).finalizarPedido(context, protocolo, email, token, callback);
    }
}
