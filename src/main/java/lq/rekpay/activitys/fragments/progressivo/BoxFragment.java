/*
 * Reads the parking-space (box) number the user types and checks it with the server, using the
 * company and area already chosen in EstacionamentoProgressivo. On success it stores the returned
 * Box and advances the flow. The Continue button and the keyboard GO action both lead to
 * informBox. informBox validates the text, shows a blocking progress dialog and starts the
 * asynchronous lookup. Both callback branches close the dialog before doing anything else. The
 * host must call iniciar once the view exists, and the fragment must be nested in an
 * EstacionarProgressivoFragment, whose getEstenderDescricaoBox value prefills the field.
 */
package lq.rekpay.activitys.fragments.progressivo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.EstacionarProgressivoFragment;
import lq.rekpay.activitys.fragments.progressivo.callbacks.BoxCallback;
import lq.rekpay.activitys.fragments.progressivo.models.Area;
import lq.rekpay.activitys.fragments.progressivo.models.Box;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Utils;

public class BoxFragment extends Fragment {

    private ImageView imgBack;
    private Button btnContinuar;
    private EditText boxText;
    private ProgressDialog pDialog;
    public EstacProgInterface estacProgInterface;

    public BoxFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_box, container, false);
    }

    public void iniciar() {
        imgBack = getView().findViewById(R.id.estac_prog_box_img);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                estacProgInterface.estacProgVolta();
            }
        });
        btnContinuar = getView().findViewById(R.id.estac_prog_box_btn_continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                informBox();
            }
        });
        boxText = getView().findViewById(R.id.estac_prog_box_edittext);
        boxText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_GO is consumed. Returning false for any other action leaves it
                // to the default editor handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    informBox();
                    handled = true;
                }

                return handled;
            }
        });
        // The cast requires the parent fragment to be an EstacionarProgressivoFragment. A null
        // result leaves the field as it is.
        String s = ((EstacionarProgressivoFragment)getParentFragment()).getEstenderDescricaoBox();
        if (s != null) {
            boxText.setText(s);
        }
        boxText.requestFocus();
    }

    private void informBox() {

        if (!validate()) {
            return;
        }

        // Indeterminate and not cancelable, so the dialog stays up until a callback closes it.
        pDialog = ProgressDialog.show(getParentFragment().getActivity(),
                "Verificando vaga...",
                "Por favor, aguarde", true, false);

        // Company and area are read from the shared state, so an area must already be selected.
        // The typed text is sent exactly as entered, without trimming.
        Empresa empresa = EstacionamentoProgressivo.getInstance().getEmpresa();
        Area area = EstacionamentoProgressivo.getInstance().getSelectedArea();
        EstacionamentoProgressivo.getInstance().getBoxByDescricao(this.getParentFragment().getActivity(), empresa, area, boxText.getText().toString(), new BoxCallback() {
            @Override
            public void onSuccess(Box box) {
                closeDialog();
                Utils.hideKeyboard(getActivity());
                EstacionamentoProgressivo.getInstance().selectBox(box);
                estacProgInterface.estacProgAvanca();
            }

            @Override
            public void onErro(Erro erro) {
                closeDialog();
                String mensagem = "Erro ao buscar áreas de estacionamento. Verique sua conexão e tente novamente em instantes.";
                // The generic text is kept when erro is null, its message is null, or its message
                // is an empty string. Otherwise the server's message is shown.
                if (erro != null && erro.getMensagem() != null && !erro.getMensagem().isEmpty()) {
                    mensagem = erro.getMensagem();
                }

                Utils.getInstance().showErro(getParentFragment().getActivity(), "Ops!", mensagem);
            }
        });

    }

    private boolean validate() {
        // Only an empty field is rejected; text made of spaces, such as " ", passes and is sent.
        if (boxText.getText() == null || boxText.getText().toString().isEmpty()) {
            Utils.getInstance().showErro(getParentFragment().getActivity(), "Vaga inválida", "Por favor, informe o número da vaga");
            return false;
        }

        return true;
    }


    /**
     * The guard skips dismissing when the dialog was never created or is no longer showing.
     */
    private void closeDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
