/*
 * Lists the tags of the client's plans, fetched through Pedagio. In activation mode the list is
 * cut down to tags that have not been activated yet. Tapping a row opens the activation or
 * management screen with the chosen tag as an extra. A RESULT_OK from either screen reloads the
 * list and records that something changed, which is reported to the caller when this screen
 * closes.
 */
package br.com.zensavel.pedagio.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.adapters.PlanoClienteTagAdapter;
import br.com.zensavel.pedagio.callbacks.PlanoClienteTagCallback;
import br.com.zensavel.pedagio.callbacks.TagClick;
import br.com.zensavel.pedagio.models.PlanoClienteTag;

import java.util.ArrayList;

public class PlanoTagsActivity extends AppCompatActivity {

    private PlanoClienteTagAdapter adapter;
    private RecyclerView listaTags;
    private TextView emptyView;
    private ProgressDialog pDialog;
    private ImageView voltarImageView;
    private TextView txtTitulo;

    // Se for ativacao
    private boolean isAtivacao = false;

    // Constante para request result ativar tag
    private final int ATIVAR_TAG = 1;
    /**
     * Request codes that tell apart the results of the activation and management screens in
     * onActivityResult.
     */
    private final int GERENCIAR_TAG = 2;

    // Verifica se houve alteração de tags
    private boolean alterouTag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plano_tags);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));

        // Buscando dados do bundle
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing flag or missing extras leave the screen in management mode.
            isAtivacao = extras.getBoolean("isAtivacao", false);
        }

        // Instanciando componentes
        txtTitulo = findViewById(R.id.txtTitulo);

        // Setando textos de acordo
        if(isAtivacao) {
            txtTitulo.setText("Ativar Tag");
        } else {
            txtTitulo.setText("Gerenciar Tags");
        }

        voltarImageView = findViewById(R.id.pedagio_tags_img_fechar);
        voltarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fechar();
            }
        });
        emptyView = findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);

        listaTags = findViewById(R.id.listaTags);
        listaTags.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives the mode. The positions it reports refer to the adapter's own
        // list, which may be the filtered one, so both handlers read the tag from
        // adapter.getTags().
        adapter = new PlanoClienteTagAdapter(this, isAtivacao, new TagClick() {
            @Override
            public void ativar(int idTag) {
                System.out.println("]]]>>> ACT ativar pos:" + idTag);
                ativarTag(idTag);
            }

            @Override
            public void editar(int idTag) {
                System.out.println("]]]>>> ACT editar pos:" + idTag);
                gerenciarTag(idTag);
            }
        });
        listaTags.setAdapter(adapter);

        load();
    }

    /**
     * Each call shows a blocking, non-cancellable dialog. Either callback closes it, and a retry
     * from the error dialog calls load again and opens a new one.
     */
    private void load(){

        pDialog = ProgressDialog.show(PlanoTagsActivity.this,
                "Carregando tags",
                "Por favor, aguarde",
                true, false
        );

        Pedagio.getInstance(this).fetchPlanosClienteTags(this, new PlanoClienteTagCallback() {
            @Override
            public void onSuccess(ArrayList<PlanoClienteTag> tags) {
                System.out.println("]]]>>>> SUCESSO! result=" + tags.size());

                ArrayList<PlanoClienteTag> listaFiltrada = new ArrayList<>();
                // In activation mode only tags for which jaAtivou is false are kept; in management
                // mode the list is used as received.
                if (isAtivacao) {
                    for (PlanoClienteTag tag : tags) {
                        if (!tag.jaAtivou()) {
                            listaFiltrada.add(tag);
                        }
                    }
                    tags = listaFiltrada;
                }

                adapter.setTags(tags);

                // A null or empty result shows the empty view in place of the list.
                if (tags != null && !tags.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    listaTags.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    listaTags.setVisibility(View.GONE);
                }

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error err) {
                System.out.println("]]]>>>> ERRO: " + err.getCodigo() + " = " + err.getDescricao());
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // On failure the user can retry, which runs the whole fetch again; "NÃO" leaves
                // the list as it was.
                new AlertDialog.Builder(PlanoTagsActivity.this)
                        .setTitle("Erro ao conectar")
                        .setMessage("Não foi possível buscar as tags. Deseja tentar novamente?")
                        .setCancelable(true)
                        .setNegativeButton("NÃO", null)
                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                load();
                            }
                        })
                        .show();
            }
        });
    }

    private void ativarTag(int idx) {
        PlanoClienteTag tag = adapter.getTags().get(idx);
        Intent intent = new Intent(this, TagAtivarActivity.class);
        intent.putExtra("tag", tag);
        startActivityForResult(intent, ATIVAR_TAG);
    }

    private void gerenciarTag(int idx) {
        PlanoClienteTag tag = adapter.getTags().get(idx);
        Intent intent = new Intent(this, TagGerenciarActivity.class);
        intent.putExtra("tag", tag);
        startActivityForResult(intent, GERENCIAR_TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful activation the list is reloaded, so the activated tag drops out in
        // activation mode, and the confirmation screen opens on top.
        if(requestCode == ATIVAR_TAG && resultCode == RESULT_OK) {
            load();
            Intent intent = new Intent(this, TagAtivadaActivity.class);
            startActivity(intent);
            alterouTag = true;
        } else if (requestCode == GERENCIAR_TAG && resultCode == RESULT_OK) {
            load();
            alterouTag = true;
        }
    }

    /**
     * Back goes through fechar so that the result is set the same way as with the close icon.
     */
    @Override
    public void onBackPressed() {
        fechar();
    }

    private void fechar() {
        // RESULT_OK is returned only when a tag was activated or managed. Otherwise the platform
        // default, RESULT_CANCELED, reaches the caller.
        if (alterouTag) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
