/*
 * Shows an AlertDialog built from the liquid_progress_dialog layout and keeps it so dismiss can
 * close it later; each show replaces the kept reference.
 */
package br.com.zensavel.progressbar.dialog;

import android.app.AlertDialog;
import android.content.Context;

import br.com.zensavel.progressbar.R;

public class LiquidProgressDialog {

    private AlertDialog alertDialog;

    public void show(Context context, boolean cancelable) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(cancelable);
        builder.setView(R.layout.liquid_progress_dialog);
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void dismiss() {

        // Dismiss does nothing before the first show or when the dialog is already hidden.
        if (alertDialog == null) {
            return;
        }

        if (!alertDialog.isShowing()) {
            return;
        }

        alertDialog.dismiss();
    }
}
