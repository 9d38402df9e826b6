/*
 * Walks the user from an amount, through one of three payment methods, to a result. Preset buttons
 * put the amount in valor, while the other-amount button clears it and shows the field that
 * valorEscolhido parses; every payment path rechecks the amount through valorEscolhido. A card
 * arrives through onActivityResult and passes the security-code dialog, a boleto passes a
 * confirmation dialog, and Pix goes directly; all three reach comprar. comprar calls the web
 * service on a background thread, then returns to the UI thread to show the approval, the boleto
 * or Pix instructions, or an error. The chosen coupon, if any, goes with every purchase.
 */
package lq.rekpay.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.R;
import lq.rekpay.classes.Cartao;
import lq.rekpay.classes.Compra;
import lq.rekpay.classes.Cupom;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

/**
 * Buys credits for the current city: an amount (25, 50, 75 or another), optionally a coupon (CuponsActivity with
 * "isCredito", result "cupom"), then the payment: a stored card or a new one typed in CheckOutActivity
 * (ListagemCartoesActivity with "compra", result "cartao", its security code asked in dialog_secure_code), a boleto
 * (activity_boleto) or Pix (instrucao_pix: QR code, copy, "paguei").
 * An approved purchase stores the new balance and closes with RESULT_OK. Opened on APP.54 (balance too low) by the
 * parking and notice screens, and from the menu.
 */
public class AddCreditosActivity extends AppCompatActivity {

    /**
     * Request codes that tell the coupon and card results apart in onActivityResult.
     */
    private static final int CODECARTAO = 30000, CODECUPOM = 30100;

    /**
     * Read from the session once in onCreate; aprovada updates this same object's balance.
     */
    private Empresa empresa;
    /**
     * A preset amount, or null while none is chosen or the other-amount field is in use.
     */
    private Double valor;
    /**
     * Null until a coupon comes back from CuponsActivity. It is sent with card, boleto and Pix
     * purchases alike, and a later pick replaces it.
     */
    private Cupom cupom;
    /**
     * The card returned by the card list; pedirCVV writes the confirmed security code into this
     * same object before buying.
     */
    private Cartao cartao;
    /**
     * Kept as a field so onDestroy can dismiss it if the screen closes while a purchase is still
     * running.
     */
    private ProgressDialog pDialog;
    /**
     * Indices 0 to 2 match the preset amounts 25, 50 and 75; index 3 is the other-amount option.
     */
    private View[] botoesValor;
    private View cl_add_credito_valor;
    private EditText editText_add_credito_valor;
    private TextView textView_num_cartao, tv_credito_cupom_code, tv_creditos_cupom_bonus, tv_credito_cupom_valor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_creditos);
        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        // The session must already hold a company, since getApelido and getSaldo are read right
        // away.
        empresa = Sessao.shared(getApplicationContext()).getEmpresa();
        ((TextView) findViewById(R.id.textView43)).setText("Saldo em " + empresa.getApelido() + ": " + Utils.getInstance().convertDoubleToReais(empresa.getSaldo()));
        cl_add_credito_valor = findViewById(R.id.cl_add_credito_valor);
        editText_add_credito_valor = findViewById(R.id.editText_add_credito_valor);
        textView_num_cartao = findViewById(R.id.textView_num_cartao);
        tv_credito_cupom_code = findViewById(R.id.tv_credito_cupom_code);
        tv_creditos_cupom_bonus = findViewById(R.id.tv_creditos_cupom_bonus);
        tv_credito_cupom_valor = findViewById(R.id.tv_credito_cupom_valor);

        findViewById(R.id.imageView_addcredios_voltar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        botoesValor = new View[]{findViewById(R.id.btnValor1), findViewById(R.id.btnValor2), findViewById(R.id.btnValor3), findViewById(R.id.ll_add_credito_outro)};
        final double[] valores = {25, 50, 75};
        // Example: tapping btnValor2 (escolha 1) sets valor to 50 and hides the field, while
        // tapping the fourth option (escolha 3) sets valor to null and shows the field.
        for (int i = 0; i < botoesValor.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int escolha = i;
            botoesValor[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All four backgrounds are reset first, so only the tapped option appears
                    // selected.
                    for (View b : botoesValor) b.setBackgroundResource(R.drawable.button_not_selected);
                    v.setBackgroundResource(R.drawable.button_selected);
                    // "Outro valor" opens the field; its text is read when paying
                    valor = escolha < valores.length ? valores[escolha] : null;
                    cl_add_credito_valor.setVisibility(escolha < valores.length ? View.GONE : View.VISIBLE);
                }
            });
        }

        findViewById(R.id.cv_creditos_cupom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isCredito extra goes with the request, and the chosen coupon returns under
                // CODECUPOM.
                startActivityForResult(new Intent(AddCreditosActivity.this, CuponsActivity.class).putExtra("isCredito", true), CODECUPOM);
            }
        });

        findViewById(R.id.cardView_addcreditos_meiopagamento).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card list opens only when a valid amount exists; otherwise valorEscolhido
                // has already shown its toast.
                if (valorEscolhido() != null)
                    startActivityForResult(new Intent(AddCreditosActivity.this, ListagemCartoesActivity.class).putExtra("compra", true), CODECARTAO);
            }
        });

        findViewById(R.id.cardView_addcreditos_msg_boleto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is fixed at tap time, so the confirmed boleto uses the value shown in
                // the dialog even if the field changes afterwards.
                final Double v1 = valorEscolhido();
                if (v1 == null) return;
                new AlertDialog.Builder(AddCreditosActivity.this).setTitle("Boleto")
                        .setMessage("Gerar um boleto de " + Utils.getInstance().convertDoubleToReais(v1) + "? O crédito entra após a compensação.")
                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                comprar(v1, "boleto", null);
                            }
                        }).setNegativeButton("NÃO", null).show();
            }
        });

        findViewById(R.id.button_add_credito_type_pix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double v1 = valorEscolhido();
                // Pix skips any confirmation and goes straight to comprar with no card.
                if (v1 != null) comprar(v1, "pix", null);
            }
        });

        // the stored cards are refreshed for the card list
        new Thread() {
            @Override
            public void run() {
                // Its return value is not used here; it runs on a plain thread, like this screen's
                // other web-service calls.
                new Webservice(getApplicationContext()).listarCartoes();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here avoids leaving the progress window attached to a destroyed activity.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, changes nothing, so an earlier coupon or
        // card stays chosen.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == CODECUPOM && data.getSerializableExtra("cupom") != null) {
            cupom = (Cupom) data.getSerializableExtra("cupom");
            // The coupon's code, bonus value and rules text fill the coupon card.
            tv_credito_cupom_code.setText("Cupom " + cupom.getCodigo());
            tv_creditos_cupom_bonus.setText("Bônus de " + Utils.getInstance().convertDoubleToReais(cupom.getValor()));
            tv_credito_cupom_valor.setText(cupom.getRegras());
        } else if (requestCode == CODECARTAO && data.getSerializableExtra("cartao") != null) {
            cartao = (Cartao) data.getSerializableExtra("cartao");
            // a card typed in CheckOutActivity holds its whole number, and its security code (offered in the dialog)
            String digitos = cartao.getUltimosDigitos().replaceAll("\\D", "");
            // Only the digits are kept and the last four shown; a shorter string is shown whole,
            // so "**** 1234" gives "final 1234" and "12" gives "final 12".
            textView_num_cartao.setText(cartao.getBandeira() + " final " + digitos.substring(Math.max(0, digitos.length() - 4)));
            // Choosing a card leads straight into the security-code dialog and then the purchase.
            pedirCVV();
        }
    }

    /** The chosen amount, or null (told to the user) when none is chosen or the typed one is not a number. */
    private Double valorEscolhido() {
        Double escolhido = valor;
        // The field is read only when no preset is set and the field is visible, so a preset
        // always wins over typed text.
        if (escolhido == null && cl_add_credito_valor.getVisibility() == View.VISIBLE) {
            try {
                // The comma becomes a dot, so "37,50" parses as 37.5, but "1.234,56" becomes
                // "1.234.56" and is rejected as not a number.
                escolhido = Double.valueOf(editText_add_credito_valor.getText().toString().replace(",", "."));
            } catch (NumberFormatException e) {
                escolhido = null;
            }
        }
        // Zero and negative amounts get the same message as a missing one.
        if (escolhido == null || escolhido <= 0) {
            Toast.makeText(this, "Por favor escolha o valor", Toast.LENGTH_SHORT).show();
            return null;
        }
        return escolhido;
    }

    private void pedirCVV() {
        // The amount is rechecked because it may have changed while the card list was open;
        // without a valid amount, no dialog is shown.
        final Double v1 = valorEscolhido();
        if (v1 == null) return;
        final Dialog dlg = new Dialog(this);
        dlg.setContentView(R.layout.dialog_secure_code);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final EditText et_dialog_sc = dlg.findViewById(R.id.et_dialog_sc);
        // Prefilled with the code the card already holds, so the user can confirm it or type
        // another.
        et_dialog_sc.setText(cartao.getCodigoSeguranca());
        dlg.findViewById(R.id.bt_dialog_sc_prosseguir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sc = et_dialog_sc.getText().toString();
                // At least three characters are required; "12" is refused with a toast and the
                // dialog stays open.
                if (sc.length() > 2) {
                    dlg.dismiss();
                    // The code is written into cartao before comprar, which passes the same object
                    // to comprarCreditos.
                    cartao.setCodigoSeguranca(sc);
                    comprar(v1, "cartao", cartao);
                } else {
                    Toast.makeText(AddCreditosActivity.this, "Código de segurança inválido", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dlg.show();
    }

    private void comprar(final Double valorCompra, final String formaPagamento, final Cartao cartaoCompra) {
        // Indeterminate and not cancelable, so the user waits for the answer; the result handler
        // below dismisses it.
        pDialog = ProgressDialog.show(this, "Processando compra", "Por favor, aguarde", true, false);
        new Thread() {
            @Override
            public void run() {
                // The Webservice instance is kept so that, when the purchase comes back null, erro
                // can read its error code and message.
                final Webservice ws = new Webservice(getApplicationContext());
                // cupom is read when the thread runs, so the coupon chosen at that moment goes
                // with the purchase.
                final Compra compra = ws.comprarCreditos(empresa, valorCompra, formaPagamento, cartaoCompra, cupom);
                // Dialogs and views may only be touched on the UI thread, so the outcome is
                // handled there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pDialog != null && pDialog.isShowing())
                            pDialog.dismiss();
                        // Order matters: a null result is an error, and an approved purchase wins
                        // for every method. Only a boleto or Pix that is not yet approved shows
                        // payment instructions; any other non-approved result is a refused card.
                        if (compra == null) {
                            erro(ws);
                        } else if (compra.isAprovado()) {
                            aprovada(compra);
                        } else if (formaPagamento.equals("boleto")) {
                            mostrarBoleto(compra);
                        } else if (formaPagamento.equals("pix")) {
                            mostrarPix(compra);
                        } else {
                            Utils.alerta(AddCreditosActivity.this, "Compra não aprovada", "O pagamento não foi aprovado. Verifique os dados do cartão ou escolha outra forma de pagamento.");
                        }
                    }
                });
            }
        }.start();
    }

    /** "APP.34" leads to Login2Activity with "referencia"; any other code is shown with the service's message. */
    private void erro(Webservice ws) {
        // The code is compared ignoring case. The dialog cannot be cancelled, so the user leaves
        // it only through OK, which opens Login2Activity while this screen stays open.
        if (ws.getCodigoErro().equalsIgnoreCase("APP.34")) {
            new AlertDialog.Builder(this).setTitle(getString(R.string.alert_title_app34)).setMessage(getString(R.string.alert_messenge_app34)).setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(AddCreditosActivity.this, Login2Activity.class).putExtra("referencia", "true"));
                        }
                    }).show();
        } else Utils.alerta(this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
    }

    private void aprovada(Compra compra) {
        // The new balance comes from the purchase answer, not from adding the amount locally.
        empresa.atualizaSaldo(this, compra.getNovoSaldo());
        // Clears the pending Pix purchase that mostrarPix stored, since nothing is left to pay.
        Sessao.shared(getApplicationContext()).setCompra(null);
        // Not cancelable, so RESULT_OK and finish happen only through the OK button.
        new AlertDialog.Builder(this).setTitle("Compra aprovada").setCancelable(false)
                .setMessage("Seu novo saldo em " + empresa.getApelido() + " é " + Utils.getInstance().convertDoubleToReais(compra.getNovoSaldo()) + ".")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }).show();
    }

    private void mostrarBoleto(final Compra compra) {
        // A full-screen themed dialog shows the boleto on top of this screen.
        final Dialog dlg = new Dialog(this, android.R.style.Theme_Material_Light_NoActionBar);
        dlg.setContentView(R.layout.activity_boleto);
        ((TextView) dlg.findViewById(R.id.textView_codigo_boleto)).setText(compra.getLinhaDigitavel());
        ((TextView) dlg.findViewById(R.id.tv_boleto_data_vencimento)).setText("Vencimento: " + Utils.getInstance().convertDataToString(compra.getDataVencimento()));
        ((TextView) dlg.findViewById(R.id.tv_boleto_valor)).setText(Utils.getInstance().convertDoubleToReais(compra.getValor()));
        dlg.findViewById(R.id.cl_copy_code_boleto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copyTextToClipboard(AddCreditosActivity.this, compra.getLinhaDigitavel());
                Toast.makeText(AddCreditosActivity.this, "Código copiado", Toast.LENGTH_SHORT).show();
            }
        });
        dlg.findViewById(R.id.cl_share_boleto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the amount and the typed line together as one text.
                Utils.shareText(AddCreditosActivity.this, "Boleto", "Boleto " + Utils.getInstance().convertDoubleToReais(compra.getValor()) + ": " + compra.getLinhaDigitavel());
            }
        });
        dlg.findViewById(R.id.imageView_boletocode_voltar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes both the dialog and the screen without setting a result, so the caller
                // gets RESULT_CANCELED.
                dlg.dismiss();
                finish();
            }
        });
        dlg.show();
    }

    /** The Pix to pay: its QR code and "copia e cola" text; "paguei" asks the server whether it was paid. */
    private void mostrarPix(final Compra compra) {
        // Stored before the dialog shows, so the pending purchase stays in the session if the
        // dialog is cancelled; aprovada clears it.
        Sessao.shared(getApplicationContext()).setCompra(compra);
        final Dialog dlg = new Dialog(this);
        dlg.setContentView(R.layout.instrucao_pix);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((ImageView) dlg.findViewById(R.id.pix_img_qr)).setImageBitmap(compra.gerarQRPix());
        ((TextView) dlg.findViewById(R.id.textView27)).setText("Pix de " + Utils.getInstance().convertDoubleToReais(compra.getValor()));
        ((TextView) dlg.findViewById(R.id.textView46)).setText(compra.getPixMensagem());
        dlg.findViewById(R.id.button_pix_copiar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copyTextToClipboard(AddCreditosActivity.this, compra.getPixQrCode());
                Toast.makeText(AddCreditosActivity.this, "Código Pix copiado", Toast.LENGTH_SHORT).show();
            }
        });
        dlg.findViewById(R.id.button_pix_cancelar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog closes; the screen stays open and the purchase remains in the
                // session.
                dlg.dismiss();
            }
        });
        final View progressBar_pix = dlg.findViewById(R.id.progressBar_pix);
        dlg.findViewById(R.id.button_pix_paguei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar shows while the server is asked and hides on any outcome.
                progressBar_pix.setVisibility(View.VISIBLE);
                new Thread() {
                    @Override
                    public void run() {
                        final Webservice ws = new Webservice(getApplicationContext());
                        // Looks the purchase up again by its payment id to get its current state.
                        final Compra atual = ws.consultarCompra(compra.getPaymentId());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar_pix.setVisibility(View.GONE);
                                if (atual == null) {
                                    erro(ws);
                                } else if (atual.isAprovado()) {
                                    dlg.dismiss();
                                    // Uses the fresh answer, so the balance shown is the one from
                                    // this lookup.
                                    aprovada(atual);
                                } else {
                                    // Not paid yet: the dialog stays open so the user can tap the
                                    // button again later.
                                    Toast.makeText(AddCreditosActivity.this, "Pagamento ainda não identificado. Tente novamente em instantes.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                }.start();
            }
        });
        dlg.show();
    }
}
