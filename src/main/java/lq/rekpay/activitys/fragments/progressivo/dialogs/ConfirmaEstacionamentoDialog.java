/*
 * A bottom sheet shows the details of a parking about to be started (city, area, time, value,
 * plate and nickname) and reports the user's choice through a ConfirmacaoCallback. Values and
 * callback reach it only through the seven-argument constructor. onCreate closes the sheet when
 * the callback is missing. onCreateView fills the six labels and wires the two buttons.
 * onViewCreated then makes the sheet's surrounding container transparent.
 */
package lq.rekpay.activitys.fragments.progressivo.dialogs;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.callbacks.ConfirmacaoCallback;

public class ConfirmaEstacionamentoDialog extends BottomSheetDialogFragment {

    /**
     * These values and the callback live in plain fields rather than in fragment arguments, so
     * they do not survive a re-creation by the fragment manager.
     */
    private String cidade;
    private String area;
    private String tempo;
    private String valor;
    private String placa;
    private String apelido;
    private ConfirmacaoCallback callback;

    /** For the fragment manager when it re-creates the sheet, which then closes. */
    public ConfirmaEstacionamentoDialog() {
    }

    /**
     * Every argument is kept as given; a null text leaves its label empty, and a null callback
     * closes the sheet as it is created.
     */
    public ConfirmaEstacionamentoDialog(String cidade, String area, String tempo, String valor, String placa, String apelido, ConfirmacaoCallback callback) {
        this.cidade = cidade;
        this.area = area;
        this.tempo = tempo;
        this.valor = valor;
        this.placa = placa;
        this.apelido = apelido;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // re-created without its values and callback: closed, the user confirms the parking again
        if (callback == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment framework attaches the
        // view that onCreateView returns.
        View v = inflater.inflate(R.layout.estac_prog_confirmacao, container, false);
        TextView textCidade = v.findViewById(R.id.estac_prog_confirmacao_cidade);
        textCidade.setText(this.cidade);
        TextView textArea = v.findViewById(R.id.estac_prog_confirmacao_zona);
        textArea.setText(this.area);
        TextView textTempo = v.findViewById(R.id.estac_prog_confirmacao_tempo);
        textTempo.setText(this.tempo);
        TextView textValor = v.findViewById(R.id.estac_prog_confirmacao_valor);
        textValor.setText(this.valor);
        TextView textPlaca = v.findViewById(R.id.estac_prog_confirmacao_placa);
        textPlaca.setText(this.placa);
        TextView textApelido = v.findViewById(R.id.estac_prog_confirmacao_apelido);
        textApelido.setText(this.apelido);

        // Each click handler only forwards to the callback, and neither dismisses the sheet, so it
        // stays open until the callback's side closes it.
        Button cancelarButton = v.findViewById(R.id.estac_prog_confirmacao_cancelar);
        cancelarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onCancelar();
            }
        });
        Button confirmarButton = v.findViewById(R.id.estac_prog_confirmacao_confirmar);
        confirmarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onConfirmar();
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout sits inside a parent container that paints the sheet's own
        // background, so that parent is the view that gets cleared.
        View rootView = (View) view.getParent();
        // Tint mode, tint list and colour are all cleared, because the parent's background can be
        // painted through its tint as well as its colour.
        rootView.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        rootView.setBackgroundTintList(ColorStateList.valueOf((Color.TRANSPARENT)));
        rootView.setBackgroundColor(Color.TRANSPARENT);
    }
}
