/*
 * Lists the user's coupons in two tabs and lets the user register a new code, typed or scanned.
 * setUpCupons asks Webservice.listarCupons on a worker thread; on success loadCupons reads the
 * available and unavailable lists through Cupom and copies them into each CuponsFragment's
 * adapter, then refreshes on the UI thread. The QR button asks for camera permission when missing
 * and starts CupomScanner, whose "codigoCupom" result fills the field. Confirming calls
 * salvarCupom, then carregaCupomCadastrado either returns the matching coupon to the caller as the
 * result or reloads the tabs.
 */
package lq.rekpay.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import lq.rekpay.R;
import lq.rekpay.adapters.TabAdapter;
import lq.rekpay.classes.Cupom;
import lq.rekpay.fragments.CuponsFragment;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class CuponsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Separate request codes keep the scanner's activity result apart from the camera permission
     * callback.
     */
    private final int QR_CODE_SCAN = 1, CAMERA_PERMISSION = 2;

    private CuponsFragment disponiveisAdapter, indisponiveisAdapter;

    private TabLayout tl_cupons;
    private ViewPager vp_cupons;
    private ProgressBar pb_cupons;

    private EditText et_cupons_cupom;
    private TabAdapter tabAdapter;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the tabs are built below, in the caller's mode and filled by this screen, so none is brought back
        super.onCreate(null);

        setContentView(R.layout.activity_cupons);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        // Defaults to false when the caller sends no flag.
        boolean isCredito = getIntent().getBooleanExtra("isCredito", false);

        findViewById(R.id.iv_cupons_back).setOnClickListener(this);
        findViewById(R.id.bt_cupons_qrcode).setOnClickListener(this);
        findViewById(R.id.bt_cupons_confirmar).setOnClickListener(this);

        tl_cupons = (TabLayout) findViewById(R.id.tl_cupons);
        vp_cupons = (ViewPager) findViewById(R.id.vp_cupons);

        et_cupons_cupom = (EditText) findViewById(R.id.et_cupons_cupom);

        pb_cupons = (ProgressBar) findViewById(R.id.pb_cupons);

        // Only the first tab receives the caller's flag; the second always gets false.
        disponiveisAdapter = new CuponsFragment(isCredito);
        indisponiveisAdapter = new CuponsFragment(false);

        tabAdapter = new TabAdapter(getSupportFragmentManager());

        // Tab order follows insertion: the available list is page 0 and the unavailable list page
        // 1.
        tabAdapter.addFragment(disponiveisAdapter, "DISPONÍVEIS");
        tabAdapter.addFragment(indisponiveisAdapter, "INDISPONÍVEIS");

        vp_cupons.setAdapter(tabAdapter);

        tl_cupons.setupWithViewPager(vp_cupons);

        setUpCupons();
    }

    private void setUpCupons() {
        // Hidden again either by loadCupons after the lists refresh or by the error branch below.
        pb_cupons.setVisibility(View.VISIBLE);

        new Thread(new Runnable() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(getApplicationContext());

                // On success the lists are loaded straight from this worker thread; only the view
                // updates are posted to the UI thread.
                if (ws.listarCupons()) {
                    loadCupons();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The alert is skipped once the screen is finishing, but the progress
                            // bar is hidden either way.
                            if (!isFinishing()) {
                                Utils.alerta(CuponsActivity.this, "ERRO " + ws.getCodigoErro(), ws.getMensagemErro());
                            }

                            pb_cupons.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Clears and refills the adapter lists the fragments already hold rather than replacing them,
     * so the adapters keep their references; notifyDataSetChanged then redraws both tabs.
     */
    private void loadCupons() {
        List<Cupom> cuponsDisponiveis = new Cupom().getCuponsDisponiveis(getApplicationContext());
        List<Cupom> cuponsIndisponiveis = new Cupom().getCuponsIndisponiveis(getApplicationContext());

        // Callers differ in thread: setUpCupons calls this from its worker, carregaCupomCadastrado
        // from the UI thread.
        disponiveisAdapter.cupomAdapter.cupons.clear();
        disponiveisAdapter.cupomAdapter.cupons.addAll(cuponsDisponiveis);

        indisponiveisAdapter.cupomAdapter.cupons.clear();
        indisponiveisAdapter.cupomAdapter.cupons.addAll(cuponsIndisponiveis);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disponiveisAdapter.cupomAdapter.notifyDataSetChanged();
                indisponiveisAdapter.cupomAdapter.notifyDataSetChanged();

                pb_cupons.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cupons_back:
                finish();

                break;
            case R.id.bt_cupons_qrcode:
                // With permission already granted the scanner opens at once; otherwise
                // onRequestPermissionsResult opens it after a grant.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    lerQrcode();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
                }

                break;
            case R.id.bt_cupons_confirmar:
                registrarCupom();

                break;
        }
    }

    private void lerQrcode() {
        startActivityForResult(new Intent(this, CupomScanner.class), QR_CODE_SCAN);
    }

    private void registrarCupom() {
        final String codigo = et_cupons_cupom.getText().toString();

        // Only an empty field is rejected here; surrounding spaces pass and are trimmed later when
        // matching.
        if (codigo.isEmpty()) {
            Utils.alerta(this, "Código do cupom inválido", "Verifique o código do cupom digitado e tente novamente");

            return;
        }

        // Indeterminate and not cancelable, so the user waits until one of the two branches below
        // dismisses it.
        pDialog = ProgressDialog.show(this, "Salvando Cupom", "Por favor, aguarde", true, false);

        new Thread(new Runnable() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(CuponsActivity.this);

                if (ws.salvarCupom(codigo)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pDialog.dismiss();
                            et_cupons_cupom.setText("");

                            // Uses the code captured before the field was cleared.
                            carregaCupomCadastrado(codigo);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pDialog.dismiss();

                            Utils.alerta(CuponsActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_PERMISSION) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                lerQrcode();
            } else {
                new AlertDialog.Builder(this).
                        setTitle("Escanear QR Code").
                        setMessage("O aplicativo não possui permissão para acessar sua câmera. Por favor, verifique suas configurações").
                        setPositiveButton("CONFIGURAÇÕES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's own settings page through a package URI built
                                // from getPackageName.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).
                        setNegativeButton("CANCELAR", null).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan, a missing intent or a missing "codigoCupom" extra leaves the field
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == QR_CODE_SCAN && data != null) {
                String cupom = data.getStringExtra("codigoCupom");
                if (cupom != null) {
                    et_cupons_cupom.setText(cupom);
                    // Places the cursor after the scanned code so further typing appends to it.
                    et_cupons_cupom.setSelection(et_cupons_cupom.getText().length());
                }
            }
        }
    }

    /**
     * Compares codes after trimming and uppercasing both sides, so a typed " abc1 " matches a
     * stored "ABC1". The first match is returned to the caller under the "cupom" extra with
     * RESULT_OK and the screen closes. With no match, or a null or empty list, the user is told to
     * pick from the list and the tabs are refilled from the same local lists, without a new
     * listarCupons call.
     */
    private void carregaCupomCadastrado(String codigoCupom) {
        boolean encontrado = false;

        List<Cupom> cupons = new Cupom().getCuponsDisponiveis(getApplicationContext());

        if (cupons != null && cupons.size() > 0) {
            for (int i = 0 ; i < cupons.size() ; i++) {
                Cupom cupom = cupons.get(i);

                if (cupom.getCodigo().trim().toUpperCase().equals(codigoCupom.trim().toUpperCase())) {
                    Intent intent = new Intent();
                    intent.putExtra("cupom", cupom);
                    setResult(RESULT_OK, intent);
                    finish();

                    // Marks the match so the fallback alert and reload below are skipped.
                    encontrado = true;

                    break;
                }
            }
        }

        if (!encontrado) {
            Utils.alerta(CuponsActivity.this, "Cupom cadastrado", "Escolha qual cupom deseja utilizar na lista abaixo.");

            loadCupons();
        }
    }
}
