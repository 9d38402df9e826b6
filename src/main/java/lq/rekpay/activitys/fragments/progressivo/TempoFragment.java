/*
 * Shows the price tables for the chosen spot and turns a tapped table into a parking request.
 * iniciar binds the back button, an optional message and a list that reads its tables from the
 * shared EstacionamentoProgressivo instance. A tap goes to confirmar, which builds a confirmation
 * dialog from the selections already stored in that instance. Confirming stores the table, and
 * gerarEstacionamento then sends the request and reports the ticket or an error through
 * estacProgInterface.
 */
package lq.rekpay.activitys.fragments.progressivo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.activitys.fragments.progressivo.adapter.TempoAdapter;
import lq.rekpay.activitys.fragments.progressivo.callbacks.ConfirmacaoCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.EstacionarCallback;
import lq.rekpay.activitys.fragments.progressivo.dialogs.ConfirmaEstacionamentoDialog;
import lq.rekpay.activitys.fragments.progressivo.models.Area;
import lq.rekpay.activitys.fragments.progressivo.models.Box;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.Estacionamento;
import lq.rekpay.activitys.fragments.progressivo.models.Tabela;
import lq.rekpay.activitys.fragments.progressivo.models.TipoVeiculo;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Utils;

public class TempoFragment extends Fragment {


    /**
     * Receives back navigation and the issued ticket. It is dereferenced without a null check, so
     * it must be assigned before any tap or request callback.
     */
    public EstacProgInterface estacProgInterface;
    private ImageView imgBack;
    private RecyclerView tempoList;
    private TempoAdapter adapter;
    private ConfirmaEstacionamentoDialog dialog;
    private ProgressDialog pDialog;
    private TextView txtMsg;


    public TempoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tempo, container, false);
    }


    /**
     * Relies on getView(), so it can only run after onCreateView has returned the inflated layout;
     * before that getView() is null.
     */
    public void iniciar() {

        imgBack = (ImageView) getView().findViewById(R.id.estac_prog_tempo_img);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                estacProgInterface.estacProgVolta();
            }
        });

        txtMsg = (TextView) getView().findViewById(R.id.estac_prog_tempo_msg);
        // The message row is shown only when the shared instance holds a non-null message;
        // otherwise it takes no space.
        if (EstacionamentoProgressivo.getInstance().getTabelasMensagem() != null) {
            txtMsg.setText(EstacionamentoProgressivo.getInstance().getTabelasMensagem());
            txtMsg.setVisibility(View.VISIBLE);
        } else {
            txtMsg.setVisibility(View.GONE);
        }

        tempoList = (RecyclerView) getView().findViewById(R.id.estac_prog_tempo_recycleview);
        tempoList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new TempoAdapter(EstacionamentoProgressivo.getInstance().getTabelas(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                // The position is resolved through the adapter's own list, so the table passed on
                // is the row that was tapped.
                Tabela tabela = adapter.getTabelas().get(position);
                confirmar(tabela);

            }
        });

        tempoList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Builds the display strings from the stored selections. For example, area "Centro" with box
     * "12" gives "Centro - Vaga 12", and nickname "Meu carro" with type "Passeio" gives "Meu carro
     * (Passeio)". The company and every selection must already be set, or a getter on null throws.
     */
    private void confirmar(Tabela tabela) {

        String empresa = EstacionamentoProgressivo.getInstance().getEmpresa().getApelido().toUpperCase();
        String tempoPermanencia = tabela.getDescricaoTempo();
        String valorTotal = Utils.getInstance().convertDoubleToReais(tabela.getValor());
        String area = EstacionamentoProgressivo.getInstance().getSelectedArea().getDescricao() + " - Vaga " + EstacionamentoProgressivo.getInstance().getSelectedBox().getDescricao();
        String placa = EstacionamentoProgressivo.getInstance().getSelectedVeiculo().getPlaca();
        String veiculo = EstacionamentoProgressivo.getInstance().getSelectedVeiculo().getApelido() + " (" + EstacionamentoProgressivo.getInstance().getSelectedTipoVeiculo().getDescricao() + ")";


        dialog = new ConfirmaEstacionamentoDialog(empresa, area, tempoPermanencia, valorTotal, placa, veiculo, new ConfirmacaoCallback() {
            @Override
            public void onCancelar() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmar() {
                dialog.dismiss();
                // The table must be stored first because gerarEstacionamento reads it back through
                // getSelectedTabela.
                EstacionamentoProgressivo.getInstance().selectTabela(tabela);
                gerarEstacionamento();
            }
        });

        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show(getParentFragment().getActivity().getSupportFragmentManager(), "CONFIRMA_PLACA");


    }

    private void gerarEstacionamento() {

        // Indeterminate and not cancelable, so the dialog stays up until a callback calls
        // closeDialog.
        pDialog = ProgressDialog.show(getParentFragment().getActivity(), "Gerando estacionamento...", "Por favor, aguarde", true, false);

        Empresa empresa = EstacionamentoProgressivo.getInstance().getEmpresa();
        Area area = EstacionamentoProgressivo.getInstance().getSelectedArea();
        Box box = EstacionamentoProgressivo.getInstance().getSelectedBox();
        Veiculo veiculo = EstacionamentoProgressivo.getInstance().getSelectedVeiculo();
        TipoVeiculo tipo = EstacionamentoProgressivo.getInstance().getSelectedTipoVeiculo();
        Tabela tabela = EstacionamentoProgressivo.getInstance().getSelectedTabela();


        EstacionamentoProgressivo.getInstance().estacionar(getParentFragment().getActivity(), empresa, area, box, tipo, veiculo, tabela, new EstacionarCallback() {
            @Override
            public void onSuccess(Estacionamento estacionamento) {
                closeDialog();
                estacProgInterface.emitiuTicket(estacionamento);
            }

            @Override
            public void onErro(Erro erro) {
                closeDialog();

                // This fallback applies when the error is null or its message is null or empty;
                // otherwise the error's own message is shown.
                String mensagemErro = "Erro ao buscar áreas de estacionamento. Verique sua conexão e tente novamente em instantes.";
                if (erro != null && erro.getMensagem() != null && !erro.getMensagem().isEmpty()) {
                    mensagemErro = erro.getMensagem();
                }

                Utils.getInstance().showErro(getParentFragment().getActivity(), "Ops!", mensagemErro);

            }
        });

    }

    /**
     * pDialog is null until a request starts, and the isShowing check skips a dialog that is
     * already closed.
     */
    private void closeDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

}
