/*
 * Runs the signed-in home screen: onCreate takes the client from Sessao, or sends the user to the
 * login without one. It then fills the frames with layouts and fragments, wires every clickable
 * view to one click handler and initialises the banner, toll and EV clients with the client's
 * email and token. The click handler either switches tabs through mostrar, which keeps exactly one
 * frame visible, or opens another activity; onActivityResult picks up the results by request code.
 * The client, chosen city and chosen vehicle are shared through Sessao, and push data through
 * Utils. Network work runs on background threads, which check that the activity is still alive
 * before touching views.
 */
package lq.rekpay.activitys;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import br.com.midalix.banners.BannerServices;
import br.com.midalix.banners.callbacks.BannersCallback;
import br.com.midalix.banners.classes.Banner;
import br.com.midalix.banners.classes.BannerError;
import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.EvInterface;
import br.com.zensavel.evcharger.activities.EvCharger;
import br.com.zensavel.evcharger.callbacks.CarregadorCallback;
import br.com.zensavel.evcharger.callbacks.ExtratoCallback;
import br.com.zensavel.evcharger.classes.Carregador;
import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.ExtratoItem;
import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.activities.PlanoConfigActivity;
import br.com.zensavel.pedagio.callbacks.PedagioInterface;
import br.com.zensavel.pedagio.callbacks.PlanoClienteCallback;
import br.com.zensavel.pedagio.fragments.MeusPlanosFragment;
import br.com.zensavel.pedagio.fragments.TipoPlanoFragment;
import br.com.zensavel.pedagio.models.Plano;
import br.com.zensavel.pedagio.models.PlanoCliente;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.activities.ZapayActivity;
import br.com.zensavel.zapay.models.ZapayCliente;
import br.com.zensavel.zapay.models.ZapayVeiculo;
import de.markusressel.android.library.pageindicatorview.PageIndicatorView;
import lq.rekpay.R;
import lq.rekpay.activitys.fragments.EstacionarFragment;
import lq.rekpay.activitys.fragments.EstacionarProgressivoFragment;
import lq.rekpay.activitys.fragments.progressivo.EstacionamentoProgressivo;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.activitys.garagem.GaragemPesquisarActivity;
import lq.rekpay.adapters.MovimentacoesAdapter;
import lq.rekpay.adapters.SelectEmpresaAdapter;
import lq.rekpay.adapters.SelectVeiculoAdapter;
import lq.rekpay.adapters.TimerMainMultiplosAdapter;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.ClockTimerThread;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Notificacao;
import lq.rekpay.classes.PushDados;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.utils.BiometriaBackend;
import lq.rekpay.utils.DatabaseHelper;
import lq.rekpay.utils.NotificationPublisher;
import lq.rekpay.utils.Permissao;
import lq.rekpay.utils.RatingDialog;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

/**
 * The main screen after login (activity_home): a bottom menu switching between the home list (activity_main: the
 * city's active parkings with their countdowns, EV charges and banners), parking (fixed or progressive tables, by
 * city), the wallet (fragment_carteira), the toll tab and the side menu (fragment_menu), which opens every feature.
 * The city picker (lista_spinner_cidades) or ListagemEmpresasActivity enters another city; the vehicle picker
 * (lista_spinner_veiculos) chooses the vehicle the parking screens start with.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, ListSelect, PedagioInterface, EvInterface {

    /** Channel id of the Android app, sent by the module clients. */
    private static final int ORIGEM = 7;
    /**
     * Request codes read back in onActivityResult. That method also handles the Pedagio and EV
     * module codes, so each of these values has to differ from those to reach its own branch.
     */
    private static final int REQUEST_EMPRESA = 100, REQUEST_TICKET = 101, REQUEST_ZAPAY = 102, REQUEST_ADVERTENCIAS = 103;

    public ConstraintLayout cl_menu_home;
    /**
     * The six tab frames. mostrar keeps exactly one of them visible and hides the other five.
     */
    private FrameLayout homeFrame, estacionarFrame, estacionarProgressivoFrame, carteiraFrame, pedagioFrame, menuFrame;
    /**
     * The two picker cards and the dimming layer behind each one. A tap on either dimming layer
     * closes both pickers through fecharListas.
     */
    private View card_lista_cidades, card_lista_veiculos, cl_escurecer_cidade, cl_escurecer_veiculo;
    /**
     * tv_saldo_main shows the whole balance text. tv_saldo and tv_saldo_centavos show the same
     * text split at its last comma by carregaSaldo.
     */
    private TextView tv_cidade, tv_veiculo, tv_saldo_main, tv_saldo, tv_saldo_centavos, tv_notificacao_tpu;
    private RecyclerView rv_home;
    private PageIndicatorView pageIndicator;

    /**
     * Both fragments are created once and kept, so extend data set on them in onActivityResult
     * reaches the same instances that mostrarEstacionar starts.
     */
    private EstacionarFragment estacionarFragment;
    private EstacionarProgressivoFragment estacionarProgressivoFragment;
    private TimerMainMultiplosAdapter timerAdapter;
    /**
     * Replaced by a new thread on each onResume. onPause only asks the running one to stop through
     * setRodar(false).
     */
    private ClockTimerThread clockTimerThread;
    private SelectEmpresaAdapter selectEmpresaAdapter;
    private SelectVeiculoAdapter selectVeiculoAdapter;
    private BannerServices bannerServices;
    /**
     * Kept in a field so that onDestroy can dismiss it while the city-login thread is still
     * working.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below needs the client's email, token and codes: the module inits, the header
        // and the banner requests.
        Cliente cliente = Sessao.shared(this).getCliente();
        if (cliente == null) {
            // started by a notification after a log out
            startActivity(new Intent(this, Login2Activity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);

        homeFrame = findViewById(R.id.homeFragment);
        estacionarFrame = findViewById(R.id.estacionarFragment);
        estacionarProgressivoFrame = findViewById(R.id.estacionarProgressivoFragment);
        carteiraFrame = findViewById(R.id.carteiraFragment);
        pedagioFrame = findViewById(R.id.pedagioFragment);
        menuFrame = findViewById(R.id.menuFragment);
        LayoutInflater inflater = getLayoutInflater();
        // The home, wallet and menu layouts are inflated straight into their frames, so their
        // views are found through this activity. Only the two parking frames get real fragments.
        inflater.inflate(R.layout.activity_main, homeFrame, true);
        inflater.inflate(R.layout.fragment_carteira, carteiraFrame, true);
        inflater.inflate(R.layout.fragment_menu, menuFrame, true);

        cl_menu_home = findViewById(R.id.cl_menu_inferior_home);
        card_lista_cidades = findViewById(R.id.card_lista_cidades);
        card_lista_veiculos = findViewById(R.id.card_lista_veiculos);
        cl_escurecer_cidade = findViewById(R.id.cl_escurecer_cidade);
        cl_escurecer_veiculo = findViewById(R.id.cl_escurecer_veiculo);
        tv_cidade = findViewById(R.id.textView_main_header_cidade);
        tv_veiculo = findViewById(R.id.textView_main_header_veiculo);
        tv_saldo_main = findViewById(R.id.textView_saldo_main);
        tv_saldo = findViewById(R.id.textView_movimentacao_saldo);
        tv_saldo_centavos = findViewById(R.id.textView_movimentacao_saldo_centavos);
        tv_notificacao_tpu = findViewById(R.id.textView_menu_item_notificacao_tpu);
        rv_home = findViewById(R.id.main_startRecyclerView);
        pageIndicator = findViewById(R.id.pageIndicator);

        // Each listed id must exist in the layouts inflated above. findViewById returns null for
        // an absent id, and setOnClickListener on null throws.
        for (int id : new int[]{R.id.cl_menu_inferior_home, R.id.cl_menu_inferior_estacionar, R.id.cl_menu_inferior_carteira,
                R.id.cl_menu_inferior_pedagio, R.id.cl_menu_inferior_menu, R.id.cl_main_header_spinner_cidade,
                R.id.cl_main_header_spinner_veiculo, R.id.txtSelecioneCidade, R.id.cl_escurecer_cidade, R.id.cl_escurecer_veiculo,
                R.id.imageView_movimentacao_add, R.id.btn_saldo_retry, R.id.imageView_carteira_movimentacao_header_voltar,
                R.id.imageView_menu_header_voltar, R.id.cl_menu_estacionar, R.id.cl_menu_vagas, R.id.cl_menu_tpu,
                R.id.cl_menu_meus_garagem, R.id.cl_menu_adicionar_credito, R.id.cl_menu_cartoes, R.id.cl_menu_meus_cupons,
                R.id.cl_menu_convide_amigos, R.id.cl_menu_meus_veiculos, R.id.cl_menu_adicionar_veiculo, R.id.cl_menu_meus_dados,
                R.id.cl_menu_notificacoes, R.id.cl_menu_mensagens, R.id.cl_menu_biometria, R.id.cl_menu_ajuda, R.id.cl_menu_sobre,
                R.id.cl_menu_ipva, R.id.cl_menu_minhas_tags, R.id.cl_menu_ev_recarga, R.id.cl_menu_ev_recarga_list, R.id.cl_menu_sair,
                R.id.cl_menu_meus_boletos, R.id.cl_menu_avalienos, R.id.cl_menu_extrato}) {
            findViewById(id).setOnClickListener(this);
        }

        estacionarFragment = new EstacionarFragment();
        estacionarProgressivoFragment = new EstacionarProgressivoFragment();
        // commitNow attaches both fragments before onCreate continues, so later calls such as
        // iniciar and setDadosEstender find them attached.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.estacionarFragment, estacionarFragment)
                .replace(R.id.estacionarProgressivoFragment, estacionarProgressivoFragment)
                .commitNow();

        timerAdapter = new TimerMainMultiplosAdapter(this);
        // The adapter records which row was tapped. The runnable reads that record back in
        // itemHomeClicado.
        timerAdapter.setClickRun(new Runnable() {
            @Override
            public void run() {
                itemHomeClicado();
            }
        });
        rv_home.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_home.setAdapter(timerAdapter);

        // This activity is passed as the ListSelect listener, so a tapped city row arrives in
        // onPositionClicked with its position.
        selectEmpresaAdapter = new SelectEmpresaAdapter(this, this);
        RecyclerView rvCidades = findViewById(R.id.lista_spinner_cidades);
        rvCidades.setLayoutManager(new LinearLayoutManager(this));
        rvCidades.setAdapter(selectEmpresaAdapter);

        selectVeiculoAdapter = new SelectVeiculoAdapter(this);
        // The runnable reads the tapped vehicle back from the adapter. escolherVeiculo just closes
        // the pickers when it is null.
        selectVeiculoAdapter.setClickRun(new Runnable() {
            @Override
            public void run() {
                escolherVeiculo(selectVeiculoAdapter.getItemClicado());
            }
        });
        RecyclerView rvVeiculos = findViewById(R.id.lista_spinner_veiculos);
        rvVeiculos.setLayoutManager(new LinearLayoutManager(this));
        rvVeiculos.setAdapter(selectVeiculoAdapter);

        // The banner client uses the same base URL, device code, key and ORIGEM as the EV and
        // progressive modules.
        bannerServices = new BannerServices(getString(R.string.ws_base_url), getResources().getInteger(R.integer.ws_codigo_dispositivo),
                getString(R.string.ws_chave), ORIGEM);

        String token = cliente.getPreferencia("token", this);
        // The toll module is identified by the client's email, token, person type and client code.
        // Setting pedagioInterface lets it call back the toll methods at the end of this class.
        Pedagio.getInstance(this).init(cliente.getEmail(), token, cliente.getTipoPessoa(), String.valueOf(cliente.getCodigoCliente()));
        Pedagio.getInstance(this).pedagioInterface = this;

        // The EV module has its own vehicle type. Each stored vehicle is copied into it by id,
        // plate and nickname.
        ArrayList<br.com.zensavel.evcharger.classes.Veiculo> evVehicles = new ArrayList<>();
        for (Veiculo v : new Veiculo().getVeiculos(this)) {
            evVehicles.add(new br.com.zensavel.evcharger.classes.Veiculo(v.getId(), v.getPlaca(), v.getApelido()));
        }
        EV.getInstance().init(getString(R.string.ws_base_url), getResources().getInteger(R.integer.ws_codigo_dispositivo),
                getString(R.string.ws_chave), cliente.getEmail(), token, ORIGEM, evVehicles);
        EV.getInstance().evInterface = this;

        // This call uses the progressive module, timerAdapter and bannerServices, so it has to
        // come after all of them are set up above.
        carregaCidade();

        // a push about an EV charge opens its status
        PushDados push = Utils.getInstance().getPushDadosRecebidos();
        // The stored push is cleared before its screen opens, so it is not handled again on a
        // later onCreate. A push that carries a coupon is left in place for the toll module, which
        // reads it through getCupomPush and clears it through removeCupomPush.
        if (push != null && push.getIdentificadorCarregamento() != null) {
            Utils.getInstance().setPushDadosRecebidos(null);
            EV.getInstance().showStatus(this, push.getIdentificadorCarregamento());
        } else if (push != null && push.getCupom() == null) {
            // a push message (no coupon for the toll module) opens the push messages
            Utils.getInstance().setPushDadosRecebidos(null);
            startActivity(new Intent(this, MensagensPushActivity.class));
        }

        // A login made for the toll module starts on the toll tab; any other login starts on the
        // home list.
        if (Sessao.shared(this).loginPedagio) {
            mostrarPedagio();
        } else {
            mostrar(homeFrame);
        }
        // asked by the vehicle-tax module before the login; abrirZapay's init clears the request
        if (Zapay.getInstance().isAbrirZapayDepoisLogin()) abrirZapay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh thread is needed on each resume, because onPause only stops the previous one and
        // never restarts it. It receives the home list, its adapter and the page indicator.
        clockTimerThread = new ClockTimerThread(this, rv_home, timerAdapter, pageIndicator);
        clockTimerThread.start();
        // Running charges are reloaded on every resume, so a charge started from the EV screens
        // shows on return.
        carregaRecargas();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (clockTimerThread != null) {
            clockTimerThread.setRodar(false);
        }
    }

    @Override
    protected void onDestroy() {
        // the progress dialog of a city login still running closes with the screen
        if (pDialog != null) pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Several ids share a case: the back arrows of the wallet and the menu both return to the
        // home tab, and the menu's extract entry opens the same wallet as the bottom bar.
        switch (v.getId()) {
            case R.id.cl_menu_inferior_home:
            case R.id.imageView_carteira_movimentacao_header_voltar:
            case R.id.imageView_menu_header_voltar:
                mostrar(homeFrame);
                break;
            case R.id.cl_menu_inferior_estacionar:
            case R.id.cl_menu_estacionar:
                mostrarEstacionar();
                break;
            case R.id.cl_menu_inferior_carteira:
            case R.id.cl_menu_extrato:
                // The balance and the movement list are drawn into carteiraFrame before the frame
                // is shown.
                carregaSaldo();
                MovimentacoesAdapter.mostrar(this, carteiraFrame);
                mostrar(carteiraFrame);
                break;
            case R.id.cl_menu_inferior_pedagio:
            case R.id.cl_menu_minhas_tags:
                mostrarPedagio();
                break;
            case R.id.cl_menu_inferior_menu:
                // The badge shows the stored "quantidadesAi" text. It is hidden when that
                // preference is missing or equals "0".
                String quantidadeAi = Sessao.shared(this).getCliente().getPreferencia("quantidadesAi", this);
                tv_notificacao_tpu.setText(quantidadeAi);
                tv_notificacao_tpu.setVisibility(quantidadeAi == null || quantidadeAi.equals("0") ? View.GONE : View.VISIBLE);
                mostrar(menuFrame);
                break;
            case R.id.cl_main_header_spinner_cidade:
                alterarCidade();
                break;
            case R.id.txtSelecioneCidade:
                startActivityForResult(new Intent(this, ListagemEmpresasActivity.class), REQUEST_EMPRESA);
                break;
            case R.id.cl_main_header_spinner_veiculo:
                // The vehicle list is read again from storage each time the picker opens, so
                // vehicles added elsewhere appear.
                selectVeiculoAdapter.setVeiculos(new Veiculo().getVeiculos(this));
                selectVeiculoAdapter.notifyDataSetChanged();
                card_lista_veiculos.setVisibility(View.VISIBLE);
                cl_escurecer_veiculo.setVisibility(View.VISIBLE);
                break;
            case R.id.cl_escurecer_cidade:
            case R.id.cl_escurecer_veiculo:
                fecharListas();
                break;
            case R.id.imageView_movimentacao_add:
            case R.id.cl_menu_adicionar_credito:
                adicionarCredito();
                break;
            case R.id.btn_saldo_retry:
                atualizarSaldo();
                break;
            case R.id.cl_menu_meus_garagem:
                startActivity(new Intent(this, GaragemPesquisarActivity.class));
                break;
            case R.id.cl_menu_convide_amigos:
                startActivity(new Intent(this, ConvideAmigosActivity.class));
                break;
            case R.id.cl_menu_ajuda:
                startActivity(new Intent(this, AjudaActivity.class));
                break;
            case R.id.cl_menu_cartoes:
                startActivity(new Intent(this, MeiosPagamentoActivity.class));
                break;
            case R.id.cl_menu_meus_cupons:
                startActivity(new Intent(this, CuponsActivity.class));
                break;
            case R.id.cl_menu_meus_veiculos:
                startActivity(new Intent(this, VeiculosActivity.class));
                break;
            case R.id.cl_menu_adicionar_veiculo:
                startActivity(new Intent(this, AddVeiculoActivity.class));
                break;
            case R.id.cl_menu_tpu:
                startActivityForResult(new Intent(this, AdvertenciasActivity.class), REQUEST_ADVERTENCIAS);
                break;
            case R.id.cl_menu_meus_dados:
                startActivity(new Intent(this, MeusDadosActivity.class));
                break;
            case R.id.cl_menu_mensagens:
                startActivity(new Intent(this, MensagensActivity.class));
                break;
            case R.id.cl_menu_sobre:
                startActivity(new Intent(this, SobreActivity.class));
                break;
            case R.id.cl_menu_biometria:
                BiometriaBackend.mostrarToggle(this);
                break;
            case R.id.cl_menu_ipva:
                abrirZapay();
                break;
            case R.id.cl_menu_ev_recarga:
                EV.getInstance().limpaVariaveis();
                // With the camera already allowed, the scanner opens at once. Otherwise a grant
                // for EV.PERMISSION_CAMERA reaches onRequestPermissionsResult, which opens it
                // then. The intro check below runs in both cases.
                if (Permissao.validarPermissoes(this, new String[]{Manifest.permission.CAMERA}, EV.PERMISSION_CAMERA)) {
                    lerQrCodeCarregador();
                }
                if (!EV.getInstance().shouldSkipIntro(this)) {
                    EV.getInstance().showIntro(this);
                }
                break;
            case R.id.cl_menu_ev_recarga_list:
                EV.getInstance().showExtrato(this);
                break;
            case R.id.cl_menu_sair:
                sair();
                break;
            case R.id.cl_menu_meus_boletos:
                startActivity(new Intent(this, ListagemBoletosActivity.class));
                break;
            case R.id.cl_menu_avalienos:
                RatingDialog.show(this);
                break;
            case R.id.cl_menu_vagas: {
                // map types 1-3 (cluster, heat, both) are MapsActivity's; the others use the pins map
                Empresa cidade = Sessao.shared(this).getEmpresa();
                if (cidade != null && cidade.getTipoMapa() >= 1 && cidade.getTipoMapa() <= 3) {
                    startActivity(new Intent(this, VagasLivresActivity.class));
                } else if (cidade != null) {
                    iniciarEstacionamentoProgressivo(cidade);
                    startActivity(new Intent(this, lq.rekpay.activitys.mapas.MapaAreaActivity.class));
                }
                break;
            }
            case R.id.cl_menu_notificacoes:
                startActivity(new Intent(this, ConfiguracoesActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open picker first. On any other tab it returns to the home list. Only
        // from the home list does it leave the activity.
        if (card_lista_cidades.getVisibility() == View.VISIBLE || card_lista_veiculos.getVisibility() == View.VISIBLE) {
            fecharListas();
        } else if (homeFrame.getVisibility() != View.VISIBLE) {
            mostrar(homeFrame);
        } else {
            super.onBackPressed();
        }
    }

    /** Shows one tab (frame) and hides the others and the pickers. */
    private void mostrar(View frame) {
        // For example, mostrar(menuFrame) makes menuFrame VISIBLE and sets the other five frames
        // to GONE.
        for (View f : new View[]{homeFrame, estacionarFrame, estacionarProgressivoFrame, carteiraFrame, pedagioFrame, menuFrame}) {
            f.setVisibility(f == frame ? View.VISIBLE : View.GONE);
        }
        // Only the home tab reloads the balance and the parking rows each time it is shown.
        if (frame == homeFrame) {
            carregaSaldo();
            carregaEstacionamentos();
        }
        // Every tab switch also closes both pickers.
        fecharListas();
    }

    private void fecharListas() {
        card_lista_cidades.setVisibility(View.GONE);
        cl_escurecer_cidade.setVisibility(View.GONE);
        card_lista_veiculos.setVisibility(View.GONE);
        cl_escurecer_veiculo.setVisibility(View.GONE);
    }

    /** The parking tab of the city: the progressive wizard for cities with progressive tables, else the fixed tables. */
    private void mostrarEstacionar() {
        // Parking needs a city, so without one the city picker opens instead of a tab.
        Empresa empresa = Sessao.shared(this).getEmpresa();
        if (empresa == null) {
            alterarCidade();
            return;
        }
        if (empresa.usaTabelaProgressiva()) {
            // The steps keep this order: the frame is shown, the module gets the city and the
            // vehicles, and then the wizard starts.
            mostrar(estacionarProgressivoFrame);
            iniciarEstacionamentoProgressivo(empresa);
            estacionarProgressivoFragment.iniciar();
        } else {
            mostrar(estacionarFrame);
            estacionarFragment.iniciar();
        }
    }

    /** The progressive module (wizard and garage) works with the web setting, the client and his vehicles. */
    private void iniciarEstacionamentoProgressivo(Empresa empresa) {
        Cliente cliente = Sessao.shared(this).getCliente();
        EstacionamentoProgressivo.getInstance().init(getString(R.string.ws_base_url), getResources().getInteger(R.integer.ws_codigo_dispositivo),
                getString(R.string.ws_chave), cliente.getEmail(), cliente.getPreferencia("token", this), ORIGEM, empresa);
        for (Veiculo v : new Veiculo().getVeiculos(this)) {
            EstacionamentoProgressivo.getInstance().addVeiculo(v);
        }
    }

    /** The toll tab: the client's plans, or the choice of a plan type while he has none. */
    private void mostrarPedagio() {
        mostrar(pedagioFrame);
        // The client's plans are fetched every time the tab opens, and the answer decides which
        // fragment fills the frame.
        Pedagio.getInstance(this).fetchPlanosCliente(this, new PlanoClienteCallback() {
            @Override
            public void onSuccess(ArrayList<PlanoCliente> result) {
                // The answer can arrive after the screen has closed. No fragment is committed
                // then.
                if (isFinishing() || isDestroyed()) return;
                if (result != null && result.size() > 0) {
                    MeusPlanosFragment meusPlanosFragment = new MeusPlanosFragment();
                    // viewParent gives the fragment this activity, which also acts as its
                    // PedagioInterface.
                    meusPlanosFragment.viewParent = HomeActivity.this;
                    mostrarPedagio(meusPlanosFragment);
                    meusPlanosFragment.iniciar();
                } else {
                    TipoPlanoFragment tipoPlanoFragment = new TipoPlanoFragment();
                    tipoPlanoFragment.viewParent = HomeActivity.this;
                    mostrarPedagio(tipoPlanoFragment);
                    tipoPlanoFragment.iniciar();
                }
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {
                // PlanoWS answers a client without plans (404) with code "404": the plan types, as for an empty list
                if ("404".equals(error.getCodigo())) {
                    // Passing null takes the else branch above, because result != null is false,
                    // so the plan types are shown.
                    onSuccess(null);
                    return;
                }
                Pedagio.getInstance(HomeActivity.this).showErro(HomeActivity.this, "Ops!", error.getDescricao());
            }
        });
    }

    private void mostrarPedagio(Fragment fragment) {
        // commitNow creates the fragment's views before the caller invokes iniciar on it right
        // after.
        getSupportFragmentManager().beginTransaction().replace(R.id.pedagioFragment, fragment).commitNow();
    }

    /** The city picker with the client's cities, or the list of every city when he has only one. */
    public void alterarCidade() {
        // With two or more stored cities, the in-screen picker lists them. With one or none,
        // ListagemEmpresasActivity opens, and its choice returns as REQUEST_EMPRESA.
        List<Empresa> empresas = new Empresa().getEmpresas(this);
        if (empresas.size() > 1) {
            selectEmpresaAdapter.setEmpresas(empresas, true);
            selectEmpresaAdapter.notifyDataSetChanged();
            card_lista_cidades.setVisibility(View.VISIBLE);
            cl_escurecer_cidade.setVisibility(View.VISIBLE);
        } else {
            startActivityForResult(new Intent(this, ListagemEmpresasActivity.class), REQUEST_EMPRESA);
        }
    }

    @Override
    public void onPositionClicked(int position) {
        // The position indexes the list that alterarCidade last gave the adapter.
        escolherCidade(selectEmpresaAdapter.getEmpresas().get(position));
    }

    /** Enters the city (its balance, areas, tables and the client's parkings there), then makes it the chosen one. */
    private void escolherCidade(final Empresa empresa) {
        fecharListas();
        // The dialog is indeterminate and not cancelable, so the screen waits until the city login
        // answers.
        pDialog = ProgressDialog.show(this, "Atualizando cidade", "Por favor, aguarde", true, false);
        new Thread() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(HomeActivity.this);
                // loginCidade runs off the main thread. The error code and message are read back
                // later from the same ws instance.
                final boolean sucesso = ws.loginCidade(empresa);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) return;
                        pDialog.dismiss();
                        if (!sucesso) {
                            Utils.alerta(HomeActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            return;
                        }
                        // On success the city's nickname is stored as the "empresa" preference,
                        // and the session city is cleared before carregaCidade reads it again.
                        Sessao.shared(HomeActivity.this).getCliente().salvarPreferencia(empresa.getApelido(), "empresa", HomeActivity.this);
                        Sessao.shared(HomeActivity.this).setEmpresa(null);
                        carregaCidade();
                        // When a parking tab is open, it restarts for the newly entered city.
                        if (estacionarFrame.getVisibility() == View.VISIBLE || estacionarProgressivoFrame.getVisibility() == View.VISIBLE) {
                            mostrarEstacionar();
                        }
                    }
                });
            }
        }.start();
    }

    private void escolherVeiculo(Veiculo veiculo) {
        fecharListas();
        if (veiculo == null) return;
        // The plate is stored as the "veiculo" preference, which carregaCidade looks up again
        // through getVeiculoByPlaca, and the vehicle is also set in the session.
        Sessao.shared(this).getCliente().salvarPreferencia(veiculo.getPlaca(), "veiculo", this);
        Sessao.shared(this).setVeiculo(veiculo);
        tv_veiculo.setText(veiculo.getApelido() + " - " + veiculo.getPlaca());
        // When a parking tab is open, it restarts so that it begins with the chosen vehicle.
        if (estacionarFrame.getVisibility() == View.VISIBLE || estacionarProgressivoFrame.getVisibility() == View.VISIBLE) {
            mostrarEstacionar();
        }
    }

    /** Shows the chosen city: header, balance, its active parkings and its banners. */
    private void carregaCidade() {
        Empresa empresa = Sessao.shared(this).getEmpresa();
        // The header shows the vehicle found by the stored plate. It is left empty when the lookup
        // gives a vehicle with a null plate.
        Veiculo veiculo = new Veiculo().getVeiculoByPlaca(this, Sessao.shared(this).getCliente().getPreferencia("veiculo", this));
        tv_veiculo.setText(veiculo.getPlaca() == null ? "" : veiculo.getApelido() + " - " + veiculo.getPlaca());
        // Without a chosen city, only the vehicle header is filled.
        if (empresa == null) return;
        tv_cidade.setText(empresa.getApelido());
        carregaSaldo();
        // Runs in this order: balance, progressive module, parking rows, then banners. The banners
        // arrive asynchronously.
        iniciarEstacionamentoProgressivo(empresa);
        carregaEstacionamentos();
        carregaBanners(empresa);
    }

    private void carregaSaldo() {
        Empresa empresa = Sessao.shared(this).getEmpresa();
        // With no city, the balance shows the converted value of zero.
        String saldo = Utils.getInstance().convertDoubleToReais(empresa == null ? 0 : empresa.getSaldo());
        tv_saldo_main.setText(saldo);
        // The text is split at its last comma. For a converted text "R$ 12,50", virgula is 5, so
        // tv_saldo gets "R$ 12" and tv_saldo_centavos gets ",50", keeping the comma with the
        // cents.
        int virgula = saldo.lastIndexOf(',');
        tv_saldo.setText(saldo.substring(0, virgula));
        tv_saldo_centavos.setText(saldo.substring(virgula));
    }

    /** Reloads the client's cities with their balances from the server. */
    private void atualizarSaldo() {
        new Thread() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(HomeActivity.this);
                // The cities are listed again from the server. On success, carregaSaldo redraws
                // from the session's city; on failure, the server's code and message are shown.
                final boolean sucesso = ws.listarEmpresas();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) return;
                        if (sucesso) {
                            carregaSaldo();
                        } else {
                            Utils.alerta(HomeActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                        }
                    }
                });
            }
        }.start();
    }

    /** The home list: the city's active parkings, one row per vehicle and area. */
    private void carregaEstacionamentos() {
        // The rows are cleared first so that a previous city's parkings do not stay. The stored
        // parkings are then read by the session's city code.
        timerAdapter.estacionamentos.clear();
        for (Estacionamento e : new Estacionamento().getEstacionamentos(this, Sessao.shared(this).getEmpresaCodigo())) {
            timerAdapter.adicionarEstacionamento(e, this);
        }
        atualizaLista();
    }

    /** The client's EV charges still running. */
    private void carregaRecargas() {
        // The whole extract is fetched, and only items not yet finalised are kept as running
        // charges.
        EV.getInstance().extrato(this, null, null, null, new ExtratoCallback() {
            @Override
            public void onSuccess(ArrayList<ExtratoItem> items) {
                ArrayList<ExtratoItem> ativas = new ArrayList<>();
                for (ExtratoItem item : items) {
                    if (!item.isFinalizado()) ativas.add(item);
                }
                timerAdapter.setRecargas(ativas);
                atualizaLista();
            }

            @Override
            public void onError(EvError erro) {
                // Errors are only printed. The adapter keeps whatever charges it already had.
                System.out.println("]]]>>> HOME: recargas: " + erro.getMensagem());
            }
        });
    }

    /** The city's banners, from the ten-minute cache or else the server (whose answer fills the cache). */
    private void carregaBanners(final Empresa empresa) {
        final Cliente cliente = Sessao.shared(this).getCliente();
        final int codigoEmpresa = empresa.getCodigoEmpresa();
        // the cache is read on the caller's thread, and Room refuses the main thread
        new Thread() {
            @Override
            public void run() {
                bannerServices.getBanners(HomeActivity.this, cliente.getEmail(), cliente.getCpfCnpj(), codigoEmpresa, new BannersCallback() {
                    @Override
                    public void onSuccess(final ArrayList<Banner> banners, boolean isCached) {
                        // Only a fresh server answer is written to the per-city cache; an answer
                        // that came from the cache is not written again.
                        if (!isCached) {
                            bannerServices.createBannerCache(HomeActivity.this, codigoEmpresa, banners);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) return;
                                // Banners for a city the user has since left are dropped. For
                                // example, if city A's request answers after city B was chosen,
                                // codigoEmpresa (A) no longer equals the session's code (B).
                                if (Sessao.shared(HomeActivity.this).getEmpresaCodigo() == codigoEmpresa) {
                                    timerAdapter.setBanners(banners);
                                    atualizaLista();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(BannerError error) {
                        System.out.println("]]]>>> HOME: banners: " + error.getMensagem());
                    }
                });
            }
        }.start();
    }

    private void atualizaLista() {
        // Runs after every change to parkings, charges or banners. The countdowns are refreshed
        // and the indicator gets one page per adapter item.
        timerAdapter.atualizaContadores();
        pageIndicator.setPageCount(timerAdapter.getItemCount());
    }

    /** A tap on the home list: a parking opens its ticket, a charge its status, a banner its link. */
    private void itemHomeClicado() {
        // The adapter's tag is either "banner_" followed by the banner id, "ev" for a charge, or
        // anything else for parkings. For "banner_42", the substring after the 7-character prefix
        // parses to id 42.
        String clicado = timerAdapter.getPlacaClicada();
        if (clicado.startsWith("banner_")) {
            Banner banner = timerAdapter.getBannerById(Integer.parseInt(clicado.substring("banner_".length())));
            // Only banners whose data starts with "http" open. The others do nothing on a tap.
            if (banner != null && banner.getData() != null && banner.getData().startsWith("http")) {
                Cliente cliente = Sessao.shared(this).getCliente();
                HashMap<String, String> headers = new HashMap<>();
                // the session goes only to the service's own pages
                if (banner.getData().startsWith(getString(R.string.ws_base_url))) {
                    headers.put("dispositivo", String.valueOf(getResources().getInteger(R.integer.ws_codigo_dispositivo)));
                    headers.put("chave", getString(R.string.ws_chave));
                    headers.put("email", cliente.getEmail());
                    headers.put("token", cliente.getPreferencia("token", this));
                }
                // For an outside link the header map stays empty, so none of the client's
                // credentials are sent.
                bannerServices.showWebviewWithHeaders(this, banner.getData(), headers, false);
            }
        } else if (clicado.equals("ev")) {
            evShowStatus(timerAdapter.getIdentificadorRecarga());
        } else if (timerAdapter.getEstacionamentosClicados() != null) {
            exibirTicket(timerAdapter.getEstacionamentosClicados());
        }
    }

    public void exibirTicket(ArrayList<Estacionamento> estacionamentos) {
        Intent intent = new Intent(this, TicketActivity.class);
        // The parkings travel as an extra. An "extend" answer returns as REQUEST_TICKET with the
        // parking to extend.
        intent.putExtra("estacionamentos", estacionamentos);
        startActivityForResult(intent, REQUEST_TICKET);
    }

    public void adicionarCredito() {
        startActivity(new Intent(this, AddCreditosActivity.class));
    }

    /**
     * Reloads the city before showing the home list, so the rows and the balance reflect the
     * parking just made.
     */
    public void backFromEstacionamentoProgressivo() {
        carregaCidade();
        mostrar(homeFrame);
    }

    private void abrirZapay() {
        Cliente cliente = Sessao.shared(this).getCliente();
        ArrayList<ZapayVeiculo> veiculos = new ArrayList<>();
        for (Veiculo v : new Veiculo().getVeiculos(this)) {
            veiculos.add(v.convert2zapay());
        }
        // The vehicle-tax module gets the client's email, token, identity and vehicles converted
        // to its own type. Its result returns as REQUEST_ZAPAY.
        Zapay.getInstance().init(cliente.getEmail(), cliente.getPreferencia("token", this),
                new ZapayCliente(cliente.getCodigoCliente(), cliente.getNome(), cliente.getCpfCnpj(), cliente.getEmail(), null), veiculos);
        startActivityForResult(new Intent(this, ZapayActivity.class), REQUEST_ZAPAY);
    }

    private void lerQrCodeCarregador() {
        // The scanned text returns as EV.REQUEST_QR_CODE_SCAN in the "codigoCupom" extra.
        startActivityForResult(new Intent(this, CupomScanner.class), EV.REQUEST_QR_CODE_SCAN);
    }

    /** Logs out: forgets the session and the stored client and goes back to the login. */
    private void sair() {
        Sessao sessao = Sessao.shared(this);
        // Logging out removes the session's timers and cards, then cancels and deletes each
        // scheduled notification, then deletes the stored client row.
        sessao.finishAllTimers();
        sessao.creditCards.clear();
        for (Notificacao n : new Notificacao(this).lista()) {
            NotificationPublisher.cancelNotification(this, n.getIdNotificacao());
            n.deletar(n.getIdNotificacao());
        }
        DatabaseHelper database = DatabaseHelper.getHelper(this);
        database.deleteTransacao("cliente", null);
        database.close();
        // This has to run before setCliente(null), because it reaches the client through
        // getCliente.
        sessao.getCliente().salvarPreferencia(null, "token", this);
        sessao.setCliente(null);
        sessao.setEmpresa(null);
        sessao.setVeiculo(null);
        EV.getInstance().uninitialize();
        Intent intent = new Intent(this, Login2Activity.class);
        // NEW_TASK together with CLEAR_TASK starts the login on an emptied task, so back cannot
        // return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission was asked for, so only the first result is checked.
        if (requestCode == EV.PERMISSION_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            lerQrCodeCarregador();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The vehicle-tax results come before the OK-and-data check: result code 1 opens the
        // registration screen, RESULT_OK opens the login, and neither needs data.
        if (requestCode == REQUEST_ZAPAY) {
            if (resultCode == 1) {
                startActivity(new Intent(this, CadastroActivity.class));
            } else if (resultCode == RESULT_OK) {
                startActivity(new Intent(this, Login2Activity.class));
            }
            return;
        }
        // A bought plan returns without data, so this case is also handled before the data check.
        if (requestCode == Pedagio.PLANO_COMPRAR_REQUEST) {
            // a plan bought: the toll tab shows it among the client's plans
            if (resultCode == RESULT_OK) mostrarPedagio();
            return;
        }
        // Every remaining request needs RESULT_OK together with a result intent.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_ADVERTENCIAS:
                // the notices just paid (Sessao.advertencias): their receipt
                startActivity(new Intent(this, TicketAdvertenciaActivity.class));
                break;
            case REQUEST_EMPRESA:
                Empresa empresa = (Empresa) data.getSerializableExtra("empresa");
                // A city picked from the full list is entered the same way as one picked in the
                // in-screen picker.
                if (empresa != null) escolherCidade(empresa);
                break;
            case REQUEST_TICKET:
                // "extend": the parking tab starts on the ticket's vehicle and area
                Estacionamento estacionamento = (Estacionamento) data.getSerializableExtra("estacionamento");
                if (estacionamento == null) break;
                // The progressive wizard takes the ticket's plate and box description, while the
                // fixed-table fragment takes the whole parking.
                if (Sessao.shared(this).getEmpresa().usaTabelaProgressiva()) {
                    estacionarProgressivoFragment.setDadosEstender(estacionamento.getVeiculo().getPlaca(), estacionamento.getDescricaoBox());
                } else {
                    estacionarFragment.estacionamentoParaEstender = estacionamento;
                }
                mostrarEstacionar();
                break;
            case EV.REQUEST_QR_CODE_SCAN:
                try {
                    // The code must be a URL whose query has an "id". For a query "id=abc",
                    // splitQuery maps "id" to ["abc"], and id becomes "abc". A bad URL or a
                    // missing id falls through to the catch.
                    String id = EV.splitQuery(new URL(data.getStringExtra("codigoCupom"))).get("id").get(0);
                    EV.getInstance().carregador(this, id, new CarregadorCallback() {
                        @Override
                        public void onSuccess(Carregador carregador) {
                            EV.getInstance().setCarregador(carregador);
                            // The charger screen's result returns as EV.REQUEST_CHARGER.
                            startActivityForResult(new Intent(HomeActivity.this, EvCharger.class), EV.REQUEST_CHARGER);
                        }

                        @Override
                        public void onError(EvError erro) {
                            EV.getInstance().showErro(HomeActivity.this, "Ops!", erro.getMensagem());
                        }
                    });
                } catch (Exception e) {
                    EV.getInstance().showErro(this, "Ops!", "QR Code inválido.");
                }
                break;
            case EV.REQUEST_CHARGER:
                // the charge's parking and its price come with the city's parkings and balance
                if (Sessao.shared(this).getEmpresa() != null) escolherCidade(Sessao.shared(this).getEmpresa());
                evShowWaiting(data.getStringExtra("identificadorCarregamento"));
                break;
        }
    }

    // ---- EV module

    @Override
    public void evShowWaiting(String identificadorRecarga) {
        EV.getInstance().showWaiting(this, identificadorRecarga);
    }

    @Override
    public void evShowStatus(String identificadorRecarga) {
        EV.getInstance().showStatus(this, identificadorRecarga);
    }

    // ---- toll module

    @Override
    public String getCupomPush() {
        PushDados push = Utils.getInstance().getPushDadosRecebidos();
        // Gives the toll module the coupon of the stored push, or null when no push is stored.
        return push == null ? null : push.getCupom();
    }

    @Override
    public void removeCupomPush(String cupomCodigo) {
        PushDados push = Utils.getInstance().getPushDadosRecebidos();
        // The coupon is cleared only when the given code equals the stored one. The push itself
        // stays stored.
        if (push != null && cupomCodigo != null && cupomCodigo.equals(push.getCupom())) {
            push.setCupom(null);
        }
    }

    @Override
    public void pedagioUI2back() {
        // The toll module's back action returns to the home list.
        mostrar(homeFrame);
    }

    @Override
    public void pedagio2estacionamento() {
        mostrarEstacionar();
    }

    @Override
    public void pedagioAdicionarCredito() {
        adicionarCredito();
    }

    @Override
    public void pedagioComprar(Plano plano) {
        // The chosen plan is put into the module's purchase before the configuration screen opens.
        // An OK result reopens the toll tab through the PLANO_COMPRAR_REQUEST branch.
        Pedagio.getInstance(this).getCompra().setPlano(plano);
        startActivityForResult(new Intent(this, PlanoConfigActivity.class), Pedagio.PLANO_COMPRAR_REQUEST);
    }
}
