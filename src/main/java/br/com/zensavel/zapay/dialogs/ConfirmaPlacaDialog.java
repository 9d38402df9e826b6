/*
 * Bottom sheet that shows a plate string and two buttons, sending Cancel to onCancelar and Confirm
 * to onConfirmar on the given callback. The plate and callback arrive only through the
 * two-argument constructor and are not written to a Bundle. After the view is built, onViewCreated
 * clears the tint and background of the sheet's parent container so only the layout's own drawing
 * shows. The sheet stays open after either button unless the callback closes it.
 */
package br.com.zensavel.zapay.dialogs;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.callbacks.ConfirmaPlacaCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ConfirmaPlacaDialog extends BottomSheetDialogFragment {
    private ConfirmaPlacaCallback callback;
    /**
     * Set only by the two-argument constructor; the text view gets null when the sheet is built
     * without it.
     */
    private String placa;

    /** For the fragment manager when it re-creates the sheet, which then closes. */
    public ConfirmaPlacaDialog() {
    }

    public ConfirmaPlacaDialog(String placa, ConfirmaPlacaCallback callback) {
        this.callback = callback;
        this.placa = placa;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // re-created without its plate and callback: closed, the user picks the vehicle again
        if (callback == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int layout = R.layout.zapay_alert_veiculo;
        View view = inflater.inflate(layout, container, false);

        TextView p = view.findViewById(R.id.zapay_dialog_placa_placa);
        // Shown as given, with no formatting applied here.
        p.setText(placa);

        Button cancel = view.findViewById(R.id.zapay_dialog_placa_cancelar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No dismiss here; closing the sheet after cancel is left to the callback.
                callback.onCancelar();
            }
        });

        Button confirm = view.findViewById(R.id.zapay_dialog_placa_confirmar);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also leaves dismissal to the callback, so the sheet stays up until it acts.
                callback.onConfirmar();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout's parent is the container the bottom sheet supplies, whose default
        // background is drawn behind the layout.
        View bottom_sheet = (View) view.getParent();
        // Tint mode, tint list and color are all cleared, so neither the tint nor the plain
        // background paints over the transparent area.
        bottom_sheet.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        bottom_sheet.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        bottom_sheet.setBackgroundColor(Color.TRANSPARENT);
    }


}
