/*
 * Drives the wallet screen's movement list. The static mostrar builds an adapter bound to the
 * carteira view's RecyclerView and starts the first load. carregar fetches on a plain thread
 * through Webservice, then swaps movimentacoes on the UI thread and shows the retry button when
 * the fetch returned null. Tapping a row calls comprovante, which requests a receipt PDF with the
 * session client's e-mail and stored token, then opens it in PdfViewerActivity or shows an alert.
 * The list load and the receipt request share one progress bar.
 */
package lq.rekpay.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.PdfViewerActivity;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Movimentacao;
import lq.rekpay.rest.ClienteWS;
import lq.rekpay.rest.callbacks.GerarComprovantePDFCallback;
import lq.rekpay.rest.models.ComprovantePDF;
import lq.rekpay.rest.models.Error;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

/**
 * The wallet's movements (fragment_carteira: list_carteira_movimentacao, rows list_extrato_timeline_item) from the
 * legacy ws/listarMovimentacoes; a tap asks ClienteWS.gerarComprovantePDF for the movement's receipt and opens it in
 * PdfViewerActivity. The retry button loads the list again.
 */
public class MovimentacoesAdapter extends RecyclerView.Adapter<MovimentacoesAdapter.MyViewHolder> {

    /**
     * Used to create the Webservice, post back to the UI thread, read resources and start the PDF
     * viewer.
     */
    private final Activity activity;
    /**
     * Root of the inflated wallet layout; every view the adapter touches is looked up under it.
     */
    private final View carteira;
    /**
     * Replaced as a whole by carregar, never edited in place. It starts empty, so getItemCount is
     * 0 before the first load finishes.
     */
    public List<Movimentacao> movimentacoes = new ArrayList<>();

    /** Fills the wallet's list (the inflated fragment_carteira) with the client's movements. */
    public static void mostrar(Activity activity, View carteira) {
        // The constructor attaches the adapter to the list, so the caller need not keep the
        // instance.
        new MovimentacoesAdapter(activity, carteira).carregar();
    }

    private MovimentacoesAdapter(Activity activity, View carteira) {
        this.activity = activity;
        this.carteira = carteira;
        RecyclerView lista = carteira.findViewById(R.id.list_carteira_movimentacao);
        lista.setLayoutManager(new LinearLayoutManager(activity));
        // From here on the RecyclerView holds the adapter, which is why mostrar can drop its
        // reference.
        lista.setAdapter(this);
        carteira.findViewById(R.id.btn_extrato_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole fetch; carregar hides the button again while it runs.
                carregar();
            }
        });
    }

    private void carregar() {
        final View progresso = carteira.findViewById(R.id.pb_extrato_carteira);
        final View retry = carteira.findViewById(R.id.btn_extrato_retry);
        // Progress is turned on and retry hidden before the thread starts, so retry cannot be
        // tapped again while a fetch is running.
        progresso.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);
        new Thread() {
            @Override
            public void run() {
                // The network call runs off the UI thread; a null result is treated as a failure.
                final List<Movimentacao> lista = new Webservice(activity).listarMovimentacoes();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progresso.setVisibility(View.GONE);
                        // Retry shows only on failure. An empty but non-null list just shows no
                        // rows.
                        retry.setVisibility(lista == null ? View.VISIBLE : View.GONE);
                        // A failure clears the old rows instead of keeping them. After a failed
                        // retry, for example, the list is empty and only the retry button shows.
                        movimentacoes = lista == null ? new ArrayList<Movimentacao>() : lista;
                        notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }

    private void comprovante(Movimentacao movimentacao) {
        final View progresso = carteira.findViewById(R.id.pb_extrato_carteira);
        // This progress bar is shared with carregar, and whichever request finishes first hides
        // it.
        progresso.setVisibility(View.VISIBLE);
        // The token saved under the "token" preference is sent with the session client's e-mail.
        Cliente cliente = Sessao.shared(activity).getCliente();
        // Base URL, device code and key come from resources, and each tap builds a new ClienteWS
        // from them.
        new ClienteWS(activity.getString(R.string.ws_base_url), activity.getResources().getInteger(R.integer.ws_codigo_dispositivo), activity.getString(R.string.ws_chave))
                .gerarComprovantePDF(activity, cliente.getEmail(), cliente.getPreferencia("token", activity), movimentacao, new GerarComprovantePDFCallback() {
                    @Override
                    public void onSuccess(ComprovantePDF comprovantePDF) {
                        progresso.setVisibility(View.GONE);
                        // The PDF content from the response is passed to the viewer whole, as the
                        // "pdf" extra.
                        activity.startActivity(new Intent(activity, PdfViewerActivity.class).putExtra("pdf", comprovantePDF.getPdf()));
                    }

                    @Override
                    public void onError(Error error) {
                        progresso.setVisibility(View.GONE);
                        // A null error still produces an alert, built from a default Error's code
                        // and message.
                        if (error == null) error = new Error();
                        Utils.alerta(activity, error.getCodigo(), error.getMensagem());
                    }
                });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTipo, txtValor, txtSaldo, txtDataCidade, txtPlaca;

        public MyViewHolder(View view) {
            super(view);
            txtTipo = view.findViewById(R.id.txtTipo);
            txtValor = view.findViewById(R.id.txtValor);
            txtSaldo = view.findViewById(R.id.txtSaldo);
            txtDataCidade = view.findViewById(R.id.txtDataCidade);
            txtPlaca = view.findViewById(R.id.txtPlaca);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_extrato_timeline_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Movimentacao movimentacao = movimentacoes.get(position);
        holder.txtTipo.setText(movimentacao.getTipo());
        // Both amounts are formatted as reais by the shared Utils instance; the balance line gets
        // a "Saldo " prefix.
        holder.txtValor.setText(Utils.getInstance().convertDoubleToReais(movimentacao.getValor()));
        holder.txtSaldo.setText("Saldo " + Utils.getInstance().convertDoubleToReais(movimentacao.getSaldo()));
        // The formatted date and the city are joined with " - ", giving one line such as the date,
        // a dash, then the city.
        holder.txtDataCidade.setText(Utils.formatDataHoraToString(movimentacao.getData()) + " - " + movimentacao.getCidade());
        holder.txtPlaca.setText(movimentacao.getPlaca());
        // Rows without a plate hide the plate view and rows with one show it again. Both branches
        // are needed because holders are recycled.
        holder.txtPlaca.setVisibility(movimentacao.getPlaca() == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Movimentacao captured at bind time is what gets sent, so each rebind
                // installs a fresh listener.
                comprovante(movimentacao);
            }
        });
    }

    @Override
    public int getItemCount() {
        return movimentacoes.size();
    }
}
