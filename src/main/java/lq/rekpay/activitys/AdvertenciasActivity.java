/*
 * Lists the client's TPU notices (Estacionamento items) for a chosen period or ticket number, and
 * pays all listed notices at once. onCreate binds the views and runs an unfiltered search. The
 * period buttons and the search icon call filtrar, which queries the Webservice on a worker thread
 * and refills the adapter's estacionamentos list on the UI thread. That same list drives the
 * footer's payment flow: countValorTotal checks its sum against the company balance, and quitarAll
 * sends it as XML, updates the stored balance, notice count and session list, then finishes with
 * RESULT_OK.
 */
package lq.rekpay.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import lq.rekpay.R;
import lq.rekpay.adapters.AdvertenciasAdapter;
import lq.rekpay.adapters.DividerItemDecoration;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Multa;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

/**
 * The activity is its own click listener, and onClick dispatches on the view id, so a view
 * registered in inicializaVariaveis does something only if onClick has a matching case for it.
 */
public class AdvertenciasActivity extends AppCompatActivity implements View.OnClickListener {

    private CardView cardView_listagem_advertencias_veiculo;
    private TextView                 tv_advertencias_count_total;
    private RecyclerView             list_advertencias;
    private ProgressBar              pb_advertencias;
    private ConstraintLayout         cl_advertencia_veiculo, cl_footer_advertencias;
    private ConstraintLayout         cl_advertencias_periodo_personalizado;
    private Button                   bt_advertencias_periodo_dia;
    private Button                   bt_advertencias_periodo_mes;
    private Button                   bt_advertencias_periodo_ano;
    private Button                   bt_advertencias_periodo_personalizado;
    private EditText                 et_advertencias_data_inicio;
    private EditText                 et_advertencias_data_termino;
    private EditText                 et_advertencias_nro_ticket;
    private TextView                 tv_advertencia_titulo_veiculo;
    /**
     * Its public estacionamentos list holds the current results: filtrar replaces its contents,
     * and both countValorTotal and quitarAll read from it.
     */
    private AdvertenciasAdapter advertenciasAdapter;
    /**
     * Created by quitarAll and dismissed from its worker thread once the payment call returns,
     * whether it succeeded or failed.
     */
    private ProgressDialog          pDialog;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listagem_advertencias);
        this.getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("acess_quitacao_advertencias", null);

        inicializaVariaveis();

        // The vehicle header, custom-period panel, footer and spinner start hidden; filtrar shows
        // the footer only when results arrive, and the custom-period button reveals its panel.
        tv_advertencia_titulo_veiculo.setVisibility(View.GONE);
        cardView_listagem_advertencias_veiculo.setVisibility(View.GONE);
        cl_advertencias_periodo_personalizado.setVisibility(View.GONE);
        cl_footer_advertencias.setVisibility(View.GONE);
        pb_advertencias.setVisibility(View.GONE);

        // cfg do recyclerview
        advertenciasAdapter = new AdvertenciasAdapter();
        advertenciasAdapter.setClickRun(null);
        list_advertencias.setHasFixedSize(true);
        list_advertencias.setLayoutManager(new LinearLayoutManager(this));
        list_advertencias.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider));
        list_advertencias.setAdapter(advertenciasAdapter);

        // Initial load with empty date bounds and, through the two-argument overload, an empty
        // ticket; an empty result here produces the "Você não possui" message.
        filtrar("", "");
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout, and before
     * any view field is used; it also registers this activity as the click listener for the
     * header, footer and period views.
     */
    private void inicializaVariaveis(){
        tv_advertencia_titulo_veiculo = findViewById(R.id.tv_advertencia_titulo_veiculo);
        cl_footer_advertencias = findViewById(R.id.cl_footer_advertencias);
        cl_advertencia_veiculo = findViewById(R.id.cl_advertencia_veiculo);
        cardView_listagem_advertencias_veiculo = findViewById(R.id.cardView_listagem_advertencias_veiculo);
        bt_advertencias_periodo_dia = findViewById(R.id.bt_advertencias_periodo_dia);
        bt_advertencias_periodo_mes = findViewById(R.id.bt_advertencias_periodo_mes);
        bt_advertencias_periodo_ano = findViewById(R.id.bt_advertencias_periodo_ano);
        bt_advertencias_periodo_personalizado = findViewById(R.id.bt_advertencias_periodo_personalizado);
        et_advertencias_data_inicio = findViewById(R.id.et_advertencias_data_inicio);
        et_advertencias_data_termino = findViewById(R.id.et_advertencias_data_termino);
        et_advertencias_nro_ticket = findViewById(R.id.et_advertencias_nro_ticket);
        cl_advertencias_periodo_personalizado = findViewById(R.id.cl_advertencias_periodo_personalizado);
        pb_advertencias = findViewById(R.id.pb_advertencias);
        list_advertencias = findViewById(R.id.list_advertencias);
        tv_advertencias_count_total = findViewById(R.id.tv_advertencias_count_total_resultado);

        findViewById(R.id.imageView_listagem_advertencias_header_voltar).setOnClickListener(this);
        findViewById(R.id.iv_advertencia_search_data_personalizado).setOnClickListener(this);
        cl_footer_advertencias.setOnClickListener(this);

        cl_advertencia_veiculo.setOnClickListener(this);
        bt_advertencias_periodo_dia.setOnClickListener(this);
        bt_advertencias_periodo_mes.setOnClickListener(this);
        bt_advertencias_periodo_ano.setOnClickListener(this);
        bt_advertencias_periodo_personalizado.setOnClickListener(this);

        // The "##/##/####" mask makes a complete date 10 characters long, which is the length the
        // search handler tests for.
        et_advertencias_data_inicio.addTextChangedListener(Utils.MaskEditUtil.mask(et_advertencias_data_inicio, "##/##/####"));
        et_advertencias_data_termino.addTextChangedListener(Utils.MaskEditUtil.mask(et_advertencias_data_termino, "##/##/####"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The footer pays every listed notice; it is visible only after a search returned at
            // least one item.
            case R.id.cl_footer_advertencias : {
                Empresa empresa = new Empresa();
                // Balance of the company named in the client's "empresa" preference.
                double saldo = empresa.getTotalSaldo(this, Sessao.shared(this).getCliente().getPreferencia("empresa", this));
                double total = countValorTotal();
                double novoSaldo = saldo - total;

                // Example: saldo 10.00 and total 12.50 give -2.50, so the user is offered the
                // credit screen instead of paying; a result of exactly zero still allows payment.
                if (novoSaldo < 0){
                    new AlertDialog.Builder(this)
                            .setTitle("Saldo insuficiente")
                            .setMessage("Desejas adicionar saldo agora?")
                            .setCancelable(true)
                            .setNegativeButton("NÃO", null)
                            .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(AdvertenciasActivity.this, AddCreditosActivity.class));
                                }
                            }).show();
                } else {
                    // %.2f uses the default locale, so the decimal separator follows the device;
                    // e.g. saldo 20 and total 12.5 show 20.00, 12.50 and 7.50 (or with commas).
                    String newSaldo = String.format("%.2f", saldo);
                    String newTotal = String.format("%.2f", total);
                    String newNovoSaldo = String.format("%.2f", novoSaldo);
                    String msg = "Saldo Atual: " + newSaldo + "\n" +
                            "Valor total da(s) TPU(s): " + newTotal + "\n" +
                            "Saldo Futuro: " + newNovoSaldo +
                            "\n\nQuitar TPU(s)?";

                    new AlertDialog.Builder(this)
                            .setTitle("Confirmação de pagamento")
                            .setMessage(msg)
                            .setCancelable(true)
                            .setNegativeButton("CANCELAR", null)
                            .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // quitarAll shows its own progress dialog and pays whatever
                                    // the list holds at that moment.
                                    quitarAll();
                                }
                            })
                            .show();
                }
                break;
            }
            case R.id.imageView_listagem_advertencias_header_voltar: {
                onBackPressed();
                break;
            }

            // Dates are checked only when at least one field is complete (10 characters); then
            // both must pass isValidDate, or the search is aborted. When both fields are short,
            // both bounds stay empty and only the ticket filters.
            case R.id.iv_advertencia_search_data_personalizado: {
                String tDataIni = et_advertencias_data_inicio.getText().toString();
                String tDataFim = et_advertencias_data_termino.getText().toString();
                String tNroTicket = et_advertencias_nro_ticket.getText().toString();

                String dataInicio = "";
                String dataFinal = "";

                if(tDataIni.length() == 10 || tDataFim.length() == 10){
                    if(Utils.isValidDate(tDataIni) && Utils.isValidDate(tDataFim)){
                        // The round trip through Date rewrites the typed text in the format
                        // convertDateToString produces.
                        dataInicio = Utils.getInstance().convertDateToString(Utils.getInstance().convertStringToDate(tDataIni));
                        dataFinal = Utils.getInstance().convertDateToString(Utils.getInstance().convertStringToDate(tDataFim));
                    } else {
                        Toast.makeText(this, "Datas inválidas!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                Utils.hideKeyboard(this);

                // The start gets midnight and the end gets 23:59:59, so the same date in both
                // fields covers that whole day; empty bounds stay empty.
                dataInicio = !dataInicio.isEmpty() ? dataInicio+=" 00:00:00" : dataInicio;
                dataFinal = !dataFinal.isEmpty() ? dataFinal+=" 23:59:59" : dataFinal;

                // A ticket is optional, but if given it needs at least 7 characters: e.g. "123456"
                // is rejected and "1234567" passes.
                if(!tNroTicket.isEmpty() && tNroTicket.length() < 7){
                Toast.makeText(this, "Número do Ticket inválido!", Toast.LENGTH_SHORT).show();
                    return;
                }

                filtrar(dataInicio, dataFinal, tNroTicket);
                break;
            }

            // Each preset period first resets every button and hides the custom panel, then
            // highlights itself and searches at once; this one covers today from 00:00:00 to
            // 23:59:59.
            case R.id.bt_advertencias_periodo_dia: {
                setButtonsNotClicked();
                bt_advertencias_periodo_dia.setBackgroundResource(R.drawable.button_selected);
                String data = Utils.getInstance().getDataAtual();
                filtrar(data + " 00:00:00", data + " 23:59:59");
                // Periodo hoje
                break;
            }
            case R.id.bt_advertencias_periodo_mes: {
                setButtonsNotClicked();
                bt_advertencias_periodo_mes.setBackgroundResource(R.drawable.button_selected);
                // From the start date Utils returns for "mes" up to the end of today.
                filtrar(Utils.getInstance().getDataInicial("mes") + " 00:00:00", Utils.getInstance().getDataAtual() + " 23:59:59");
                // Periodo mes
                break;
            }
            case R.id.bt_advertencias_periodo_ano: {
                setButtonsNotClicked();
                bt_advertencias_periodo_ano.setBackgroundResource(R.drawable.button_selected);
                // From the start date Utils returns for "ano" up to the end of today.
                filtrar(Utils.getInstance().getDataInicial("ano") + " 00:00:00", Utils.getInstance().getDataAtual() + " 23:59:59");
                // Periodo ano
                break;
            }
            // The custom period does not search; it only reveals the date/ticket panel, whose
            // search icon runs the query.
            case R.id.bt_advertencias_periodo_personalizado: {
                setButtonsNotClicked();
                bt_advertencias_periodo_personalizado.setBackgroundResource(R.drawable.button_selected);
                cl_advertencias_periodo_personalizado.setVisibility(View.VISIBLE);
                // Periodo personalizado
                break;
            }
        }
    }

    /**
     * Returns every period button to the unselected background and hides the custom panel; callers
     * then highlight the chosen button.
     */
    private void setButtonsNotClicked() {
        cl_advertencias_periodo_personalizado.setVisibility(View.GONE);
        bt_advertencias_periodo_dia.setBackgroundResource(R.drawable.button_not_selected);
        bt_advertencias_periodo_mes.setBackgroundResource(R.drawable.button_not_selected);
        bt_advertencias_periodo_ano.setBackgroundResource(R.drawable.button_not_selected);
        bt_advertencias_periodo_personalizado.setBackgroundResource(R.drawable.button_not_selected);
    }

    /**
     * Runs one search: hides the footer and list, shows the spinner, calls consultarAi off the UI
     * thread and applies the result on it. INVISIBLE rather than GONE keeps the list's space in
     * the layout while loading.
     */
    private void filtrar(final String dataInicial, final String dataFinal, final String nroTicket)
    {
        // Faz a pesquisa dos avisos do cliente, dentro de um período
        cl_footer_advertencias.setVisibility(View.GONE);
        pb_advertencias.setVisibility(View.VISIBLE);
        list_advertencias.setVisibility(View.INVISIBLE);

        new Thread(){
            @Override
            public void run()
            {
                super.run();
                // The blocking query runs here on the worker thread; only the Runnables posted
                // through runOnUiThread touch views.
                Webservice webservice = new Webservice(getApplicationContext());

                final List<Estacionamento> novasTpus = webservice.consultarAi(dataInicial, dataFinal, nroTicket);

                // Null is treated as a failed query, while an empty list is a valid answer with no
                // results.
                if(novasTpus != null)
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Clearing and then adding replaces the results in place, so the
                            // adapter, countValorTotal and quitarAll all see the new list.
                            advertenciasAdapter.estacionamentos.clear();
                            advertenciasAdapter.estacionamentos.addAll(novasTpus);
                            tv_advertencias_count_total.setText(String.valueOf(advertenciasAdapter.estacionamentos.size()));
                            if(advertenciasAdapter.estacionamentos.size() > 0){
                                cl_footer_advertencias.setVisibility(View.VISIBLE);
                            } else {
                                String nomeEmpresa = Sessao.shared(AdvertenciasActivity.this).getCliente().getPreferencia("empresa", getApplicationContext());
                                String msg = "";
                                // The message depends on the filters used: no dates and no ticket
                                // means no notices at all; dates without a ticket means none for
                                // this period; any search with a ticket means none for these
                                // parameters.
                                if(dataInicial.isEmpty() && dataFinal.isEmpty()) {
                                    if(nroTicket.isEmpty()){
                                        msg = "Você não possui notificações (TPUs) em " + nomeEmpresa;
                                    } else {
                                        msg = "Não há notificações (TPUs) em " + nomeEmpresa + " para estes parâmetros";
                                    }
                                } else {
                                    if(nroTicket.isEmpty()){
                                        msg = "Não há notificações (TPUs) em " + nomeEmpresa + " para este período";
                                    } else {
                                        msg = "Não há notificações (TPUs) em " + nomeEmpresa + " para estes parâmetros";
                                    }
                                }

                                Toast.makeText(AdvertenciasActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                            // Notified in both branches, so an empty result also clears the old
                            // rows.
                            advertenciasAdapter.notifyDataSetChanged();
                            list_advertencias.setVisibility(View.VISIBLE);
                        }
                    });
                } else
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AdvertenciasActivity.this, "Erro ao consultar TPU's", Toast.LENGTH_SHORT).show();
                        }
                    });

                // Posted after the result Runnable from the same thread, so the spinner hides
                // after the list update, for success and failure alike.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pb_advertencias.setVisibility(View.GONE);
                    }
                });
            }
        }.start();
    }

    /**
     * Period-only search with no ticket filter.
     */
    private void filtrar(String dataInicial, String dataFinal) {
        filtrar(dataInicial, dataFinal, "");
    }

    /**
     * Sums getValor over the current results and returns 0 for an empty list. It is called on the
     * UI thread by the footer and on the payment worker thread after a successful payment.
     */
    private Double countValorTotal(){
        Double valor = 0d;
        for(Estacionamento p : advertenciasAdapter.estacionamentos){
            valor += p.getValor();
        }
        return valor;
    }

    /**
     * Pays every listed notice in one request: blocks the screen with a non-cancelable dialog,
     * posts an XML batch, and on success updates the local balance, the stored notice count and
     * the session list before returning RESULT_OK.
     */
    private void quitarAll(){
        pDialog = ProgressDialog.show(this, "Quitando notificações (TPUs)", "Por favor, aguarde", true, false);
        new Thread(){
            @Override
            public void run() {
                super.run();
                Webservice webservice = new Webservice(getApplicationContext());

                StringBuilder sb = new StringBuilder();

                // Payload shape: <xml><ais> holds one <ai> per notice with ticket, placa and
                // valor, each appended in its default string form, e.g. a valor of 12.5 becomes
                // <valor>12.5</valor>.
                sb.append("<xml><ais>");
                for (Estacionamento p : advertenciasAdapter.estacionamentos){
                    sb.append("<ai>").append("<ticket>").append(p.getNroTicket()).append("</ticket>")
                            .append("<placa>").append(p.getPlaca()).append("</placa>")
                            .append("<valor>").append(p.getValor()).append("</valor>").append("</ai>");
                }
                sb.append("</ais></xml>");

                if(webservice.quitarAi(sb.toString())){

                    // Lowers the stored company balance by the same total the confirmation dialog
                    // showed, computed again from the unchanged list.
                    Sessao.shared(getApplicationContext()).getEmpresa().reduzSaldo(getApplicationContext(), countValorTotal());

                    //Atualiza a quantidades AI do cliente na empresa
                    String sti_VlQuantidade;
                    int i_VlQuantidade;
                    int i_VlQuantidadePaga;

                    //Obtem a quantidade de Ais do cliente
                    sti_VlQuantidade = Sessao.shared(getApplicationContext()).getCliente().getPreferencia("quantidadesAi", getApplicationContext());

                    // Integer.valueOf throws NumberFormatException if the stored preference is not
                    // an integer string.
                    i_VlQuantidade = Integer.valueOf(sti_VlQuantidade);

                    i_VlQuantidadePaga = advertenciasAdapter.estacionamentos.size();

                    int i_VlQuantidadeNova = i_VlQuantidade - i_VlQuantidadePaga;

                    // The count never goes below zero: e.g. 3 stored and 5 paid give -2, which is
                    // stored as 0.
                    i_VlQuantidadeNova = (i_VlQuantidadeNova < 0) ? i_VlQuantidadeNova = 0 : i_VlQuantidadeNova;

                    System.out.println("]]]>>> QTD AI: " + Integer.valueOf(Sessao.shared(getApplicationContext()).getCliente().getPreferencia("quantidadesAi", getApplicationContext())));
                    System.out.println("]]]>>> QTD AI PAGA: " + advertenciasAdapter.estacionamentos.size());
                    System.out.println("]]]>>> QTD AI NOVO: " + i_VlQuantidadeNova);

                    Sessao.shared(getApplicationContext()).getCliente().salvarPreferencia(Integer.toString(i_VlQuantidadeNova), "quantidadesAi", getApplicationContext());
                    // The session's advertencias list is rebuilt from the paid notices, replacing
                    // whatever it held before.
                    Sessao.shared(getApplicationContext()).advertencias.clear();
                    // When the sync data carries at least one Multa, the CPF/CNPJ of the first
                    // Multa is copied onto every paid notice before they go to the session.
                    if(webservice.getSincronizacao() != null
                            && webservice.getSincronizacao().getMultas() != null
                            && webservice.getSincronizacao().getMultas().size() > 0) {
                        System.out.println("]]]>>> Ok, temos multas: " + ((Multa) webservice.getSincronizacao().getMultas().get(0)).getCpfCnpj());
                        for (int i_Indice = 0; i_Indice < advertenciasAdapter.estacionamentos.size(); i_Indice++)
                        {
                            advertenciasAdapter.estacionamentos.get(i_Indice).setCpfCnpj(((Multa) webservice.getSincronizacao().getMultas().get(0)).getCpfCnpj());
                        }
                    } else {
                        System.out.println("]]]>>> sem multas!");
                    }
                    Sessao.shared(getApplicationContext()).advertencias.addAll(advertenciasAdapter.estacionamentos);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The caller receives RESULT_OK with an empty Intent, and this screen
                            // closes.
                            Intent under = new Intent();
                            setResult(RESULT_OK, under);
                            finish();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A server error is shown only when both its code and message are set;
                            // otherwise the only visible effect is the dialog closing.
                            if(webservice.getCodigoErro()!= null && webservice.getMensagemErro() != null )
                            {
                                Utils.getInstance().alerta(AdvertenciasActivity.this, "Erro "+webservice.getCodigoErro(), webservice.getMensagemErro());
                            }

                        }
                    });
                }

                // Runs in both outcomes, after the success or error Runnable.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                    }
                });
            }
        }.start();
    }
}
