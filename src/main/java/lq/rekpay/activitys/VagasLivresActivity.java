/*
 * Lets the user pick one of the session company's areas and choose whether to use GPS, then opens
 * MapsActivity with that area's code and the GPS flag. With several areas a grid picker is shown;
 * with exactly one it is chosen at once and the picker is hidden. The GPS switch only stays on
 * once location permission is confirmed. A screen introduction is started the first time, tracked
 * by Introducao under NOME_TELA.
 */
package lq.rekpay.activitys;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.adapters.AreasAdapter;
import lq.rekpay.classes.Area;
import lq.rekpay.classes.Introducao;
import lq.rekpay.utils.Permissao;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;

public class VagasLivresActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key under which Introducao records that this screen's introduction was seen; it is also
     * passed to IntroActivity.
     */
    private final String NOME_TELA = "vagas_livres";
    private TextView tv_vagas_livres_area;
    private RecyclerView rv_areas_vagas_livres;
    /**
     * Selected area; stays null when the company has no areas, or when there are several and none
     * has been tapped yet.
     */
    private Area area;
    /**
     * Mirrors the switch, but is set to true only once the permission check succeeds.
     */
    private boolean gps;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vagas_livres);
        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("acess_vagas_livres", null);

        tv_vagas_livres_area = findViewById(R.id.tv_vagas_livres_area);
        rv_areas_vagas_livres = findViewById(R.id.rv_areas_vagas_livres);

        findViewById(R.id.iv_vagas_livres_voltar).setOnClickListener(this);
        findViewById(R.id.cl_vagas_livres_footer).setOnClickListener(this);

        final Switch sw_vagas_livres_gps = (Switch) findViewById(R.id.sw_vagas_livres_gps);
        sw_vagas_livres_gps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Both fine and coarse location are requested with request code 1; gps becomes
                    // true only when this check returns true.
                    if (Permissao.validarPermissoes(VagasLivresActivity.this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 1)) {
                        gps = isChecked;
                    } else {
                        // Unchecking fires this listener again with isChecked false, which runs
                        // the else branch and leaves gps false.
                        sw_vagas_livres_gps.setChecked(false);
                        Toast.makeText(VagasLivresActivity.this, "Sem permissão para acessar sua localização",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    gps = isChecked;
                }
            }
        });

        carregaAreas();
        carregaIntro();
    }

    private void carregaIntro() {
        Introducao introducao = new Introducao(this);
        // A false result means the introduction has not been passed yet, so the three intro images
        // are launched.
        boolean passou = introducao.getPorTela(NOME_TELA);
        if (!passou) {
            ArrayList<Integer> intros = new ArrayList<>();
            intros.add(R.drawable.intro_iv_vagas_livres_1);
            intros.add(R.drawable.intro_iv_vagas_livres_2);
            intros.add(R.drawable.intro_iv_vagas_livres_3);

            Intent intent = new Intent(VagasLivresActivity.this, IntroActivity.class);
            intent.putExtra("ids", intros);
            intent.putExtra("tela", NOME_TELA);
            startActivity(intent);
        }
    }

    private void carregaAreas() {
        // Areas are looked up by the code of the company stored in Sessao.
        final List<Area> areas = new Area().getAreasByEmpresa(this, Sessao.shared(this).getEmpresa().getCodigoEmpresa());

        // With a null or empty list nothing is changed and area stays null, so goToCluster then
        // sends code 0.
        if (areas != null) {
            if (areas.size() > 0) {
                if (areas.size() > 1) {
                    tv_vagas_livres_area.setVisibility(View.VISIBLE);

                    final AreasAdapter adapter = new AreasAdapter();
                    adapter.setClickRun(new Runnable() {
                        @Override
                        public void run() {
                            // Stores the tapped area, then reloads the same items and notifies so
                            // every cell is redrawn after the selection changes.
                            area = adapter.getItemClicado();
                            adapter.areas.clear();
                            adapter.areas.addAll(areas);
                            adapter.notifyDataSetChanged();
                        }
                    });

                    // Uses one column per area when they all fit in one row at 100 per column;
                    // otherwise two rows. For example, with 3 columns available, 2 areas give span
                    // 2, 4 areas give 4 / 2 = 2, and 5 areas give 5 / 2 = 2 (integer division),
                    // plus 1, so 3.
                    int span = Utils.calculateNoOfColumns(this, 100) > areas.size()? areas.size() :
                            areas.size() % 2 == 0? areas.size() / 2 : Math.round(areas.size() / 2) + 1;
                    rv_areas_vagas_livres.setLayoutManager(new GridLayoutManager(this, span));
                    rv_areas_vagas_livres.setAdapter(adapter);

                    adapter.areas.addAll(areas);
                    adapter.notifyDataSetChanged();

                    rv_areas_vagas_livres.setVisibility(View.VISIBLE);
                } else {
                    // A single area needs no choice, so it is selected directly and the picker
                    // stays hidden.
                    area = areas.get(0);
                    tv_vagas_livres_area.setVisibility(View.GONE);
                    rv_areas_vagas_livres.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_vagas_livres_voltar:
                finish();
                break;
            case R.id.cl_vagas_livres_footer:
                goToCluster();
                break;
        }
    }

    public void goToCluster() {
        // Code 0 is sent when no area was selected.
        int codigoArea = area != null? area.getCodigoArea() : 0;

        Intent intent = new Intent(VagasLivresActivity.this, MapsActivity.class)
                .putExtra("area", codigoArea)
                .putExtra("gps", gps);
        startActivity(intent);

        // Closing this screen after starting the map means going back from the map does not return
        // here.
        finish();
    }
}
