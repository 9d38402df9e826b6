/*
 * Shows the stored consultation's redirect page in a WebView and handles leaving it. Closing looks
 * up the order for the consultation's protocol, and the first order's status decides whether the
 * user must confirm before the order is finalized. Finalizing closes the search flow through
 * ZapayActivity on success or on error code DET.12; other failures offer a retry. The fragment
 * relies on ZapayActivity calling inicializar after the view exists and on the Zapay singleton
 * holding the consultation.
 */
package br.com.zensavel.zapay.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.activities.ZapayActivity;
import br.com.zensavel.zapay.callbacks.PedidosCallback;
import br.com.zensavel.zapay.models.ZapayError;
import br.com.zensavel.zapay.models.ZapayPedido;

import java.util.ArrayList;

public class ZapayDebitosFragment extends Fragment {

    private WebView webView;
    private ImageView imgClose;

    /**
     * Shared by the lookup and finalize requests; each callback dismisses it only while it is
     * still showing.
     */
    private ProgressDialog pDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zapay_debitos, container,false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Must run after onCreateView because it reads getView(). It also keeps the soft keyboard
     * hidden on the host window while this page is shown.
     */
    public void inicializar() {
        inicializaUI();
        loadWebView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void inicializaUI() {
        imgClose = getView().findViewById(R.id.zapay_debito_voltar);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fechar();
            }
        });

        webView = getView().findViewById(R.id.zapay_debito_webview);
        // JavaScript and DOM storage are switched on before any URL is loaded, so the redirect
        // page has them from its first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * A missing consultation or a null or empty redirect shows an error and leaves the WebView
     * blank; the URL is loaded only when all three checks pass.
     */
    private void loadWebView() {
        if (Zapay.getInstance().getConsulta() == null || Zapay.getInstance().getConsulta().getRedirect() == null || Zapay.getInstance().getConsulta().getRedirect().isEmpty()) {
            Zapay.getInstance().showErro(getActivity(), "Consulta não encontrada!", "Não foi possível localizar veículo. Por favor, refaça a consulta.");
        } else {
            webView.loadUrl(Zapay.getInstance().getConsulta().getRedirect());
        }
    }

    /**
     * Without a consultation there is no protocol to query, so the search closes at once.
     * Otherwise the orders for the protocol are fetched and only the first is used. A null or
     * empty list passes null on, which doFechar treats as unfinished.
     */
    private void fechar() {
        if (Zapay.getInstance().getConsulta() == null) {
            ((ZapayActivity)getActivity()).fecharPesquisa();
            return;
        }
        pDialog = ProgressDialog.show(getContext(), "Pesquisando...", "Por favor, aguarde", true, false);
        Zapay.getInstance().buscarPedido(getActivity(), Zapay.getInstance().getConsulta().getProtocolo(), new PedidosCallback() {
            @Override
            public void onSuccess(ArrayList<ZapayPedido> pedidos) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                ZapayPedido pedido = null;
                if (pedidos != null && pedidos.size() > 0) {
                    pedido = pedidos.get(0);
                }
                if (ZapayDebitosFragment.this.getActivity() == null) {
                    return;
                }
                doFechar(pedido);
            }

            @Override
            public void onError(ZapayError error) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                if (ZapayDebitosFragment.this.getActivity() == null) {
                    return;
                }

                new AlertDialog.Builder(getActivity())
                        .setTitle("Erro ao carregar dados")
                        .setMessage(error.getDescricao() + " (" + error.getCodigo() + ")" + "\n\nDeseja tentar novamente?")
                        .setCancelable(false)
                        .setNegativeButton("Não", null)
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Retrying repeats the order lookup, not only the close.
                                fechar();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * finalizar starts true and becomes false only for a known status id of 3 or of 7 and above.
     * For example, status 5 or an order without a status asks for confirmation, while status 3 or
     * 9 finalizes at once.
     */
    private void doFechar(ZapayPedido pedido) {
        // Pede confirmação antes de sair enquanto o pagamento não estiver concluído
        boolean finalizar = true;
        if (pedido != null && pedido.getStatus() != null && pedido.getStatus().getId() != null) {
            if (pedido.getStatus().getId() == 3 || pedido.getStatus().getId() >= 7) {
                finalizar = false;
            }
        }

        if (finalizar) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Desistir do pagamento?")
                    .setMessage("Seu pagamento ainda não foi concluído. Deseja sair agora?")
                    .setCancelable(false)
                    .setNegativeButton("Não", null)
                    .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finalizarPedido();
                        }
                    })
                    .show();
        } else {
            finalizarPedido();
        }
    }

    /**
     * Finalizes by the protocol of the stored consultation, which fechar has already checked is
     * present. Success closes the search through ZapayActivity.fecharPesquisa.
     */
    private void finalizarPedido() {
        pDialog = ProgressDialog.show(getContext(), "Finalizando...", "Por favor, aguarde", true, false);
        Zapay.getInstance().finalizarPedido(getActivity(), Zapay.getInstance().getConsulta().getProtocolo(), new PedidosCallback() {
            @Override
            public void onSuccess(ArrayList<ZapayPedido> pedidos) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                if (ZapayDebitosFragment.this.getActivity() == null) {
                    return;
                }
                ((ZapayActivity)getActivity()).fecharPesquisa();
            }

            @Override
            public void onError(ZapayError error) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                if (ZapayDebitosFragment.this.getActivity() == null) {
                    return;
                }

                // Error code DET.12 closes the search just as success does; any other error offers
                // a retry of this method.
                if (error.getCodigo().equals("DET.12")) {
                    ((ZapayActivity)getActivity()).fecharPesquisa();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Erro ao finalizar pedido!")
                            .setMessage(error.getDescricao() + " (" + error.getCodigo() + ")" + "\n\nDeseja tentar novamente?")
                            .setCancelable(false)
                            .setNegativeButton("Não", null)
                            .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finalizarPedido();
                                }
                            })
                            .show();
                }
            }
        });
    }
}
