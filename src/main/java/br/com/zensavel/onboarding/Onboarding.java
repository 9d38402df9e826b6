/*
 * Keeps the state of a multi-step sign-up flow in one process-wide singleton: the configuration
 * given to init, the form data being built in an OnboardingData, and side values such as sex,
 * birth date, address, reCAPTCHA token, phones and plates held outside it. Screens write into it
 * through setters. showCadastro replaces the data and opens the onboarding activity, and
 * postPreCadastro and postCadastro hand the data to the web service together with the stored base
 * URL, device code and key. postCadastro first copies the side values and lists into the data, so
 * they must be set before it runs. reset clears the data, lists and social login fields, but not
 * the other side values.
 */
package br.com.zensavel.onboarding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import br.com.zensavel.onboarding.VOs.PlacaVO;
import br.com.zensavel.onboarding.VOs.TelefoneVO;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.callbacks.OnboardingCallback;
import br.com.zensavel.onboarding.exceptions.InvalidPlacaException;
import br.com.zensavel.onboarding.exceptions.InvalidTelefoneException;
import br.com.zensavel.onboarding.models.OnboardingData;
import br.com.zensavel.onboarding.models.OnboardingEndereco;
import br.com.zensavel.onboarding.models.OnboardingPais;
import br.com.zensavel.onboarding.models.RecaptchaKey;
import br.com.zensavel.onboarding.webservices.OnboardingWS;

import com.google.android.recaptcha.RecaptchaTasksClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Onboarding {

    /**
     * Constants numbering the sign-up stages in order, from terms (1) to success (9).
     */
    public static final int CADASTRO_TERMOS = 1;
    public static final int CADASTRO_CELULAR = 2;
    public static final int CADASTRO_DADOS = 3;
    public static final int CADASTRO_ENDERECO = 4;
    public static final int CADASTRO_TELEFONES = 5;
    public static final int CADASTRO_PLACAS = 6;
    public static final int CADASTRO_EMAIL = 7;
    public static final int CADASTRO_SENHA = 8;
    public static final int CADASTRO_SUCESSO = 9;
    /**
     * Created eagerly; the private constructor keeps any other instance from being made, so every
     * caller shares this state.
     */
    private static Onboarding instance = new Onboarding();
    private String baseURL, termosURL, chave;
    /**
     * codigoDispositivo stays 0 until init is called.
     */
    private int codigoDispositivo = 0, origem;
    /**
     * Replaced by showCadastro, setDados and reset, so a reference obtained earlier from getDados
     * stops reflecting what gets sent.
     */
    private OnboardingData dados = new OnboardingData();
    private OnboardingEndereco tmpEndereco = null;
    private String fbGoogleEmail = null, fbGoogleNome = null;
    /**
     * Written alongside dados by setSexo and setDataNascimento; postCadastro copies them back in,
     * so a null here overwrites a value set directly on dados.
     */
    private String tmpSexo = null; private Date tmpDataNascimento = null;
    private RecaptchaTasksClient recaptchaClient = null;
    private String recaptchaToken = null;
    private RecaptchaKey recaptchaKey = null;
    private ArrayList<TelefoneVO> telefones; private ArrayList<PlacaVO> placas;

    private Onboarding() {}

    public static Onboarding getInstance() {
        return instance;
    }

    /**
     * Must run before either web call, since both read these fields; a second call overwrites all
     * five values.
     */
    public void init(String baseURL, int codigoDispositivo, String chave, int origem, String termosURL) {
        this.baseURL = baseURL;
        this.codigoDispositivo = codigoDispositivo;
        this.chave = chave;
        this.origem = origem;
        this.termosURL = termosURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public int getCodigoDispositivo() {
        return codigoDispositivo;
    }

    public String getChave() {
        return chave;
    }

    public int getOrigem() {
        return origem;
    }

    public String getTermosURL() {
        return termosURL;
    }

    public void setTermosURL(String termosURL) {
        this.termosURL = termosURL;
    }

    public OnboardingData getDados() {
        return dados;
    }

    public void setDados(OnboardingData dados) {
        this.dados = dados;
    }

    public void setTelefone(String telefone) {
        dados.setTelefone(telefone);
    }

    public void setCodigoSMS(String codigoSMS) {
        dados.setCodigoAutenticacao2Fatores(codigoSMS);
    }

    public void setTipoPessoa(String tipoPessoa) {
        dados.setTipoPessoa(tipoPessoa);
    }

    public void setNome(String nome) {
        dados.setNome(nome);
    }

    public void setCpfCnpj(String cpfCnpj) {
        dados.setCpfCnpj(cpfCnpj);
    }

    public void setSexo(String sexo) {
        dados.setSexo(sexo); tmpSexo = sexo;
    }

    public void setDataNascimento(Date dataNascimento) {
        dados.setDataNascimento(dataNascimento); tmpDataNascimento = dataNascimento;
    }

    public void setEmail(String email) {
        dados.setEmail(email);
    }

    public void setSenha(String senha) {
        dados.setSenha(senha);
    }

    public String getTmpSexo() {
        return tmpSexo;
    }

    public Date getTmpDataNascimento() {
        return tmpDataNascimento;
    }

    public String getEmail() {
        return dados.getEmail();
    }

    public String getSenha() {
        return dados.getSenha();
    }

    public String getTelefone() {
        return dados.getTelefone();
    }

    public String getHash() {
        return dados.getHash();
    }

    public void setHash(String hash) {
        dados.setHash(hash);
    }

    /**
     * Starts the run with a fresh OnboardingData, but phones, plates and the other side fields
     * from a previous run are kept unless reset was called.
     */
    public void showCadastro(Context context) {
        dados = new OnboardingData();
        Intent intent = new Intent(context, OnboardingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends dados as it stands, without the side values that postCadastro copies in first.
     */
    public void postPreCadastro(Context context, OnboardingCallback callback) {
        OnboardingWS preCadastroWS = new OnboardingWS();
        preCadastroWS.preCadastro(context, baseURL, codigoDispositivo, chave, dados, callback);
    }

    public void postCadastro(Context context, OnboardingCallback callback) {
        OnboardingWS cadastroWS = new OnboardingWS();
        // tmpEndereco and recaptchaToken are sent as null if they were never set.
        dados.setSexo(tmpSexo); dados.setDataNascimento(tmpDataNascimento); dados.setRecaptcha(recaptchaToken);
        dados.setEndereco(tmpEndereco);
        // The list is created fresh on each call and then appended to, so calling postCadastro
        // twice on the same dados sends each plate once.
        dados.setPlacas(new ArrayList<String>());
        // getInstance() is this same object. Plates are added in insertion order, using the form
        // from getPlaca(false), which is also the form addPlaca compares for duplicates.
        if (Onboarding.getInstance().getPlacas() != null && Onboarding.getInstance().getPlacas().size() > 0)
            for (int i=0; i<Onboarding.getInstance().getPlacas().size(); i++)
                dados.getPlacas().add(Onboarding.getInstance().getPlacas().get(i).getPlaca(false));
        // With three phones stored, the loop below covers indexes 1 and 2 and sends two numbers;
        // with one phone or none, an empty list is sent.
        dados.setTelefones(new ArrayList<String>());
        // The first phone is skipped; only the additional ones are sent
        if (Onboarding.getInstance().getTelefones() != null && Onboarding.getInstance().getTelefones().size() > 1)
            for (int i=1; i<Onboarding.getInstance().getTelefones().size(); i++)
                dados.getTelefones().add(Onboarding.getInstance().getTelefones().get(i).getNumero());
        cadastroWS.cadastro(context, baseURL, codigoDispositivo, chave, dados, callback);
    }

    /**
     * The neutral "Fechar" button has a null listener, so pressing it only closes the dialog.
     */
    public void showErro(Context context, String titulo, String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(titulo).setMessage(msg).setNeutralButton("Fechar", null).show();
    }

    public void reset() {
        dados = new OnboardingData();
        telefones = null; placas = null;
        fbGoogleEmail = null; fbGoogleNome = null;
    }

    public String getFbGoogleEmail() {
        return fbGoogleEmail;
    }

    public void setFbGoogleEmail(String fbGoogleEmail) {
        this.fbGoogleEmail = fbGoogleEmail;
    }

    public String getFbGoogleNome() {
        return fbGoogleNome;
    }

    public void setFbGoogleNome(String fbGoogleNome) {
        this.fbGoogleNome = fbGoogleNome;
    }

    /**
     * Counts whole years from first to last by taking the difference in years, then subtracting
     * one if last's month and day fall before first's. Example: first on 20 May and last on 19 May
     * 24 years later gives 24, then the same month with 20 > 19 makes it 23.
     */
    public int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Uses the default time zone and locale, so getDiffYears compares local calendar fields.
     */
    public Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * True only when both the hash and the phone in dados are non-null and non-empty; the null
     * checks run first so isEmpty is never called on null.
     */
    public boolean temTelefone() {
        if (getHash() == null)
            return false;
        if (getTelefone() == null)
            return false;
        if (getHash().isEmpty())
            return false;
        if (getTelefone().isEmpty())
            return false;
        return true;
    }

    public RecaptchaTasksClient getRecaptchaClient() {
        return recaptchaClient;
    }

    public void setRecaptchaClient(RecaptchaTasksClient recaptchaClient) {
        this.recaptchaClient = recaptchaClient;
    }

    /**
     * Kept outside dados, like the sex and birth date, so it survives dados being replaced;
     * postCadastro copies it in.
     */
    public void setRecaptchaToken(String recaptchaToken) {
        this.recaptchaToken = recaptchaToken;
    }

    public void setTmpEndereco(OnboardingEndereco tmpEndereco) {
        this.tmpEndereco = tmpEndereco;
    }

    public RecaptchaKey getRecaptchaKey() {
        return recaptchaKey;
    }

    public void setRecaptchaKey(RecaptchaKey recaptchaKey) {
        this.recaptchaKey = recaptchaKey;
    }

    /**
     * A null country clears the id rather than leaving the previous one.
     */
    public void setPais(OnboardingPais pais) {
        if (pais != null)
            dados.setPaisId(pais.getId());
        else
            dados.setPaisId(null);
    }

    /**
     * The list is created on the first add. A duplicate is detected by comparing getNumero of the
     * new TelefoneVO with each stored one. The first phone added sits at index 0, which
     * removeTelefone refuses and postCadastro does not send.
     */
    public void addTelefone(String numero) throws InvalidTelefoneException {
        if (telefones == null) telefones = new ArrayList<>();
        TelefoneVO telefone = new TelefoneVO(numero);
        for (int i=0; i<telefones.size(); i++)
            if (telefone.getNumero().equals(telefones.get(i).getNumero()))
                throw new InvalidTelefoneException("Número já foi adicionado anteriormente.");
        telefones.add(telefone);
    }

    /**
     * indexOf and remove both match by equals; the result is false when the phone is not in the
     * list.
     */
    public boolean removeTelefone(TelefoneVO telefone) {
        if (telefones == null || telefones.isEmpty()) return false;
        // The first phone cannot be removed
        if (telefones.indexOf(telefone) == 0) return false;
        return telefones.remove(telefone);
    }

    /**
     * Returns the live list, or null before the first add, so changes made through it alter what
     * postCadastro sends.
     */
    public ArrayList<TelefoneVO> getTelefones() {
        return telefones;
    }

    /**
     * Follows the same pattern as addTelefone, comparing getPlaca(false). Unlike phones, any
     * plate, including the first, can be removed, and all plates are sent.
     */
    public void addPlaca(String numero) throws InvalidPlacaException {
        if (placas == null) placas = new ArrayList<>();
        PlacaVO placa = new PlacaVO(numero);
        for (int i=0; i<placas.size(); i++)
            if (placa.getPlaca(false).equals(placas.get(i).getPlaca(false)))
                throw new InvalidPlacaException("Veículo já foi adicionado anteriormente.");
        placas.add(placa);
    }

    public boolean removePlaca(PlacaVO placa) {
        if (placas == null || placas.size() == 0) return false;
        return placas.remove(placa);
    }

    public ArrayList<PlacaVO> getPlacas() {
        return placas;
    }

    /**
     * False until a RecaptchaKey has been set; after that the key decides.
     */
    public boolean shouldRequestPhonesAndPlates() {
        if (getRecaptchaKey() == null)
            return false;
        return getRecaptchaKey().shouldRequestPhonesAndPlates();
    }

}
