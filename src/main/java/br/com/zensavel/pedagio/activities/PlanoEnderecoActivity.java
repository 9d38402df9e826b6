/*
 * Lists the customer's saved addresses for a purchase and lets the user pick one or add a new one.
 * onCreate wires the list, whose row taps call continuar, and then loadEnderecos fetches addresses
 * through the Pedagio singleton behind a blocking progress dialog. The result shows either the
 * list or the empty view. Picking an address stores it on the shared purchase and opens the card
 * screen. When that screen returns RESULT_OK under PLANO_COMPRAR_REQUEST, this screen passes
 * RESULT_OK up and closes; any other return reloads the list.
 */
package br.com.zensavel.pedagio.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.adapters.EnderecosAdapter;
import br.com.zensavel.pedagio.callbacks.EnderecosCallback;
import br.com.zensavel.creditcard.adapters.ListSelect;
import br.com.zensavel.pedagio.models.Endereco;

import java.util.ArrayList;

public class PlanoEnderecoActivity extends AppCompatActivity {

    private RecyclerView listaEnderecos;
    private EnderecosAdapter adapter;
    private TextView emptyView, txtTitle;
    private Button btnNovoEndereco;
    private ProgressDialog pDialog;
    private ImageView voltarImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_endereco);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));

        txtTitle = (TextView) findViewById(R.id.txt_pedagio_enderecos);

        // The heading depends on shared Pedagio state: when isRetirarBase is true the address is
        // labelled a contact address, otherwise a delivery address.
        if (Pedagio.getInstance(this).isRetirarBase()) txtTitle.setText("ENDEREÇO DE CONTATO");
        else txtTitle.setText("ENDEREÇO DE ENTREGA");

        listaEnderecos = findViewById(R.id.listCartoes);
        listaEnderecos.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnderecosAdapter(this, new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                // The clicked position indexes the adapter's current list, which is whatever the
                // last setEnderecos call supplied.
                continuar(adapter.getEnderecos().get(position));
            }
        });
        listaEnderecos.setAdapter(adapter);
        emptyView = findViewById(R.id.emptyView);
        btnNovoEndereco = findViewById(R.id.btnNovoCartao);
        voltarImage = findViewById(R.id.pedagio_enderecos_img_voltar);

        createClickListeners();

        loadEnderecos();
    }

    private void createClickListeners() {
        btnNovoEndereco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlanoEnderecoActivity.this, PlanoEnderecoAddActivity.class);
                // Returning from the add screen reaches onActivityResult, which reloads the list
                // unless the request code equals PLANO_COMPRAR_REQUEST with RESULT_OK.
                startActivityForResult(intent, 1);
            }
        });

        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadEnderecos() {
        // The dialog is indeterminate and not cancelable, so the user waits until one of the
        // callbacks dismisses it. Each retry from the error dialog shows a new one.
        pDialog = ProgressDialog.show(this, "Carregando endereços", "Por favor, aguarde", true, false);
        Pedagio.getInstance(this).fetchEnderecosCliente(this, new EnderecosCallback() {
            @Override
            public void onSuccess(ArrayList<Endereco> enderecos) {
                if (enderecos != null) {
                    for (int i = 0; i < enderecos.size(); i++) {
                        System.out.println("]]]>>> endereco: " + enderecos.get(i).getCodigoEndereco());
                    }
                } else {
                    System.out.println("]]]>>> enderecos NULL");
                }

                // The list is handed over as received, null included, before visibility is
                // decided.
                adapter.setEnderecos(enderecos);

                // Null and an empty list both show the empty view; for example, two addresses show
                // the list and hide emptyView.
                if (enderecos != null && enderecos.size() > 0) {
                    listaEnderecos.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    listaEnderecos.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }

                // Dismissed last, after the list and visibility have been updated.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error e) {
                System.out.println("]]]>>>> ERRO: " + e.getCodigo() + " = " + e.getDescricao());

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // NÃO closes the screen and SIM runs loadEnderecos again. Because the dialog is
                // cancelable, backing out of it keeps the screen open with whatever the list
                // showed before.
                new AlertDialog
                        .Builder(PlanoEnderecoActivity.this)
                        .setTitle("Erro ao conectar")
                        .setMessage("Não foi possível buscar dados. Deseja tentar novamente?")
                        .setCancelable(true)
                        .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        })
                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                loadEnderecos();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful card flow ends the address step, and the empty RESULT_OK is forwarded
        // to this screen's caller. Cancellations and other requests refresh the addresses instead.
        if (requestCode == Pedagio.PLANO_COMPRAR_REQUEST && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else {
            loadEnderecos();
        }
    }

    private void continuar(Endereco endereco) {
        // The address is written onto the shared purchase before the card screen starts, so it is
        // already set when that screen opens.
        Pedagio.getInstance(this).getCompra().setEndereco(endereco);
        startActivityForResult(new Intent(this, PlanoCartoesActivity.class), Pedagio.PLANO_COMPRAR_REQUEST);
    }
}
