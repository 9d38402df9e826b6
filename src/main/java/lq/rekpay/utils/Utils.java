/*
 * Gathers the app's static and singleton utilities for dialogs, the keyboard, screen sizes, dates,
 * money, documents, hashing and input masks. A lazily created singleton also holds the push data
 * received at launch. Dates move between the server's "yyyy-MM-dd HH:mm:ss" form and the display
 * forms with a new SimpleDateFormat on every call, and most converters hand back their input or a
 * neutral value (null, 0) instead of throwing. Money uses the Brazilian locale, and the CPF/CNPJ
 * formatters and masks work on the digits alone.
 */
package lq.rekpay.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lq.rekpay.classes.PushDados;

/** Shared helpers of the app: dialogs, keyboard, screen sizes, dates, money and document formats. */
public class Utils {

    /**
     * The server's date-time format, shared by the parsers and formatters below.
     */
    private static final String SERVIDOR = "yyyy-MM-dd HH:mm:ss";
    /**
     * Locale for currency, so values come out in reais with comma decimals.
     */
    private static final Locale BRASIL = new Locale("pt", "BR");
    private static Utils instance;

    /**
     * Held only in memory by the singleton, so it lasts as long as the process.
     */
    private PushDados pushDadosRecebidos;

    /**
     * Created on first use; synchronized so two threads can't create two instances.
     */
    public static synchronized Utils getInstance() {
        if (instance == null) instance = new Utils();
        return instance;
    }

    /** The push that opened the app, if any (cleared on every launch by the splash screen). */
    public PushDados getPushDadosRecebidos() {
        return pushDadosRecebidos;
    }

    public void setPushDadosRecebidos(PushDados pushDadosRecebidos) {
        this.pushDadosRecebidos = pushDadosRecebidos;
    }

    public static void alerta(Context context, String titulo, String mensagem) {
        new AlertDialog.Builder(context).setTitle(titulo).setMessage(mensagem).setPositiveButton("OK", null).show();
    }

    public void showErro(Context context, String titulo, String mensagem) {
        alerta(context, titulo, mensagem);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view a throwaway view stands in, so getWindowToken can still be called.
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** How many columns of the given width (dp) fit across the screen. */
    public static int calculateNoOfColumns(Context context, int columnWidthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // E.g. 1080 px at density 3.0 is 360 dp; with 160 dp columns that gives 2, and the result
        // is never below 1.
        float larguraDp = metrics.widthPixels / metrics.density;
        return Math.max(1, (int) (larguraDp / columnWidthDp));
    }

    /** A percentage of the screen's width ('x') or height ('y') in pixels. */
    public float getPerc2PxAXIS(Context context, int percentual, char eixo) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int total = eixo == 'y' ? metrics.heightPixels : metrics.widthPixels;
        // Width for any axis other than 'y'; e.g. 25 % of a 1920 px height is 1920 × 25 / 100 =
        // 480.0.
        return total * percentual / 100f;
    }

    /** Now, in the server's format. */
    public static String dataHoraHoje() {
        // Locale.US keeps the digits ASCII whatever the device's language.
        return new SimpleDateFormat(SERVIDOR, Locale.US).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" to "dd/MM/yyyy HH:mm"; the text itself when it is not in that format. */
    public static String formatDataHoraToString(String dataHora) {
        try {
            // Parsed with SERVIDOR and written back without seconds; a null or unparsable input
            // comes back as it was.
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new SimpleDateFormat(SERVIDOR, Locale.US).parse(dataHora));
        } catch (ParseException | NullPointerException e) {
            return dataHora;
        }
    }

    /** A real date written "dd/MM/yyyy". */
    public static boolean isValidDate(String data) {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Non-lenient, so an out-of-range day or month fails instead of rolling into the next
        // month.
        formato.setLenient(false);
        try {
            // The length check rejects text the parser alone accepts, such as a one-digit day or
            // trailing characters.
            return data != null && data.length() == 10 && formato.parse(data) != null;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Seconds from now until the given server time; negative once it has passed. */
    public static int obterDiferencaDeHoras(String dataFim) {
        // Now is first written in the server format, so both ends are read by the same parser.
        return getInstance().obterDiferencaDeHoras(dataHoraHoje(), dataFim);
    }

    /** Seconds from the first server time to the second. */
    public int obterDiferencaDeHoras(String dataInicio, String dataFim) {
        try {
            SimpleDateFormat formato = new SimpleDateFormat(SERVIDOR, Locale.US);
            // Milliseconds divided by 1000, so one hour ahead gives 3600; a null or unparsable
            // time gives 0, the same as no difference.
            return (int) ((formato.parse(dataFim).getTime() - formato.parse(dataInicio).getTime()) / 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Downloads an image; called off the main thread. */
    public static Bitmap uriToBitmap(String url) {
        // Blocks on the network; any failure, a malformed URL included, gives null, and
        // try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void copyTextToClipboard(Context context, String texto) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is also the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(texto, texto));
    }

    public static void shareText(Context context, String titulo, String texto) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, texto);
        // A chooser titled titulo lets the user pick the app that sends the text.
        context.startActivity(Intent.createChooser(intent, titulo));
    }

    /** "yyyy-MM-dd" (optionally followed by a time) to "dd/MM/yyyy". */
    public String convertDataToString(String data) {
        try {
            // The parser reads only the date and ignores whatever follows, such as a time.
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(data));
        } catch (ParseException | NullPointerException e) {
            return data;
        }
    }

    /** "dd/MM/yyyy" to a date; null when it is not one. */
    public Date convertStringToDate(String data) {
        try {
            // Unlike isValidDate this parse is lenient, so an out-of-range day rolls over instead
            // of giving null.
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(data);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A date in the server's day format "yyyy-MM-dd". */
    public String convertDateToString(Date data) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(data);
    }

    /** Today, "yyyy-MM-dd". */
    public String getDataAtual() {
        return convertDateToString(new Date());
    }

    /** The first day of this month ("mes") or year ("ano"), "yyyy-MM-dd". */
    public String getDataInicial(String periodo) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 of the current month; "ano" also sets January, and any other value means the
        // month; the time of day is dropped by the format.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if ("ano".equals(periodo)) calendar.set(Calendar.MONTH, Calendar.JANUARY);
        return convertDateToString(calendar.getTime());
    }

    /** 1234.5 to "R$ 1.234,50". */
    public String convertDoubleToReais(Double valor) {
        // A null value counts as zero; the no-break space the locale may put after R$ is replaced
        // with an ordinary one.
        return NumberFormat.getCurrencyInstance(BRASIL).format(valor == null ? 0 : valor).replace('\u00a0', ' ');
    }

    /** "12345678901" to "123.456.789-01". */
    public String formataCpf(String cpf) {
        // Non-digits are stripped first, so formatted input comes out the same; anything other
        // than 11 digits, null included, is returned unchanged.
        String d = cpf == null ? "" : cpf.replaceAll("\\D", "");
        if (d.length() != 11) return cpf;
        return d.substring(0, 3) + "." + d.substring(3, 6) + "." + d.substring(6, 9) + "-" + d.substring(9);
    }

    /** "12345678000199" to "12.345.678/0001-99". */
    public String formataCnpj(String cnpj) {
        // Same as formataCpf with 14 digits; other lengths and null are returned unchanged.
        String d = cnpj == null ? "" : cnpj.replaceAll("\\D", "");
        if (d.length() != 14) return cnpj;
        return d.substring(0, 2) + "." + d.substring(2, 5) + "." + d.substring(5, 8) + "/" + d.substring(8, 12) + "-" + d.substring(12);
    }

    /** SHA-1 of the text, in lower-case hex. */
    public String criptografaSenha(String texto) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two hex digits, so the 20-byte SHA-1 digest always gives 40
            // characters.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(texto.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // SHA-1 and UTF-8 are required on every Java platform; a null text also lands here and
            // is rethrown wrapped.
            throw new IllegalStateException(e);
        }
    }

    /** Input masks: '#' stands for one digit, any other character is written by the mask. */
    public static class MaskEditUtil {

        /**
         * The caller adds the returned watcher to campo; e.g. mask "###.###" with "12345" typed
         * writes "123.45".
         */
        public static TextWatcher mask(final EditText campo, final String mascara) {
            return new TextWatcher() {
                // Set while the watcher writes the field itself, since setText fires
                // afterTextChanged again.
                private boolean editando;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editando) return;
                    String digitos = s.toString().replaceAll("\\D", "");
                    StringBuilder saida = new StringBuilder();
                    int i = 0;
                    for (char m : mascara.toCharArray()) {
                        // Stops once the digits run out, so a literal is written only when a digit
                        // follows it: "123" under "###.###" stays "123", and backspacing over a
                        // separator works.
                        if (i >= digitos.length()) break;
                        saida.append(m == '#' ? digitos.charAt(i++) : m);
                    }
                    editando = true;
                    campo.setText(saida.toString());
                    // The cursor goes to the end after every change.
                    campo.setSelection(saida.length());
                    editando = false;
                }
            };
        }
    }
}
