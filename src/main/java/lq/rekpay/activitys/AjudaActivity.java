/*
 * Shows the help questions in a list: onCreate sets up the RecyclerView and back button, then
 * loadData fetches the Pergunta list on a worker thread behind a progress dialog and hands it to
 * the adapter on the UI thread.
 */
package lq.rekpay.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.adapters.AjudaAdapter;
import lq.rekpay.classes.Pergunta;
import lq.rekpay.utils.Webservice;

public class AjudaActivity extends Activity {

    private RecyclerView             lista;
    private AjudaAdapter ajudaAdapter;
    /**
     * Shown by loadData and dismissed once the questions are in the adapter.
     */
    private ProgressDialog          pDialog;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajuda);
        this.getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("acess_ajuda", null);

        lista = findViewById(R.id.lista_ajuda_lista);
        ajudaAdapter = new AjudaAdapter();
        lista.setLayoutManager(new LinearLayoutManager(this));

        lista.setAdapter(ajudaAdapter);
        findViewById(R.id.imageView_ajuda_voltar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadData();
    }

    private void loadData(){
        // Indeterminate and non-cancelable, so the user waits for the result.
        pDialog = ProgressDialog.show(this, "Carregando", "Por favor, aguarde", true, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Webservice ws = new Webservice(getApplicationContext());
                // The questions are read here; the adapter's list is only filled on the UI thread,
                // just before notifyDataSetChanged.
                final ArrayList<Pergunta> perguntas = ws.consultarPerguntas();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This code already runs on the UI thread, so the nested runOnUiThread
                        // executes its Runnable at once instead of posting it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // addAll appends, and loadData runs once per onCreate, so the list
                                // starts out empty.
                                ajudaAdapter.ajudas.addAll(perguntas);
                                ajudaAdapter.notifyDataSetChanged();
                                // The isShowing check skips dismissing a dialog that is no longer
                                // on screen.
                                if(pDialog.isShowing()) pDialog.dismiss();
                            }
                        });
                    }
                });
            }
        }).start();
    }
}
