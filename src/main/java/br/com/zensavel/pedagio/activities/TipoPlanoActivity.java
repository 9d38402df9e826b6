/*
 * Hosts the plan-type fragment and returns the user's choice to the calling activity. onCreate
 * attaches the fragment. Each onResume hands it this activity as its parent and calls iniciar. The
 * fragment answers through the interface: back finishes with RESULT_CANCELED, and choosing a plan
 * finishes with RESULT_OK carrying it. Parking, credit and coupon callbacks do nothing.
 */
package br.com.zensavel.pedagio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.callbacks.PedagioInterface;
import br.com.zensavel.pedagio.fragments.TipoPlanoFragment;
import br.com.zensavel.pedagio.models.Plano;

public class TipoPlanoActivity extends AppCompatActivity implements PedagioInterface {
    private FrameLayout fragmentView;
    /**
     * Created with the activity so onResume can reach it directly.
     */
    private TipoPlanoFragment tipoPlanoFragment = new TipoPlanoFragment();
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipo_plano2);

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.pedagio_tipo_plano_act_frag, tipoPlanoFragment);
        // commitNow runs synchronously, so the fragment is attached before onResume calls iniciar.
        fragmentTransaction.commitNow();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so iniciar runs each time the activity returns to the foreground.
        tipoPlanoFragment.viewParent = this;
        tipoPlanoFragment.iniciar();
    }

    @Override
    public String getCupomPush() { return null; }

    @Override
    public void pedagioUI2back() {
        System.out.println("]]]>>> TIPOS: voltar click2");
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
        System.out.println("]]]>>> selecionou: "+plano.getDescricao());
        Intent intent = new Intent();
        // The chosen plan goes back under the "plano" key for the caller to read in its result.
        intent.putExtra("plano", plano);
        setResult(RESULT_OK, intent);
        finish();
    }

}
