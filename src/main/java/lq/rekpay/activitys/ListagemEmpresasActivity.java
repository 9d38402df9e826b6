/*
 * Lets the user pick a company from the list the Webservice returns and hands it back to the
 * caller as the "empresa" extra with RESULT_OK. Each onStart shows the progress bar and fetches
 * the list on a worker thread. The result replaces the adapter's list on the UI thread, a null
 * result shows a connection toast instead, and the bar is hidden in both cases. The back arrow
 * leaves through onBackPressed, which sets no result, so the caller gets no company.
 */
package lq.rekpay.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import lq.rekpay.R;
import lq.rekpay.adapters.DividerItemDecoration;
import lq.rekpay.adapters.EmpresasAdapter;
import lq.rekpay.utils.Webservice;

public class ListagemEmpresasActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the rows on screen and the row last tapped, which its click Runnable returns.
     */
    private EmpresasAdapter empresasAdapter;
    private ProgressBar pb_list_empresas;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listagem_empresas);

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics.logEvent("acess_list_empresas", null);

        this.findViewById(R.id.iv_list_citys_back).setOnClickListener(this);
        this.pb_list_empresas = this.findViewById(R.id.pb_list_empresas);

        this.empresasAdapter = new EmpresasAdapter();
        this.empresasAdapter.setClickRun(new Runnable() {
            @Override
            public void run() {
                Intent resultado = new Intent();
                // The tapped company is put into the result under the "empresa" key, the key the
                // caller reads.
                resultado.putExtra("empresa", ListagemEmpresasActivity.this.empresasAdapter.getItemClicado());
                setResult(RESULT_OK, resultado);
                finish();
            }
        });

        RecyclerView rvEmpresas = this.findViewById(R.id.list_empresas);
        rvEmpresas.setLayoutManager(new LinearLayoutManager(this));
        rvEmpresas.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider));
        rvEmpresas.setAdapter(this.empresasAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_list_citys_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initEmpresas();
    }

    private void initEmpresas() {
        // The bar is shown on the UI thread before the worker starts, and the last posted Runnable
        // hides it whatever the outcome.
        this.pb_list_empresas.setVisibility(View.VISIBLE);
        new Thread(){
            @Override
            public void run() {
                super.run();

                // The network call runs here on the worker thread, and a null return is treated as
                // a failed connection. The list is a raw List, so the adapter's list takes its
                // items unchecked.
                final List empresas = new Webservice(getApplicationContext()).listarEmpresasDisponiveis();
                if (empresas != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing before adding swaps in the fresh list, so repeated onStart
                            // calls don't duplicate rows. This runs on the UI thread because the
                            // RecyclerView reads this list.
                            ListagemEmpresasActivity.this.empresasAdapter.empresas.clear();
                            ListagemEmpresasActivity.this.empresasAdapter.empresas.addAll(empresas);
                            ListagemEmpresasActivity.this.empresasAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ListagemEmpresasActivity.this, "Verifique sua conex\u00e3o!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // Posted after the list or toast Runnable, so the bar goes away only once the
                // result has been handled.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ListagemEmpresasActivity.this.pb_list_empresas.setVisibility(View.GONE);
                    }
                });
            }
        }.start();
    }
}
