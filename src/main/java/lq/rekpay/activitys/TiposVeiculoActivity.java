/*
 * Lists vehicle types and hands the one the user taps back to the calling activity. The adapter's
 * click runnable reads the clicked item, returns it under "tipoVeiculo" with RESULT_OK and closes
 * the screen. The list is rebuilt in onStart, so it is reloaded each time the screen becomes
 * visible, and an analytics event is logged on creation.
 */
package lq.rekpay.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import lq.rekpay.R;
import lq.rekpay.adapters.DividerItemDecoration;
import lq.rekpay.adapters.TiposVeiculosAdapter;
import lq.rekpay.classes.TipoVeiculo;

public class TiposVeiculoActivity extends AppCompatActivity {
    private RecyclerView lista_tiposveiculos;
    private TiposVeiculosAdapter tiposveiculosAdapter;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipos_veiculo);
        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("acess_list_tipos_de_veiculo", null);

        lista_tiposveiculos = (RecyclerView) findViewById(R.id.lista_tiposveiculos);

        findViewById(R.id.imageView_tiposveiculos_voltar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this way sets no result, so the caller receives RESULT_CANCELED and no
                // vehicle type.
                onBackPressed();
            }
        });

        tiposveiculosAdapter = new TiposVeiculosAdapter();
        // Runs after the adapter has recorded the tapped row, which getItemClicado then returns.
        tiposveiculosAdapter.setClickRun(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("tipoVeiculo", tiposveiculosAdapter.getItemClicado());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lista_tiposveiculos.setLayoutManager(linearLayoutManager);
        lista_tiposveiculos.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider));
        lista_tiposveiculos.setAdapter(tiposveiculosAdapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here instead of in onCreate refreshes the list every time the activity returns
        // to the foreground.
        carregarTipos();
    }

    private void carregarTipos() {
        List<TipoVeiculo> tipos = new TipoVeiculo().getTiposVeiculo(this);

        // Clearing first keeps repeated onStart calls from duplicating the entries.
        tiposveiculosAdapter.tipos.clear();
        for (TipoVeiculo tipo : tipos) {
            tiposveiculosAdapter.tipos.add(tipo);
        }

        tiposveiculosAdapter.notifyDataSetChanged();
    }

}
