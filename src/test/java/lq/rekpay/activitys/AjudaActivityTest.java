/*
 * Checks the help screens against the stub server. The help list fills asynchronously, and tapping
 * a question opens its answer screen, which shows the same question and the answer text served. On
 * the login screen, the help dialog enables its email button once the support contacts arrive;
 * that button starts a mail intent to the address, and the FAQ button opens the help list and
 * closes the dialog.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lq.rekpay.R;
import lq.rekpay.StubBackend;

/** The help questions and their answers; the support contacts from the login screen's help image. */
@RunWith(RobolectricTestRunner.class)
public class AjudaActivityTest {

    @Before
    public void novoProcesso() {
        StubBackend.novoProcesso();
        // Only a running server is needed; its handle is not used in these tests.
        StubBackend.start();
    }

    @Test
    public void questionOpensItsAnswer() {
        AjudaActivity ajuda = Robolectric.buildActivity(AjudaActivity.class).setup().get();
        RecyclerView lista = ajuda.findViewById(R.id.lista_ajuda_lista);
        StubBackend.waitFor(() -> lista.getAdapter().getItemCount() > 0);
        // Laid out by hand at 1000 by 4000 so the RecyclerView binds rows; the row at index 1 is
        // the one tapped.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 4000);
        View linha = lista.getChildAt(1);
        String pergunta = ((TextView) linha.findViewById(R.id.textView_ajudaitem_pergunta)).getText().toString();
        linha.findViewById(R.id.cl_itemcomp).performClick();

        Intent intent = shadowOf(ajuda).getNextStartedActivity();
        AjudaRespostaActivity resposta = Robolectric.buildActivity(AjudaRespostaActivity.class, intent).setup().get();
        assertEquals(pergunta, ((TextView) resposta.findViewById(R.id.textView_ajudaresposta_pergunta)).getText().toString());
        assertEquals("Escolha a área, o veículo e o tempo, e toque em Estacionar. O valor sai do seu saldo.",
                ((TextView) resposta.findViewById(R.id.textView_ajudaresposta_resposta)).getText().toString());
    }

    @Test
    public void loginHelpShowsTheSupportContacts() {
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        login.findViewById(R.id.login_img_help).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        Button email = dialogo.findViewById(R.id.help_dialog_btn_email);
        // The email button stays disabled until the contacts have loaded, so being enabled shows
        // the address is filled in.
        StubBackend.waitFor(email::isEnabled);
        assertEquals("suporte@rekpay.exemplo", email.getText().toString());

        email.performClick();
        Intent enviar = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, enviar.getAction());
        assertEquals("mailto:suporte@rekpay.exemplo", enviar.getData().toString());

        dialogo.findViewById(R.id.help_dialog_btn_faq).performClick();
        assertEquals(AjudaActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Opening the FAQ dismisses the dialog; idling then runs what the dismissal queued.
        assertTrue(!dialogo.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
