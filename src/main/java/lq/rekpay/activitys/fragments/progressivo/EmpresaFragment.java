/*
 * Shows the current company from the shared EstacionamentoProgressivo state on the continue
 * button. When that button is pressed, it fetches the company's parking areas from the server. The
 * other button asks the host to change city. On success the area list is stored in the shared
 * state; when exactly one area comes back it is also selected, and the host is told to advance in
 * either case. On failure a message is shown, falling back to a generic text when the server gives
 * none.
 */
package lq.rekpay.activitys.fragments.progressivo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.callbacks.AreasCallback;
import lq.rekpay.activitys.fragments.progressivo.models.Area;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Utils;

public class EmpresaFragment extends Fragment {

    private Button btnContinuar, btnOutra;
    public EstacProgInterface estacProgInterface;
    private ProgressDialog pDialog;

    public EmpresaFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empresa, container, false);
    }

    /**
     * Requires getView() to be non-null and EstacionamentoProgressivo.init to have set a company,
     * since getApelido is read from it directly.
     */
    public void iniciar() {
        btnContinuar = getView().findViewById(R.id.estac_prog_empresa_btn_continuar);
        btnContinuar.setText(EstacionamentoProgressivo.getInstance().getEmpresa().getApelido());
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continuar();
            }
        });
        btnOutra =  getView().findViewById(R.id.estac_prog_empresa_btn_outra);
        btnOutra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                estacProgInterface.estacProgAlterarCidade();
            }
        });
    }

    private void continuar() {
        // Indeterminate and not cancelable, so the user waits until a callback dismisses it.
        pDialog = ProgressDialog.show(getParentFragment().getActivity(),
                "Obtendo áreas de estacionamento...",
                "Por favor, aguarde", true, false);

        Empresa empresa = EstacionamentoProgressivo.getInstance().getEmpresa();
        EstacionamentoProgressivo.getInstance().listaAreasEmpresa(this.getParentFragment().getActivity(), empresa, new AreasCallback() {
            @Override
            public void onSuccess(ArrayList<Area> areas) {
                closeDialog();
                EstacionamentoProgressivo.getInstance().setAreas(areas);
                // A single result, e.g. a list of size 1, is selected here. With two or more
                // areas, selectArea is not called, so selectedArea keeps its earlier value, which
                // is null right after init.
                if (areas.size() == 1) {
                    EstacionamentoProgressivo.getInstance().selectArea(areas.get(0));
                }
                estacProgInterface.estacProgAvanca();
            }

            @Override
            public void onErro(Erro erro) {
                closeDialog();
                // Replaced by the server's message only when erro and its message are non-null and
                // the message is not empty.
                String mensagem = "Erro ao buscar áreas de estacionamento. Verique sua conexão e tente novamente em instantes.";
                if (erro != null && erro.getMensagem() != null && !erro.getMensagem().isEmpty()) {
                    mensagem = erro.getMensagem();
                }
                Utils.getInstance().showErro(getParentFragment().getActivity(), "Ops!", mensagem);
            }
        });
    }

    private void closeDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
