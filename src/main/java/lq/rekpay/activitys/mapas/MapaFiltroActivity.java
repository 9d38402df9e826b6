/*
 * Shows a switch list of map pin types so the user can choose which ones the map draws, then hands
 * the edited choices back as the activity result. onCreate reads the serialized MapDados and the
 * occupied-spots flag from the intent, builds the views, and then either shows an error or fills
 * the list. When the company allows it, loadDados appends a synthetic entry with id 0 for occupied
 * spots. finalizar removes that entry again and returns the pin types and the flag with RESULT_OK.
 */
package lq.rekpay.activitys.mapas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.models.MapDados;
import lq.rekpay.activitys.fragments.progressivo.models.PinType;
import lq.rekpay.activitys.mapas.adapters.PinTypeAdapter;
import lq.rekpay.activitys.mapas.adapters.PinTypeToggle;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;

public class MapaFiltroActivity extends AppCompatActivity {
    private ImageView imgClose;
    private RecyclerView lista;

    private PinTypeAdapter adapter;
    private MapDados mapDados;
    /**
     * Occupied-spots flag. It is kept apart from the pin types and returned to the caller as its
     * own extra.
     */
    private boolean exibirVagasOcupadas = false;
    /**
     * Synthetic id 0 entry. It is non-null only while it sits in the list, and finalizar uses it
     * to take the entry back out.
     */
    private PinType pinTypeVagasOcupadas = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_filtro);

        if (getIntent().hasExtra("mapDados")){
            this.mapDados = (MapDados) getIntent().getSerializableExtra("mapDados");
        }

        if (getIntent().hasExtra("exibirVagasOcupadas")){
            this.exibirVagasOcupadas = getIntent().getBooleanExtra("exibirVagasOcupadas", false);
        }

        initUI();

        // Without map data no adapter is set, so the list stays empty and only the error is shown.
        if (this.mapDados == null){
            Utils.getInstance().showErro(this, "Erro ao obter dados", "Não foi possível obter dados do mapa. Por favor, tente novamente em instantes.");
        } else {
            loadDados();
        }
    }

    private void initUI(){
        getWindow().setStatusBarColor(getResources().getColor(R.color.rekpay_ev_blue));

        // Header
        this.imgClose = findViewById(R.id.mapa_filtro_header_back);
        this.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalizar();
            }
        });

        // Lista
        this.lista = findViewById(R.id.mapa_filtro_lista);
    }

    private void loadDados(){
        this.lista.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        ArrayList<PinType> listaFlow = this.mapDados.getPinType();
        // guardando icone ocupado Ev
        String ev_iconClusterOccupied = null;
        // The synthetic entry borrows the occupied cluster icon of the pin type with id 1, the EV
        // type per the comment above. If no entry has id 1, the first entry's icon is used.
        for (PinType pinType : listaFlow){
            if (pinType.getId() == 1){
                ev_iconClusterOccupied = pinType.getIconClusterOccupied();
                break;
            }
        }
        if (ev_iconClusterOccupied == null){
            ev_iconClusterOccupied = listaFlow.get(0).getIconClusterOccupied();
        }


        // setando selected das vagas ocupadas de EV
        Sessao sessao = Sessao.shared(this);
        Empresa empresa = sessao.getEmpresa();
        if (empresa != null && empresa.exibirVagasOcupadasMapa()) {
            // The occupied-spots switch starts in the state received in the intent.
            this.pinTypeVagasOcupadas = PinType.build(0, "Vagas ocupadas", ev_iconClusterOccupied, null, null, null, this.exibirVagasOcupadas);
            listaFlow.add(this.pinTypeVagasOcupadas);
        }

        this.adapter = new PinTypeAdapter(listaFlow, new PinTypeToggle() {
            @Override
            public void onChange(int position, boolean isChecked) {
                System.out.println("]]]>>> changed position="+position+" => "+isChecked);

                // The adapter has already set selected on the tapped item before calling back.
                // Here id 0 is redirected to the flag, since the synthetic entry is dropped before
                // the result is sent.
                PinType p = MapaFiltroActivity.this.mapDados.getPinType().get(position);
                if (p.getId() == 0){
                    MapaFiltroActivity.this.exibirVagasOcupadas = isChecked;
                } else {
                    p.setSelected(isChecked);
                }
            }
        });

        this.lista.setAdapter(this.adapter);
    }

    @Override
    public void onBackPressed() {
        finalizar();
    }

    /**
     * Both the close button and the back press end here, so either way the caller receives
     * RESULT_OK with the pin types and the flag.
     */
    private void finalizar(){
        Intent intent = new Intent();
        if (this.pinTypeVagasOcupadas != null){
            // Removing the entry first keeps it out of the map data sent back to the caller.
            this.mapDados.getPinType().remove(this.pinTypeVagasOcupadas);
        }
        this.pinTypeVagasOcupadas = null;
        intent.putExtra("mapDados", this.mapDados);
        intent.putExtra("exibirVagasOcupadas", this.exibirVagasOcupadas);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
}
