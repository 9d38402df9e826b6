/*
 * Plain Dialog subclass that only passes its Context to Dialog and adds no content.
 */
package br.com.zensavel.zapay.dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class VeiculoNaoEncontradoDialog extends Dialog {
    public VeiculoNaoEncontradoDialog(@NonNull Context context) {
        super(context);
    }
}
