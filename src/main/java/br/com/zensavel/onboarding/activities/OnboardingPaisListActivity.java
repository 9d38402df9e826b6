/*
 * Shows a list of countries fetched from a web service and hands the chosen one back to the
 * calling activity as its result. onCreate builds the list first, then starts the fetch, because
 * the fetch callback fills the adapter that initUI creates. A progress dialog covers the request;
 * success loads the rows, and failure offers to retry or close. Tapping a row returns that country
 * under the "pais" extra with RESULT_OK. The header close icon and the error dialog's close button
 * both return RESULT_CANCELED.
 */
package br.com.zensavel.onboarding.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.adapters.ListSelect;
import br.com.zensavel.onboarding.adapters.PaisAdapter;
import br.com.zensavel.onboarding.callbacks.PaisesCallback;
import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingPais;
import br.com.zensavel.onboarding.webservices.PaisesWS;

import java.util.ArrayList;

public class OnboardingPaisListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ImageView imgClose;
    /**
     * Shared by the row click listener and the fetch callback; it starts with an empty list so the
     * RecyclerView can be attached before any data arrives.
     */
    private PaisAdapter adapter;
    /**
     * Kept in a field so either fetch callback can dismiss it; each retry replaces it with a new
     * dialog.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_pais_list);

        initUI();
        loadPaises();

    }

    private void initUI(){
        // Colours the status bar to match the header of this screen.
        getWindow().setStatusBarColor(getResources().getColor(R.color.onboardingDarkBlue));

        imgClose = findViewById(R.id.img_pais_list_header_voltar);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelar();
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.pais_list_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new PaisAdapter(new ArrayList<OnboardingPais>(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                // The position is looked up in whatever list the adapter holds at tap time, so it
                // matches the rows on screen.
                OnboardingPais pais = adapter.getPais(position);
                Intent intent = new Intent();
                // This putExtra overload only accepts Parcelable or Serializable values, so
                // OnboardingPais must be one of them; the caller reads it back under the key
                // "pais".
                intent.putExtra("pais", pais);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadPaises(){
        // The last two arguments make the dialog indeterminate and not cancelable, so it stays up
        // until a fetch callback dismisses it.
        pDialog = ProgressDialog.show(this, "Carregando dados", "Por favor, aguarde",true,false);

        PaisesWS paisesWS = new PaisesWS();
        // The base URL, device code and key are read from the Onboarding singleton on every call,
        // so a retry uses their current values.
        paisesWS.paises(this, Onboarding.getInstance().getBaseURL(), Onboarding.getInstance().getCodigoDispositivo(), Onboarding.getInstance().getChave(), new PaisesCallback() {
            @Override
            public void onSuccess(ArrayList<OnboardingPais> paises) {

                // The isShowing check keeps the callback from dismissing a dialog that is already
                // closed.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // setPaises only swaps the list reference, so notifyDataSetChanged must follow or
                // the rows stay empty.
                adapter.setPaises(paises);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(OnboardingError onboardingError) {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // The service's error description is shown with an added hint about the internet
                // connection.
                new AlertDialog.Builder(OnboardingPaisListActivity.this)
                        .setTitle("Erro ao obter paises")
                        .setMessage(onboardingError.getDescricao()+"\n\nVerifique sua conexão de internet e tente novamente.")
                        .setPositiveButton("TENTAR NOVAMENTE", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retrying runs the whole load again, including a fresh progress
                                // dialog and a new request.
                                loadPaises();
                            }
                        })
                        .setNegativeButton("Fechar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelar();
                            }
                        })
                        .show();

            }
        });
    }

    /**
     * Shared exit for the close icon and the error dialog, so both end the screen with
     * RESULT_CANCELED and no data.
     */
    private void cancelar(){
        setResult(RESULT_CANCELED);
        finish();
    }

}
