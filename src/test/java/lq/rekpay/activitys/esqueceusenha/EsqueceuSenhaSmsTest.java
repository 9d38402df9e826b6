package lq.rekpay.activitys.esqueceusenha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import lq.rekpay.R;
import lq.rekpay.StubBackend;
import stub.StubServer;

/** L3: recovery by SMS, CPF/CNPJ -> phone -> code -> new password, against the stub. */
@RunWith(RobolectricTestRunner.class)
public class EsqueceuSenhaSmsTest {

    private final StubServer server = StubBackend.start();
    private Activity a;

    @Test
    public void smsRecoveryChangesThePassword() {
        String cpf = String.valueOf(10000000000L + System.nanoTime() % 89999999999L);
        JsonObject cliente = new JsonObject();
        cliente.addProperty("codigoCliente", server.store.nextId("clientes", "codigoCliente"));
        cliente.addProperty("nome", "Rita Souza");
        cliente.addProperty("email", "rita" + cpf + "@cliente.example");
        cliente.addProperty("cpfCnpj", cpf);
        cliente.addProperty("tipoPessoa", "f");
        cliente.addProperty("senha", "antiga1");
        server.store.list("clientes").add(cliente);
        JsonObject telefone = new JsonObject();
        telefone.addProperty("id", server.store.nextId("telefones", "id"));
        telefone.add("codigoCliente", cliente.get("codigoCliente"));
        telefone.addProperty("numero", "83987654321");
        server.store.list("telefones").add(telefone);

        a = Robolectric.buildActivity(EsqueceuSenhaSelecaoActivity.class).setup().get();
        StubBackend.waitFor(() -> shown(R.id.btn_sms_esqueceu_senha_selecao));
        click(R.id.btn_sms_esqueceu_senha_selecao);

        // a document nobody has leads to the error screen, which goes back to the CPF
        type(R.id.edittext_cpf_cnpj_esqueceu_senha_sms, "00000000191");
        click(R.id.btn_continuar_esqueceu_senha_sms);
        StubBackend.waitFor(() -> shown(R.id.btn_fechar_esqueceu_senha_erro));
        a.onBackPressed();

        type(R.id.edittext_cpf_cnpj_esqueceu_senha_sms, cpf);
        click(R.id.btn_continuar_esqueceu_senha_sms);
        StubBackend.waitFor(() -> a.findViewById(R.id.list_esqueceu_senha_telefone) != null
                && ((RecyclerView) a.findViewById(R.id.list_esqueceu_senha_telefone)).getChildCount() == 1);
        RecyclerView lista = a.findViewById(R.id.list_esqueceu_senha_telefone);
        TextView numero = lista.getChildAt(0).findViewById(R.id.txt_list_item_telefone_pessoas);
        assertEquals("(83) 9****-4321", numero.getText().toString());
        numero.performClick();
        StubBackend.waitFor(() -> shown(R.id.esqueceu_senha_sms_otp));
        String codigo = server.store.find("recuperacoesSenha", "telefoneId", telefone.get("id")).get("codigo").getAsString();

        // a wrong code is refused and the screen stays
        type(R.id.esqueceu_senha_sms_otp, codigo.equals("000000") ? "111111" : "000000");
        click(R.id.btn_continuar_esqueceu_senha_sms_validar);
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(R.id.esqueceu_senha_sms_otp, codigo);
        click(R.id.btn_continuar_esqueceu_senha_sms_validar);
        StubBackend.waitFor(() -> shown(R.id.btn_esqueceu_senha_sms_alterar));

        type(R.id.esqueceu_senha_sms_alterar_senha1, "nova123");
        type(R.id.esqueceu_senha_sms_alterar_senha2, "nova12");
        click(R.id.btn_esqueceu_senha_sms_alterar);
        assertEquals("antiga1", cliente.get("senha").getAsString());
        type(R.id.esqueceu_senha_sms_alterar_senha2, "nova123");
        click(R.id.btn_esqueceu_senha_sms_alterar);
        StubBackend.waitFor(() -> shown(R.id.btn_email_esqueceu_senha_ok));
        assertEquals("nova123", cliente.get("senha").getAsString());
        click(R.id.btn_email_esqueceu_senha_ok);
        assertTrue(a.isFinishing());
    }

    private boolean shown(int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE && v.isShown();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
