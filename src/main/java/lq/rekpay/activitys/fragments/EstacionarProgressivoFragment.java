/*
 * Runs a step-by-step parking flow inside one screen, with six child fragments (company, area,
 * box, vehicle, vehicle type, time), each in its own frame layout, and only one frame visible at a
 * time. The children call back through EstacProgInterface to move forward or back, change city or
 * report an issued ticket. The next step is chosen from the current step plus data held in the
 * EstacionamentoProgressivo singleton. For a prepaid ticket, a background thread refreshes
 * vehicles, logs into the city through Webservice, finds the stored parking record, lowers the
 * local balance, reschedules notifications and opens TicketActivity. iniciar must run after the
 * view exists.
 */
package lq.rekpay.activitys.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Objects;

import lq.rekpay.R;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.activitys.TicketActivity;
import lq.rekpay.activitys.fragments.progressivo.AreaFragment;
import lq.rekpay.activitys.fragments.progressivo.BoxFragment;
import lq.rekpay.activitys.fragments.progressivo.EmpresaFragment;
import lq.rekpay.activitys.fragments.progressivo.EstacProgInterface;
import lq.rekpay.activitys.fragments.progressivo.EstacionamentoProgressivo;
import lq.rekpay.activitys.fragments.progressivo.TempoFragment;
import lq.rekpay.activitys.fragments.progressivo.TipoVeiculoFragment;
import lq.rekpay.activitys.fragments.progressivo.VeiculoFragment;
import lq.rekpay.activitys.fragments.progressivo.models.Estacionamento;
import lq.rekpay.activitys.fragments.progressivo.models.EstacionamentoPosPago;
import lq.rekpay.classes.Alerta;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Notificacao;
import lq.rekpay.utils.DatabaseHelper;
import lq.rekpay.utils.NotificationPublisher;
import lq.rekpay.utils.Webservice;

/**
 * Host of the flow and the single callback target for every child step; each child gets a
 * reference to this object through its estacProgInterface field before it is attached.
 */
public class EstacionarProgressivoFragment extends Fragment implements EstacProgInterface {

    /**
     * Set on each loginCidade call, including retries, so closeDialog dismisses whichever progress
     * dialog was shown last.
     */
    private ProgressDialog pDialog;
    private FragmentTransaction fragmentTransaction;

    private EmpresaFragment empresaFragment;
    private AreaFragment areaFragment;
    private BoxFragment boxFragment;
    private VeiculoFragment veiculoFragment;
    private TipoVeiculoFragment tipoVeiculoFragment;
    private TempoFragment tempoFragment;

    private FrameLayout frameLayoutEmpresa;
    private FrameLayout frameLayoutArea;
    private FrameLayout frameLayoutBox;
    private FrameLayout frameLayoutVeiculo;
    private FrameLayout frameLayoutTipoVeiculo;
    private FrameLayout frameLayoutTempo;

    /**
     * Written only by showEtapa and read by estacProgAvanca and estacProgVolta; while it is still
     * null (before iniciar) neither method matches a branch, so both do nothing.
     */
    private Etapas etapaAtual;
    /**
     * Listed in the normal forward order; the real path can skip AREA when there is a single area,
     * or BOX when the chosen area is post-paid.
     */
    private enum Etapas {
        EMPRESA, AREA, BOX, VEICULO, TIPO_VEICULO, TEMPO
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_estacionar_progressivo, container, false);
        return v;
    }

    /**
     * Needs the fragment's view, since inicializarFragments calls getView(); a second call builds
     * six new children, replaces the old ones and restarts at EMPRESA.
     */
    public void iniciar() {
        System.out.println("]]]>>> iniciar!");
        inicializarFragments();
        showEtapa(Etapas.EMPRESA);
    }

    /**
     * Both start as empty strings, so getEstenderDescricaoBox returns null only if null was passed
     * to setDadosEstender.
     */
    private String estenderPlaca = "";
    private String estenderDescricaoBox = "";
    public void setDadosEstender(String placa, String descricaoBox) {
        this.estenderPlaca = placa;
        this.estenderDescricaoBox = descricaoBox;
    }

    public String getEstenderDescricaoBox() {
        return estenderDescricaoBox;
    }

    /**
     * Creates the six children, points each at this host and looks up its frame, then attaches
     * them all in one transaction; showEtapa relies on every frame field being set here.
     */
    private void inicializarFragments() {

        // instancia fragments
        empresaFragment = new EmpresaFragment();
        empresaFragment.estacProgInterface = this;
        frameLayoutEmpresa = (FrameLayout) getView().findViewById(R.id.estac_prog_frame_empresa);
        areaFragment = new AreaFragment();
        areaFragment.estacProgInterface = this;
        frameLayoutArea = (FrameLayout) getView().findViewById(R.id.estac_prog_frame_area);
        boxFragment = new BoxFragment();
        boxFragment.estacProgInterface = this;
        frameLayoutBox = (FrameLayout) getView().findViewById(R.id.estac_prog_frame_box);
        veiculoFragment = new VeiculoFragment();
        veiculoFragment.estacProgInterface = this;
        frameLayoutVeiculo = (FrameLayout) getView().findViewById(R.id.estac_prog_frame_veiculo);
        tipoVeiculoFragment = new TipoVeiculoFragment();
        tipoVeiculoFragment.estacProgInterface = this;
        frameLayoutTipoVeiculo = (FrameLayout) getView().findViewById(R.id.estac_prog_frame_tipo_veiculo);
        tempoFragment = new TempoFragment();
        tempoFragment.estacProgInterface = this;
        frameLayoutTempo = (FrameLayout) getView().findViewById(R.id.estac_prog_frame_tempo);

        // transaction
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.estac_prog_frame_empresa, empresaFragment);
        fragmentTransaction.replace(R.id.estac_prog_frame_area, areaFragment);
        fragmentTransaction.replace(R.id.estac_prog_frame_box, boxFragment);
        fragmentTransaction.replace(R.id.estac_prog_frame_veiculo, veiculoFragment);
        fragmentTransaction.replace(R.id.estac_prog_frame_tipo_veiculo, tipoVeiculoFragment);
        fragmentTransaction.replace(R.id.estac_prog_frame_tempo, tempoFragment);
        // commitNow applies the transaction synchronously, so the children are already added when
        // iniciar calls showEtapa right after this method returns.
        fragmentTransaction.commitNow();
    }

    /**
     * Hides all six frames first, so exactly one is visible afterwards. The chosen child's iniciar
     * runs on every entry, including when the user comes back to a step.
     */
    private void showEtapa(Etapas etapa) {

        etapaAtual = etapa;

        frameLayoutEmpresa.setVisibility(View.GONE);
        frameLayoutArea.setVisibility(View.GONE);
        frameLayoutBox.setVisibility(View.GONE);
        frameLayoutVeiculo.setVisibility(View.GONE);
        frameLayoutTipoVeiculo.setVisibility(View.GONE);
        frameLayoutTempo.setVisibility(View.GONE);

        if (etapa == Etapas.EMPRESA) {
            frameLayoutEmpresa.setVisibility(View.VISIBLE);
            empresaFragment.iniciar();
        } else if (etapa == Etapas.AREA) {
            frameLayoutArea.setVisibility(View.VISIBLE);
            areaFragment.iniciar();
        } else if (etapa == Etapas.BOX) {
            frameLayoutBox.setVisibility(View.VISIBLE);
            boxFragment.iniciar();
        } else if (etapa == Etapas.VEICULO) {
            frameLayoutVeiculo.setVisibility(View.VISIBLE);
            veiculoFragment.iniciar();
        } else if (etapa == Etapas.TIPO_VEICULO) {
            frameLayoutTipoVeiculo.setVisibility(View.VISIBLE);
            tipoVeiculoFragment.iniciar();
        } else if (etapa == Etapas.TEMPO) {
            frameLayoutTempo.setVisibility(View.VISIBLE);
            tempoFragment.iniciar();
        }
    }

    /**
     * True only when the area list is non-null and holds exactly one entry; null, empty or two or
     * more areas give false. Forward and back navigation both use it, so a skipped AREA step stays
     * skipped in both directions.
     */
    private boolean areaUnica() {

        if (EstacionamentoProgressivo.getInstance().getAreas() != null) {
            if (EstacionamentoProgressivo.getInstance().getAreas().size() == 1)
                return true;
        }

        return false;
    }

    @Override
    public void estacProgAvanca() {

        // Trace: EMPRESA goes to BOX with one area, otherwise to AREA. AREA goes to VEICULO when
        // the area is post-paid, otherwise to BOX. BOX, VEICULO and TIPO_VEICULO each go to the
        // next step. TEMPO has no branch, so a call there changes nothing.
        if (etapaAtual == Etapas.EMPRESA) {

            if (areaUnica())
                showEtapa(Etapas.BOX);
            else
                showEtapa(Etapas.AREA);
        } else if (etapaAtual == Etapas.AREA) {

            if (EstacionamentoProgressivo.getInstance().isAreaPosPago())
                showEtapa(Etapas.VEICULO);
            else
                showEtapa(Etapas.BOX);

        }  else if (etapaAtual == Etapas.BOX) {
            showEtapa(Etapas.VEICULO);
        } else if (etapaAtual == Etapas.VEICULO) {
            showEtapa(Etapas.TIPO_VEICULO);
        } else if (etapaAtual == Etapas.TIPO_VEICULO) {
            showEtapa(Etapas.TEMPO);
        }
    }

    /**
     * The cast requires the host activity to be a HomeActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void estacProgAlterarCidade() {
        ((HomeActivity)getActivity()).alterarCidade();
    }

    @Override
    public void estacProgVolta() {

        // Mirrors the forward rules: AREA goes to EMPRESA; BOX goes to EMPRESA with one area,
        // otherwise AREA; VEICULO goes to AREA when post-paid, otherwise BOX. EMPRESA has no
        // previous step, so calling back there does nothing.
        if (etapaAtual == Etapas.AREA) {
            showEtapa(Etapas.EMPRESA);
        } else if (etapaAtual == Etapas.BOX) {

            if (areaUnica())
                showEtapa(Etapas.EMPRESA);
            else
                showEtapa(Etapas.AREA);
        } else if (etapaAtual == Etapas.VEICULO) {

            if (EstacionamentoProgressivo.getInstance().isAreaPosPago())
                showEtapa(Etapas.AREA);
            else
                showEtapa(Etapas.BOX);

        }  else if (etapaAtual == Etapas.TIPO_VEICULO) {
            showEtapa(Etapas.VEICULO);
        } else if (etapaAtual == Etapas.TEMPO) {
            showEtapa(Etapas.TIPO_VEICULO);
        }
    }

    /**
     * The prepaid path goes through loginCidade, which fetches what is needed to show the receipt.
     */
    @Override
    public void emitiuTicket(Estacionamento estac) {

        loginCidade(estac);
    }

    /**
     * Post-paid path: the home navigation runs first, then TicketActivity opens with the record
     * passed as the estacionamentoPosPago extra.
     */
    @Override
    public void emitiuTicketPosPago(EstacionamentoPosPago estac) {

        voltarHome();
        Intent intent = new Intent(getActivity(), TicketActivity.class);
        intent.putExtra("estacionamentoPosPago", estac);
        startActivity(intent);
    }

    /**
     * Three stages on a background thread: listarVeiculos, then loginCidade for the selected
     * company, then local lookup and receipt. A failure at either network stage stops there and
     * shows a retry dialog.
     */
    private void loginCidade(final Estacionamento estacionamento) {

        // Indeterminate and not cancelable (the last two arguments), so the user cannot dismiss it
        // while the thread is working.
        pDialog = ProgressDialog.show(getActivity(), "Gerando comprovante...", "Por favor, aguarde", true, false);

        // Network and database work runs on this plain thread; every dialog and navigation change
        // is posted back with runOnUiThread.
        Thread t = new Thread() {

            @Override
            public void run() {

                Webservice ws = new Webservice(getActivity());
                // First stage: the vehicle list is refreshed before the city login is attempted.
                boolean success = ws.listarVeiculos();

                if (!success) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            closeDialog();

                            // Not cancelable, so the user must choose. NÃO returns home. SIM calls
                            // loginCidade again with the same parking record, which shows a new
                            // progress dialog and restarts from listarVeiculos.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Erro ao gerar comprovante")
                                    .setMessage("Seu estacionamento foi gerado, porém não conseguimos baixar o comprovante (veículo não encontrado).\n\n" +
                                            "Verifique sua conexão de internet e tente novamente.\n\n" +
                                            "Deseja tentar novamente?")
                                    .setCancelable(false)
                                    .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            // vai pra home
                                            voltarHome();
                                        }
                                    })
                                    .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            // tenta de novo
                                            loginCidade(estacionamento);
                                        }
                                    }).show();
                        }
                    });

                } else {

                    // Second stage runs only when the vehicle refresh succeeded; the return value
                    // reuses the same flag.
                    success = ws.loginCidade(EstacionamentoProgressivo.getInstance().getEmpresa());

                    if (!success) {

                        // The failure handling below matches the vehicle failure above, apart from
                        // the message text.
                        System.out.println("]]]>>> erro login cidade!!");

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                closeDialog();

                                // Same retry contract as the first dialog: NÃO goes home, SIM
                                // restarts the whole sequence.
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Erro ao gerar comprovante")
                                        .setMessage("Seu estacionamento foi gerado, porém não conseguimos baixar o comprovante.\n\n" +
                                                "Verifique sua conexão de internet e tente novamente.\n\n" +
                                                "Deseja tentar novamente?")
                                        .setCancelable(false)
                                        .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                // vai pra home
                                                voltarHome();
                                            }
                                        })
                                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                // tenta de novo
                                                loginCidade(estacionamento);
                                            }
                                        }).show();
                            }
                        });

                    } else {

                        // Falls back to 0 when no area is selected or the area has no code; the
                        // same rule applies to the vehicle below, and both values filter the local
                        // lookup.
                        Integer codigoArea = 0;
                        if (EstacionamentoProgressivo.getInstance().getSelectedArea() != null) {
                            if (EstacionamentoProgressivo.getInstance().getSelectedArea().getCodigoArea() != null) {
                                codigoArea = EstacionamentoProgressivo.getInstance().getSelectedArea().getCodigoArea();
                            }
                        }

                        Integer codigoVeiculo = 0;
                        if (EstacionamentoProgressivo.getInstance().getSelectedVeiculo() != null) {
                            if (EstacionamentoProgressivo.getInstance().getSelectedVeiculo().getId() != null) {
                                codigoVeiculo = EstacionamentoProgressivo.getInstance().getSelectedVeiculo().getId();
                            }
                        }

                        // Matches the returned parking code against the company's active records
                        // for that vehicle and area, still on the background thread.
                        lq.rekpay.classes.Estacionamento estac = pesquisaEstacionamentoDB(EstacionamentoProgressivo.getInstance().getEmpresa(),
                                codigoArea,
                                codigoVeiculo,
                                estacionamento.getCodigoEstacionamento());

                        // When no local record matches, the balance and notifications are left
                        // unchanged, but the receipt screen is still attempted.
                        if (estac != null) {
                            reduzirSaldo(getActivity(), EstacionamentoProgressivo.getInstance().getEmpresa(), estac.getValor());
                            sendNotifications(getActivity(), estac);
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                closeDialog();

                                // Recomputed inside the UI runnable with the same null-to-0 rules,
                                // because the earlier locals are scoped to the background branch.
                                Integer codigoArea = 0;
                                if (EstacionamentoProgressivo.getInstance().getSelectedArea() != null) {
                                    if (EstacionamentoProgressivo.getInstance().getSelectedArea().getCodigoArea() != null) {
                                        codigoArea = EstacionamentoProgressivo.getInstance().getSelectedArea().getCodigoArea();
                                    }
                                }

                                Integer codigoVeiculo = 0;
                                if (EstacionamentoProgressivo.getInstance().getSelectedVeiculo() != null) {
                                    if (EstacionamentoProgressivo.getInstance().getSelectedVeiculo().getId() != null) {
                                        codigoVeiculo = EstacionamentoProgressivo.getInstance().getSelectedVeiculo().getId();
                                    }
                                }

                                // The receipt opens before the return to home, both in the same
                                // UI-thread task.
                                abrirComprovante(EstacionamentoProgressivo.getInstance().getEmpresa(),
                                        codigoArea,
                                        codigoVeiculo);

                                voltarHome();
                            }
                        });
                    }
                }
            }
        };

        t.start();
    }

    /**
     * Linear search through the active records for the company, vehicle and area. Objects.equals
     * compares the Integer codes by value and accepts nulls. It returns the first match, or null
     * when the list is null, empty or has no match.
     */
    private lq.rekpay.classes.Estacionamento pesquisaEstacionamentoDB(Empresa empresa, Integer codigoArea, Integer codigoVeiculo, Integer codigoEstacionamento) {

        // lista estacionamentos
        ArrayList<lq.rekpay.classes.Estacionamento> estacionamentos
                = new lq.rekpay.classes.Estacionamento().getEstacionamentosAtivosEmpresaVeiculoArea(getActivity(),
                empresa.getCodigoEmpresa(),
                codigoVeiculo,
                codigoArea);

        if (estacionamentos != null) {

            if (estacionamentos.size() > 0) {

                for (int i=0; i<estacionamentos.size(); i++) {
                    if (Objects.equals(estacionamentos.get(i).getCodigoEstacionamento(), codigoEstacionamento)) {
                        return estacionamentos.get(i);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Passes every active record for the company, vehicle and area to TicketActivity, not only the
     * new one. Nothing opens when the list is null or empty.
     */
    private void abrirComprovante(Empresa empresa, Integer codigoArea, Integer codigoVeiculo) {

        ArrayList<lq.rekpay.classes.Estacionamento> estacionamentos
                = new lq.rekpay.classes.Estacionamento().getEstacionamentosAtivosEmpresaVeiculoArea(getActivity(),
                empresa.getCodigoEmpresa(),
                codigoVeiculo,
                codigoArea);

        if (estacionamentos != null) {

            if (estacionamentos.size() > 0) {

                Intent intent = new Intent(getActivity(), TicketActivity.class);
                intent.putExtra("estacionamentos", estacionamentos);
                startActivity(intent);
            }
        }
    }

    /**
     * Writes saldo minus valor to the company row in the local database. For example, a saldo of
     * 10.0 and a valor of 2.5 store 7.5. The Empresa object's own saldo is not changed here, and
     * nothing is written if either value is null.
     */
    private void reduzirSaldo(Context context, Empresa empresa, Double valor) {

        System.out.println("]]]>>> reduzSaldo");

        Double saldo = empresa.getSaldo();

        DatabaseHelper databaseHelper = DatabaseHelper.getHelper(context);
        ContentValues val = new ContentValues();

        if (saldo != null && valor != null) {

            val.put("saldo", saldo - valor);

            System.out.println("]]]>>> saldo: " + saldo);
            System.out.println("]]]>>> valor: " + valor);

            try {
                databaseHelper.updateTransacao("empresa", val, "codigoEmpresa = " + empresa.getCodigoEmpresa());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // Runs whether or not an update was attempted.
        databaseHelper.close();
    }

    /**
     * Null parking records or records without a vehicle are ignored. Otherwise, every stored
     * notification for the plate is cancelled and deleted first, so repeated tickets don't stack
     * reminders. Then one notification is scheduled per active alert.
     */
    public void sendNotifications(Context context, lq.rekpay.classes.Estacionamento estacionamento) {

        if (estacionamento != null) {
            if (estacionamento.getVeiculo() != null) {
                Notificacao notificacao = new Notificacao(context);
                java.util.List<Notificacao> notificacoes = notificacao.getNotificacoesByVeiculo(estacionamento.getVeiculo().getPlaca());

                // vai cancelar todas as notificacoes
                for (Notificacao not : notificacoes) {
                    System.out.println("]]]>>> PUSH: cancelNotification: " + estacionamento.getVeiculo().getPlaca() + " = " + not.getIdNotificacao());
                    NotificationPublisher.cancelNotification(context, not.getIdNotificacao());
                    not.deletar();
                }

                // vai enviar notificacoes de alertas
                Alerta alerta = new Alerta(context);
                java.util.List<Alerta> alertas = alerta.getAlertas();

                for (Alerta not : alertas) {

                    // Only alerts with ativo equal to 1 schedule a notification, each with its own
                    // tempo; for example, three alerts with two active schedule two.
                    if (not.getAtivo() == 1) {
                        System.out.println("]]]>>> PUSH: alerta: id:" + not.getId() + " tempo:" + not.getTempo() + " ativo:" + not.getAtivo());
                        System.out.println("]]]>>> PUSH: scheduleNotification: " + estacionamento.getNroTicket());
                        NotificationPublisher.scheduleNotification(context, estacionamento, not.getTempo());
                    }
                }
            }
        }
    }

    /**
     * Safe to call when no dialog was ever shown or it is already closed; it dismisses only a
     * dialog that is still showing.
     */
    private void closeDialog() {
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Hands navigation back to HomeActivity, which the cast requires as the host.
     */
    private void voltarHome() {
        ((HomeActivity)getActivity()).backFromEstacionamentoProgressivo();
    }
}
