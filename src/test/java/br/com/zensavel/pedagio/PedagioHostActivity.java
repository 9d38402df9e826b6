package br.com.zensavel.pedagio;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.pedagio.activities.PlanoConfigActivity;
import br.com.zensavel.pedagio.callbacks.PedagioInterface;
import br.com.zensavel.pedagio.fragments.MeusPlanosFragment;
import br.com.zensavel.pedagio.models.Plano;

/** Test host of the toll tab, doing what the home screen does: shows my plans and starts a purchase. */
public class PedagioHostActivity extends AppCompatActivity implements PedagioInterface {
    final MeusPlanosFragment meusPlanos = new MeusPlanosFragment();
    String cupomPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planos);
        getSupportFragmentManager().beginTransaction().replace(R.id.pedagio_planos_act_frag, meusPlanos).commitNow();
        Pedagio.getInstance(this).pedagioInterface = this;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        meusPlanos.viewParent = this;
        meusPlanos.iniciar();
    }

    @Override
    public void pedagioComprar(Plano plano) {
        Pedagio.getInstance(this).getCompra().setPlano(plano);
        startActivityForResult(new Intent(this, PlanoConfigActivity.class), Pedagio.PLANO_COMPRAR_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pedagio.PLANO_COMPRAR_REQUEST && resultCode == RESULT_OK) meusPlanos.iniciar();
    }

    @Override public String getCupomPush() { return cupomPush; }
    @Override public void removeCupomPush(String cupomCodigo) { cupomPush = null; }
    @Override public void pedagioUI2back() { }
    @Override public void pedagio2estacionamento() { }
    @Override public void pedagioAdicionarCredito() { }
}
