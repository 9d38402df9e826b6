/*
 * Lets the user start a parking session by choosing one of their vehicles, a vehicle type, one of
 * the session company's areas and a time table, then sending the request and opening the ticket
 * screen. onCreate binds the views and loads the types and areas through their model classes. It
 * then applies the vehicle and, if the intent carries a parking record, locks the form to that
 * record. The selections live in the fields veiculo, tipoVeiculo, area and tabela. Every type or
 * area change clears tabela through carregaTabelas, so a table is always picked last. Network
 * calls run on plain threads and report back through runOnUiThread while pDialog is shown, and an
 * empty area list triggers one data refresh through loginCity before the screen gives up.
 */
package lq.rekpay.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.adapters.AreasAdapter;
import lq.rekpay.adapters.TabelasAdapter;
import lq.rekpay.classes.Alerta;
import lq.rekpay.classes.Area;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Notificacao;
import lq.rekpay.classes.Tabela;
import lq.rekpay.classes.TipoVeiculo;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.utils.DefaultLocation;
import lq.rekpay.utils.NotificationPublisher;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class EstacionarActivity extends AppCompatActivity {

    /**
     * Created only by carregaAreas when the company has more than one area and null otherwise,
     * which is why onCreate checks it before preselecting an area from a parking record.
     */
    private AreasAdapter areasAdapter;
    private ConstraintLayout cl_estacionar_main;
    private RecyclerView rv_tabelas;
    private RecyclerView rv_areas;
    private ConstraintLayout cl_estacionar_veiculo, cl_estacionar_tipo_carro, cl_estacionar_tipo_moto, cl_estacionar_tipo_caminhao, cl_estacionar_tipo_outros, cl_estacionar_tipo_carga;
    private TextView tv_estacionar_tipo, tv_estacionar_area, tv_estacionar_area_outros, tv_estacionar_area_amarela, tv_estacionar_area_vermelha,
            tv_estacionar_area_verde, tv_estacionar_area_azul, tv_estacionar_vaga;
    private EditText et_estacionar_vaga;
    private Button bt_estacionar_iniciar;
    private TextView tv_estacionar_placa_veiculo, tv_estacionar_apelido_veiculo, tv_estacionar_cidade;
    private CardView cardView_estacionar_tipo;
    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell the
     * vehicle picker result from the type picker result.
     */
    final private int CODEVEICULO = 20000, CODETIPOSVEICULOS = 20100, CODEAREAS = 20200;
    /**
     * The four current selections. The start button requires all of them, checked in the order
     * vehicle, table, type, area, and shows a toast naming the first one missing.
     */
    private Veiculo veiculo;
    private Tabela tabela;
    private TipoVeiculo tipoVeiculo;
    private Area area;
    /**
     * Parking record taken from the intent extras. When non-null it locks the vehicle, type and
     * area controls, and estacionar later regenerates the session timers from it.
     */
    private Estacionamento estacionamento;
    /**
     * Progress dialog shared by loginCity and estacionar; each call replaces it, and onDestroy
     * dismisses whichever one is still showing.
     */
    private ProgressDialog pDialog;
    /**
     * Vehicle types loaded in inicializaLayout. With more than one type the type card is shown and
     * defineVeiculo may apply the vehicle's stored type; with exactly one, that type is applied at
     * once.
     */
    private List<TipoVeiculo> tiposVeiculo;
    private Empresa empresa;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Location helper, created only when both location permissions were granted at creation; when
     * null, estacionar sends a null location and onStop has nothing to stop.
     */
    private DefaultLocation df;
    private String apelidoEmpresa;
    /**
     * Set once carregaAreas has found no areas and started loginCity, so a second empty result
     * closes the screen instead of refreshing again.
     */
    private boolean areasAtualizadas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estacionar);
        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));


        // Both permissions must already be granted; nothing in this class requests them, so
        // without them the parking request simply carries no location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            df = DefaultLocation.instance(this);
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("acess_estacionar", null);

        // Views must be bound before inicializaLayout configures them, and inicializaLayout must
        // run before the extras below, because defineVeiculo reads tiposVeiculo and the area
        // preselection reads areasAdapter.
        inicializarVariaveis();
        inicializaLayout();

        // Opens VeiculosActivity with the extra result="true"; the chosen plate comes back in
        // onActivityResult under CODEVEICULO.
        cl_estacionar_veiculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(EstacionarActivity.this, VeiculosActivity.class).putExtra("result", "true"), CODEVEICULO);
            }
        });

        bt_estacionar_iniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (veiculo != null) {
                    if (tabela != null) {
                        if (tipoVeiculo != null) {
                            if (area != null) {

                                String vaga = et_estacionar_vaga.getText().toString();
                                // When the company requires a slot, an empty value or one at or
                                // below zero is rejected. Text that is not an integer, such as a
                                // box description, is accepted.
                                if (empresa.getVagaObrigatoria() != null && empresa.getVagaObrigatoria() == 1) {
                                    if (vaga.isEmpty() || vagaNaoPositiva(vaga)) {
                                        Toast.makeText(EstacionarActivity.this, "Por favor indique sua vaga", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                // The message quotes the plate, the table's time in minutes and
                                // the company nickname; only the SIM button calls estacionar,
                                // while NÃO just closes the dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(EstacionarActivity.this);
                                builder.setTitle("Confirmação").setMessage("Estacionar o veículo " + veiculo.getPlaca() + " por " + tabela.getTempo() + " minutos em " + apelidoEmpresa
                                        + "?").setCancelable(true).setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        estacionar();
                                    }
                                }).setNegativeButton("NÃO", null)
                                        .show();

                            } else
                                Toast.makeText(EstacionarActivity.this, "Por favor selecione a área", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(EstacionarActivity.this, "Por favor selecione o tipo de veículo", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(EstacionarActivity.this, "Por favor selecione o tempo de estacionamento", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(EstacionarActivity.this, "Por favor selecione um de seus veículos", Toast.LENGTH_SHORT).show();
            }
        });

        // Extras are optional. Without them, or without a record in them, defineVeiculo(null)
        // falls back to the client's saved vehicle preference.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            estacionamento = (Estacionamento) bundle.getSerializable("estacionamento");
            if (estacionamento != null) {
            System.out.println("]]]>> ESTAC: " + estacionamento.getCodigoEstacionamento() + " - " + estacionamento.getPlaca());
            if (estacionamento.getArea() != null) {
                System.out.println("]]]>> ESTAC: area=" + estacionamento.getArea().getCodigoArea());
            } else {
                System.out.println("]]]>> ESTAC: no area!");
            }
            System.out.println("]]]>> ESTAC: " + estacionamento.getCodigoArea());
            }
            String vaga = bundle.getString("vaga");
            // A record locks the form: the slot is prefilled from its box description and the
            // vehicle, type and area controls stop responding to taps, while the vehicle itself is
            // still set from the record's plate.
            if (estacionamento != null) {
                et_estacionar_vaga.setText(estacionamento.getDescricaoBox());
                cl_estacionar_veiculo.setClickable(false);
                cl_estacionar_tipo_carro.setClickable(false);
                cl_estacionar_tipo_moto.setClickable(false);
                cl_estacionar_tipo_caminhao.setClickable(false);
                cl_estacionar_tipo_outros.setClickable(false);
                cl_estacionar_tipo_carga.setClickable(false);
                tv_estacionar_area_outros.setClickable(false);
                tv_estacionar_area_vermelha.setClickable(false);
                tv_estacionar_area_amarela.setClickable(false);
                tv_estacionar_area_verde.setClickable(false);
                tv_estacionar_area_azul.setClickable(false);
                defineVeiculo(estacionamento.getVeiculo().getPlaca());
                // Preselection only applies to the multi-area grid, because with a single area
                // carregaAreas has already chosen it. The codes are compared with intValue because
                // == on two Integer objects compares references.
                if (areasAdapter != null && areasAdapter.areas != null && areasAdapter.areas.size() > 1 && estacionamento.getArea() != null) {
                    System.out.println("]]]>>> area: " + estacionamento.getArea());
                    for (int i = 0; i < areasAdapter.areas.size(); i++) {
                        if (areasAdapter.areas.get(i).getCodigoArea().intValue() == estacionamento.getArea().getCodigoArea().intValue()) {
                            area = areasAdapter.areas.get(i);
                            areasAdapter.setItemClicado(areasAdapter.areas.get(i));
                            areasAdapter.notifyDataSetChanged();
                            // With the matching area set, carregaTabelas loads the tables for it
                            // and for the type that defineVeiculo applied; break stops at the
                            // first match.
                            carregaTabelas();
                            break;
                        }
                    }
                }
            } else defineVeiculo(null);

            // A slot extra replaces the prefilled box description unless it is null or equals "0",
            // compared ignoring case.
            if (vaga != null && !vaga.equalsIgnoreCase("0")) {
                et_estacionar_vaga.setText(vaga);
            }
        } else {
            defineVeiculo(null);
        }

        // The check is null-safe here, as in the start button.
        if (empresa.getVagaObrigatoria() != null && empresa.getVagaObrigatoria() == 1) {
            tv_estacionar_vaga.setText("Vaga (obrigatório):");
        }
    }

    @Override
    protected void onStop() {
        // df is null when the location permissions were missing at creation.
        if (df != null) {
            df.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed is dismissed so it is not left
        // attached to the finished activity's window.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Returns true only for integer text at or below zero, for example "0" or "-3". Text such as
     * "12" gives false, and text like "A1" throws NumberFormatException, which also gives false.
     * Empty text is handled by the caller before this method runs.
     */
    private boolean vagaNaoPositiva(String vaga) {
        try {
            return Integer.parseInt(vaga) <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Binds every view field by id. None of these fields is null-checked later, so each id must
     * exist in activity_estacionar.
     */
    private void inicializarVariaveis() {
        cl_estacionar_veiculo = findViewById(R.id.cl_estacionar_veiculo);
        cl_estacionar_tipo_carro = findViewById(R.id.cl_estacionar_tipo_carro);
        cl_estacionar_tipo_moto = findViewById(R.id.cl_estacionar_tipo_moto);
        cl_estacionar_tipo_caminhao = findViewById(R.id.cl_estacionar_tipo_caminhao);
        tv_estacionar_area_amarela = findViewById(R.id.tv_estacionar_area_amarela);
        tv_estacionar_area_outros = findViewById(R.id.tv_estacionar_area_outros);
        tv_estacionar_area_vermelha = findViewById(R.id.tv_estacionar_area_vermelha);
        tv_estacionar_area_azul = findViewById(R.id.tv_estacionar_area_azul);
        tv_estacionar_area_verde = findViewById(R.id.tv_estacionar_area_verde);
        et_estacionar_vaga = findViewById(R.id.et_estacionar_vaga);
        bt_estacionar_iniciar = findViewById(R.id.bt_estacionar_iniciar);
        tv_estacionar_placa_veiculo = findViewById(R.id.tv_estacionar_placa_veiculo);
        tv_estacionar_apelido_veiculo = findViewById(R.id.tv_estacionar_apelido_veiculo);
        cardView_estacionar_tipo = findViewById(R.id.cardView_estacionar_tipo);
        tv_estacionar_tipo = findViewById(R.id.tv_estacionar_tipo);
        tv_estacionar_area = findViewById(R.id.tv_estacionar_area);
        cl_estacionar_main = findViewById(R.id.cl_estacionar_main);
        rv_tabelas = findViewById(R.id.rv_tabelas);
        rv_areas = findViewById(R.id.rv_areas);
        cl_estacionar_tipo_outros = findViewById(R.id.cl_estacionar_tipo_outros);
        cl_estacionar_tipo_carga = findViewById(R.id.cl_estacionar_tipo_carga);
        tv_estacionar_cidade = findViewById(R.id.tv_estacionar_cidade);
        tv_estacionar_vaga = findViewById(R.id.tv_estacionar_vaga);
    }

    /**
     * Builds the type and area part of the form. It loads the types, wires the five type buttons,
     * reveals the buttons whose descriptions occur, or applies the only type directly, then reads
     * the session company and loads its areas. It runs from onCreate and again from loginCity
     * after a refresh.
     */
    private void inicializaLayout() {
        System.out.println("]]]>>> inicializaLayout");
        // The main section stays hidden until carregaTabelas finds both a type and an area.
        cl_estacionar_main.setVisibility(View.GONE);
        tiposVeiculo = new TipoVeiculo().getTiposVeiculo(this);
        System.out.println("]]]>>> tiposVeiculo=" + tiposVeiculo);

        cl_estacionar_tipo_carro.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_carro));
        cl_estacionar_tipo_moto.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_moto));
        cl_estacionar_tipo_caminhao.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_caminhao));
        cl_estacionar_tipo_outros.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_outros));
        cl_estacionar_tipo_carga.setOnClickListener(ListennerBtTipoVeiculo(cl_estacionar_tipo_carga));

        // A null type list skips this whole block, leaving tipoVeiculo unset and the type card as
        // laid out.
        if (tiposVeiculo != null) {
            if (tiposVeiculo.size() > 1) {
                tv_estacionar_tipo.setVisibility(View.VISIBLE);
                cardView_estacionar_tipo.setVisibility(View.VISIBLE);
                for (TipoVeiculo tipoVeiculo : tiposVeiculo) {
                    System.out.println("]]]>>> tipos=" + tipoVeiculo.getDescricao());
                    // "CARGA" and "VEIC.CARGA" share the cargo button, and every other description
                    // reveals cl_estacionar_tipo_outros, so several such types share that one
                    // button, which opens TiposVeiculoActivity.
                    switch (tipoVeiculo.getDescricao()) {
                        case "CARRO":
                            cl_estacionar_tipo_carro.setVisibility(View.VISIBLE);
                            break;
                        case "MOTO":
                            cl_estacionar_tipo_moto.setVisibility(View.VISIBLE);
                            break;
                        case "CAMINHAO":
                            cl_estacionar_tipo_caminhao.setVisibility(View.VISIBLE);
                            break;
                        case "CARGA":
                            cl_estacionar_tipo_carga.setVisibility(View.VISIBLE);
                            break;
                        case "VEIC.CARGA":
                            cl_estacionar_tipo_carga.setVisibility(View.VISIBLE);
                            break;
                        default:
                            cl_estacionar_tipo_outros.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            } else {
                tv_estacionar_tipo.setVisibility(View.GONE);
                cardView_estacionar_tipo.setVisibility(View.GONE);
                // The single type is applied by clicking its button, which also calls
                // carregaTabelas. On the call from onCreate, veiculo and area are still null, so
                // no vehicle type is saved and the main section stays hidden until carregaAreas
                // sets an area.
                if (tiposVeiculo.size() > 0) {
                    defineTipoVeiculo(tiposVeiculo.get(0).getDescricao());
                } else {
                    // An empty list shows a connection error and closes the screen. On the main
                    // thread runOnUiThread runs the action at once, and the rest of this method
                    // still executes afterwards.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Erro de conexão", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }
        }

        // The company comes from the session; carregaAreas, the start button and the slot label in
        // onCreate all read empresa after this point.
        empresa = Sessao.shared(getApplicationContext()).getEmpresa();
        apelidoEmpresa = empresa.getApelido();
        tv_estacionar_cidade.setText(apelidoEmpresa);
        carregaAreas();
    }

    /**
     * Refreshes the company data on a background thread behind a non-cancelable progress dialog,
     * then returns to the main thread either to close the screen or to rebuild the layout.
     */
    private void loginCity(Empresa empresa) {
        pDialog = ProgressDialog.show(this, "Atualizando tabelas", "Por favor, aguarde", true, false);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // On failure the screen closes with a connection message. On success
                // inicializaLayout reloads the types and areas, and since areasAtualizadas is
                // already true, an area list that is still empty now closes the screen in
                // carregaAreas.
                if (!new Webservice(getApplicationContext()).loginCidade(empresa)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (pDialog != null && pDialog.isShowing())
                                pDialog.dismiss();
                            Toast.makeText(EstacionarActivity.this, "Verifique sua conexão com a internet e tente novamente", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            inicializaLayout();
                            if (pDialog != null && pDialog.isShowing())
                                pDialog.dismiss();
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves the
        // selections unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODEVEICULO) {
                String placa = data.getStringExtra("placa");
                defineVeiculo(placa);
            } else if (requestCode == CODETIPOSVEICULOS) {
                // The cl_estacionar_tipo_outros button is highlighted first. defineTipoVeiculo
                // then clicks a named button for CARRO, MOTO, CAMINHAO, CARGA or VEIC.CARGA, whose
                // listener clears that highlight. Any other description matches no case, so the
                // highlight and the returned tipoVeiculo both stay.
                cl_estacionar_tipo_outros.setBackgroundResource(R.drawable.button_selected);
                tipoVeiculo = (TipoVeiculo) data.getSerializableExtra("tipoVeiculo");
                defineTipoVeiculo(tipoVeiculo.getDescricao());
                carregaTabelas();
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Backing out of the type picker clears the provisional type that the
            // cl_estacionar_tipo_outros listener had set and hides the main section.
            if (requestCode == CODETIPOSVEICULOS) {
                tipoVeiculo = null;
                setAllNotSelectedTipoVeiculo();
            }
        }
    }

    /**
     * Loads the vehicle by plate, or by the client's saved "veiculo" preference when the plate is
     * null, and fills its labels. When more than one type exists, it then applies a type from the
     * record and from the vehicle's own stored type. With a single type nothing more is done,
     * since inicializaLayout already applied it.
     */
    private void defineVeiculo(String placa) {
        if (placa == null)
            placa = Sessao.shared(this).getCliente().getPreferencia("veiculo", EstacionarActivity.this);
        veiculo = new Veiculo().getVeiculoByPlaca(this, placa);
        tv_estacionar_placa_veiculo.setText(placa);
        tv_estacionar_apelido_veiculo.setText(veiculo.getApelido());
        if (tiposVeiculo.size() > 1) {
            if (veiculo.getTipoVeiculo() != null && !veiculo.getTipoVeiculo().isEmpty()) {
                // The record's type is applied first. Each type listener also writes its
                // description into veiculo and saves it, so the loop below then matches that same
                // description. For example, a record of type MOTO on a vehicle stored as CARRO
                // ends with MOTO selected and stored.
                if(estacionamento != null) {
                    defineTipoVeiculo(new TipoVeiculo().getTipoVeiculoByCodigo(estacionamento.getTipoVeiculo(), EstacionarActivity.this).getDescricao());
                }
                for (TipoVeiculo tipoVeiculo : tiposVeiculo) {
                    if (tipoVeiculo.getDescricao().equalsIgnoreCase(veiculo.getTipoVeiculo())) {
                        defineTipoVeiculo(veiculo.getTipoVeiculo());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Resets all five type buttons and hides the main section. Callers then highlight one button
     * and call carregaTabelas, which shows the section again when a type and an area are set.
     */
    private void setAllNotSelectedTipoVeiculo() {
        cl_estacionar_main.setVisibility(View.INVISIBLE);
        cl_estacionar_tipo_carro.setBackgroundResource(R.drawable.button_not_selected);
        cl_estacionar_tipo_moto.setBackgroundResource(R.drawable.button_not_selected);
        cl_estacionar_tipo_caminhao.setBackgroundResource(R.drawable.button_not_selected);
        cl_estacionar_tipo_outros.setBackgroundResource(R.drawable.button_not_selected);
        cl_estacionar_tipo_carga.setBackgroundResource(R.drawable.button_not_selected);
    }

    /**
     * Builds the click listener for one type button. cl_atual is compared by reference with the
     * bound views to pick the branch, so each listener must be built with one of those fields.
     */
    private View.OnClickListener ListennerBtTipoVeiculo(final ConstraintLayout cl_atual) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type change invalidates the chosen table, because tables are loaded per type
                // and area.
                tabela = null;
                setAllNotSelectedTipoVeiculo();
                if (cl_atual == cl_estacionar_tipo_carro) {
                    cl_estacionar_tipo_carro.setBackgroundResource(R.drawable.button_selected);
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao("CARRO", EstacionarActivity.this);
                    // The chosen description is written into the vehicle and saved through
                    // atualizarTipoVeiculo, so the type is chosen again the next time this vehicle
                    // is applied.
                    if (veiculo != null) {
                        veiculo.setTipoVeiculo("CARRO");
                        veiculo.atualizarTipoVeiculo(EstacionarActivity.this);
                    }
                } else if (cl_atual == cl_estacionar_tipo_moto) {
                    cl_estacionar_tipo_moto.setBackgroundResource(R.drawable.button_selected);
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao("MOTO", EstacionarActivity.this);
                    if (veiculo != null) {
                        veiculo.setTipoVeiculo("MOTO");
                        veiculo.atualizarTipoVeiculo(EstacionarActivity.this);
                    }
                } else if (cl_atual == cl_estacionar_tipo_caminhao) {
                    cl_estacionar_tipo_caminhao.setBackgroundResource(R.drawable.button_selected);
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao("CAMINHAO", EstacionarActivity.this);
                    if (veiculo != null) {
                        veiculo.setTipoVeiculo("CAMINHAO");
                        veiculo.atualizarTipoVeiculo(EstacionarActivity.this);
                    }
                } else if (cl_atual == cl_estacionar_tipo_outros) {
                    // Opens the type picker and, meanwhile, uses the vehicle's stored description
                    // as a provisional type. The picker's result replaces it in onActivityResult,
                    // while carregaTabelas below runs with the provisional value.
                    startActivityForResult(new Intent(EstacionarActivity.this, TiposVeiculoActivity.class), CODETIPOSVEICULOS);
                    String tipoVeiculoStr = veiculo.getTipoVeiculo();
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao(tipoVeiculoStr, EstacionarActivity.this);
                } else if (cl_atual == cl_estacionar_tipo_carga) {
                    cl_estacionar_tipo_carga.setBackgroundResource(R.drawable.button_selected);
                    tipoVeiculo = new TipoVeiculo().getTipoVeiculoByDescricao("VEIC.CARGA", EstacionarActivity.this);
                    if (veiculo != null) {
                        veiculo.setTipoVeiculo("VEIC.CARGA");
                        veiculo.atualizarTipoVeiculo(EstacionarActivity.this);
                    }
                }
                // Runs after every branch, so the tables follow the new type at once; with a null
                // type or area it only keeps the main section hidden.
                carregaTabelas();
            }
        };
    }

    /**
     * Applies a type by clicking its button, so all listener effects happen: the highlight, the
     * tabela reset, saving the type on the vehicle and carregaTabelas. Descriptions outside the
     * cases do nothing. tipo must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private void defineTipoVeiculo(String tipo) {
        switch (tipo) {
            case "CARRO":
                cl_estacionar_tipo_carro.callOnClick();
                break;
            case "MOTO":
                cl_estacionar_tipo_moto.callOnClick();
                break;
            case "CAMINHAO":
                cl_estacionar_tipo_caminhao.callOnClick();
                break;
            case "CARGA":
                cl_estacionar_tipo_carga.callOnClick();
                break;
            case "VEIC.CARGA":
                cl_estacionar_tipo_carga.callOnClick();
                break;
        }
    }

    /**
     * Loads the company's areas and picks one of three paths: a grid to choose from, an automatic
     * choice when there is only one, or a single refresh when there are none.
     */
    private void carregaAreas() {

        final List<Area> areas = new Area().getAreasByEmpresa(EstacionarActivity.this, empresa.getCodigoEmpresa());
        if (areas != null && areas.size() > 0) {

            if (areas.size() > 1) {
                int noOfColumns = 1;
                tv_estacionar_area.setVisibility(View.VISIBLE);
                areasAdapter = new AreasAdapter();
                // Tapping an area stores it in area, refills the adapter from the captured list so
                // it redraws with the new selection, and reloads the tables for that area.
                areasAdapter.setClickRun(new Runnable() {
                    @Override
                    public void run() {
                        area = areasAdapter.getItemClicado();
                        areasAdapter.areas.clear();
                        areasAdapter.areas.addAll(areas);
                        areasAdapter.notifyDataSetChanged();
                        carregaTabelas();
                    }
                });
                // The grid never has more columns than areas and otherwise splits them into about
                // two rows. If calculateNoOfColumns returned 4, then 3 areas give 3 columns, 6
                // give 6 / 2 = 3, and 7 give 7 / 2 = 3 by integer division, which Math.round
                // leaves unchanged, plus 1, so 4.
                noOfColumns = Utils.calculateNoOfColumns(this, 100);
                if (noOfColumns > areas.size()) noOfColumns = areas.size();
                else if (areas.size() % 2 == 0) noOfColumns = areas.size() / 2;
                else {
                    noOfColumns = Math.round(areas.size() / 2) + 1;
                }
                rv_areas.setLayoutManager(new GridLayoutManager(this, noOfColumns));
                rv_areas.setAdapter(areasAdapter);
                areasAdapter.areas.addAll(areas);
                areasAdapter.notifyDataSetChanged();
                rv_areas.setVisibility(View.VISIBLE);
            } else {
                // A single area is chosen without asking, so the area picker is hidden and the
                // tables load directly.
                area = areas.get(0);
                tv_estacionar_area.setVisibility(View.GONE);
                rv_areas.setVisibility(View.GONE);
                carregaTabelas();
            }


        } else {
            // The first empty or null result refreshes the data through loginCity, which calls
            // this method again through inicializaLayout; a second empty result ends the screen.
            if (areasAtualizadas) {
                Toast.makeText(EstacionarActivity.this, "Nenhuma área disponível", Toast.LENGTH_LONG).show();
                finish();
            } else {
                areasAtualizadas = true;
                loginCity(empresa);
            }
        }
    }

    /**
     * Rebuilds the table grid for the current type and area and always clears tabela first, so a
     * table chosen for an earlier combination can never be sent.
     */
    private void carregaTabelas() {
        tabela = null;
        int noOfColumns = 1;
        // Both selections and both of their codes must be present; otherwise the main section is
        // hidden and no table can be chosen.
        if (tipoVeiculo != null && area != null && tipoVeiculo.getCodigoTipoVeiculo() != null && area.getCodigoArea() != null) {
            final List<Tabela> tabelas = new Tabela().getTabelas(EstacionarActivity.this, tipoVeiculo.getCodigoTipoVeiculo(), area.getCodigoArea());
            final TabelasAdapter adapter = new TabelasAdapter();
            // Every non-empty list is shown as a grid, a single table too, as in EstacionarFragment.
            if (tabelas != null && tabelas.size() > 0) {
                // Tapping a table stores it in tabela; the list is refilled from the captured
                // tabelas so the adapter redraws with the new selection.
                adapter.setClickRun(new Runnable() {
                    @Override
                    public void run() {
                        tabela = adapter.getItemClicado();
                        adapter.tabelas.clear();
                        adapter.tabelas.addAll(tabelas);
                        adapter.notifyDataSetChanged();
                    }
                });
                // Same column rule as the area grid, called with 75. If it returned 5, then 2
                // tables give 2 columns, 8 give 8 / 2 = 4, and 9 give 9 / 2 = 4 plus 1, so 5.
                noOfColumns = Utils.calculateNoOfColumns(this, 75);
                if (noOfColumns > tabelas.size()) noOfColumns = tabelas.size();
                else if (tabelas.size() % 2 == 0) noOfColumns = tabelas.size() / 2;
                else {
                    noOfColumns = Math.round(tabelas.size() / 2) + 1;
                }
                rv_tabelas.setLayoutManager(new GridLayoutManager(EstacionarActivity.this, noOfColumns));
                rv_tabelas.setAdapter(adapter);
                adapter.tabelas.addAll(tabelas);
                adapter.notifyDataSetChanged();
            }
            // Shown whenever a type and an area are set, even if no tables came back.
            cl_estacionar_main.setVisibility(View.VISIBLE);
        } else {
            cl_estacionar_main.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the parking request on a background thread behind a non-cancelable dialog. On success
     * it updates the balance, marks the session, schedules notifications and opens TicketActivity;
     * on failure it shows a dialog chosen by the error code. Either way it then dismisses the
     * dialog.
     */
    private void estacionar() {
        pDialog = ProgressDialog.show(EstacionarActivity.this, "Registrando estacionamento", "Por favor, aguarde", true, false);
        new Thread() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(EstacionarActivity.this);
                Location location = null;
                // The last known location is sent only when df exists; otherwise the request
                // carries null.
                if (df != null)
                    location = df.getLastLocation();
                // These custom keys are attached to later crash reports: plate, table description,
                // company nickname and the value of Utils.dataHoraHoje().
                FirebaseCrashlytics.getInstance().setCustomKey("estacionar", veiculo.getPlaca());
                FirebaseCrashlytics.getInstance().setCustomKey("tabela", tabela.getDescricao());
                FirebaseCrashlytics.getInstance().setCustomKey("apelidoEmpresa", apelidoEmpresa);
                FirebaseCrashlytics.getInstance().setCustomKey("dataCelular", Utils.dataHoraHoje());
                // A null result means failure, and the error code and message are then read from
                // ws in the else branch.
                final Estacionamento estacionamento = ws.estacionar(area, tipoVeiculo, veiculo, tabela, et_estacionar_vaga.getText().toString(), location);
                if (estacionamento != null) {
                    final Empresa empresa = Sessao.shared(getApplicationContext()).getEmpresa();
                    Double valor = 0d;
                    try {
                        // When the response carries a value, that amount is taken from the
                        // company's balance and reported; otherwise the company list is reloaded
                        // and the table's value is reported instead. If neither value is known,
                        // valor stays 0.
                        if (estacionamento != null && estacionamento.getValor() != null) {
                            empresa.reduzSaldo(EstacionarActivity.this, estacionamento.getValor());
                            valor = estacionamento.getValor();
                        } else {
                            ws.listarEmpresas();
                            if (tabela != null && tabela.getValor() != null)
                                valor = tabela.getValor();
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                    // Marks the session as having started a parking before the ticket screen
                    // opens.
                    Sessao.shared(getApplicationContext()).isEstacionamento = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(EstacionarActivity.this, TicketActivity.class);
                            // Lists the active parkings for this company, vehicle and area. When
                            // there are none, a list holding only the record just returned is
                            // used, so the ticket screen always gets at least one entry and
                            // notifications use its last element.
                            ArrayList<Estacionamento> estacionamentos = new Estacionamento().getEstacionamentosAtivosEmpresaVeiculoArea(EstacionarActivity.this, empresa.getCodigoEmpresa(), veiculo.getId(), area.getCodigoArea());
                            if (estacionamentos == null || estacionamentos.size() <= 0) {
                                estacionamentos = new ArrayList<Estacionamento>();
                                estacionamentos.add(0, estacionamento);
                            }
                            System.out.println("]]]>>> estacionamentos: " + estacionamentos.size());
                            sendNotifications(estacionamentos.get(estacionamentos.size() - 1));
                            i.putExtra("estacionamentos", estacionamentos);
                            startActivity(i);
                            finish();
                        }
                    });
                    // Logged from the background thread right after the UI work is posted, with
                    // the charged amount, the table's value or 0.
                    Bundle params = new Bundle();
                    params.putString("currency", "BRL");
                    params.putDouble("value", valor);
                    firebaseAnalytics.logEvent("transaction_estacionar", params);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // APP.34 shows the title and message from string resources and opens
                            // Login2Activity with referencia="true". APP.54 offers
                            // AddCreditosActivity and closes this screen on SIM. Any other code is
                            // shown with its message through Utils.alerta.
                            if (ws.getCodigoErro().equalsIgnoreCase("APP.34")) {
                                new AlertDialog.Builder(EstacionarActivity.this).setTitle(getString(R.string.alert_title_app34))
                                        .setMessage(getString(R.string.alert_messenge_app34)).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(EstacionarActivity.this, Login2Activity.class);
                                        intent.putExtra("referencia", "true");
                                        startActivity(intent);
                                    }
                                }).show();
                            } else if (ws.getCodigoErro().equalsIgnoreCase("APP.54")) {
                                new AlertDialog.Builder(EstacionarActivity.this).setTitle("Saldo insuficiente").setMessage("Desejas adicionar saldo agora?").setCancelable(false)
                                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(EstacionarActivity.this, AddCreditosActivity.class));
                                                finish();
                                            }
                                        }).setNegativeButton("NÃO", null)
                                        .show();
                            } else Utils.alerta(EstacionarActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                        }
                    });
                }
                // Posted after the success or error runnable, so on the main thread it runs after
                // either one; it dismisses the progress dialog on both paths.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pDialog != null && pDialog.isShowing())
                            pDialog.dismiss();
                        // This reads the field holding the intent's record, not the local result
                        // that shadows it inside run. Timers are regenerated only when the screen
                        // was opened with a record, using its getPlacaAreaKey, getHoraChegada and
                        // getHoraSaida values.
                        if(EstacionarActivity.this.estacionamento != null) {
                            Sessao.shared(EstacionarActivity.this).gerarNovoSimpleTimers(EstacionarActivity.this.estacionamento.getPlacaAreaKey(), EstacionarActivity.this.estacionamento.getHoraChegada(), EstacionarActivity.this.estacionamento.getHoraSaida());
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Replaces the reminders for the parked vehicle: it clears every stored notification for the
     * plate, then schedules new ones from the active alerts. Nothing happens when the record or
     * its vehicle is null.
     */
    public void sendNotifications(Estacionamento estacionamento) {
        if (estacionamento != null && estacionamento.getVeiculo() != null) {
            Notificacao notificacao = new Notificacao(this);
            List<Notificacao> listaNotificacoes = notificacao.getNotificacoesByVeiculo(estacionamento.getVeiculo().getPlaca());
            // Every notification already stored for the plate is cancelled and deleted first, so a
            // new parking leaves no earlier reminders pending for that vehicle.
            for (Notificacao n : listaNotificacoes) {
                System.out.println("]]]>>> PUSH: cancelNotification: " + estacionamento.getVeiculo().getPlaca() + " = " + n.getIdNotificacao());
                NotificationPublisher.cancelNotification(this, n.getIdNotificacao());
                n.deletar();
            }
            Alerta alerta = new Alerta(this);
            List<Alerta> alertas = alerta.getAlertas();
            // One notification is scheduled for each alert whose ativo equals 1, at that alert's
            // tempo. With three alerts of which two are active, two notifications are scheduled.
            for (Alerta alerta1 : alertas) {
                if (alerta1.getAtivo() == 1) {
                    System.out.println("]]]>>> PUSH: alerta: id:" + alerta1.getId() + " tempo:" + alerta1.getTempo() + " ativo:" + alerta1.getAtivo());
                    System.out.println("]]]>>> PUSH: scheduleNotification: " + estacionamento.getNroTicket());
                    NotificationPublisher.scheduleNotification(this, estacionamento, alerta1.getTempo());
                }
            }
        }
    }
}
