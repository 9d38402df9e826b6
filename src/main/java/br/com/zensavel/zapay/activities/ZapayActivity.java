/*
 * Shows one flow screen at a time in a single container and keeps the screens visited as a stack
 * of numbers. trocarTela pushes a screen and shows it, voltar pops back and closes the activity
 * once the stack empties, and novaPesquisa clears the stored search and cuts the stack back to the
 * vehicle list. Each display builds a fresh fragment, so a screen reached again starts from
 * scratch.
 */
package br.com.zensavel.zapay.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.fragments.ZapayContatoFragment;
import br.com.zensavel.zapay.fragments.ZapayDebitosFragment;
import br.com.zensavel.zapay.fragments.ZapayIntroFragment;
import br.com.zensavel.zapay.fragments.ZapayPedidosFragment;
import br.com.zensavel.zapay.fragments.ZapaySemCadastroFragment;
import br.com.zensavel.zapay.fragments.ZapaySemDebitosFragment;
import br.com.zensavel.zapay.fragments.ZapayVeiculosFragment;

import java.util.ArrayList;

/**
 * Host of the IPVA/fines flow, started by the app after Zapay.init. Screens: 1 intro, 2 vehicles,
 * 3 orders, 4 contact and debt search, 6 no debts, 7 payment page, 8 not registered. Ends with
 * RESULT_CANCELED when closed, or with 1 (sign up) / RESULT_OK (log in) from screen 8.
 */
public class ZapayActivity extends AppCompatActivity {

    /** Screens shown, the current one last; voltar() goes back through them. */
    private final ArrayList<Integer> telas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zapay);

        // The intro is always the bottom of the stack, so backing out of it closes the flow.
        trocarTela(1);
    }

    public void trocarTela(int tela) {
        // Pushing before showing keeps the stack's last entry equal to the screen on display,
        // which voltar relies on.
        telas.add(tela);
        exibir(tela);
    }

    /**
     * Screens 2 to 8 look up their views in inicializar(), so it runs once the fragment's view
     * exists; the intro wires itself in onResume.
     */
    private void exibir(int tela) {
        // Any number without a case, 1 included, falls through to the intro screen.
        switch (tela) {
            case 2:
                ZapayVeiculosFragment veiculos = new ZapayVeiculosFragment();
                mostrar(veiculos);
                veiculos.inicializar();
                break;
            case 3:
                ZapayPedidosFragment pedidos = new ZapayPedidosFragment();
                mostrar(pedidos);
                pedidos.inicializar();
                break;
            case 4:
                ZapayContatoFragment contato = new ZapayContatoFragment();
                mostrar(contato);
                contato.inicializar();
                break;
            case 6:
                ZapaySemDebitosFragment semDebitos = new ZapaySemDebitosFragment();
                mostrar(semDebitos);
                semDebitos.inicializar();
                break;
            case 7:
                ZapayDebitosFragment debitos = new ZapayDebitosFragment();
                mostrar(debitos);
                debitos.inicializar();
                break;
            case 8:
                ZapaySemCadastroFragment semCadastro = new ZapaySemCadastroFragment();
                mostrar(semCadastro);
                semCadastro.inicializar();
                break;
            default:
                mostrar(new ZapayIntroFragment());
        }
    }

    private void mostrar(Fragment fragment) {
        // commitNow runs the replacement synchronously, unlike commit, so the fragment's view is
        // in place when exibir calls inicializar right after.
        getSupportFragmentManager().beginTransaction().replace(R.id.zapay_container, fragment).commitNow();
    }

    /**
     * Back to the previous screen; from the first one the flow closes.
     */
    public void voltar() {
        // Example: with [1, 2, 4] the 4 is dropped and screen 2 is shown again; with [1] the list
        // empties and the activity finishes.
        telas.remove(telas.size() - 1);
        if (telas.isEmpty()) {
            fecharPesquisa();
        } else {
            exibir(telas.get(telas.size() - 1));
        }
    }

    /**
     * A new search starts again at the vehicle list, with no search result kept.
     */
    public void novaPesquisa() {
        Zapay.getInstance().setConsulta(null);
        // Cutting from the last vehicle-list entry keeps the stack from growing with each search:
        // [1, 2, 4, 7] becomes [1] and then [1, 2]. With no 2 in the stack, the list screen is
        // simply pushed on top.
        int i = telas.lastIndexOf(2);
        if (i >= 0) {
            telas.subList(i, telas.size()).clear();
        }
        trocarTela(2);
    }

    public void fecharPesquisa() {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
    }
}
