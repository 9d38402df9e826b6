/*
 * Lists the terminals of the charger currently held by the EV singleton and lets the user pick
 * one. Tapping a row shows a progress dialog and asks EV for that terminal's last event. If the
 * event reports the terminal available, the terminal is stored in EV and EvVehicle is started for
 * a result. Otherwise an error dialog shows the event's status description. When EvVehicle returns
 * RESULT_OK, its charging identifier extra, if present, is copied into this activity's own result
 * and the screen closes, so the caller receives the same outcome.
 */
package br.com.zensavel.evcharger.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.adapters.BoxAdapter;
import br.com.zensavel.evcharger.adapters.ListSelect;
import br.com.zensavel.evcharger.callbacks.UltimoEventoCallback;
import br.com.zensavel.evcharger.classes.Carregador;
import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.Terminal;
import br.com.zensavel.evcharger.classes.events.Event;

public class EvBox extends AppCompatActivity implements View.OnClickListener {

    private ImageView imgBack;
    private RecyclerView boxList;
    private BoxAdapter adapter;

    /**
     * Created in next as non-cancelable, so it stays on screen until closeDialog runs from one of
     * the two callbacks.
     */
    private ProgressDialog pDialog;

    public EvBox() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ev_box_activity);

        initUI();
        // Must follow initUI, because it sets the adapter on boxList, which initUI looks up and
        // gives a layout manager.
        loadData();
    }

    private void initUI() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.ev_blue));

        imgBack = findViewById(R.id.ev_box_header_back);
        imgBack.setOnClickListener(this);

        boxList = findViewById(R.id.ev_box_list);
        boxList.setLayoutManager(new LinearLayoutManager(EvBox.this, LinearLayoutManager.VERTICAL, false));
    }

    private void loadData() {
        final Carregador carregador = EV.getInstance().getCarregador();

        // The adapter reads carregador.getTerminais() directly, so with no charger held in EV the
        // list is left empty, as in EvCharger.loadData.
        if (carregador == null) {
            return;
        }
        adapter = new BoxAdapter(carregador.getTerminais(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                // Out-of-range positions, such as -1, are dropped before getTerminal is called.
                if (position < 0 || position >= adapter.getItemCount()) {
                    return;
                }
                next(adapter.getTerminal(position));
            }
        });
        boxList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ev_box_header_back) {
            finish();
        }
    }

    private void next(final Terminal terminal) {

        // The trailing flags make the dialog indeterminate and not cancelable, so the user cannot
        // pick another terminal while the check is running.
        pDialog = ProgressDialog.show(this, "Verificando carregador...", "Por favor, aguarde", true, false);
        EV.getInstance().ultimoEvento(this, terminal, new UltimoEventoCallback() {
            @Override
            public void onSuccess(Event event) {
                closeDialog();

                if (event.isDisponivel()) {
                    // The terminal is stored in EV only when the last event says it is available,
                    // and this happens before EvVehicle starts.
                    EV.getInstance().setTerminal(terminal);

                    Intent it = new Intent(EvBox.this, EvVehicle.class);
                    EvBox.this.startActivityForResult(it, EV.REQUEST_VEICULO);
                } else {
                    String msg = "Este carregador já está em uso ou seu estado atual não permite novas recargas.\n\nEstado atual: " + event.getDescricaoStatus();
                    EV.getInstance().showErro(EvBox.this, "Carregador indisponível", msg);
                }
            }

            @Override
            public void onError(EvError erro) {
                closeDialog();

                String msg = "Erro ao buscar carregador. Verique sua conexão e tente novamente em instantes.";
                // The generic connection message is used when erro is null or its message is null
                // or empty.
                if (erro != null && erro.getMensagem() != null && !erro.getMensagem().isEmpty()) {
                    msg = erro.getMensagem();
                }
                EV.getInstance().showErro(EvBox.this, "Ops!", msg);
            }
        });
    }

    private void closeDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the vehicle request is forwarded. A cancel or any other request
        // code leaves this list open.
        if (resultCode == RESULT_OK && requestCode == EV.REQUEST_VEICULO) {
            Intent it = new Intent();
            // Without the extra, the caller still gets RESULT_OK, with an empty intent.
            if (data != null && data.hasExtra("identificadorCarregamento")) {
                it.putExtra("identificadorCarregamento", data.getStringExtra("identificadorCarregamento"));
            }
            setResult(RESULT_OK, it);
            finish();
        }
    }
}
