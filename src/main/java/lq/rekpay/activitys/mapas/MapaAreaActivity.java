/*
 * Lists the parking areas of the company held by the EstacionamentoProgressivo singleton. The list
 * starts empty and the adapter is attached at once. The areas request then appends its result to
 * the same list the adapter shows and refreshes it, and a tapped row passes its Area to
 * MapaActivity.
 */
package lq.rekpay.activitys.mapas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import lq.rekpay.activitys.fragments.progressivo.EstacionamentoProgressivo;
import lq.rekpay.activitys.fragments.progressivo.adapter.AreaAdapter;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.activitys.fragments.progressivo.callbacks.AreasCallback;
import lq.rekpay.activitys.fragments.progressivo.models.Area;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.databinding.ActivityMapaAreaBinding;
import lq.rekpay.utils.Utils;

/**
 * Pins map, first step: the areas of the city given to EstacionamentoProgressivo.init; a tap opens MapaActivity with
 * the chosen "area".
 */
public class MapaAreaActivity extends AppCompatActivity {

    private ActivityMapaAreaBinding binding;
    /**
     * The same list instance is handed to AreaAdapter, so filling it in place is what makes the
     * rows appear. Replacing the reference would detach it from the adapter.
     */
    private final ArrayList<Area> areas = new ArrayList<>();
    private AreaAdapter adapter;
    // the adapter holds its listener weakly
    private final ListSelect listSelect = new ListSelect() {
        @Override
        public void onPositionClicked(int position) {
            // The position indexes areas, the list the adapter displays. Area is Serializable,
            // which lets it travel as the "area" extra that MapaActivity requires.
            startActivity(new Intent(MapaAreaActivity.this, MapaActivity.class).putExtra("area", areas.get(position)));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapaAreaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.mapaAreaHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new AreaAdapter(areas, listSelect);
        binding.mapaAreaHeaderRecycleview.setLayoutManager(new LinearLayoutManager(this));
        binding.mapaAreaHeaderRecycleview.setAdapter(adapter);

        // The company comes from the singleton, so EstacionamentoProgressivo must already hold one
        // before this screen opens.
        EstacionamentoProgressivo ep = EstacionamentoProgressivo.getInstance();
        ep.listaAreasEmpresa(this, ep.getEmpresa(), new AreasCallback() {
            @Override
            public void onSuccess(ArrayList<Area> dados) {
                // Results are appended and the whole adapter is redrawn, since the list was empty
                // before.
                areas.addAll(dados);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(Erro dados) {
                // On failure the list stays empty, and only the error dialog tells the user why.
                Utils.getInstance().showErro(MapaAreaActivity.this, dados.getCodigo(), dados.getMensagem());
            }
        });
    }
}
