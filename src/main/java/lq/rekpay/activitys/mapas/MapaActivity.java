/*
 * Shows the pins of one area on a Google map. onCreate reads the area and the company's
 * occupied-space setting, then asks for the map. onMapReady installs the camera and marker
 * listeners and only then requests the data, so onSuccess always finds mapa set. Each successful
 * load or accepted filter result replaces mapDados and calls desenhar, which discards every
 * ClusterManager and builds new ones. Confirming a free space in the pin dialog starts
 * EstacionarActivity with that space's title and closes this screen.
 */
package lq.rekpay.activitys.mapas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.activitys.EstacionarActivity;
import lq.rekpay.activitys.fragments.progressivo.EstacionamentoProgressivo;
import lq.rekpay.activitys.fragments.progressivo.callbacks.MapDadosCallback;
import lq.rekpay.activitys.fragments.progressivo.models.Area;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.MapDados;
import lq.rekpay.activitys.fragments.progressivo.models.Pin;
import lq.rekpay.activitys.fragments.progressivo.models.PinType;
import lq.rekpay.activitys.mapas.models.MapPin;
import lq.rekpay.activitys.mapas.renderer.MapPinRenderer;
import lq.rekpay.classes.Empresa;
import lq.rekpay.databinding.ActivityMapaBinding;
import lq.rekpay.databinding.DialogMapPinBinding;
import lq.rekpay.utils.Utils;

/**
 * Pins map of an area (extra "area"): the pins of v1/cidades/{c}/pins in clusters, one ClusterManager per selected pin
 * type and occupancy (a MapPinRenderer draws one of each). The header's config opens MapaFiltroActivity, whose answer
 * hides or shows pin types and the occupied spaces; a pin opens MapPinDialog, whose confirm parks in that space.
 */
public class MapaActivity extends AppCompatActivity implements OnMapReadyCallback, MapDadosCallback {

    /**
     * Request code that lets onActivityResult recognise the answer from MapaFiltroActivity.
     */
    private static final int FILTRO = 1;

    private ActivityMapaBinding binding;
    private Area area;
    private Empresa empresa;
    private GoogleMap mapa;
    private MapDados mapDados;
    /**
     * Starts from the company setting in onCreate and is then replaced by whatever the filter
     * screen returns. desenhar reads it to decide whether occupied pins get managers.
     */
    private boolean exibirVagasOcupadas;
    /**
     * One manager per selected pin type and occupancy pair, rebuilt from scratch by desenhar. The
     * map listeners below iterate it, so it must only ever hold managers that are attached to this
     * map.
     */
    private final ArrayList<ClusterManager<MapPin>> managers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The "area" extra is required: its description is read on the next lines, and it is
        // passed to the pins request.
        area = (Area) getIntent().getSerializableExtra("area");
        empresa = EstacionamentoProgressivo.getInstance().getEmpresa();
        exibirVagasOcupadas = empresa.exibirVagasOcupadasMapa();

        binding.mapaHeaderTitle.setText(area.getDescricao());
        binding.mapaHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.mapaHeaderConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mapDados stays null until the first onSuccess. Until then the config button does
                // nothing, so the filter screen never receives an empty extra.
                if (mapDados != null) {
                    startActivityForResult(new Intent(MapaActivity.this, MapaFiltroActivity.class)
                            .putExtra("mapDados", mapDados)
                            .putExtra("exibirVagasOcupadas", exibirVagasOcupadas), FILTRO);
                }
            }
        });

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapa_map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map accepts only one listener of each kind, so this activity forwards camera and
        // marker events to all managers itself.
        mapa = googleMap;
        // the map has one listener of each kind: they are handed to every manager
        mapa.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Each manager re-clusters for the new zoom and viewport. Without this forwarding
                // the clusters would stay as first drawn.
                for (ClusterManager<MapPin> manager : managers) manager.onCameraIdle();
            }
        });
        mapa.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The first manager that owns the marker consumes the click. Returning false for a
                // marker no manager claims leaves the map's default click behaviour.
                for (ClusterManager<MapPin> manager : managers) {
                    if (manager.onMarkerClick(marker)) return true;
                }
                return false;
            }
        });
        // occupied spaces come only for the cities whose map shows them
        EstacionamentoProgressivo.getInstance().vagasLivres(this, empresa, area, empresa.exibirVagasOcupadasMapa(), this);
    }

    @Override
    public void onSuccess(MapDados dados) {
        mapDados = dados;
        // The camera is centred on the first pin at zoom 16. With an empty pin list the camera
        // stays where it was, and desenhar still runs and clears the old managers.
        if (!dados.getPins().isEmpty()) {
            Pin pin = dados.getPins().get(0);
            mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(pin.getLat(), pin.getLng()), 16));
        }
        desenhar();
    }

    @Override
    public void onErro(Erro dados) {
        // The error dialog is shown without closing the screen. mapDados stays as it was, so after
        // a first-load failure the config button keeps doing nothing.
        Utils.getInstance().showErro(this, dados.getCodigo(), dados.getMensagem());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the map untouched. On RESULT_OK the returned copy of
        // mapDados carries the new selected flags. If the occupied-spaces extra is missing, the
        // current value is kept.
        if (requestCode == FILTRO && resultCode == Activity.RESULT_OK && data != null) {
            mapDados = (MapDados) data.getSerializableExtra("mapDados");
            exibirVagasOcupadas = data.getBooleanExtra("exibirVagasOcupadas", exibirVagasOcupadas);
            desenhar();
        }
    }

    /** Puts on the map the pins of the selected types (the occupied ones only when shown). */
    private void desenhar() {
        // clearItems followed by cluster makes each old manager re-render with no items, which
        // removes its markers from the map. Only then are the managers dropped; dropping them
        // alone would leave their markers on screen.
        for (ClusterManager<MapPin> manager : managers) {
            manager.clearItems();
            manager.cluster();
        }
        managers.clear();
        // Example: three pin types, two of them selected. With exibirVagasOcupadas true this
        // builds four managers (free and occupied for each selected type). With it false, only the
        // two free ones are built.
        for (final PinType tipo : mapDados.getPinType()) {
            for (boolean ocupada : new boolean[]{false, true}) {
                if (!tipo.getSelected() || (ocupada && !exibirVagasOcupadas)) continue;
                ClusterManager<MapPin> manager = new ClusterManager<>(this, mapa);
                // The renderer receives the type and occupancy, so it can draw this manager's
                // markers and clusters with the matching free or occupied image.
                manager.setRenderer(new MapPinRenderer(this, mapa, manager, tipo, ocupada));
                manager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MapPin>() {
                    @Override
                    public boolean onClusterItemClick(MapPin item) {
                        // tipo is captured per manager, so the dialog shows the type of the
                        // manager that owns the item. Returning true stops the default marker
                        // handling.
                        exibirPin(tipo, item);
                        return true;
                    }
                });
                for (Pin pin : mapDados.getPins()) {
                    // Each pin lands in exactly one manager, the one matching its type id and
                    // occupancy. Pins of unselected types, and occupied pins while they are
                    // hidden, are left out because their manager was never created.
                    if (tipo.getId().equals(pin.getPinTypeID()) && pin.isOccupied() == ocupada) {
                        manager.addItem(new MapPin(pin.getLat(), pin.getLng(), pin.getTitle(), pin.getSnippet(), pin.getPinTypeID(), pin.isOccupied()));
                    }
                }
                // Renders the newly added items at the current zoom. Later camera moves re-cluster
                // through the idle listener.
                manager.cluster();
                managers.add(manager);
            }
        }
    }

    /**
     * Fills the dialog with the type name, the space title and the free or occupied image.
     */
    private void exibirPin(PinType tipo, final MapPin pin) {
        final MapPinDialog dialog = new MapPinDialog(this);
        DialogMapPinBinding dialogBinding = DialogMapPinBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.dialogMapPinTitulo.setText(tipo.getName());
        dialogBinding.dialogMapPinVaga.setText(pin.getTitle());
        dialogBinding.dialogMapPinIcon.setImageBitmap(pin.isOccupied() ? tipo.getOccupiedImage() : tipo.getImage());
        // an occupied space cannot be taken
        dialogBinding.dialogMapPinConfirmar.setVisibility(pin.isOccupied() ? View.GONE : View.VISIBLE);
        dialogBinding.dialogMapPinConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before leaving. The space title is passed to
                // EstacionarActivity as "vaga", and finish keeps the map screen from being
                // returned to with Back.
                dialog.dismiss();
                startActivity(new Intent(MapaActivity.this, EstacionarActivity.class).putExtra("vaga", pin.getTitle()));
                finish();
            }
        });
        dialogBinding.dialogMapPinCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the map and its managers stay as they are.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
