/*
 * Shows the plans on offer and returns the user's choice to the caller. The activity serves as the
 * fragment's PedagioInterface. The fragment is created with it, attached in onCreate and started
 * in onPostCreate, and its buy and back calls end the activity with the matching result. The other
 * interface calls do nothing here, and getCupomPush returns null.
 */
package br.com.zensavel.pedagio.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.callbacks.PedagioInterface;
import br.com.zensavel.pedagio.fragments.PlanosFragment;
import br.com.zensavel.pedagio.models.Plano;

/**
 * Hosts PlanosFragment, the list of plans on offer for the client's person type. It returns the
 * chosen Plano under the "plano" extra with RESULT_OK, or RESULT_CANCELED when the user goes back.
 */
public class PlanosActivity extends AppCompatActivity implements PedagioInterface {
    /**
     * Created with the activity as its PedagioInterface, so the fragment's back and buy actions
     * reach the methods below.
     */
    private PlanosFragment planosFragment = new PlanosFragment(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planos);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.pedagio_planos_act_frag, planosFragment);
        // commitNow attaches the fragment at once rather than later, so it is in place before
        // onPostCreate calls iniciar.
        fragmentTransaction.commitNow();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment's view exists once the activity has started; iniciar loads the plans.
        planosFragment.iniciar();
    }

    @Override
    public String getCupomPush() { return null; }

    @Override
    public void pedagioUI2back() {
        // No Intent is passed, so the caller gets null data with RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void pedagio2estacionamento() {

    }

    @Override
    public void pedagioAdicionarCredito() {

    }

    @Override
    public void removeCupomPush(String cupomCodigo) {

    }

    @Override
    public void pedagioComprar(Plano plano) {
        Intent intent = new Intent();
        // The caller reads the chosen plan from this extra.
        intent.putExtra("plano", plano);
        setResult(RESULT_OK, intent);
        finish();
    }
}
