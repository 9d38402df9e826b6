/*
 * Shows one tab at a time. Each tab click goes through mostrar, which marks only that tab as
 * selected and replaces the frame's fragment with a new instance. The starting tab is chosen by a
 * simulated click, so it takes the same path as a tap.
 */
package lq.rekpay.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import lq.rekpay.databinding.ActivityMeusDadosBinding;
import lq.rekpay.fragments.PerfilFragment;
import lq.rekpay.fragments.SenhaFragment;
import lq.rekpay.fragments.TelefonesFragment;

/**
 * My data (side menu "meus dados"): the tabs profile, password and phones, each one of the fragments in
 * frame_meus_dados. Started with "aba"="senha" it opens on the password change.
 */
public class MeusDadosActivity extends AppCompatActivity {

    private ActivityMeusDadosBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityMeusDadosBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        // neither the address nor the account removal has a call in the app
        b.llMeusDadosEndereco.setVisibility(View.GONE);
        b.llMeusDadosRemover.setVisibility(View.GONE);
        b.imgMeusDadosRemover.setVisibility(View.GONE);
        b.txtMeusDadosRemover.setVisibility(View.GONE);

        b.ivMeusDadosHeaderVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        b.llMeusDadosPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrar(v, new PerfilFragment());
            }
        });
        b.llMeusDadosSenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrar(v, new SenhaFragment());
            }
        });
        b.llMeusDadosTelefones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrar(v, new TelefonesFragment());
            }
        });

        // After a recreation the fragment manager brings back the fragment already shown, so a new
        // one is added only on the first creation.
        if (savedInstanceState == null) {
            // performClick runs the tab's own listener, giving the same selection and fragment as
            // a tap.
            if ("senha".equals(getIntent().getStringExtra("aba"))) b.llMeusDadosSenha.performClick();
            else b.llMeusDadosPerfil.performClick();
        }
    }

    private void mostrar(View aba, Fragment fragment) {
        b.llMeusDadosPerfil.setSelected(aba == b.llMeusDadosPerfil);
        b.llMeusDadosSenha.setSelected(aba == b.llMeusDadosSenha);
        b.llMeusDadosTelefones.setSelected(aba == b.llMeusDadosTelefones);
        // replace removes whatever the frame holds first, so each tap rebuilds the tab from
        // scratch, even a tap on the tab already shown.
        getSupportFragmentManager().beginTransaction().replace(b.frameMeusDados.getId(), fragment).commit();
    }
}
