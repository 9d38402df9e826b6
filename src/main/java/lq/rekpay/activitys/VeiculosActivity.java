/*
 * Shows the user's vehicles in a list in one of two modes. In edit mode rows open an editor, the
 * footer adds a vehicle, and a swipe offers deletion; in pick mode, set when the caller passes the
 * string extra "result" as "true", a click returns the plate instead. On every start the list is
 * filled from getVeiculos at once, then a web service call refreshes it and the list is read again
 * on success. Deleting asks for confirmation, removes the vehicle on the server and then locally,
 * and redraws the list. Corporate vehicles cannot be edited and have their swipe blocked.
 */
package lq.rekpay.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.adapters.DividerItemDecoration;
import lq.rekpay.adapters.VeiculoAdapter;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.SwipeHelper;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class VeiculosActivity extends AppCompatActivity {

    private FirebaseAnalytics firebaseAnalytics;

    private ConstraintLayout cl_footer;
    private ImageView img_veiculos_voltar;
    private RecyclerView lista_veiculos;

    private VeiculoAdapter veiculoAdapter;

    private ProgressDialog pDialog;

    private final int CHAMADA = 200;
    /**
     * Request code for AddVeiculoActivity, used for both adding and editing; onActivityResult
     * reloads only for this code with RESULT_OK.
     */
    private final int CALL_CADASTRO = 300;

    /**
     * Passed to the adapter, decides what a row click does, and decides whether swipeHelper is
     * created at all.
     */
    private boolean permiteEdicao=true;

    /**
     * Stays null in pick mode, so setVeiculos2adapter must check it before use.
     */
    private SwipeHelper swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_veiculos);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics.logEvent("acess_list_veiculos", null);

        Bundle bundle = getIntent().getExtras();
        // The extra is read as a String and parsed, and Boolean.parseBoolean gives false for null
        // or anything but "true" (any case). So only "true" switches to pick mode, and a bundle
        // without "result" keeps editing on.
        if(bundle!=null){
            //Só permite edicao de veiculos se o usuário não foi chamado de outra tela, para selecionar o veiculo
            this.permiteEdicao = !Boolean.parseBoolean(bundle.getString("result"));
        }


        this.img_veiculos_voltar=findViewById(R.id.imageView_veiculos_voltar);
        this.cl_footer=findViewById(R.id.cl_veiculos_footer);
        this.lista_veiculos=findViewById(R.id.list_veiculos_veiculos);

        this.img_veiculos_voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        veiculoAdapter = new VeiculoAdapter(this, permiteEdicao);
        // Runs after the adapter records which row was clicked; the vehicle is read back through
        // getItemClicado.
        veiculoAdapter.setClickRun(new Runnable() {
            @Override
            public void run() {
                //Cliquei para selecionar o veiculo
                if (!permiteEdicao) {

                    // Pick mode: the plate goes back to the caller under "placa" with RESULT_OK,
                    // and the activity closes.
                    Intent data = new Intent();

                    data.putExtra("placa", veiculoAdapter.getItemClicado().getPlaca());

                    setResult(Activity.RESULT_OK, data);

                    finish();

                } else if (veiculoAdapter.getItemClicado() != null && !veiculoAdapter.getItemClicado().isCorporativo()) {

                    System.out.println("]]]>>> EDIT VEICULO: " + veiculoAdapter.getItemClicado().getId());

                    // Edit mode opens the editor with the whole vehicle as an extra. Corporate
                    // vehicles and a null clicked item fall through and do nothing.
                    Intent intent = new Intent(VeiculosActivity.this, AddVeiculoActivity.class);
                    intent.putExtra("veiculo", veiculoAdapter.getItemClicado());
                    startActivityForResult(intent, CALL_CADASTRO);
                }
            }
        });

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        lista_veiculos.setLayoutManager(linearLayout);

        lista_veiculos.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider));
        lista_veiculos.setAdapter(veiculoAdapter);

        // Swipe-to-delete is attached only in edit mode.
        if(permiteEdicao) {
            this.swipeHelper = new SwipeHelper(this, lista_veiculos, null) {
                @Override
                public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                    // Each row gets one red "APAGAR" button; pos indexes the adapter's veiculos
                    // list, the same list setVeiculos2adapter last installed.
                    underlayButtons.add(new SwipeHelper.UnderlayButton(
                            "APAGAR",
                            0,
                            Color.parseColor("#FF3C30"),
                            new SwipeHelper.UnderlayButtonClickListener() {
                                @Override
                                public void onClick(int pos) {
                                    System.out.println("]]]>>> delete: " + pos);
                                    removerVeiculo(veiculoAdapter.veiculos.get(pos));
                                }
                            }
                    ));
                }
            };
        }


        // No "veiculo" extra is sent here, unlike a row click, which is how the editor is opened
        // for a new vehicle.
        this.cl_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AddVeiculoActivity.class);
                startActivityForResult(intent, CALL_CADASTRO);
            }
        });
    }

    /**
     * Two-stage load. The outer thread only posts the local read to the UI thread, so getVeiculos
     * itself runs on the main thread. It then calls carregaVeiculos, which starts another thread
     * for the network refresh. The list therefore shows stored data first and is redrawn if the
     * refresh succeeds.
     */
    private void carregaVeiculosLocais() {

        Thread threadLoad = new Thread() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<Veiculo> veiculos = new Veiculo().getVeiculos(VeiculosActivity.this);
                        setVeiculos2adapter(veiculos);
                    }
                });

                carregaVeiculos();

            }
        };
        threadLoad.start();
    }

    private void carregaVeiculos() {

        Thread threadLoad = new Thread() {
            public void run() {
                // listarVeiculos blocks, so it runs off the UI thread. On false nothing happens:
                // the list keeps what was shown and no error is displayed.
                boolean resultado = new Webservice(VeiculosActivity.this).listarVeiculos();
                if (resultado) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<Veiculo> veiculos = new Veiculo().getVeiculos(VeiculosActivity.this);
                            veiculoAdapter.setVeiculos(veiculos);
                            setVeiculos2adapter(veiculos);
                        }
                    });
                }
            }
        };
        threadLoad.start();
    }

    /**
     * Installs the list and rebuilds the swipe block list, where entry i is true when vehicle i is
     * corporate. Example: [personal, corporate] gives [false, true], so only the second row is
     * blocked. A null or empty list passes null to the swipe helper.
     */
    private void setVeiculos2adapter(ArrayList<Veiculo> veiculos) {
        veiculoAdapter.setVeiculos(veiculos);
        veiculoAdapter.notifyDataSetChanged();

        ArrayList<Boolean> blockList =null;
        if(veiculos!=null && veiculos.size()>0){
            blockList = new ArrayList<>();
            for(int i=0;i<veiculos.size();i++){
                blockList.add(i, veiculos.get(i).isCorporativo());
            }
        }
        if(swipeHelper!=null){
            swipeHelper.setBlockSwipeOnPos(blockList);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, not only after onCreate, so the list is
        // reloaded each time.
        carregaVeiculosLocais();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed editor leaves the list as it is.
        if (requestCode == CALL_CADASTRO && resultCode == Activity.RESULT_OK) {
            carregaVeiculosLocais();
        }
    }

    /**
     * Confirmation step only: "CANCELAR" and a tap outside both close the dialog, and only "SIM"
     * goes on to deletion.
     */
    private void removerVeiculo(final Veiculo veiculo) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Remover veículo");
        alert.setCancelable(true);
        alert.setMessage("Você realmente deseja remover este veículo "+veiculo.getApelido()+" - placa "+veiculo.getPlaca() + "?");

        alert.setPositiveButton("SIM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                doRemoverVeiculo(veiculo);
            }
        });
        alert.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Deletes on the server first and only then locally. The progress dialog cannot be cancelled
     * and is dismissed on every path.
     */
    private void doRemoverVeiculo(final Veiculo veiculo) {
        pDialog = ProgressDialog.show(this, "Removendo veículo", "Por favor, aguarde", true, false);
        Thread statusThread = new Thread(){
            public void run(){
                final Webservice ws = new Webservice(VeiculosActivity.this);
                // The server call runs on the background thread with the plate as the key; the
                // local delete happens only after it returns true.
                if(ws.removerVeiculo(veiculo.getPlaca())){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The local delete runs on the UI thread. If it fails, an error toast
                            // is shown even though the server call already succeeded.
                            if(veiculo.deletar(VeiculosActivity.this)){
                                Toast.makeText(VeiculosActivity.this, "Veículo " + veiculo.getPlaca() + " removido com sucesso", Toast.LENGTH_LONG).show();
                                setVeiculos2adapter(new Veiculo().getVeiculos(VeiculosActivity.this));
                                pDialog.dismiss();
                                // After a successful removal, the session's timers are ended
                                // through finishAllTimers.
                                Sessao.shared(VeiculosActivity.this).finishAllTimers();
                            }else{
                                pDialog.dismiss();
                                Toast.makeText(VeiculosActivity.this, "Não foi possível remover o veículo " + veiculo.getPlaca(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Server failure: the error code and message come from the same
                            // Webservice instance that made the call.
                            Utils.getInstance().alerta(VeiculosActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            pDialog.dismiss();
                        }
                    });
                }
            }
        };
        statusThread.start();
    }
}
