/*
 * Builds and shows the support dialog at once, with the e-mail and phone buttons disabled and a
 * progress view until DocsWS answers. A reply fills each button whose value is not empty and makes
 * it open the e-mail or dialer app; an error puts its message in the title instead. The FAQ button
 * closes the dialog before opening AjudaActivity.
 */
package lq.rekpay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import lq.rekpay.R;
import lq.rekpay.activitys.AjudaActivity;
import lq.rekpay.rest.DocsWS;
import lq.rekpay.rest.callbacks.DocContatoCallback;
import lq.rekpay.rest.models.DocContato;
import lq.rekpay.rest.models.Error;

/**
 * The support contacts (help_dialog): e-mail and phone from DocsWS.getContatos, and the questions and answers
 * (AjudaActivity). Opened by the login screen's help image and the about screen's contacts button.
 */
public class HelpDialog {

    /**
     * No instances: only the static show is used.
     */
    private HelpDialog() {
    }

    public static Dialog show(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.help_dialog);
        // the screen's width, as the point-of-sale dialog: the default dialog width breaks the buttons' words
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final Button email = dialog.findViewById(R.id.help_dialog_btn_email);
        final Button fone = dialog.findViewById(R.id.help_dialog_btn_fone);
        final View progress = dialog.findViewById(R.id.help_dialog_progress);
        final TextView titulo = dialog.findViewById(R.id.help_dialog_title);
        // Disabled until the reply arrives, so a tap cannot start an intent without an address.
        email.setEnabled(false);
        fone.setEnabled(false);

        dialog.findViewById(R.id.help_dialog_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.help_dialog_btn_faq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, AjudaActivity.class));
            }
        });

        // The request is asynchronous, and its reply arrives through the callback after the dialog
        // is already shown.
        new DocsWS(activity.getString(R.string.ws_base_url), activity.getResources().getInteger(R.integer.ws_codigo_dispositivo),
                activity.getString(R.string.ws_chave)).getContatos(activity, new DocContatoCallback() {
            @Override
            public void onSuccess(final DocContato contato) {
                progress.setVisibility(View.GONE);
                // A null body leaves both buttons disabled, showing their layout text.
                if (contato == null) return;
                contato(email, contato.getEmail(), Intent.ACTION_SENDTO, "mailto:");
                contato(fone, contato.getTelefone(), Intent.ACTION_DIAL, "tel:");
            }

            @Override
            public void onError(Error error) {
                progress.setVisibility(View.GONE);
                // A null error falls back to the default Error's connection-failure message.
                titulo.setText(error == null ? new Error().getMensagem() : error.getMensagem());
            }
        });

        dialog.show();
        // Returned already showing.
        return dialog;
    }

    /** Shows a contact on its button, which then opens the e-mail or phone app with it. */
    private static void contato(Button botao, final String valor, final String acao, final String esquema) {
        // A missing or empty value leaves only its own button disabled, so the other contact can
        // still be offered.
        if (valor == null || valor.isEmpty()) return;
        botao.setText(valor);
        botao.setEnabled(true);
        botao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: telefone "12345" gives ACTION_DIAL with tel:12345, which opens the
                // dialer filled in without placing the call; ACTION_SENDTO with mailto: goes to
                // e-mail apps.
                v.getContext().startActivity(new Intent(acao, Uri.parse(esquema + valor)));
            }
        });
    }
}
