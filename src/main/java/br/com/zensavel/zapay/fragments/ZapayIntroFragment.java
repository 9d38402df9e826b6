/*
 * Shows an intro carousel of four slide images with a page indicator, two consent switches, a
 * terms link, a close button and an advance button. onCreateView only inflates the layout, and the
 * views are wired on the first onResume. The advance button stays disabled and gray-tinted until
 * both switches are checked. Advancing goes to screen 2 of the hosting ZapayActivity when no
 * client is logged in. Otherwise it fetches the client's orders behind a blocking progress dialog,
 * stores them in the Zapay singleton, and moves to screen 3 if there are any orders or to screen 2
 * if there are none.
 */
package br.com.zensavel.zapay.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.activities.ZapayActivity;
import br.com.zensavel.zapay.activities.ZapayTermoActivity;
import br.com.zensavel.zapay.adapters.ZapayIntroSlideAdapter;
import br.com.zensavel.zapay.callbacks.PedidosCallback;
import br.com.zensavel.zapay.models.ZapayError;
import br.com.zensavel.zapay.models.ZapayPedido;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import java.util.ArrayList;

public class ZapayIntroFragment extends Fragment {

    private PageIndicatorView pageIndicator;
    private RecyclerView slides;
    private LinearLayoutManager llm;
    private ProgressDialog pDialog;

    private ImageView imgFechar;
    private Button btnAvancar;

    private Switch switchTermos;
    private Switch switchDados;
    private TextView txtTermo;

    /**
     * Guards inicializaUi so the view lookups and listener registrations run only on the first
     * onResume; later resumes of the same fragment instance keep the views already wired.
     */
    private boolean inicializouView = false;

    private ZapayIntroSlideAdapter slideAdapter;

    public ZapayIntroFragment() {

        // Four slides; the page count of 4 set on the indicator in inicializaUi must match this
        // array's length.
        int imagens[] = {R.drawable.zapay_intro_sq_1, R.drawable.zapay_intro_sq_2, R.drawable.zapay_intro_sq_3, R.drawable.zapay_intro_sq_4};

        slideAdapter = new ZapayIntroSlideAdapter(imagens);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view already exists by onResume, so the getView() lookups in inicializaUi have a
        // layout to search.
        inicializaUi();
    }

    private void inicializaUi() {

        if(inicializouView) {
            return;
        }

        inicializouView = true;

        slides = (RecyclerView) getView().findViewById(R.id.zapay_intro_list);
        // Horizontal and not reversed, so adapter position 0 is the leftmost slide and lines up
        // with indicator page 0.
        llm = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        slides.setLayoutManager(llm);
        slides.setAdapter(slideAdapter);

        pageIndicator = (PageIndicatorView) getView().findViewById(R.id.pageIndicator);
        pageIndicator.setPageCount(4);
        pageIndicator.setCurrentPage(0, false);

        slides.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on every scroll state change. The first visible item counts as the current
                // page, so while moving from slide 0 to slide 1 the indicator stays on 0 until
                // slide 0 has left the screen entirely.
                int posicao = llm.findFirstVisibleItemPosition();

                // Any exception from setCurrentPage is printed instead of propagating out of the
                // scroll callback.
                try { pageIndicator.setCurrentPage(posicao, false);
                } catch (Exception e) { e.printStackTrace(); }

            }
        });

        imgFechar = (ImageView) getView().findViewById(R.id.zapay_intro_fechar);
        imgFechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sair();
            }
        });

        btnAvancar = (Button) getView().findViewById(R.id.zapay_intro_avancar);
        btnAvancar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                temPedidos();
            }
        });

        txtTermo = (TextView) getView().findViewById(R.id.zapay_intro_text_termos);
        txtTermo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent termo = new Intent(getActivity(), ZapayTermoActivity.class);
                // The terms address is the ws_base_url string resource with a fixed path appended,
                // passed to ZapayTermoActivity as the "url" extra.
                termo.putExtra("url", getString(R.string.ws_base_url) + "legal.payments.example/app/terms");
                startActivity(termo);
            }
        });

        switchTermos = (Switch) getView().findViewById(R.id.zapay_intro_switch_termos);
        switchTermos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // Both switches share this re-evaluation, so toggling either one updates the
                // advance button.
                habilitarDesabilitarBtnAvancar();
            }
        });
        // setChecked calls the listener only when the state actually changes. At this moment
        // switchDados has not been looked up yet and is still null, which is why
        // habilitarDesabilitarBtnAvancar checks it for null.
        switchTermos.setChecked(true);

        switchDados = (Switch) getView().findViewById(R.id.zapay_intro_switch_dados);
        switchDados.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                habilitarDesabilitarBtnAvancar();
            }
        });
        switchDados.setChecked(true);

        // Called explicitly because a switch that is already checked fires no listener on
        // setChecked(true), so without this call the button would keep the state it had in the
        // layout.
        habilitarDesabilitarBtnAvancar();
    }

    /**
     * Enables the advance button only when both switches are on. When disabled, the button gets a
     * gray SRC_IN filter that paints its background drawable gray while keeping its shape;
     * enabling removes the filter.
     */
    private void habilitarDesabilitarBtnAvancar() {

        if(switchTermos.isChecked() && switchDados != null && switchDados.isChecked()) {

            btnAvancar.setEnabled(true);
            btnAvancar.getBackground().setColorFilter(null); // removendo tint

        } else {

            btnAvancar.setEnabled(false);
            btnAvancar.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN); // tint
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_zapay_intro, container, false);
    }

    private void temPedidos() {

        // Without a logged-in client there are no orders to check, so the flow goes straight to
        // screen 2.
        if(Zapay.getInstance().temClienteLogado()) {

            loadPedidos();

        } else {

            ((ZapayActivity)ZapayIntroFragment.this.getActivity()).trocarTela(2);
        }
    }

    private void loadPedidos() {

        // Indeterminate and not cancelable, so the user cannot start a second request while one is
        // pending; both callbacks dismiss it.
        pDialog = ProgressDialog.show(getContext(), "Verificando Pedidos...", "Por favor, aguarde", true, false);

        Zapay.getInstance().pedidos(getActivity(), new PedidosCallback() {
            @Override
            public void onSuccess(ArrayList<ZapayPedido> pedidos) {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // Stored before the activity check, so the singleton holds the result even when
                // this fragment is no longer attached; ZapayPedidosFragment later reads it through
                // getPedidos.
                Zapay.getInstance().setPedidos(pedidos);

                // The request can finish after the fragment has left its activity; getActivity()
                // then returns null and navigation is skipped.
                if (ZapayIntroFragment.this.getActivity() == null) {
                    return;
                }

                // A null or empty list counts as no orders: 0 orders goes to screen 2, and 1 or
                // more goes to screen 3.
                if(pedidos != null && pedidos.size() > 0) {
                    ((ZapayActivity) ZapayIntroFragment.this.getActivity()).trocarTela(3);
                } else {
                    ((ZapayActivity) ZapayIntroFragment.this.getActivity()).trocarTela(2);
                }
            }

            @Override
            public void onError(ZapayError erro) {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                if (ZapayIntroFragment.this.getActivity() == null) {
                    return;
                }

                // Shows the error's description and code and offers a retry. Sim calls loadPedidos
                // again, which reopens the progress dialog and repeats the whole request; Não or
                // cancelling leaves the user on the intro.
                new AlertDialog.Builder(ZapayIntroFragment.this.getActivity())
                        .setTitle("Erro ao buscar pedidos!" )
                        .setMessage(erro.getDescricao() + " (" + erro.getCodigo() + ")\n\nDeseja tentar novamente?")
                        .setCancelable(true)
                        .setNegativeButton("Não", null)
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                loadPedidos();
                            }
                        })
                        .show();

            }
        });
    }

    /**
     * Asks for confirmation before calling ZapayActivity.fecharPesquisa; only the Sim button
     * closes the query.
     */
    private void sair() {

        new AlertDialog.Builder(getActivity())
                .setTitle("Fechar a consulta?" )
                .setMessage("Deseja realmente fechar a tela da consulta IPVA/Multas?")
                .setCancelable(true)
                .setNegativeButton("Não", null)
                .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ((ZapayActivity)getActivity()).fecharPesquisa();
                    }
                })
                .show();
    }
}
