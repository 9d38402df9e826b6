/*
 * Shows a list of cards as a masked number plus a brand icon. The owner fills the public cartoes
 * list and sets a click runnable. A tap records the card in itemClicado before running the
 * runnable, so the runnable can read the choice through getItemClicado.
 */
package lq.rekpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.classes.Cartao;
import lq.rekpay.utils.ccutils.CreditCardBrand;

/**
 * The client's cards (stored ones and those entered in this session): brand and last digits. A tap
 * keeps the card as the clicked one and runs the click runnable.
 */
public class CartoesAdapter extends RecyclerView.Adapter<CartoesAdapter.ViewHolder> {

    /**
     * Public and filled by the owner. After changing it, the owner must notify the adapter itself.
     */
    public List<Cartao> cartoes = new ArrayList<>();
    /**
     * Null until the first tap. After that it holds the last tapped card.
     */
    private Cartao itemClicado;
    private Runnable run;
    private Context context;

    public CartoesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Optional: a tap with no runnable set still records itemClicado.
     */
    public void setClickRun(Runnable run) {
        this.run = run;
    }

    public Cartao getItemClicado() {
        return itemClicado;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView numero;
        ImageView bandeira;

        public ViewHolder(@NonNull View v) {
            super(v);
            numero = v.findViewById(R.id.textView_numero_cartao_item);
            bandeira = v.findViewById(R.id.imageView_bandeira_cartao_item);
            // The row layout has a delete icon, which this list always hides, so rows here can
            // only be selected.
            v.findViewById(R.id.image_delete_cartao_item).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_listagem_cartoes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Cartao cartao = cartoes.get(position);
        // Cards entered in this session hold the whole number; only its last four digits are shown
        String digitos = cartao.getUltimosDigitos() == null ? "" : cartao.getUltimosDigitos().replaceAll("\\D", "");
        // Example: "4111 1111 1111 1234" leaves "4111111111111234" after the non-digits are
        // stripped, so the row shows "**** **** **** 1234". A short value such as "12" is shown
        // whole, and a null value leaves just the mask.
        holder.numero.setText("**** **** **** " + (digitos.length() > 4 ? digitos.substring(digitos.length() - 4) : digitos));
        CreditCardBrand brand = CreditCardBrand.fromName(cartao.getBandeira() == null ? "" : cartao.getBandeira());
        // An unknown or missing brand name gives a null brand. The icon is then cleared, so a
        // recycled row never keeps the previous card's image.
        holder.bandeira.setImageDrawable(brand == null ? null : brand.getIcon(context));
        // The listener captures this bind's card and is replaced on every bind, so a recycled row
        // never reports an older card.
        holder.itemView.setOnClickListener(v -> {
            itemClicado = cartao;
            if (run != null) run.run();
        });
    }

    @Override
    public int getItemCount() {
        return cartoes.size();
    }
}
