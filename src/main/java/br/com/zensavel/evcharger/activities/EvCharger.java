/*
 * Shows the details of the charger held in the EV singleton: its name, its park's name, kWh price,
 * discount and total, the parking price tables, the opening hours and the distinct terminals.
 * loadData fills every section from the Carregador once, during onCreate. onClick handles four
 * jobs: going back, showing or hiding the hours list, scrolling the price carousel by one item in
 * either direction, and starting EvBox for a result. A RESULT_OK from EvBox is forwarded with its
 * charging identifier and this screen finishes, so the EvCharger, EvBox and EvVehicle chain
 * unwinds back to the caller.
 */
package br.com.zensavel.evcharger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.adapters.ParkingPriceAdapter;
import br.com.zensavel.evcharger.adapters.ParkingTimeAdapter;
import br.com.zensavel.evcharger.adapters.TerminalAdapter;
import br.com.zensavel.evcharger.classes.Carregador;
import br.com.zensavel.evcharger.classes.Desconto;
import br.com.zensavel.evcharger.classes.Horario;
import br.com.zensavel.evcharger.classes.Preco;
import br.com.zensavel.evcharger.classes.Terminal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class EvCharger extends AppCompatActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView txtTitulo;
    private TextView txtSubtitulo;
    private TextView txtPreco;
    private TextView txtDesconto;
    private TextView txtTotal;
    private RecyclerView parkingPricesList;
    /**
     * Kept as a field because the prev and next handlers in onClick need its first and last
     * visible positions.
     */
    private LinearLayoutManager parkingPriceLayoutManager;
    private ParkingPriceAdapter parkingPriceAdapter;
    private TextView diaSemana;
    private TextView horario;
    private ImageView imgDown;
    private RecyclerView parkingTimeList;
    private ParkingTimeAdapter parkingTimeAdapter;
    private RecyclerView terminalList;
    private TerminalAdapter terminalAdapter;
    private Button recarregarBtn;

    private ImageView imgPrev;
    private ImageView imgNext;

    public EvCharger() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ev_charger_activity);

        initUI();
        initListeners();
        loadData();
    }

    private void initUI() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.ev_blue));

        imgBack = findViewById(R.id.ev_charger_header_back);

        txtTitulo = findViewById(R.id.ev_charger_title);
        txtSubtitulo = findViewById(R.id.ev_charger_subtitle);
        txtPreco = findViewById(R.id.ev_charger_price);
        txtDesconto = findViewById(R.id.ev_charger_discount);
        txtTotal = findViewById(R.id.ev_charger_total);
        parkingPricesList = findViewById(R.id.ev_charger_list_parking_prices);
        parkingPriceLayoutManager = new LinearLayoutManager(EvCharger.this, LinearLayoutManager.HORIZONTAL, false);
        parkingPricesList.setLayoutManager(parkingPriceLayoutManager);

        diaSemana = findViewById(R.id.ev_charger_time_dia);
        horario = findViewById(R.id.ev_charger_time_hora);
        parkingTimeList = findViewById(R.id.ev_charger_time_list);
        parkingTimeList.setLayoutManager(new LinearLayoutManager(EvCharger.this, LinearLayoutManager.VERTICAL, false));
        // The hours list starts hidden; toggleTimeList shows or hides it.
        parkingTimeList.setVisibility(View.GONE);

        horario.setOnClickListener(this);

        imgDown = findViewById(R.id.ev_charger_img_down);
        terminalList = findViewById(R.id.ev_charger_connector_list);
        terminalList.setLayoutManager(new LinearLayoutManager(EvCharger.this, LinearLayoutManager.VERTICAL, false));

        recarregarBtn = findViewById(R.id.ev_charger_recarregar_btn);

        imgPrev = findViewById(R.id.ev_charger_img_prev);
        imgPrev.setOnClickListener(this);
        imgNext = findViewById(R.id.ev_charger_img_next);
        imgNext.setOnClickListener(this);
    }

    private void initListeners() {
        imgBack.setOnClickListener(this);
        imgDown.setOnClickListener(this);
        recarregarBtn.setOnClickListener(this);
    }

    private void loadData() {
        final Carregador carregador = EV.getInstance().getCarregador();

        // With no charger in EV nothing is filled, and every view keeps the text from its layout.
        if (carregador == null) {
            return;
        }

        txtTitulo.setText(carregador.getNome());
        txtSubtitulo.setText(carregador.getParque().getNome());

        final Preco preco = carregador.getParque().getPreco();
        final Desconto desconto = carregador.getParque().getDesconto();

        txtPreco.setText(EV.double2reais(preco.getValorKwh(), true));
        // A percentage discount shows the formatted value followed by "%". A fixed-value discount
        // shows the bare formatted value. Any other type blanks the field.
        if (desconto.getTipoDesconto().intValue() == Desconto.TIPO_PERCENTUAL) {
            txtDesconto.setText(EV.double2text(desconto.getValor()) + "%");
        } else if (desconto.getTipoDesconto().intValue() == Desconto.TIPO_VALOR) {
            txtDesconto.setText(EV.double2text(desconto.getValor()));
        } else {
            txtDesconto.setText("");
        }
        // The total is read from the park as given; it is not computed here from price and
        // discount.
        txtTotal.setText(EV.double2reais(carregador.getParque().getPrecoTotal(), true));


        loadParkingData(carregador);

        loadParkingTime(carregador.getHorarios());

        loadTerminals(carregador.getTerminais());
    }

    private void loadParkingData(final Carregador carregador) {

        parkingPriceAdapter = new ParkingPriceAdapter(carregador.getTabelas());
        parkingPricesList.setAdapter(parkingPriceAdapter);
    }

    private void loadParkingTime(final ArrayList<Horario> horarios) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6
        // with Sunday as 0. This is the scale compared with Horario.getDia. For example, Wednesday
        // is 4 and becomes 3.
        final int hoje = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // The first entry for today fills the header and ends the loop. If no entry matches, the
        // day and hour views keep their layout text.
        for (Horario h : horarios) {
            if (h.getDia().intValue() == hoje) {
                diaSemana.setText(h.getDiaSemanaPlural());
                horario.setText("das " + h.getHorarioInicio() + " até às " + h.getHorarioFim());
                break;
            }
        }

        // The expandable list gets every entry, not only today's.
        parkingTimeAdapter = new ParkingTimeAdapter(horarios);
        parkingTimeList.setAdapter(parkingTimeAdapter);
    }

    private void loadTerminals(final ArrayList<Terminal> terminals) {
        // Deduplicates by name: the first terminal with each name is kept and later ones with the
        // same name are dropped. For example, names A, A, B leave the first A and B.
        final Map<String, Terminal> mTerminals = new HashMap<String, Terminal>();
        for (int i = 0; i < terminals.size(); i++) {
            final Terminal t = terminals.get(i);
            if (!mTerminals.containsKey(t.getNome())) {
                mTerminals.put(t.getNome(), t);
            }
        }

        ArrayList<Terminal> distTerminal = new ArrayList<Terminal>();
        // HashMap values come out in no defined order, so the displayed order can differ from
        // getTerminais.
        for (Terminal t : mTerminals.values()) {
            distTerminal.add(t);
        }

        terminalAdapter = new TerminalAdapter(distTerminal);
        terminalList.setAdapter(terminalAdapter);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ev_charger_header_back) {
            finish();
        } else if (v.getId() == R.id.ev_charger_img_down || v.getId() == R.id.ev_charger_time_hora) {
            toggleTimeList();
        } else if (v.getId() == R.id.ev_charger_recarregar_btn) {
            recarregar();
        } else if (v.getId() == R.id.ev_charger_img_next) {
            // post runs the scroll after the click handler returns. Next scrolls one item past the
            // last visible one: with items 0 to 2 visible, it scrolls to 3.
            parkingPricesList.post(new Runnable() {
                @Override public void run() {
                    parkingPricesList.smoothScrollToPosition(parkingPriceLayoutManager.findLastVisibleItemPosition() + 1);
                }
            });
        } else if (v.getId() == R.id.ev_charger_img_prev) {
            parkingPricesList.post(new Runnable() {
                @Override public void run() {
                    // Prev scrolls one item before the first visible one, clamped at 0. With item
                    // 0 first visible, pos becomes -1 and is reset to 0.
                    int pos = parkingPriceLayoutManager.findFirstVisibleItemPosition()-1;
                    if (pos < 0) pos = 0;
                    parkingPricesList.smoothScrollToPosition(pos);
                }
            });
        }
    }

    private void toggleTimeList() {
        System.out.println("]]]>>> toggleTimeList");
        if (parkingTimeList.getVisibility() == View.VISIBLE) {
            parkingTimeList.setVisibility(View.GONE);
        } else {
            parkingTimeList.setVisibility(View.VISIBLE);
        }
    }

    private void recarregar() {
        Intent it = new Intent(EvCharger.this, EvBox.class);
        // EvBox returns RESULT_OK only after its own EvVehicle step returns OK.
        startActivityForResult(it, EV.REQUEST_BOX_TERMINAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Same forwarding as in EvBox: the identifier is passed up if present, and this screen
        // closes so the caller gets the result directly.
        if (resultCode == RESULT_OK && requestCode == EV.REQUEST_BOX_TERMINAL) {
            Intent it = new Intent();
            if (data != null && data.hasExtra("identificadorCarregamento")) {
                it.putExtra("identificadorCarregamento", data.getStringExtra("identificadorCarregamento"));
            }
            setResult(RESULT_OK, it);
            finish();
        }
    }
}
