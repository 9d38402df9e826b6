/*
 * Holds, as one process-wide instance, the web-service client and user credentials set by init,
 * plus the choices for the next charge (charger, terminal, vehicle, table, time limit) that the
 * setters build up. The web-service methods forward to EvWS with the stored email and token, so
 * init must run first: before it, or after uninitialize, evWS is null. A charge starts with
 * podeRecarregar, which shows a dialog and returns false on the first missing choice, and then
 * iniciarRecarga, which reads those choices without checks. limpaVariaveis resets only the
 * choices, while uninitialize resets only the client, credentials and vehicle list. The class also
 * opens the module's screens, stores an intro-skip flag, and offers static helpers for formatting
 * and for parsing URLs.
 */
package br.com.zensavel.evcharger;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import br.com.zensavel.evcharger.activities.EvExtrato;
import br.com.zensavel.evcharger.activities.EvIntroActivity;
import br.com.zensavel.evcharger.activities.EvStatus;
import br.com.zensavel.evcharger.activities.EvWaiting;
import br.com.zensavel.evcharger.callbacks.CarregadorCallback;
import br.com.zensavel.evcharger.callbacks.ExtratoCallback;
import br.com.zensavel.evcharger.callbacks.HorarioLimiteCallback;
import br.com.zensavel.evcharger.callbacks.RecargaCallback;
import br.com.zensavel.evcharger.callbacks.UltimoEventoCallback;
import br.com.zensavel.evcharger.classes.Carregador;
import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.EvWS;
import br.com.zensavel.evcharger.classes.HorarioLimite;
import br.com.zensavel.evcharger.classes.Tabela;
import br.com.zensavel.evcharger.classes.Terminal;
import br.com.zensavel.evcharger.classes.Veiculo;
import br.com.zensavel.rekpaycore.RekPayCore;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EV {

    /**
     * Created eagerly; the private constructor makes getInstance the only way to reach it.
     */
    private static EV instance = new EV();

    /**
     * Name of the preferences file and the key of the boolean that records whether the intro is
     * skipped.
     */
    private static String SHARE_PREFS = "br.com.zensavel.evcharger";
    private static String SHARE_PREFS_SKIP = "intro_skip";

    private EvWS evWS;
    /**
     * Public and never assigned in this class, so it stays null unless other code sets it
     * directly.
     */
    public EvInterface evInterface;

    private String email;
    private String token;
    private ArrayList<Veiculo> veiculos;

    /**
     * Choices for the next charge, all cleared by limpaVariaveis.
     */
    private Carregador carregador = null;
    private Terminal terminal = null;
    private Veiculo veiculo = null;
    private Tabela tabela = null;
    private HorarioLimite horarioLimite = null;

    public static EV getInstance() {
        return instance;
    }

    private EV() {

    }

    /**
     * Replaces the client and credentials and keeps a reference to the given vehicle list, not a
     * copy; the charge choices are left as they were.
     */
    public void init(String url, int dispositivo, String chave, String email, String token, int origem, ArrayList<Veiculo> veiculos) {
        evWS = new EvWS(url, dispositivo, chave, origem);
        this.email = email;
        this.token = token;
        this.veiculos = veiculos;
    }

    /**
     * True from init until uninitialize, since only those two assign evWS.
     */
    public Boolean isInitialized() {
        if (evWS != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Leaves the charge choices and evInterface in place; call limpaVariaveis as well for a full
     * reset.
     */
    public void uninitialize() {
        evWS = null;
        email = null;
        token = null;
        veiculos = null;
    }

    /**
     * Hands the same base URL, device code, key, credentials and origin to RekPayCore; it reads
     * evWS, so init must have run.
     */
    public void initRekpayCore() {
        RekPayCore.getInstance().init(evWS.getBaseURL(), evWS.getCodigoDispositivo(), evWS.getChave(), email, token, evWS.getOrigem());
    }

    public void showIntro(Context context) {
        Intent intent = new Intent(context, EvIntroActivity.class);
        context.startActivity(intent);
    }

    public void showWaiting(Context context, String identificador) {
        Intent intent = new Intent(context, EvWaiting.class);
        // The same extra key carries the charging identifier in both showWaiting and showStatus.
        intent.putExtra("identificadorCarregamento", identificador);
        context.startActivity(intent);
    }

    public void showStatus(Context context, String identificador) {
        Intent intent = new Intent(context, EvStatus.class);
        intent.putExtra("identificadorCarregamento", identificador);
        context.startActivity(intent);
    }

    public void showExtrato(Context context) {
        Intent intent = new Intent(context, EvExtrato.class);
        context.startActivity(intent);
    }

    public void skipIntro(Context context, boolean skip) {
        // Mode 0 is Context.MODE_PRIVATE; apply writes the flag in the background and does not
        // report failure.
        SharedPreferences prefs = context.getSharedPreferences(SHARE_PREFS, 0);
        prefs.edit().putBoolean(SHARE_PREFS_SKIP, skip).apply();
    }

    public boolean shouldSkipIntro(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARE_PREFS, 0);
        // Defaults to false, so the intro is shown until skipIntro(context, true) has been called.
        return prefs.getBoolean(SHARE_PREFS_SKIP, false);
    }

    /** An error's message from the server, or else the advice to try again. */
    public void showErro(Context context, String titulo, EvError erro) {
        String msg = "Verifique sua conexão e tente novamente em instantes.";
        if (erro != null && erro.getMensagem() != null && !erro.getMensagem().isEmpty()) {
            msg = erro.getMensagem();
        }
        showErro(context, titulo, msg);
    }

    public void showErro(Context context, String titulo, String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(titulo);
        alert.setMessage(msg);
        // A neutral button with a null listener just dismisses the dialog.
        alert.setNeutralButton("Fechar", null);
        alert.show();
    }

    public void carregador(Context context, String idfabricante, CarregadorCallback callback) {
        evWS.carregador(context, email, token, idfabricante, callback);
    }

    public void ultimoEvento(Context context, Terminal term, UltimoEventoCallback callback) {
        // Concatenating onto an empty string turns the terminal id into text, so an id of 42 is
        // sent as "42".
        evWS.ultimoEvento(context, email, token, "" + term.getId(), callback);
    }

    public void tempoLimite(Context context, Carregador carr, int minutos, HorarioLimiteCallback callback) {
        evWS.tempoLimite(context, email, token, carr.getId(), minutos, callback);
    }

    /**
     * Checks run in a fixed order (client, terminal, time limit, vehicle), and only the first
     * failure is shown; with neither a terminal nor a vehicle chosen, only the terminal dialog
     * appears.
     */
    public boolean podeRecarregar(Context context) {

        if (evWS == null) {
            showErro(context, "Operação inválida", "Webservice não inicializado. Feche o app e abra novamente.");
            return false;
        }

        // The null checks on the ids come before the <= 0 tests because unboxing a null Integer
        // would throw.
        if (getTerminal()==null || getTerminal().getId() == null || getTerminal().getId()<=0) {
            showErro(context, "Terminal inválido", "Por favor, selecione uma vaga.");
            return false;
        }
        if (getHorarioLimite()==null || getHorarioLimite().getTempoTotal()<=0) {
            showErro(context, "Tempo de recarga inválido", "Por favor, selecione o tempo desejado de recarga.");
            return false;
        }
        if (getVeiculo()==null || getVeiculo().getId() == null || getVeiculo().getId()<=0) {
            showErro(context, "Veículo inválido", "Por favor, selecione um veículo.");
            return false;
        }

        return true;
    }

    /**
     * Call this only after podeRecarregar has returned true: it dereferences the terminal, time
     * limit and vehicle directly, while tabela is passed as it stands and may be null.
     */
    public void iniciarRecarga(
            Context context,
            RecargaCallback callback) {

        evWS.recarga(context, email, token, getTerminal().getId(), getHorarioLimite().getTempoTotal(), getVeiculo().getId(), getTabela(), callback);
    }

    /**
     * The identifier is the one for the charge that has been started; this stops that charge.
     */
    public void finalizarRecarga(Context context, String identificadorRecarga, RecargaCallback callback) {
        evWS.parar(context, email, token, identificadorRecarga, callback);
    }

    /**
     * Asks the server for the current data of the charge with the given identifier.
     */
    public void dadosRecarga(Context context, String identificadorRecarga, RecargaCallback callback) {
        evWS.carregamento(context, email, token, identificadorRecarga, callback);
    }

    /**
     * The dates and limit go to the server exactly as given.
     */
    public void extrato(Context context, Date dataInicial, Date dataFinal, Integer limite, ExtratoCallback callback) {
        evWS.extrato(context, email, token, dataInicial, dataFinal, limite, callback);
    }





    // Getters and Setters
    public void setCarregador(Carregador carr) {
        carregador = carr;
    }

    public Carregador getCarregador() {
        return carregador;
    }

    public void setTerminal(Terminal term) {
        terminal = term;
    }

    public Terminal getTerminal() {
        return terminal;
    }

    public ArrayList<Veiculo> getVeiculos() {
        return veiculos;
    }

    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo v) {
        veiculo = v;
    }

    public void addveiculo(Veiculo v) {
        // Creates the list if init was given null or uninitialize cleared it; otherwise the
        // vehicle is appended to the very list passed to init.
        if (veiculos == null) {
            veiculos = new ArrayList();
        }
        veiculos.add(v);
    }

    public Tabela getTabela() { return tabela; }

    public void setTabela(Tabela tab) { tabela = tab; }

    public HorarioLimite getHorarioLimite() {
        return horarioLimite;
    }

    public void setHorarioLimite(HorarioLimite holimite) {
        horarioLimite = holimite;
    }


    //Utils
    public static String double2reais(Double valor, boolean withsymbol) {
        // Uses the Brazilian Portuguese locale for the currency pattern and symbol; the decimal
        // separator is also forced to a comma.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        // The cast keeps the same object, so changing decimalFormat also changes what numberFormat
        // prints.
        DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        // Without the symbol only the currency sign is blanked; the rest of the locale's pattern
        // is kept.
        if (withsymbol==false) {
            symbols.setCurrencySymbol("");
        }
        // getDecimalFormatSymbols hands back a copy, so the edited symbols take effect only when
        // they are set back here.
        decimalFormat.setDecimalFormatSymbols(symbols);

        return numberFormat.format(valor);
    }

    /**
     * Null gives "0,00"; otherwise Double.toString with the dot swapped for a comma, so 12.5 gives
     * "12,5" (not padded to two decimals) and 1.0E7 gives "1,0E7".
     */
    public static String double2text(Double valor) {
        if (valor==null) {
            return "0,00";
        }
        return valor.toString().replace(",", "").replace(".", ",");
    }

    /**
     * Linear search that returns the first vehicle whose non-null id equals id; it returns null
     * when the list is null, empty or has no match.
     */
    public Veiculo getVeiculoByID(int id) {
        if (veiculos == null) {
            return null;
        }
        if (veiculos.size()<=0) {
            return null;
        }

        for (Veiculo veic : veiculos) {
            if (veic.getId() != null && veic.getId().intValue()==id) {
                return veic;
            }
        }
        return null;
    }

    public static Map<String, List<String>> splitQuery(URL url) throws UnsupportedEncodingException {
        final Map<String, List<String>> query_pairs = new LinkedHashMap<String, List<String>>();
        // A URL with no query has no pairs.
        if (url.getQuery() == null) return query_pairs;
        // Each pair is split at its first '=', so "a=1&a=2&b" gives a -> [1, 2] and b -> [null],
        // and keys keep the order in which they were first seen.
        final String[] pairs = url.getQuery().split("&");
        for (String pair : pairs) {
            final int idx = pair.indexOf("=");
            // The key is URL-decoded only when '=' comes after at least one character; a pair with
            // no '=', or one starting with '=', keeps its raw text as the key.
            final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
            if (!query_pairs.containsKey(key)) {
                query_pairs.put(key, new LinkedList<String>());
            }
            // An empty value, as in "a=", is stored as null rather than as an empty string;
            // URLDecoder also turns '+' into a space.
            final String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
            query_pairs.get(key).add(value);
        }
        return query_pairs;
    }



    // Constants
    public static final int PERMISSION_CAMERA                   = 6200;
    /**
     * Distinct codes; the request values run consecutively from 1200 to 1208.
     */
    public static final int REQUEST_QR_CODE_SCAN                = 1200;
    public static final int REQUEST_QR_CODE_INFORM              = 1201;
    public static final int REQUEST_FIND_CHARGER                = 1202;
    public static final int REQUEST_CHARGER                     = 1203;
    public static final int REQUEST_BOX_TERMINAL                = 1204;
    public static final int REQUEST_VEICULO                     = 1205;
    public static final int REQUEST_TEMPO                       = 1206;
    public static final int REQUEST_RESUMO                      = 1207;
    public static final int REQUEST_STATUS                      = 1208;


    /**
     * Clears only the choices for the charge; the client, credentials and vehicle list stay, so a
     * new charge can be prepared without calling init again.
     */
    public void limpaVariaveis() {
        carregador = null;
        terminal = null;
        tabela = null;
        veiculo = null;
        horarioLimite = null;
    }
}
