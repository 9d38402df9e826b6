package lq.rekpay.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import lq.rekpay.classes.Cartao;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Compra;
import lq.rekpay.classes.Configuracao;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Pergunta;
import lq.rekpay.classes.Timer;
import lq.rekpay.classes.TimerSimple;
import lq.rekpay.classes.Veiculo;

/**
 * Process-wide singleton holding login, company, timers and server configuration state; it lives
 * only in memory and is rebuilt empty after process death.
 */
public class Sessao {

    private Cliente cliente = null;
    private Empresa empresa;

    private Veiculo veiculo;
    private Compra compra;

    public boolean isEstacionamento = false;
    public List<Cartao> creditCards = new ArrayList<>();
    public static boolean isDebitCard = false;
    public static Cartao debitCard = null;

    public ArrayList<Pergunta> perguntas;

    public ArrayList<Estacionamento> advertencias = new ArrayList<>();

    public boolean loginPedagio = false;

    //Firebase - Token para notificação
    public String tokenFirebase;

    //Utliza para controlar alguns timers e notificações, em nível de sessão
    private ArrayList<Timer> timers = new ArrayList<Timer>();


    //Timer Por chave - equivale a um código identificador. Ex: pedido id
    //Assim é possível ter mais de um timer controlado
    //Por isso do HashMap, utilizando a chave como identificadora de Timer
    private HashMap<String, TimerSimple> simpleTimers = new HashMap<String, TimerSimple>();

    private static Context context;
    private static Sessao session = null;

    //Controle de Localização da aplicação
    private Location location;
    private LocationManager locationManager;

    //Relógio. Utilizado em conjunto com a configuração do servidor
    private String chaveRequest;
    private ArrayList<Configuracao> configuracoes;
    private Date dataLoadConfiguracoes = null;      //Será preenchido com a data/hora que carregou as configurações (para controlar a validade em relação a carga do servidor)
    private long diffHoraServidorCelular = 0;       //Segundos de diferença entre o momento em que o celular carregou as configurações e a hora do servidor (se a hora do celular estiver correta, será 0 - caso contrário será a diferença correta)
    private boolean horarioInvalido = false;

    private Sessao() {
    }

    /**
     * Retorna a instância única da sessão, guardando o context da primeira chamada
     *
     * @return Sessao
     */
    public static Sessao shared(Context context) {
        // Not synchronized; the context of the first caller is kept for the life of the process,
        // so an Activity passed here stays referenced.
        if (session == null) {
            session = new Sessao();
            Sessao.context = context;
        }
        return session;
    }

    /**
     * Retorno o context da aplicação
     *
     * @return Context
     */
    public static Context getContext() {
        return context;
    }

    //Inicio - Úteis
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public Cliente getCliente() {
        if (cliente == null) {
            // Lazily loaded from local storage the first time it is needed.
            cliente = new Cliente().getCliente(context);
        }

        return cliente;
    }

    public Empresa getEmpresa() {
        if (empresa == null) {
            String empresaString = Sessao.shared(context).getCliente().getPreferencia("empresa", context);
            // Lookup by the apelido saved in the "empresa" preference; if that returns null, the
            // next call retries.
            empresa = new Empresa().getEmpresaByApelido(context, empresaString);
        }

        return empresa;
    }

    //Retorno o código da empresa aonde o usuário está atualmente
    public int getEmpresaCodigo() {
        // Returns 0 when there is no company, no code, or a non-positive code.
        int retorno = 0;
        if (getEmpresa() == null) {
            return 0;
        }

        if (getEmpresa().getCodigoEmpresa() == null) {
            return 0;
        }

        if (getEmpresa().getCodigoEmpresa() > 0) {
            retorno = getEmpresa().getCodigoEmpresa();
        }

        return retorno;
    }

    //Seta o valor da empresa
    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo veiculo) {
        this.veiculo = veiculo;
    }

    public Compra getCompra() {
        return compra;
    }

    public void setCompra(Compra compra) {
        this.compra = compra;
    }
    //Fim - Úteis


    /**
     * Controle de Timer - utiliza codigo do PEDIDO como chave
     * Inicia ou atualiza o timer da chave com as datas passadas como parametro
     *
     * @return Boolean
     */
    public boolean gerarNovoSimpleTimers(String chave, String dataIni, String dataFim) {
        System.out.println("]]]>>>TIMER = " + chave + ", " + dataIni + ", " + dataFim);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateIni = null;
        Date dateFim = null;

        try {
            // Both dates must match yyyy-MM-dd HH:mm:ss; a parse failure leaves a date null and
            // the method returns false.
            dateIni = sdf.parse(dataIni);
            dateFim = sdf.parse(dataFim);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (chave == null || dateIni == null || dateFim == null) {
            return false;
        } else {
            return init(chave, dateIni, dateFim);
        }
    }

    public boolean gerarNovoSimpleTimers(String chave, Date dateIni, Date dateFim) {
        if (chave == null) {
            return false;
        } else {
            return init(chave, dateIni, dateFim);
        }
    }

    private Boolean init(String chave, Date dataIni, Date dateFim) {
        //Caso já esteja finalizado, remove e cria um novo
        if (simpleTimers.containsKey(chave) && simpleTimers.get(chave).isFinished()) {
            System.out.println("]]]>>> TIMER: esta vencido e vamos remover para iniciar um novo: " + chave);
            simpleTimers.remove(chave);
        }
        //Inicia um novo Timer
        if (simpleTimers.containsKey(chave) == false) {
            System.out.println("]]]>>> TIMER: iniciando novo: " + chave + " INI:" + dataIni + "    FIM:" + dateFim);
            simpleTimers.put(chave, new TimerSimple(chave, dataIni, dateFim));
            simpleTimers.get(chave).start();
        } else {
            System.out.println("]]]>>> TIMER: atualizando: " + chave);
            simpleTimers.get(chave).updateDataTermino(dateFim);
        }

        return true;
    }

    public TimerSimple getTimerSimpleByKey(String chave) {
        if (simpleTimers.containsKey(chave) == false) {
            return null;
        }

        return simpleTimers.get(chave);
    }

    public boolean removeTimer(String chave) {
        System.out.println("]]]>>> remover timer: " + chave);
        if (simpleTimers.containsKey(chave)) {
            simpleTimers.remove(chave);
            System.out.println("]]]>>> remover timer: OK:" + chave);
            return true;
        }

        return false;
    }

    public void finishAllTimers() {
        // Cancels every timer before clearing; removeTimer, by contrast, only drops the map entry
        // without cancelling.
        for (String key : simpleTimers.keySet()) {
            System.out.println("]]]>>> finishAllTimers = " + key);
            simpleTimers.get(key).cancelTimer();
        }

        simpleTimers.clear();
    }

    //Fim - Timer

    //Controles de metodos CHAVE REQUEST + CONFIGURACOES
    public String getChaveRequest() {
        return chaveRequest;
    }

    /**
     * Chave utilizada para criar a execução em nível de tela
     * - cada execução de tela que puxa para o servidor, deve gerar uma nova chave request.
     */
    public void geraChaveRequest() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        // Mixes random numbers, the current timestamp and nine random letters before hashing, so
        // each screen load gets a distinct key.
        String ret = "ANDROID_" + Math.random() + "_";
        try {
            String dataChaveStr = sdf.format(new Date());
            ret += dataChaveStr;
            ret += "_";

            Random r = new Random();
            for (int i = 0; i < 9; i++) {
                int sorte = r.nextInt(26);
                ret += "ABCDEFGHIJKLMNOPQRSTUVYWXZ".substring(sorte, sorte + 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        ret += "_" + Math.random();

        this.chaveRequest = Utils.getInstance().criptografaSenha(ret);
    }

    public ArrayList<Configuracao> getConfiguracoes() {
        return configuracoes;
    }

    public void setConfiguracoes(ArrayList<Configuracao> configuracoes) {
        this.configuracoes = configuracoes;

        if (configuracoes != null && configuracoes.size() > 0) {
            // Load time is recorded only for a non-empty list; an empty or null list leaves the
            // previous time in place.
            dataLoadConfiguracoes = new Date();
        }

        calculaDiffHorario();
    }

    public String getConfigByParam(String param) {
        if (configuracoes == null || configuracoes.size() <= 0) {
            return null;
        }

        for (int i = 0; i < configuracoes.size(); i++) {
            if (configuracoes.get(i).getParam().equalsIgnoreCase(param)) {
                return configuracoes.get(i).getValue();
            }
        }

        return null;
    }

    /**
     * Valida se o horário do celular está dentro do limite de segundos que uma configuração define com MAX_DIFF
     * Tem por objetivo não permitir que o usuário utilize horário anterior ou posterior ao qual o serviço está, por isso utiliza o MAX_DIFF
     *
     * Exemplo de MAX_DIFF de 30 minutos: 1800
     */
    private void calculaDiffHorario() {
        // Reset first so a missing or invalid setting never leaves a stale invalid-clock flag.
        diffHoraServidorCelular = 0;
        horarioInvalido = false;

        if (configuracoes == null || configuracoes.size() <= 0) {
            return;
        }

        String maxDiffStr = getConfigByParam("MAX_DIFF");
        if (maxDiffStr == null) {
            return;
        }

        // A non-numeric MAX_DIFF throws NumberFormatException out of setConfiguracoes.
        long maxDiff = Long.parseLong(maxDiffStr);
        if (maxDiff <= 0) {
            return;
        }

        String dataHoraStr = getConfigByParam("DATAHORA");
        if (dataHoraStr == null) {
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dataHora = null;
        Date dataNow = null;
        try {
            dataHora = sdf.parse(dataHoraStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dataHora == null) {
            return;
        }

        dataNow = new Date();

        System.out.println("]]]>>> HORARIO: " + dataNow.getTime() + " - " + dataHora.getTime());

        // Absolute difference in whole seconds, e.g. phone 10:00:00 and server 09:45:00 gives 900,
        // invalid only if MAX_DIFF is below 900.
        diffHoraServidorCelular = Math.abs(dataNow.getTime() - dataHora.getTime()) / 1000;

        System.out.println("]]]>>> HORARIO: " + diffHoraServidorCelular);

        if (diffHoraServidorCelular > maxDiff) {
            horarioInvalido = true;
        }
    }

    public boolean isHorarioInvalido() {
        return horarioInvalido;
    }

    public Date getDataLoadConfiguracoes() {
        return dataLoadConfiguracoes;
    }

    public void invalidaConfiguracoes() {
        dataLoadConfiguracoes = null;
    }

    //Fim - CHAVE REQUEST + CONFIGURACOES

    //Localização
    public Location getLocalizacao() {

        // Get the location manager
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Uses only the providers that are enabled and accessible with the granted permissions.
        List<String> providers = locationManager.getProviders(true);

        // Without coarse-location permission the previously cached location, possibly null, is
        // returned.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // última localização conhecida mais recente entre os provedores
            Location melhor = null;
            for (String provider : providers) {
                try {
                    Location l = locationManager.getLastKnownLocation(provider);
                    if (l != null && (melhor == null || l.getTime() > melhor.getTime())) {
                        melhor = l;
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
            location = melhor;
        }

        return location;
    }

    /**
     * Retorna o nome da Localização através do Geocoder
     */
    public String geLocalizaçãoNome(Context context) {
        Location loc = getLocalizacao();
        Geocoder geo = new Geocoder(context);

        if (loc != null) {
            try {
                List<Address> enderecos = geo.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                if (enderecos != null && !enderecos.isEmpty()) {
                    // Returns the sub-admin area of the first result, which may itself be null.
                    return enderecos.get(0).getSubAdminArea();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "Localização não encontrada";
    }
}
