package lq.rekpay.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.creditcard.CreditCardConfig;
import br.com.zensavel.creditcard.CreditCardService;
import br.com.zensavel.creditcard.callbacks.ShowFormCallback;
import br.com.zensavel.creditcard.models.CreditCard;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.ccactivity.CheckOutActivity;
import lq.rekpay.adapters.CartoesAdapter;
import lq.rekpay.adapters.DividerItemDecoration;
import lq.rekpay.classes.Cartao;
import lq.rekpay.classes.Cliente;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Webservice;

public class ListagemCartoesActivity extends AppCompatActivity {

    private static final int CODECHECKOUT = 30200;
    private CartoesAdapter cartoesAdapter;
    private CreditCardService creditCardService;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listagem_cartoes);
        // Sets the status bar colour for this screen only.
        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs one analytics event each time the screen is created, with no parameters.
        this.firebaseAnalytics.logEvent("acess_list_cartao_credito", null);

        RecyclerView rvCartoes = this.findViewById(R.id.list_cartoes_cartoes);

        this.cartoesAdapter = new CartoesAdapter(this);
        // The adapter may call this runnable from any thread, so setResult and finish are posted
        // to the UI thread.
        this.cartoesAdapter.setClickRun(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent resultado = new Intent();
                        Cartao cartao = ListagemCartoesActivity.this.cartoesAdapter.getItemClicado();
                        // The caller always gets RESULT_OK. The "cartao" extra is absent when no
                        // item was recorded as clicked.
                        if (cartao != null) {
                            resultado.putExtra("cartao", cartao);
                        }
                        ListagemCartoesActivity.this.setResult(RESULT_OK, resultado);
                        ListagemCartoesActivity.this.finish();
                    }
                });
            }
        });
        // Fixed size tells RecyclerView that content changes do not resize the list itself, which
        // saves layout passes.
        rvCartoes.setHasFixedSize(true);
        rvCartoes.setLayoutManager(new LinearLayoutManager(this));
        rvCartoes.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider));
        rvCartoes.setAdapter(this.cartoesAdapter);

        View clAddCard = this.findViewById(R.id.cl_add_card_footer);
        // Tapping the add-card footer opens lq's card form when a card is chosen for a purchase ("compra"), else the
        // credit-card module's form, which saves the card on the server.
        clAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getIntent().getBooleanExtra("compra", false))
                    startActivityForResult(new Intent(ListagemCartoesActivity.this, CheckOutActivity.class), CODECHECKOUT);
                else creditCardService.showForm(false, true);
            }
        });

        this.findViewById(R.id.imageView_listagem_cartoes_voltar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListagemCartoesActivity.this.finish();
            }
        });

        Cliente cliente = Sessao.shared(this).getCliente();
        CreditCardConfig.init(cliente.getEmail(), cliente.getPreferencia("token", this));
        // A card the module's form saved on the server is fetched with the stored cards and listed.
        this.creditCardService = new CreditCardService(this, new CreditCardConfig(), new ShowFormCallback() {
            @Override
            public void onSuccess(CreditCard creditCard) {
                new Thread(() -> {
                    new Webservice(ListagemCartoesActivity.this).listarCartoes();
                    listarCartoes();
                }).start();
            }

            @Override
            public void onRemove(ArrayList<CreditCard> arrayList) {

            }

            @Override
            public void onCancel() {
                System.out.println("]]]>>> cancelou");
            }
        });
    }

    /**
     * Runs on a worker thread so the stored-card read stays off the UI thread. The adapter's
     * list is filled and notifyDataSetChanged is called back on the UI thread.
     */
    private void listarCartoes() {
        Thread t = new Thread() {
            @Override
            public void run() {
                // The stored cards are read here into a separate list; the adapter's list is
                // only refilled on the UI thread.
                final List<Cartao> armazenados = new ArrayList<>(new Cartao().getCartoes(ListagemCartoesActivity.this));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ListagemCartoesActivity.this.cartoesAdapter.cartoes.clear();
                        ListagemCartoesActivity.this.cartoesAdapter.cartoes.addAll(armazenados);

                        // Cards kept in the session are shown after the stored ones
                        List<Cartao> creditCards = Sessao.shared(ListagemCartoesActivity.this).creditCards;
                        // Session cards are appended after the stored ones, so this list keeps stored
                        // cards first.
                        if (creditCards.size() > 0) {
                            ListagemCartoesActivity.this.cartoesAdapter.cartoes.addAll(creditCards);
                        }
                        ListagemCartoesActivity.this.cartoesAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        t.start();
    }

    /** A card typed in CheckOutActivity joins the session's cards, listed after the stored ones, and is the one chosen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CODECHECKOUT || resultCode != RESULT_OK) return;
        Cartao cartao = (Cartao) data.getSerializableExtra("cartao");
        Sessao.shared(this).creditCards.add(cartao);
        setResult(RESULT_OK, new Intent().putExtra("cartao", cartao));
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called from onStart, so the list reloads every time the screen becomes visible again,
        // for example after returning from another activity.
        listarCartoes();
    }
}
