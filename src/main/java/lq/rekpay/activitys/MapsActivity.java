/*
 * Shows parking boxes on a Google map, drawn either as clusters or as a heatmap depending on the
 * company's tipoMapa, with checkboxes that add or remove markers for points of sale and
 * parquimetros. onCreate picks the layout and wires the checkboxes, setUpMap asks for the map
 * asynchronously, and onMapReady keeps the first map it gets and calls start. start sets up marker
 * taps, runs readAll on a background thread and creates the cluster managers. readAll asks the
 * Webservice for the area's data and then posts work to the UI thread to center the camera and
 * draw the boxes. Tapping a marker whose snippet matches a box description opens an action sheet
 * to navigate to that box or park in it.
 */
package lq.rekpay.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.heatmaps.Gradient;
import com.google.maps.android.heatmaps.HeatmapTileProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lq.rekpay.R;
import lq.rekpay.classes.Box;
import lq.rekpay.classes.Lojista;
import lq.rekpay.classes.Parquimetro;
import lq.rekpay.classes.Xml;
import lq.rekpay.utils.DefaultLocation;
import lq.rekpay.utils.MyClusterRenderer;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback,
        CompoundButton.OnCheckedChangeListener {

    private GoogleMap mMap;
    private DefaultLocation df;
    /**
     * Both are built in start on the current map; vagasManager gets the boxes in addMapaCluster
     * and is emptied in removeMapaCluster.
     */
    ClusterManager vagasManager, PaManager;
    private List<Box> boxes;
    private List<Parquimetro> parquimetros;
    private List<Lojista> lojistas;
    /**
     * Snippet of the last tapped marker; getBoxByDesc compares it with box descriptions ignoring
     * case, and the park action sends it to EstacionarActivity as "vaga".
     */
    private String descVaga;
    private ConstraintLayout cl_pas;
    private CheckBox cb_vagas, cb_pdvs, cb_pas, cb_mapaCalor, cb_mapaCluster;
    private ProgressBar pbProgress;
    private BottomSheetDialog mBottomDialogNotificationAction;
    /**
     * Area code read from the "area" extra, 0 when absent, and sent to consultaVagas.
     */
    private int codigoArea;
    private HeatmapTileProvider mProvider;
    private TileOverlay mOverlay;
    private int tipoMapa; // 1: Mapa cluster, 2: Mapa calor, 3: ambos
    // Log de evento do Firebase
    private FirebaseAnalytics firebaseAnalytics;

    // Listas de marcadores
    private List<Marker> mLojistas;
    /**
     * Markers currently on the map for the checkbox layers, rebuilt on each check and removed one
     * by one on uncheck.
     */
    private List<Marker> mParquimetros;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView because it decides which layout, and so which checkboxes,
        // exist.
        tipoMapa = Sessao.shared(this).getEmpresa().getTipoMapa();
        // Define o layout com base no tipo de mapa da empresa
        if (tipoMapa == 3) {
            setContentView(R.layout.activity_multiple_maps);
            cb_mapaCalor = findViewById(R.id.cb_mapacalor);
            cb_mapaCluster = findViewById(R.id.cb_mapacluster);
            // Determina que o padrão do mapa seja mapa de calor
            cb_mapaCalor.setChecked(true);
            cb_mapaCluster.setChecked(false);
            // Inicializa o setOnCheckedChangeListener
            cb_mapaCluster.setOnCheckedChangeListener(this);
            cb_mapaCalor.setOnCheckedChangeListener(this);
        } else {
            setContentView(R.layout.activity_maps);
            cb_vagas = findViewById(R.id.cb_vagas);
            cb_vagas.setChecked(true);
            // Same order as above: the box checkbox starts checked without triggering the
            // listener.
            cb_vagas.setOnCheckedChangeListener(this);
        }

        // Criando log de evento do Firebase para obter o momento em que o usuário acessa a tela do Vagas Livres em um mapa de Cluster
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("acess_vagas_livres_cluster", null);

        // esconde o mapa até serem carregados os boxes
        findViewById(R.id.map_cluster_box).setVisibility(View.INVISIBLE);

        // These ids are looked up after both branches, so both layouts must contain them.
        pbProgress = findViewById(R.id.pb_progress);
        cb_pdvs = findViewById(R.id.cb_pdvs);
        cb_pas = findViewById(R.id.cb_pas);
        cl_pas = findViewById(R.id.cl_pas);

        cb_pdvs.setOnCheckedChangeListener(this);
        cb_pas.setOnCheckedChangeListener(this);

        // Stays disabled until readAll has fetched every parquimetro icon, so checking it draws
        // markers with their icons.
        cb_pas.setEnabled(false);

        Bundle parametros = getIntent().getExtras();
        // Without extras, df stays null and codigoArea stays 0, so readAll queries at (0,0) for
        // area 0.
        if (parametros != null) {
            // usa localizacao somente se estiver habilitada nos parametros
            if (parametros.getBoolean("gps")) {
                // The location helper is created only when the caller asked for gps and both
                // location permissions are granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    df = DefaultLocation.instance(this);
                }
            }
            codigoArea = parametros.getInt("area", 0);
        }

        // onResume calls setUpMap again, so on first launch the map is requested twice; the mMap
        // guard in onMapReady makes start run only once.
        setUpMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpMap();

    }

    @Override
    protected void onStop() {
        // Stops the location helper when the screen leaves view; df is created only in onCreate.
        if (df != null) {
            df.stop();
        }
        super.onStop();
    }

    // define o mapa
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Later callbacks, such as the one requested from onResume, are ignored once a map is
        // held, so start, readAll and the managers are not repeated.
        if (mMap != null) {
            return;
        }
        mMap = googleMap;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The my-location layer is enabled only with both permissions.
            mMap.setMyLocationEnabled(true);
        }

        start();
    }

    // solicita o mapa de forma assíncrona
    private void setUpMap() {
        ((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map_cluster_box)).getMapAsync(this);
    }

    // configura o mapa, o clique nos marcadores e inicia a leitura dos dados
    private void start() {
        // desabilita a barra de ferramentas do mapa
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // Every marker tap lands here.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Any marker with a snippet opens the action sheet, but the sheet appears only
                // when the snippet equals a box description; point-of-sale snippets hold phones
                // and parquimetro snippets hold addresses.
                if (marker.getSnippet() != null) {
                    descVaga = marker.getSnippet();
                    showActionSheet();
                }

                // Exibe os dados do estabelecimento ao tocar no seu marcador
                Object tagObject = marker.getTag();
                if (tagObject != null) {
                    if (tagObject instanceof Lojista) {
                        Lojista lojistaClicado = (Lojista) marker.getTag();
                        showLojista(lojistaClicado);
                    }
                    // A tagged marker is a point of sale or a parquimetro, so the stored box
                    // description is cleared.
                    descVaga = "";
                }

                // Returning false keeps the map's default tap behaviour, moving the camera to the
                // marker and showing its info window.
                return false;
            }
        });

        readAll();

        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.setMyLocationEnabled(true);
        }
        // Instancia dos Clusters
        vagasManager = new ClusterManager<Box>(this, this.getMap());
        PaManager = new ClusterManager<Parquimetro>(this, this.getMap());

    }

    // Exibe a ActionSheet
    private void showActionSheet() {
        // A tap that matches no box shows nothing; any exception here, including one from a null
        // boxes list in getBoxByDesc, is printed and the sheet is not shown.
        try {
            final Box box = getBoxByDesc();
            if (box != null) {
                View view = this.getLayoutInflater().inflate(R.layout.action_sheet, null);
                view.setBackground(null);

                mBottomDialogNotificationAction = new BottomSheetDialog(this);
                mBottomDialogNotificationAction.setContentView(view);
                mBottomDialogNotificationAction.setCancelable(true);
                // fundo transparente do bottom sheet
                mBottomDialogNotificationAction.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

                mBottomDialogNotificationAction.show();
                ((TextView) mBottomDialogNotificationAction.findViewById(R.id.tv_box)).setText("Box " + box.getDescricao());

                mBottomDialogNotificationAction.findViewById(R.id.cl_waze).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Waze link with latitude and longitude joined by a URL-encoded comma
                            // (%2C); if no app handles it, the catch opens the Waze store page
                            // instead.
                            String url = "https://waze.com/ul?ll=" + box.getLatitude() + "%2C" + box.getLongitude() + "&navigate=yes&zoom=17";
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
                        } catch (ActivityNotFoundException ex) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
                            startActivity(intent);
                        }
                    }
                });

                mBottomDialogNotificationAction.findViewById(R.id.cl_maps).setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("QueryPermissionsNeeded")
                    @Override
                    public void onClick(View v) {
                        try {
                            // Locale.ROOT forces a decimal point, so a Portuguese locale cannot
                            // write commas; %f gives six decimals, for example
                            // geo:-23.550000,-46.633000.
                            String uriMaps = String.format(Locale.ROOT, "geo:%f,%f", box.getLatitude(), box.getLongitude());
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(uriMaps));
                            // If no installed app handles geo: URIs, the tap does nothing.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                mBottomDialogNotificationAction.findViewById(R.id.cl_estacionar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the selected box description and closes the map so the parking
                        // screen replaces it.
                        startActivity(new Intent(MapsActivity.this, EstacionarActivity.class).putExtra("vaga", descVaga));
                        finish();
                    }
                });

                mBottomDialogNotificationAction.findViewById(R.id.cl_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomDialogNotificationAction.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Faz a leitura dos Boxes e Parquimetros
    private void readAll() {
        // cria a comunicação com o servidor em nova thread
        new Thread() {
            @Override
            public void run() {
                super.run();

                // Runs on a background thread because the webservice call and the icon downloads
                // block.
                final Webservice ws = new Webservice(getApplicationContext());

                final LatLng zeros = new LatLng(0, 0);
                // Uses the helper's last fix when there is one and (0,0) otherwise.
                final LatLng location = (df != null && df.getLastLocation() != null) ? new LatLng(df.getLastLocation().getLatitude(), df.getLastLocation().getLongitude()) : zeros;

                // A null result means the request failed; the error code and message are then read
                // from ws in the else branch.
                final Xml xml = ws.consultaVagas(codigoArea, location);

                if (xml != null) {
                    // recebe os boxes
                    boxes = xml.getBoxes();

                    // The map is revealed and the progress bar hidden only when at least one box
                    // arrives; otherwise both keep their loading state.
                    if (boxes != null && !boxes.isEmpty()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.map_cluster_box).setVisibility(View.VISIBLE);
                                pbProgress.setVisibility(View.GONE);
                                // Abre o mapa na localização do box central no vetor de boxes
                                Box boxCentral = boxes.get(boxes.size() / 2);
                                // Zoom level 16 centered on that box.
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(boxCentral.getLatitude(), boxCentral.getLongitude()), 16));
                                // Verifica o tipo de mapa e inicializa o mesmo
                                if (tipoMapa == 1) {
                                    addMapaCluster();
                                } else {
                                    addMapaCalor();
                                }
                            }
                        });
                    }

                    // recebe os pontos de venda
                    lojistas = xml.getLojistas();
                    // recebe os parquimetros
                    parquimetros = xml.getParquimetros();

                    // If the response carries no parquimetros list this loop runs over an empty
                    // list, so the checkbox is still enabled.
                    for (Parquimetro pa : parquimetros != null ? parquimetros : new ArrayList<Parquimetro>()) {
                        try {
                            // Icon number defaults to "00"; a description containing "PA" has
                            // every "PA" removed, so "PA12" becomes "12".
                            String nroPA = "00";
                            if (pa.getDescricao().contains("PA")) {
                                nroPA = pa.getDescricao().replaceAll("PA", "");
                            }

                            // Downloads each icon in turn on this thread; if one fails, its bitmap
                            // is left unset and addMarkerParquimetro uses the orange default
                            // marker.
                            Bitmap bt = Utils.uriToBitmap(getString(R.string.ws_base_url) + "parking-service.example/ws/iconeParquimetro.php?nro=" + nroPA);
                            pa.setBitmap(bt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Posted only after every icon download has finished, which is what makes
                    // cb_pas usable.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // os parquimetros sao carregados somente quando se toca no checkbox
                            cb_pas.setEnabled(true);
                            cb_pas.setVisibility(View.VISIBLE);
                            cl_pas.setVisibility(View.GONE);
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.map_cluster_box).setVisibility(View.VISIBLE);
                            pbProgress.setVisibility(View.GONE);
                            // getParent is non-null only for an activity embedded in another, so
                            // the error alert is shown only in that case, and only when both code
                            // and message are set.
                            if (getParent() != null) {
                                if ((ws.getCodigoErro() != null) && (ws.getMensagemErro() != null)) {
                                    Utils.alerta(MapsActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                                }
                            }
                        }
                    });
                }
            }
        }.start();
    }

    // Obtem o box cuja descrição corresponde à vaga selecionada
    private Box getBoxByDesc() {
        // Returns the first box whose description equals descVaga ignoring case, or null if none
        // does.
        for (Box box : boxes) {
            if (box.getDescricao().equalsIgnoreCase(descVaga)) {
                return box;
            }
        }
        return null;
    }

    // Adiciona um mapa em forma de cluster
    private void addMapaCluster() {
        // Returns early while the data has not loaded, for example when the checkbox is toggled
        // before readAll finishes.
        if (boxes == null) {
            return;
        }
        // Configura o ClusterManager
        this.getMap().setOnCameraIdleListener(vagasManager);

        // Adicionando pontos no ClusterManager.
        vagasManager.setRenderer(new MyClusterRenderer(this, mMap, vagasManager, "VAGAS"));
        vagasManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<Box>() {
            @Override
            public boolean onClusterItemClick(Box item) {
                // Returning false does not consume the click, so it goes on to the default
                // handling.
                return false;
            }
        });
        // Each check adds the full list again; removeMapaCluster empties it on uncheck, so a
        // normal toggle does not duplicate items.
        vagasManager.addItems(boxes);
        vagasManager.cluster();
    }

    // Adiciona um mapa em forma de mapa de calor
    private void addMapaCalor() {
        // Returns early until boxes are loaded.
        if (boxes == null) {
            return;
        }
        ArrayList<LatLng> list = carregaVagas();

        // Dark green at low density, shifting to bright green at the highest density.
        int[] colors = {
                Color.rgb(39, 84, 1),
                Color.rgb(102, 225, 0)
        };

        // Fractions of the intensity range where each color starts: 0.2 for the dark green and 1.0
        // for the bright one.
        float[] startPoints = {
                0.2f, 1f
        };

        Gradient gradient = new Gradient(colors, startPoints);

        mProvider = new HeatmapTileProvider.Builder().data(list).gradient(gradient).build();

        // mOverlay keeps only the overlay added last, which is the one removeMapaCalor removes.
        mOverlay = mMap.addTileOverlay(new TileOverlayOptions().tileProvider(mProvider));
    }

    // Carrega vagas
    private ArrayList<LatLng> carregaVagas() {
        // One unweighted point per box, in list order.
        ArrayList<LatLng> listaCadastro = new ArrayList<>();

        for (Box box : boxes) {
            listaCadastro.add(new LatLng(box.getLatitude(), box.getLongitude()));
        }

        return listaCadastro;
    }

    private void removeMapaCalor() {
        // Null until the first heatmap is added.
        if (mOverlay != null) {
            mOverlay.remove();
        }
    }

    private void removeMapaCluster() {
        // Clearing the items and reclustering removes the box markers while the renderer and
        // listeners stay in place.
        vagasManager.clearItems();
        vagasManager.cluster();
    }

    // Carrega marcadores dos Lojistas
    private void carregaLojistas() {
        // A fresh list per check; removeLojistas removes the markers tracked here.
        mLojistas = new ArrayList<>();

        if ((lojistas != null) && (!lojistas.isEmpty())) {
            for (Lojista lojista : lojistas) {
                addMarkerLojista(lojista);
            }
        }
    }

    // Criar Marker para lojistas
    private void addMarkerLojista(Lojista lojista) {
        // Red default marker whose snippet is the phone number; the tag set next is what the tap
        // listener uses to open showLojista.
        Marker markerLojista = this.mMap.addMarker(new MarkerOptions()
                .position(new LatLng(lojista.getLatitude(), lojista.getLongitude()))
                .title(lojista.getApelido())
                .snippet(lojista.getFone())
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        markerLojista.setTag(lojista);
        mLojistas.add(markerLojista);
    }

    // Remover marcadores de lojistas
    private void removeLojistas() {
        // Null until the checkbox has been checked once.
        if (mLojistas != null) {
            for (Marker lojista : mLojistas) {
                lojista.remove();
            }
        }
    }

    private void carregaParquimetros() {
        // Fresh list per check; removeParquimetros removes the markers tracked here.
        mParquimetros = new ArrayList<>();

        if (parquimetros != null) {
            for (Parquimetro parquimetro : parquimetros) {
                addMarkerParquimetro(parquimetro);
            }
        }
    }

    // Adicionar marcadores dos parquímetro
    private void addMarkerParquimetro(Parquimetro parquimetro) {
        Marker markerParquimetro = this.mMap.addMarker(new MarkerOptions()
                .position(new LatLng(parquimetro.getLatitude(), parquimetro.getLongitude()))
                .title(parquimetro.getDescricao())
                .snippet(parquimetro.getEndereco()));
        // The tag is a Parquimetro, not a Lojista, so tapping it never opens the point-of-sale
        // dialog.
        markerParquimetro.setTag(parquimetro);
        // Uses the icon downloaded in readAll and falls back to an orange default marker.
        if (parquimetro.getBitmap() != null) {
            markerParquimetro.setIcon(BitmapDescriptorFactory.fromBitmap(parquimetro.getBitmap()));
        } else {
            markerParquimetro.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
        }
        mParquimetros.add(markerParquimetro);
    }

    // Remover marcadores dos parquímetros
    private void removeParquimetros() {
        // Null until the checkbox has been checked once.
        if (mParquimetros != null) {
            for (Marker markerParquimetro : mParquimetros) {
                markerParquimetro.remove();
            }
        }
    }

    // Exibe os dados do Lojista vinculado ao Marker
    private void showLojista(Lojista lojistaClicado) {
        // The address line is built only when logradouro is present, adding ", number", " -
        // complemento" and " - bairro" when each is non-empty, for example "Rua A, 10 - Sala 2 -
        // Centro".
        if (lojistaClicado != null) {
            final Dialog dlg = new Dialog(this);
            dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dlg.getWindow().setTitle("Ponto de venda");
            dlg.setContentView(R.layout.dialog_pdv);
            dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            ConstraintLayout cl_lojista = dlg.findViewById(R.id.cl_dialog_main);
            TextView tv_dialogTitulo = dlg.findViewById(R.id.tv_lojista_nome);
            TextView tv_dialogEndereco = dlg.findViewById(R.id.tv_lojista_fone);
            TextView tv_dialogEnderecoI = dlg.findViewById(R.id.tv_lojista_endereco);

            StringBuilder endereco = new StringBuilder();
            if (lojistaClicado.getLogradouro() != null && !lojistaClicado.getLogradouro().isEmpty()) {
                endereco.append(lojistaClicado.getLogradouro());
                if (lojistaClicado.getNumero() != null && !lojistaClicado.getNumero().isEmpty()) {
                    endereco.append(", ");
                    endereco.append(lojistaClicado.getNumero());
                }
                if (lojistaClicado.getComplemento() != null && !lojistaClicado.getComplemento().isEmpty()) {
                    endereco.append(" - ");
                    endereco.append(lojistaClicado.getComplemento());
                }
                if (lojistaClicado.getBairro() != null && !lojistaClicado.getBairro().isEmpty()) {
                    endereco.append(" - ");
                    endereco.append(lojistaClicado.getBairro());
                }
            }

            tv_dialogTitulo.setText(lojistaClicado.getNome());
            // With no phone, the label keeps whatever text the layout gives it.
            if (lojistaClicado.getFone() != null && !lojistaClicado.getFone().isEmpty()) {
                tv_dialogEndereco.setText("Fone: " + lojistaClicado.getFone());
            }

            tv_dialogEnderecoI.setText(endereco.toString());

            // Tapping anywhere on the dialog's main layout closes it.
            cl_lojista.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlg.dismiss();
                }
            });
            dlg.show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // For type 3 the two map-style checkboxes exist, so the heatmap and cluster can be shown
        // on their own or together; other types use the single box checkbox.
        if (tipoMapa == 3) {
            // Define o mapa de exibição
            switch (compoundButton.getId()) {
                case R.id.cb_mapacalor:
                    if (b) {
                        addMapaCalor();
                    } else {
                        removeMapaCalor();
                    }
                    break;
                case R.id.cb_mapacluster:
                    if (b) {
                        addMapaCluster();
                    } else {
                        removeMapaCluster();
                    }
                    break;
                case R.id.cb_pas:
                    if (b) {
                        carregaParquimetros();
                    } else {
                        removeParquimetros();
                    }
                    break;
                case R.id.cb_pdvs:
                    if (b) {
                        carregaLojistas();
                    } else {
                        removeLojistas();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Gerencia a exibição dos marcadores no mapa
            switch (compoundButton.getId()) {
                case R.id.cb_pas:
                    if (b) {
                        carregaParquimetros();
                    } else {
                        removeParquimetros();
                    }
                    break;
                case R.id.cb_pdvs:
                    if (b) {
                        carregaLojistas();
                    } else {
                        removeLojistas();
                    }
                    break;
                case R.id.cb_vagas:
                    // The box checkbox follows the company's single style: clusters for 1, heatmap
                    // for 2, nothing for other values.
                    if (tipoMapa == 1) {
                        if (b) {
                            addMapaCluster();
                        } else {
                            removeMapaCluster();
                        }
                    }
                    if (tipoMapa == 2) {
                        if (b) {
                            addMapaCalor();
                        } else {
                            removeMapaCalor();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Null until onMapReady has run.
     */
    public GoogleMap getMap() {
        return mMap;
    }
}
