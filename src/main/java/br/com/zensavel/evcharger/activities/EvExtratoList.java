/*
 * Shows the statement items passed from EvExtrato and keeps the date range it was given. Tapping
 * an item asks EV to show the status of that charging by its identifier, and sets openDetails.
 * When the activity next resumes, the flag is cleared and the statement is fetched again for the
 * same dates, so the list reflects any change made while the status view was open.
 */
package br.com.zensavel.evcharger.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.adapters.ExtratoItemAdapter;
import br.com.zensavel.evcharger.adapters.ListSelect;
import br.com.zensavel.evcharger.callbacks.ExtratoCallback;
import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.ExtratoItem;

import java.util.ArrayList;
import java.util.Date;

public class EvExtratoList extends AppCompatActivity implements View.OnClickListener {

    private ImageView imgBack;

    private RecyclerView recycleView;
    private ExtratoItemAdapter adapter;

    /**
     * Both dates come from the intent extras and are reused by atualizarDados for every refresh.
     */
    private Date dataInicial;
    private Date dataTermino;

    /**
     * Starts false, so the onResume that follows onCreate does not trigger a refresh; only a
     * resume after an item tap does.
     */
    private Boolean openDetails = false;

    private ProgressDialog pDialog;

    public EvExtratoList() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ev_extrato_list_activity);

        createUI();
    }

    private void createUI() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.ev_blue));

        imgBack = findViewById(R.id.ev_extrato_list_header_back);
        imgBack.setOnClickListener(this);

        recycleView = findViewById(R.id.ev_extrato_list_recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(EvExtratoList.this, LinearLayoutManager.VERTICAL, false));

        // If the activity is started without extras, the list stays empty and both dates stay
        // null.
        ArrayList<ExtratoItem> items = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            items = (ArrayList<ExtratoItem>) extras.getSerializable("itens");
            dataInicial = (Date) extras.getSerializable("dataInicial");
            dataTermino = (Date) extras.getSerializable("dataTermino");
        }

        adapter = new ExtratoItemAdapter(items, new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                System.out.println("]]]>>> click recarga:" + position);
                final ExtratoItem item = adapter.getItem(position);
                // The flag is set after showStatus is called, so the refresh happens on the next
                // onResume.
                EV.getInstance().showStatus(EvExtratoList.this, item.getIdentificadorCarregamento());
                openDetails = true;
            }
        });
        recycleView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ev_extrato_list_header_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (openDetails) {
            // Cleared before fetching, so a later resume does not trigger another refresh unless
            // another item was tapped.
            openDetails = false;
            atualizarDados();
        }
    }

    private void atualizarDados() {

        pDialog = ProgressDialog.show(this, "Atualizando...", "Por favor, aguarde", true, false);
        EV.getInstance().extrato(this, dataInicial, dataTermino, null, new ExtratoCallback() {
            @Override
            public void onSuccess(ArrayList<ExtratoItem> items) {
                closeDialog();
                // The adapter's items are replaced and the whole list is redrawn.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(EvError erro) {
                // On failure the dialog closes and the previously shown items stay in place.
                closeDialog();
            }
        });
    }

    private void closeDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
