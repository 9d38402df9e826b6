/*
 * Drives the screen where a user picks a vehicle, vehicle type, area, time table and optional spot
 * for the session's company, then registers the parking through Webservice. The host calls iniciar
 * after the view exists, because every view lookup goes through getView(). iniciar resets the
 * choices, binds views and wires listeners, and inicializaLayout then loads types and areas. Each
 * change of type or area goes through carregaTabelas, which clears the chosen table and rebuilds
 * the table grid. estacionar runs the request on a worker thread and posts results, dialogs,
 * notifications and the ticket back to the UI thread through HomeActivity. A caller may set
 * estacionamentoParaEstender before iniciar to prefill and lock the form from an existing session.
 */
package lq.rekpay.activitys.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.activitys.Login2Activity;
import lq.rekpay.activitys.TiposVeiculoActivity;
import lq.rekpay.activitys.VeiculosActivity;
import lq.rekpay.adapters.AreasAdapter;
import lq.rekpay.adapters.TabelasAdapter;
import lq.rekpay.classes.Alerta;
import lq.rekpay.classes.Area;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Notificacao;
import lq.rekpay.classes.Tabela;
import lq.rekpay.classes.TipoVeiculo;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.utils.NotificationPublisher;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class EstacionarFragment extends Fragment {

    /**
     * When true, iniciar skips the whole setup block and only scrolls to the top.
     */
    boolean debug = false;
    /**
     * View references that stay null until inicializarVariaveis binds them inside iniciar.
     */
    private ConstraintLayout cl_estacionar_tipo_moto, cl_estacionar_tipo_carro, cl_estacionar_tipo_caminhao, cl_estacionar_tipo_carga, cl_estacionar_cidade, cl_estacionar_veiculo, cl_estacionar_tipo_outros, cl_estacionar_main;
    private TextView tv_estacionar_placa_veiculo, tv_estacionar_apelido_veiculo, tv_estacionar_tipo, tv_estacionar_area, tv_estacionar_vaga, tv_estacionar_area_vermelha, tv_estacionar_area_amarela, tv_estacionar_area_verde, tv_estacionar_area_azul, tv_estacionar_area_outros, tv_estacionar_cidade;
    private CardView cardView_estacionar_tipo;
    private Button bt_estacionar_iniciar;
    private EditText et_estacionar_vaga;
    private RecyclerView rv_tabelas, rv_areas;
    /**
     * The user's current choices; the start button needs veiculo, tabela, tipoVeiculo and area all
     * non-null before it asks for confirmation.
     */
    private Veiculo veiculo;
    private Tabela tabela;
    private List<TipoVeiculo> tiposVeiculo;
    private TipoVeiculo tipoVeiculo;
    private Area area;
    /**
     * Read from Sessao in inicializaLayout and used by the start button, carregaAreas and the spot
     * label in iniciar.
     */
    private Empresa empresa;
    /**
     * Shared by loginCity and estacionar, each of which replaces it with a new non-cancelable
     * progress dialog and dismisses it on the UI thread.
     */
    private ProgressDialog pDialog;
    private FirebaseAnalytics firebaseAnalytics;
    private String apelidoEmpresa;
    /**
     * A one-shot hand-off: iniciar copies it into estacionamento and sets it back to null, so a
     * later iniciar call does not prefill again.
     */
    public Estacionamento estacionamentoParaEstender = null;
    /**
     * Unlike the selection fields, iniciar does not clear this one. defineVeiculo reads it to
     * apply the session's type, and estacionar's last step uses it to regenerate timers.
     */
    private Estacionamento estacionamento;

    /**
     * Request codes matched in onActivityResult: CODEVEICULO for the vehicle picker and
     * CODETIPOSVEICULOS for the type picker launched by the "outros" button.
     */
    private final int CODEVEICULO = 20000, CODETIPOSVEICULOS = 20100, CODEAREAS = 20200;
    /**
     * Created only when the company has more than one area, so it stays null otherwise; the
     * prefill check in iniciar guards for that.
     */
    private AreasAdapter areasAdapter;
    private ScrollView scrollViewEstac;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all binding and listener setup waits for iniciar.
        return inflater.inflate(R.layout.activity_estacionar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public entry that rebuilds the form. The retry dialog in inicializaLayout calls it again,
     * and so does a successful loginCity. Each run attaches fresh listeners, which replace the
     * previous ones.
     */
    public void iniciar(){
        this.veiculo = null;
        this.tabela = null;
        this.tipoVeiculo = null;
        this.area = null;
        this.empresa = null;

        if(!debug){
            // Logs the screen access with no parameters; the same instance is reused later by
            // estacionar for the transaction event.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle params = null;
            firebaseAnalytics.logEvent("acess_estacionar", params);

            // inicializarVariaveis must run before inicializaLayout, which touches the bound views
            // and may already select a type and load areas and tables.
            inicializarVariaveis();

            inicializaLayout();

            // The cast assumes the fragment is hosted by HomeActivity; the same holds for every
            // other HomeActivity call here.
            cl_estacionar_cidade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity) getActivity()).alterarCidade();
                }
            });

            cl_estacionar_veiculo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker's answer comes back through onActivityResult as the "placa" extra
                    // under CODEVEICULO.
                    startActivityForResult(new Intent(getActivity(), VeiculosActivity.class).putExtra("result", "true"), CODEVEICULO);
                }
            });

            getView().findViewById(R.id.imageView_estacionar_header_voltar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity) getActivity()).onBackPressed();
                }
            });

            // Checks run in a fixed order (vehicle, table, type, area), and only the first missing
            // choice is reported. For example, with a vehicle chosen and no table or area, only
            // the time-table toast appears.
            bt_estacionar_iniciar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (veiculo != null) {
                        if (tabela != null) {
                            if (tipoVeiculo != null) {
                                if(area != null){
                                    String sVaga = et_estacionar_vaga.getText().toString().trim();
                                    // An empty field leaves vaga at 0. Text "12" parses to 12,
                                    // while "A3" throws, shows the numbers-only toast and aborts.
                                    int vaga = 0;

                                    if(!sVaga.isEmpty()){
                                        try {
                                            vaga = Integer.parseInt(sVaga);
                                        } catch (NumberFormatException e){
                                            e.printStackTrace();
                                            Toast.makeText(getActivity(), "Vaga inválida! Por favor, informe apenas números.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                    // When the company flag is 1, a blank, "0" or negative entry
                                    // such as "-5" is rejected. Otherwise any parsed value,
                                    // including 0, passes.
                                    if(empresa.getVagaObrigatoria() != null && empresa.getVagaObrigatoria() == 1 && (sVaga.isEmpty() || vaga <= 0)){
                                        Toast.makeText(getActivity(), "Por favor indique sua vaga", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // Only SIM calls estacionar. The raw field text, not the
                                    // parsed int, is what estacionar later sends.
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("Confirmação")
                                            .setMessage("Estacionar o veículo " + veiculo.getPlaca() + " por " + tabela.getTempo() + " minutos em " + apelidoEmpresa + "?")
                                            .setCancelable(true)
                                            .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    estacionar();
                                                }
                                            })
                                            .setNegativeButton("NÃO", null)
                                            .show();
                                } else {
                                    Toast.makeText(getActivity(), "Por favor selecione a área", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Por favor selecione o tipo de veículo", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Por favor selecione o tempo de estacionamento", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Por favor selecione um de seus veículos", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // Prefill path for an existing session: the pending value moves into estacionamento
            // and the public field is cleared so it is used once.
            if(this.estacionamentoParaEstender != null){
                estacionamento = this.estacionamentoParaEstender;
                this.estacionamentoParaEstender = null;

                System.out.println("]]]>> ESTAC: " + estacionamento.getCodigoEstacionamento() + " - " + estacionamento.getPlaca());
                if(estacionamento.getArea() != null){
                    System.out.println("]]]>> ESTAC: area=" + estacionamento.getArea().getCodigoArea());
                } else {
                    System.out.println("]]]>> ESTAC: no area!");
                }
                System.out.println("]]]>> ESTAC: " + estacionamento.getCodigoArea());

                // Captured here so it can be written back after defineVeiculo and the area
                // preselection, but only when it is non-null and not "0".
                String vaga = estacionamento.getDescricaoBox();

                if(estacionamento != null){
                    et_estacionar_vaga.setText(estacionamento.getDescricaoBox());
                    // These locks must come after inicializaLayout attached the click listeners,
                    // because setOnClickListener makes a view clickable again. callOnClick still
                    // runs the listeners, so defineTipoVeiculo can select a type on a locked
                    // button.
                    cl_estacionar_veiculo.setClickable(false);
                    cl_estacionar_tipo_carro.setClickable(false);
                    cl_estacionar_tipo_moto.setClickable(false);
                    cl_estacionar_tipo_caminhao.setClickable(false);
                    cl_estacionar_tipo_carga.setClickable(false);
                    cl_estacionar_tipo_outros.setClickable(false);

                    tv_estacionar_area_outros.setClickable(false);
                    tv_estacionar_area_vermelha.setClickable(false);
                    tv_estacionar_area_amarela.setClickable(false);
                    tv_estacionar_area_verde.setClickable(false);
                    tv_estacionar_area_azul.setClickable(false);


                    // Because estacionamento is set by now, defineVeiculo applies the session's
                    // vehicle type before checking the vehicle's own type.
                    defineVeiculo(estacionamento.getVeiculo().getPlaca());

                    // Preselection applies only when the area grid exists. With a single area,
                    // carregaAreas has already chosen it, and with no areas it went to loginCity
                    // instead.
                    if(
                            areasAdapter != null &&
                                    areasAdapter.areas != null &&
                                    areasAdapter.areas.size() > 1 &&
                                    estacionamento.getArea() != null
                    ) {
                        System.out.println("]]]>>> area: " + estacionamento.getArea());
                        for (int a = 0; a < areasAdapter.areas.size(); a++) {
                            // intValue() compares the boxed codes by value; comparing the Integer
                            // objects with == would compare references.
                            if (areasAdapter.areas.get(a).getCodigoArea().intValue() == estacionamento.getArea().getCodigoArea().intValue()) {
                                area = areasAdapter.areas.get(a);
                                // Marks the matching cell, redraws the grid and loads tables for
                                // the preselected type and area; break stops at the first match.
                                areasAdapter.setItemClicado(areasAdapter.areas.get(a));
                                areasAdapter.notifyDataSetChanged();
                                carregaTabelas();
                                break;
                            }
                        }
                    }
                } else {
                    defineVeiculo(null);
                }
                if(vaga != null && !vaga.equalsIgnoreCase("0")){
                    et_estacionar_vaga.setText(vaga);
                }

            } else {
                // The normal path: a null plate makes defineVeiculo fall back to the client's
                // stored "veiculo" preference.
                defineVeiculo(null);
            }

            // Checks for null first because getVagaObrigatoria returns a boxed value; the check in
            // the start button uses the same guard.
            if(empresa.getVagaObrigatoria() != null && empresa.getVagaObrigatoria() == 1) {
                tv_estacionar_vaga.setText("Vaga (obrigatório):");
            }
        }

        // Runs in both modes, so the form always opens scrolled to the top.
        scrollViewEstac.scrollTo(0,0);
    }

    /**
     * Every lookup goes through getView(), so this needs the fragment's view to exist;
     * onCreateView inflates it before iniciar can be called.
     */
    private void inicializarVariaveis(){
        cl_estacionar_veiculo = getView().findViewById(R.id.cl_estacionar_veiculo);
        cl_estacionar_tipo_carro = getView().findViewById(R.id.cl_estacionar_tipo_carro);
        cl_estacionar_tipo_moto = getView().findViewById(R.id.cl_estacionar_tipo_moto);
        cl_estacionar_tipo_caminhao = getView().findViewById(R.id.cl_estacionar_tipo_caminhao);
        cl_estacionar_tipo_carga = getView().findViewById(R.id.cl_estacionar_tipo_carga);
        tv_estacionar_area_amarela = getView().findViewById(R.id.tv_estacionar_area_amarela);
        tv_estacionar_area_outros = getView().findViewById(R.id.tv_estacionar_area_outros);
        tv_estacionar_area_vermelha = getView().findViewById(R.id.tv_estacionar_area_vermelha);
        tv_estacionar_area_azul = getView().findViewById(R.id.tv_estacionar_area_azul);
        tv_estacionar_area_verde = getView().findViewById(R.id.tv_estacionar_area_verde);
        et_estacionar_vaga = getView().findViewById(R.id.et_estacionar_vaga);
        bt_estacionar_iniciar = getView().findViewById(R.id.bt_estacionar_iniciar);
        tv_estacionar_placa_veiculo = getView().findViewById(R.id.tv_estacionar_placa_veiculo);
        tv_estacionar_apelido_veiculo = getView().findViewById(R.id.tv_estacionar_apelido_veiculo);
        cardView_estacionar_tipo = getView().findViewById(R.id.cardView_estacionar_tipo);
        tv_estacionar_tipo = getView().findViewById(R.id.tv_estacionar_tipo);
        tv_estacionar_area = getView().findViewById(R.id.tv_estacionar_area);


        cl_estacionar_main = getView().findViewById(R.id.cl_estacionar_main);
        rv_tabelas = getView().findViewById(R.id.rv_tabelas);
        rv_areas = getView().findViewById(R.id.rv_areas);

        cl_estacionar_tipo_outros = getView().findViewById(R.id.cl_estacionar_tipo_outros);

        tv_estacionar_cidade = getView().findViewById(R.id.tv_estacionar_cidade);
        tv_estacionar_vaga = getView().findViewById(R.id.tv_estacionar_vaga);
        cl_estacionar_cidade = getView().findViewById(R.id.cl_estacionar_cidade);

        scrollViewEstac = getView().findViewById(R.id.scrollViewEstac);
    }

    /**
     * Hides the main section until carregaTabelas has both a type and an area. It then sets up the
     * type chooser and reads the company from the session. The area load runs last because it may
     * call carregaTabelas, which needs the type chosen above.
     */
    private void inicializaLayout() {
        cl_estacionar_main.setVisibility(View.GONE);

        tiposVeiculo = new TipoVeiculo().getTiposVeiculo(getActivity());

        // Returning false leaves the touch unconsumed, so the EditText still takes focus and opens
        // the keyboard as usual; the listener only logs.
        et_estacionar_vaga.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("]]]>>> touched");
                return false;
            }
        });

        // Each listener captures its own layout and compares it by identity in
        // ListennerBtTipoVeiculo to decide which type it stands for.
        cl_estacionar_tipo_carro.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_carro));
        cl_estacionar_tipo_moto.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_moto));
        cl_estacionar_tipo_caminhao.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_caminhao));
        cl_estacionar_tipo_carga.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_carga));
        cl_estacionar_tipo_outros.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_outros));


        // With more than one type, the chooser is shown and one button is revealed per
        // description. "VEIC.CARGA" and "CARGA" share the carga button, and any other description
        // reveals the "outros" button. A null list skips the whole block.
        if(tiposVeiculo != null){
            if(tiposVeiculo.size() > 1) {
                tv_estacionar_tipo.setVisibility(View.VISIBLE);
                cardView_estacionar_tipo.setVisibility(View.VISIBLE);
                for (TipoVeiculo tV : tiposVeiculo) {
                    switch (tV.getDescricao()) {
                        case "CARRO":
                            cl_estacionar_tipo_carro.setVisibility(View.VISIBLE);
                            break;
                        case "MOTO":
                            cl_estacionar_tipo_moto.setVisibility(View.VISIBLE);
                            break;
                        case "CAMINHAO":
                            cl_estacionar_tipo_caminhao.setVisibility(View.VISIBLE);
                            break;
                        case "VEIC.CARGA":
                        case "CARGA":
                            cl_estacionar_tipo_carga.setVisibility(View.VISIBLE);
                            break;
                        default:
                            cl_estacionar_tipo_outros.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            } else {
                // With one type the chooser is hidden and that type is selected programmatically;
                // a description outside the four handled by defineTipoVeiculo selects nothing. An
                // empty list offers a retry through iniciar or returns home through the menu's
                // home button.
                tv_estacionar_tipo.setVisibility(View.GONE);
                cardView_estacionar_tipo.setVisibility(View.GONE);

                if(tiposVeiculo.size() > 0) {
                    defineTipoVeiculo(tiposVeiculo.get(0).getDescricao());
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Erro ao conectar")
                            .setMessage("Não foi possível obter tipos de veículos. Por favor, verifique sua conexão de Internet.\n\nDeseja tentar novamente?")
                            .setCancelable(false)
                            .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((HomeActivity)getActivity()).cl_menu_home.callOnClick();
                                }
                            })
                            .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    iniciar();
                                }
                            })
                            .show();
                }
            }
        }

        // The company must be in the session here; getApelido and the later getVagaObrigatoria
        // calls dereference it directly.
        empresa = Sessao.shared(getContext()).getEmpresa();

        apelidoEmpresa = empresa.getApelido();

        tv_estacionar_cidade.setText(apelidoEmpresa);
        // Needs empresa assigned above, since the area lookup uses its code.
        carregaAreas();
    }

    /**
     * Logs the user into the company's city on a worker thread. Failure shows a retry dialog: SIM
     * repeats with the same company, and NÃO goes home. Success re-runs iniciar, which reloads
     * areas, so a company that still has none reaches loginCity again through carregaAreas.
     */
    private void loginCity(Empresa e){
        System.out.println("]]]>>>> loginCity");
        pDialog = ProgressDialog.show(getContext(), "Atualizando tabelas", "Por favor, aguarde", true, false);

        // A final local is needed for the anonymous classes; it shadows the field of the same
        // name.
        final Empresa empresa = e;
        new Thread(){
            @Override
            public void run() {
                super.run();

                Webservice ws = new Webservice(getContext());
                boolean retorno = ws.loginCidade(empresa);

                if(retorno == false){
                    // The fragment may have been detached while the call ran; without an activity,
                    // no UI update is posted.
                    if(getActivity() != null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(pDialog != null && pDialog.isShowing()){
                                    pDialog.dismiss();
                                }

                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Erro ao conectar")
                                        .setMessage("Não foi possível obter dados da cidade. Por favor, verifique sua conexão de Internet.\n\nDeseja tentar novamente?")
                                        .setCancelable(false)
                                        .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((HomeActivity)getActivity()).cl_menu_home.callOnClick();
                                            }
                                        })
                                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                loginCity(empresa);
                                            }
                                        })
                                        .show();
                            }
                        });
                    }
                } else {
                    if(getActivity() != null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // iniciar runs before the dismiss, so the reloaded form is already
                                // built when the dialog disappears.
                                iniciar();

                                if(pDialog != null && pDialog.isShowing()){
                                    pDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        }.start();
    }

    /**
     * Dispatches on resultCode first and then on requestCode. A cancelled vehicle picker changes
     * nothing, while a cancelled type picker clears the type and its highlight.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode){
            case Activity.RESULT_OK:
                switch (requestCode){
                    case CODEVEICULO:
                        String sVeiculo = data.getStringExtra("placa");
                        defineVeiculo(sVeiculo);
                        break;

                    case CODETIPOSVEICULOS:
                        // Highlighted before defineTipoVeiculo. If the returned description is one
                        // of the four fixed types, callOnClick resets every background and
                        // highlights that button instead; otherwise "outros" stays highlighted
                        // with the returned type.
                        cl_estacionar_tipo_outros.setBackgroundResource(R.drawable.button_selected);
                        tipoVeiculo = (TipoVeiculo) data.getSerializableExtra("tipoVeiculo");
                        defineTipoVeiculo(tipoVeiculo.getDescricao());
                        // The "outros" listener already loaded tables with a provisional type, so
                        // this reload uses the type the picker returned.
                        carregaTabelas();
                        break;
                }
                break;

            case Activity.RESULT_CANCELED:
                switch (requestCode){
                    case CODETIPOSVEICULOS:
                        // setAllNotSelectedTipoVeiculo also hides the main section, so the table
                        // grid disappears until a type is chosen again.
                        tipoVeiculo = null;
                        setAllNotSelectedTipoVeiculo();
                        break;
                }
                break;
        }
    }

    /**
     * Loads the vehicle by plate and shows its plate and nickname. A type is auto-selected only
     * when several types exist and the vehicle has one. The prefill type is clicked first, and
     * that click writes its description back onto the vehicle. The loop then matches the updated
     * value, so a session with MOTO on a CARRO vehicle ends with MOTO selected.
     */
    private void defineVeiculo(String sVeiculo){
        if(sVeiculo == null){
            sVeiculo = Sessao.shared(getActivity()).getCliente().getPreferencia("veiculo", getActivity());
        }

        veiculo = new Veiculo().getVeiculoByPlaca(getActivity(), sVeiculo);
        tv_estacionar_placa_veiculo.setText(sVeiculo);
        tv_estacionar_apelido_veiculo.setText(veiculo.getApelido());

        if(tiposVeiculo.size() > 1 && veiculo.getTipoVeiculo() != null && !veiculo.getTipoVeiculo().isEmpty()){
            if(estacionamento != null){
                defineTipoVeiculo(new TipoVeiculo().getTipoVeiculoByCodigo(estacionamento.getTipoVeiculo(), getActivity()).getDescricao());
            }
            for(TipoVeiculo t : tiposVeiculo){
                // This match ignores case, but defineTipoVeiculo's switch does not, so "carro"
                // matches here yet clicks no button.
                if(t.getDescricao().equalsIgnoreCase(veiculo.getTipoVeiculo())){
                    defineTipoVeiculo(veiculo.getTipoVeiculo());
                    break;
                }
            }
        }
    }

    /**
     * INVISIBLE hides the main section while keeping its space in the layout; carregaTabelas is
     * what makes it visible again.
     */
    private void setAllNotSelectedTipoVeiculo(){
        cl_estacionar_main.setVisibility(View.INVISIBLE);
        cl_estacionar_tipo_carro.setBackgroundResource(R.drawable.button_not_selected);
        cl_estacionar_tipo_moto.setBackgroundResource(R.drawable.button_not_selected);
        cl_estacionar_tipo_caminhao.setBackgroundResource(R.drawable.button_not_selected);
        cl_estacionar_tipo_carga.setBackgroundResource(R.drawable.button_not_selected);
        cl_estacionar_tipo_outros.setBackgroundResource(R.drawable.button_not_selected);
    }

    /**
     * Builds the click behaviour for one type button. Clearing tabela first means a time chosen
     * for another type is never reused. The four fixed types highlight their button, look the type
     * up by description, and write it back to the vehicle with atualizarTipoVeiculo. "outros"
     * opens TiposVeiculoActivity and meanwhile takes the vehicle's current type as a provisional
     * choice.
     */
    private View.OnClickListener ListennerBtTipoVeiculo(ConstraintLayout cl){
        return new View.OnClickListener(){
            @Override
            public void onClick (View v){
                tabela = null;

                setAllNotSelectedTipoVeiculo();

                if(cl == cl_estacionar_tipo_carro){
                    cl_estacionar_tipo_carro.setBackgroundResource(R.drawable.button_selected);
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao("CARRO", getActivity());

                    if(veiculo != null){
                        veiculo.setTipoVeiculo("CARRO");
                        veiculo.atualizarTipoVeiculo(getActivity());
                    }
                } else if (cl == cl_estacionar_tipo_moto){
                    cl_estacionar_tipo_moto.setBackgroundResource(R.drawable.button_selected);
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao("MOTO", getActivity());

                    if(veiculo != null){
                        veiculo.setTipoVeiculo("MOTO");
                        veiculo.atualizarTipoVeiculo(getActivity());
                    }
                } else if (cl == cl_estacionar_tipo_caminhao){
                    cl_estacionar_tipo_caminhao.setBackgroundResource(R.drawable.button_selected);
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao("CAMINHAO", getActivity());

                    if(veiculo != null){
                        veiculo.setTipoVeiculo("CAMINHAO");
                        veiculo.atualizarTipoVeiculo(getActivity());
                    }
                } else if (cl == cl_estacionar_tipo_carga){
                    cl_estacionar_tipo_carga.setBackgroundResource(R.drawable.button_selected);
                    // The carga button always stores "VEIC.CARGA", even though "CARGA" also maps
                    // to this button elsewhere.
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao("VEIC.CARGA", getActivity());

                    if(veiculo != null){
                        veiculo.setTipoVeiculo("VEIC.CARGA");
                        veiculo.atualizarTipoVeiculo(getActivity());
                    }
                } else if (cl == cl_estacionar_tipo_outros){
                    // The picker's result arrives later in onActivityResult; until then the
                    // vehicle's current type description is used.
                    startActivityForResult(new Intent(getActivity(), TiposVeiculoActivity.class), CODETIPOSVEICULOS);
                    String t = veiculo.getTipoVeiculo();
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao(t, getActivity());
                }

                // Runs on every click, including right after the picker opens, so tables for the
                // provisional type load immediately.
                carregaTabelas();
            }
        };
    }

    /**
     * Selects a type by simulating a click on its button, which runs the full listener including
     * the vehicle update and table load. Any other description does nothing. A null argument
     * throws NullPointerException, because a switch on a null String does.
     */
    private void defineTipoVeiculo(String sTipoVeiculo){
        switch (sTipoVeiculo){
            case "CARRO":
                cl_estacionar_tipo_carro.callOnClick();
                break;
            case "MOTO":
                cl_estacionar_tipo_moto.callOnClick();
                break;
            case "CAMINHAO":
                cl_estacionar_tipo_caminhao.callOnClick();
                break;
            case "CARGA":
            case "VEIC.CARGA":
                cl_estacionar_tipo_carga.callOnClick();
                break;
        }
    }

    /**
     * Loads the company's areas. Several areas build a tappable grid and leave area null until the
     * user taps one. A single area is chosen silently and its tables load at once. None sends the
     * flow to loginCity.
     */
    private void carregaAreas(){
        System.out.println("]]]>>> carrega áreas!");
        final List<Area> areas = new Area().getAreasByEmpresa(getActivity(), empresa.getCodigoEmpresa());
        if(areas != null && areas.size() > 0) {
            if (areas.size() > 1) {
                tv_estacionar_area.setVisibility(View.VISIBLE);

                areasAdapter = new AreasAdapter();
                // A tap stores the clicked area. It then refills the adapter from the captured
                // list and notifies, which redraws every cell, before reloading tables for the new
                // area.
                areasAdapter.setClickRun(new Runnable() {
                    @Override
                    public void run() {
                        area = areasAdapter.getItemClicado();

                        areasAdapter.areas.clear();
                        areasAdapter.areas.addAll(areas);
                        areasAdapter.notifyDataSetChanged();

                        carregaTabelas();
                    }
                });

                // If more columns fit than there are areas, all areas sit in one row. Otherwise an
                // even count uses half, and an odd count uses size/2 (integer division, so
                // Math.round changes nothing) plus one. Fitting 4 columns with 5 areas gives 5/2+1
                // = 3 columns in two rows.
                int columns = Utils.calculateNoOfColumns(getContext(),100);
                if(columns > areas.size()){
                    columns = areas.size();
                } else if(areas.size() % 2 == 0){
                    columns = areas.size() / 2;
                } else {
                    columns = (Math.round(areas.size() / 2) + 1);
                }
                rv_areas.setLayoutManager(new GridLayoutManager(getContext(), columns));
                rv_areas.setAdapter(areasAdapter);
                areasAdapter.areas.addAll(areas);
                areasAdapter.notifyDataSetChanged();
                rv_areas.setVisibility(View.VISIBLE);

                // Forces an explicit tap; the main section stays hidden because carregaTabelas has
                // not run.
                area = null;
            } else {
                area = areas.get(0);

                tv_estacionar_area.setVisibility(View.GONE);
                rv_areas.setVisibility(View.GONE);

                carregaTabelas();
            }
        } else {
           loginCity(empresa);
        }
    }

    /**
     * Clears tabela on every call, so any change of type or area requires picking a time again.
     * Tables are fetched only when both type and area exist with codes; otherwise the main section
     * is hidden. Each call builds a new adapter.
     */
    private void carregaTabelas() {
        tabela = null;

        if (tipoVeiculo != null && area != null && tipoVeiculo.getCodigoTipoVeiculo() != null && area.getCodigoArea() != null) {
            System.out.println("]]]>>> carrega tabelas 1");
            final List<Tabela> tabelas = new Tabela().getTabelas(getActivity(), tipoVeiculo.getCodigoTipoVeiculo(), area.getCodigoArea());
            System.out.println("]]]>>> tabelas encontradas: " + tabelas.size());
            final TabelasAdapter tabelasAdapter = new TabelasAdapter();

            if(tabelas != null && tabelas.size() > 0){
                // A tap stores the chosen table, then refills the list and notifies so the grid
                // redraws with the new selection.
                tabelasAdapter.setClickRun(new Runnable() {
                    @Override
                    public void run() {
                        tabela = tabelasAdapter.getItemClicado();

                        tabelasAdapter.tabelas.clear();
                        tabelasAdapter.tabelas.addAll(tabelas);
                        tabelasAdapter.notifyDataSetChanged();
                    }
                });
                
                // Same column rule as the area grid. Fitting 3 columns with 7 tables gives 7/2+1 =
                // 4 columns. Fitting 4 with exactly 4 tables is not greater, so the even branch
                // gives 2.
                int columns = Utils.calculateNoOfColumns(getContext(),75);
                if(columns > tabelas.size()){
                    columns = tabelas.size();
                } else if(tabelas.size() % 2 == 0){
                    columns = tabelas.size() / 2;
                } else {
                    columns = (Math.round(tabelas.size() / 2) + 1);
                }
                rv_tabelas.setLayoutManager(new GridLayoutManager(getContext(), columns));
                rv_tabelas.setAdapter(tabelasAdapter);

                tabelasAdapter.tabelas.addAll(tabelas);
                tabelasAdapter.notifyDataSetChanged();
            }

            // Shown whenever type and area are set, even if no tables were found.
            cl_estacionar_main.setVisibility(View.VISIBLE);
        } else {
            System.out.println("]]]>>> carrega tabelas: invisiv");
            cl_estacionar_main.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Registers the parking on a worker thread behind a non-cancelable progress dialog. Success
     * deducts the charged value, marks the session, shows the ticket with notifications and logs
     * an analytics transaction. Failure shows a dialog chosen by the service's error code. Both
     * paths finish by dismissing the dialog on the UI thread.
     */
    private void estacionar(){
        pDialog = ProgressDialog.show(getContext(), "Registrando estacionamento", "Por favor, aguarde", true, false);
        new Thread(){
            @Override
            public void run() {
                Webservice ws = new Webservice(getActivity());

                // Custom keys attach the plate, table, company nickname and phone date-time to any
                // crash report recorded afterwards.
                FirebaseCrashlytics.getInstance().setCustomKey("estacionar", veiculo.getPlaca());
                FirebaseCrashlytics.getInstance().setCustomKey("tabela", tabela.getDescricao());
                FirebaseCrashlytics.getInstance().setCustomKey("apelidoEmpresa", apelidoEmpresa);
                FirebaseCrashlytics.getInstance().setCustomKey("dataCelular", Utils.dataHoraHoje());

                // The spot is sent as the raw field text; the last argument is always null here.
                Estacionamento novoEstacionamento =
                        ws.estacionar(
                                area,
                                tipoVeiculo,
                                veiculo,
                                tabela,
                                et_estacionar_vaga.getText().toString(),
                                null
                        );
                if(novoEstacionamento != null) {
                    // Re-read from the session and shadows the field; the UI runnable below uses
                    // this local.
                    Empresa empresa = Sessao.shared(getContext()).getEmpresa();
                    final Estacionamento novoEstacionamentoFinal = novoEstacionamento;

                    // Stays 0 unless a value is found. If the server returns 3.5, the balance is
                    // reduced by 3.5 and 3.5 is logged. If reduzSaldo throws, the assignment after
                    // it never runs and 0 is logged.
                    double valorReduzido = 0;

                    try {
                        //desconta do saldo o valor cobrado pelo servidor
                        if (novoEstacionamento != null && novoEstacionamento.getValor() != null) {
                            empresa.reduzSaldo(getActivity(), novoEstacionamento.getValor());
                            valorReduzido = novoEstacionamento.getValor();
                        }
                        //sem valor na resposta: recarrega as empresas e usa o valor da tabela
                        else {
                            ws.listarEmpresas();
                            if(tabela != null && tabela.getValor() != null){
                                // On this path the table value only feeds the analytics amount; no
                                // local deduction happens.
                                valorReduzido = tabela.getValor();
                            }
                        }
                    } catch (Exception e){
                        // Failures here are recorded and swallowed, so the session flag, ticket
                        // and analytics still proceed.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }

                    // Set on every successful request, whether or not the deduction succeeded.
                    Sessao.shared(getContext()).isEstacionamento = true;

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Looks up active sessions for this company, vehicle id and area
                                // code on the UI thread, after the request has finished.
                                ArrayList<Estacionamento> lista =  new Estacionamento().getEstacionamentosAtivosEmpresaVeiculoArea(getActivity(), empresa.getCodigoEmpresa(), veiculo.getId(), area.getCodigoArea());

                                // The fallback guarantees at least one element, so lista.get(size
                                // - 1) below is always valid.
                                if(lista == null || lista.size() <= 0){
                                    lista = new ArrayList<>();
                                    lista.add(0, novoEstacionamentoFinal);
                                }

                                System.out.println("]]]>>> estacionamentos: " + lista.size());
                                // Notifications are scheduled for the last session in the list,
                                // which is the new one when the fallback was used.
                                sendNotifications(lista.get((lista.size() - 1)));
                                ((HomeActivity) getActivity()).exibirTicket(lista);
                            }
                        });
                    }

                    // Logged from the worker thread after the UI work was posted, with the
                    // currency fixed to BRL.
                    Bundle params = new Bundle();
                    params.putString("currency", "BRL");
                    params.putDouble("value", valorReduzido);

                    firebaseAnalytics.logEvent("transaction_estacionar", params);
                } else if(getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
			    // This code shows a non-cancelable dialog from string resources, and OK opens
			    // Login2Activity with the extra "referencia" set to "true".
			    if(ws.getCodigoErro().equalsIgnoreCase("APP.34")){
                                new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.alert_title_app34))
                                .setMessage(getString(R.string.alert_messenge_app34))
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(getActivity(), Login2Activity.class);
                                            intent.putExtra("referencia", "true");
                                            startActivity(intent);
                                    }
                                })
                                .show();
                            } else if (ws.getCodigoErro().equalsIgnoreCase("APP.54")) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Saldo insuficiente")
                                        .setMessage("Desejas adicionar saldo agora?")
                                        .setCancelable(false)
                                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((HomeActivity)getActivity()).adicionarCredito();
                                            }
                                        })
                                        .setNegativeButton("NÃO", null)
                                        .show();
                            } else {
                                // Any other code shows a generic alert with the service's code and
                                // message.
                                Utils.alerta(getActivity(), "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            }
                        }
                    });
                }

                // Runs after either branch. Because posts to the UI thread run in order, the
                // ticket or error dialog is set up before the progress dialog is dismissed.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (pDialog != null && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }

                            // Uses the estacionamento field, which comes from the prefill
                            // hand-off, not the newly created session; without a prefill, no
                            // timers are regenerated here.
                            if (estacionamento != null) {
                                Sessao.shared(getActivity()).gerarNovoSimpleTimers(estacionamento.getPlacaAreaKey(), estacionamento.getHoraChegada(), estacionamento.getHoraSaida());
                            }
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Replaces the vehicle's scheduled reminders. Every stored notification for the plate is
     * cancelled and deleted, then one is scheduled for each active alert at that alert's time.
     * With three alerts of which two are active, two notifications are scheduled. A null session
     * or vehicle does nothing.
     */
    public void sendNotifications(Estacionamento e){
        if(e != null && e.getVeiculo() != null) {
            //cancela as notificações existentes do veículo
            List<Notificacao> notificacoes = new Notificacao(getContext()).getNotificacoesByVeiculo(e.getVeiculo().getPlaca());
            for (Notificacao n : notificacoes) {
                System.out.println("]]]>>> PUSH: cancelNotification: " + e.getVeiculo().getPlaca() + " = " + n.getIdNotificacao());
                // Both the system notification and its stored record are removed, so rescheduling
                // does not leave stale entries for the plate.
                NotificationPublisher.cancelNotification(getContext(), n.getIdNotificacao());
                n.deletar();
            }

            //gera novas notificações de acordo com os alertas cadastrados
            List<Alerta> alertas2 = new Alerta(getContext()).getAlertas();
            for (Alerta alerta : alertas2) {
                // Only alerts whose flag equals 1 are scheduled; any other value is skipped.
                if (alerta.getAtivo() == 1) {
                    System.out.println("]]]>>> PUSH: alerta: id:" + alerta.getId() + " tempo:" + alerta.getTempo() + " ativo:" + alerta.getAtivo());
                    System.out.println("]]]>>> PUSH: scheduleNotification: " + e.getNroTicket());
                    NotificationPublisher.scheduleNotification(getContext(), e, alerta.getTempo());
                }
            }
        }
    }
}
