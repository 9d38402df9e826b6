/*
 * Lists the client's orders held in the Zapay singleton, with a back button, an empty-state text
 * and a button that goes to screen 2. The fragment only inflates its layout on its own; nothing is
 * wired until the host calls inicializar after the view exists. inicializar copies the singleton's
 * current list and builds the adapter. Tapping a row opens that order's redirect address in
 * ZapayPedidoActivity.
 */
package br.com.zensavel.zapay.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.activities.ZapayActivity;
import br.com.zensavel.zapay.activities.ZapayPedidoActivity;
import br.com.zensavel.zapay.adapters.ListSelect;
import br.com.zensavel.zapay.adapters.PedidosAdapter;
import br.com.zensavel.zapay.models.ZapayPedido;

import java.util.ArrayList;

public class ZapayPedidosFragment extends Fragment {

    private ImageView imgVoltar;
    private RecyclerView lista;
    private TextView emptyView;
    /**
     * Replaced in inicializar by the singleton's list; that same list goes to the adapter, and
     * click positions index into it.
     */
    private ArrayList<ZapayPedido> pedidos = new ArrayList<>();
    private ProgressDialog pDialog;
    private PedidosAdapter pedidosAdapter;
    private Button btnNovo;

    public ZapayPedidosFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_zapay_pedidos, container, false);
    }

    /**
     * Must run after onCreateView, because inicializarUI finds views through getView(). Each call
     * rebuilds the adapter and registers the listeners again, using the singleton's current
     * orders.
     */
    public void inicializar() {

        pedidos = Zapay.getInstance().getPedidos();

        inicializarUI();
    }

    private void inicializarUI() {

        imgVoltar = (ImageView) getView().findViewById(R.id.zapay_pedidos_voltar);
        imgVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ZapayActivity)getActivity()).voltar();
            }
        });

        lista = (RecyclerView) getView().findViewById(R.id.zapay_pedidos_lista);
        lista.setLayoutManager(new LinearLayoutManager(getActivity()));

        pedidosAdapter = new PedidosAdapter(pedidos, getActivity(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {

                System.out.println("]]]>>> clicked: " + position);

                // The position comes from the adapter, which was built on this same list, so it
                // indexes pedidos directly.
                abrirPedido(pedidos.get(position));
            }
        });
        lista.setAdapter(pedidosAdapter);

        emptyView = (TextView) getView().findViewById(R.id.zapay_pedidos_emptyView);

        // Visibility is decided only here, so the list and the empty text switch only when
        // inicializar runs again.
        if(pedidos.size() > 0) {
            emptyView.setVisibility(View.GONE);
            lista.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            lista.setVisibility(View.GONE);
        }

        btnNovo = (Button) getView().findViewById(R.id.zapay_pedidos_novo);
        btnNovo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ZapayActivity)getActivity()).trocarTela(2);
            }
        });
    }

    private void abrirPedido(ZapayPedido pedido) {

        Intent intentPedido = new Intent(getActivity(), ZapayPedidoActivity.class);
        // Only the redirect address of the order's consulta is passed to ZapayPedidoActivity,
        // under the "pedidoURL" extra.
        intentPedido.putExtra("pedidoURL", pedido.getConsulta().getRedirectPedido());
        startActivity(intentPedido);
    }
}
