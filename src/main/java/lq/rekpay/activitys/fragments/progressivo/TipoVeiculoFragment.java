/*
 * Lists vehicle types for the chosen vehicle, then either parks straight away or loads price
 * tables, depending on whether the selected area is post-paid. iniciar binds the back button and a
 * list that reads its types from the shared EstacionamentoProgressivo instance, and a tap goes to
 * selecionaTipoVeiculo. In a post-paid area it stores the type and shows a confirmation dialog;
 * confirming runs gerarEstacionamentoPosPago. Otherwise buscaTabelas fetches the tables, stores
 * them together with the type, and advances through estacProgInterface. Both requests show a
 * blocking progress dialog that closeDialog removes in each callback.
 */
package lq.rekpay.activitys.fragments.progressivo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.activitys.fragments.progressivo.adapter.TipoVeiculoAdapter;
import lq.rekpay.activitys.fragments.progressivo.callbacks.ConfirmacaoCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.EstacionarPosPagoCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.TabelasCallback;
import lq.rekpay.activitys.fragments.progressivo.dialogs.ConfirmaEstacionamentoDialog;
import lq.rekpay.activitys.fragments.progressivo.models.Area;
import lq.rekpay.activitys.fragments.progressivo.models.Box;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.EstacionamentoPosPago;
import lq.rekpay.activitys.fragments.progressivo.models.Tabelas;
import lq.rekpay.activitys.fragments.progressivo.models.TipoVeiculo;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Utils;

public class TipoVeiculoFragment extends Fragment {


    public EstacProgInterface estacProgInterface;
    private ImageView imgBack;
    private RecyclerView tipoVeiculoList;
    private TipoVeiculoAdapter adapter;
    private ConfirmaEstacionamentoDialog dialog;
    private ProgressDialog pDialog;


    public TipoVeiculoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tipo_veiculo, container, false);
    }


    /**
     * Relies on getView(), so it can only run once onCreateView has returned the layout.
     */
    public void iniciar() {

        imgBack = (ImageView) getView().findViewById(R.id.estac_prog_tipo_veiculo_img);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                estacProgInterface.estacProgVolta();
            }
        });

        tipoVeiculoList = (RecyclerView) getView().findViewById(R.id.estac_prog_tipo_veiculo_recycleview);
        tipoVeiculoList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new TipoVeiculoAdapter(EstacionamentoProgressivo.getInstance().getTiposVeiculos(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {

                System.out.println("]]]>>> select pos = " + position);
                // The position is resolved through the adapter's own list, so the type matches the
                // tapped row.
                TipoVeiculo tipoVeiculo = adapter.getTiposVeiculos().get(position);
                selecionaTipoVeiculo(tipoVeiculo);

            }
        });

        tipoVeiculoList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * isAreaPosPago decides between immediate parking and loading price tables.
     */
    private void selecionaTipoVeiculo(TipoVeiculo tipoVeiculo) {

        if (EstacionamentoProgressivo.getInstance().isAreaPosPago()) {
            // The type is stored before the labels are built because the vehicle label reads it
            // back through getSelectedTipoVeiculo. It stays stored even if the user cancels.
            EstacionamentoProgressivo.getInstance().selectTipoVeiculo(tipoVeiculo);

            String empresa = EstacionamentoProgressivo.getInstance().getEmpresa().getApelido().toUpperCase();
            // A post-paid stay has no chosen time or price, so fixed labels take their place. The
            // area label leaves out the box, unlike the one in TempoFragment.
            String tempoPermanencia = "NÃO INFORMADO";
            String valorTotal = "POS PAGO";
            String area = EstacionamentoProgressivo.getInstance().getSelectedArea().getDescricao();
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
                    // No further selection is needed here, because gerarEstacionamentoPosPago
                    // reads everything from the shared instance.
                    gerarEstacionamentoPosPago();
                }
            });

            // Not cancelable, so only the two buttons close the dialog.
            dialog.setCancelable(false);
            dialog.show(getParentFragment().getActivity().getSupportFragmentManager(), "CONFIRMA_PLACA");

        } else {
            buscaTabelas(tipoVeiculo);
        }
    }


    private void gerarEstacionamentoPosPago() {

        // Indeterminate and not cancelable, so the dialog blocks the screen until a callback
        // closes it.
        pDialog = ProgressDialog.show(getParentFragment().getActivity(), "Gerando estacionamento...", "Por favor, aguarde", true, false);

        Empresa empresa = EstacionamentoProgressivo.getInstance().getEmpresa();
        Area area = EstacionamentoProgressivo.getInstance().getSelectedArea();
        Veiculo veiculo = EstacionamentoProgressivo.getInstance().getSelectedVeiculo();
        TipoVeiculo tipoVeiculo = EstacionamentoProgressivo.getInstance().getSelectedTipoVeiculo();

        // Sends company, area, type and vehicle without a box or table. On success the post-paid
        // ticket goes to estacProgInterface.
        EstacionamentoProgressivo.getInstance().estacionarPosPago(getParentFragment().getActivity(), empresa, area, tipoVeiculo, veiculo, new EstacionarPosPagoCallback() {
            @Override
            public void onSuccess(EstacionamentoPosPago estacionamentoPosPago) {
                closeDialog();
                estacProgInterface.emitiuTicketPosPago(estacionamentoPosPago);
            }

            @Override
            public void onErro(Erro erro) {
                closeDialog();
                // This fallback applies when the error is null or its message is null or empty.
                String mensagemErro = "Erro ao buscar áreas de estacionamento. Verique sua conexão e tente novamente em instantes.";
                if (erro != null && erro.getMensagem() != null && !erro.getMensagem().isEmpty()) {
                    mensagemErro = erro.getMensagem();
                }
                Utils.getInstance().showErro(getParentFragment().getActivity(), "Ops!", mensagemErro);
            }
        });

    }

    /**
     * Here the type is passed as a parameter and stored only on success, so a failed fetch leaves
     * the earlier selection untouched. This differs from the post-paid branch, which stores the
     * type before confirming.
     */
    private void buscaTabelas(TipoVeiculo tipoVeiculo) {

        pDialog = ProgressDialog.show(getParentFragment().getActivity(), "Obtendo tabela de preço...", "Por favor, aguarde", true, false);

        Empresa empresa = EstacionamentoProgressivo.getInstance().getEmpresa();
        Area area = EstacionamentoProgressivo.getInstance().getSelectedArea();
        Box box = EstacionamentoProgressivo.getInstance().getSelectedBox();
        Veiculo veiculo = EstacionamentoProgressivo.getInstance().getSelectedVeiculo();

        EstacionamentoProgressivo.getInstance().getTabelasProgressiva(getParentFragment().getActivity(), empresa, area, box, tipoVeiculo, veiculo, new TabelasCallback() {
            @Override
            public void onSuccess(Tabelas tabelas) {
                closeDialog();

                // TempoFragment builds its list from getTabelas and reads getSelectedTipoVeiculo
                // for its dialog, so both are stored before estacProgAvanca.
                EstacionamentoProgressivo.getInstance().setTabelas(tabelas);
                EstacionamentoProgressivo.getInstance().selectTipoVeiculo(tipoVeiculo);
                estacProgInterface.estacProgAvanca();
            }

            @Override
            public void onErro(Erro erro) {
                closeDialog();
                // This fallback applies when the error is null or its message is null or empty;
                // otherwise the error's own text is shown.
                String mensagemErro = "Erro ao buscar áreas de estacionamento. Verique sua conexão e tente novamente em instantes.";
                if (erro != null && erro.getMensagem() != null && !erro.getMensagem().isEmpty()) {
                    mensagemErro = erro.getMensagem();
                }

                Utils.getInstance().showErro(getParentFragment().getActivity(), "Ops!", mensagemErro);

            }
        });
    }

    /**
     * pDialog is null before the first request, and the isShowing check skips a dialog that is
     * already closed.
     */
    private void closeDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }


}
