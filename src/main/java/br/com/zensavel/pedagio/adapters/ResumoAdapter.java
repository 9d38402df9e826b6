/*
 * Builds the summary rows of a tag purchase, one per CompraTag, for a RecyclerView. Each row
 * combines data from the tag itself (plate, recharge value, credit card and completion state) with
 * the monthly fee and fee-exemption date of the plan in the purchase held by the Pedagio instance,
 * so every row shows the same fee. The status area shows a removed overlay, a success banner, or
 * the finalisation error with correct and remove buttons. The holder forwards presses on those
 * buttons to the ResumoClick listener, by position.
 */
package br.com.zensavel.pedagio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.creditcard.models.CreditCardType;
import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.callbacks.ResumoClick;
import br.com.zensavel.pedagio.models.CompraTag;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ResumoAdapter
    extends RecyclerView.Adapter<ResumoAdapter.ResumoHolder>
{

    private Context context;
    /**
     * Replaced as a whole by setTags; getTags returns this same list rather than a copy.
     */
    private ArrayList<CompraTag> tags = new ArrayList<>();
    private ResumoClick btnClickListener;

    public ResumoAdapter(Context context, ResumoClick listener) {
        this.context = context;
        this.btnClickListener = listener;
    }

    @Override
    public ResumoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_resumo, parent, false);
        return new ResumoHolder(view, btnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ResumoHolder holder, int position) {
        final CompraTag compraTag = tags.get(position);

        // The plate is shown as stored, without the Pedagio.formataPlaca formatting the tag
        // adapters in this package apply.
        holder.placaTextView.setText(compraTag.getPlaca());

        // Falls back to 999 when the plan has no monthly value. The plan is read from the shared
        // purchase, not from the tag, so this value is the same on every row.
        double planoMensalidade = 999;
        planoMensalidade = Pedagio.getInstance(context).getCompra().getPlano().getValorMensal() != null
            ? Pedagio.getInstance(context).getCompra().getPlano().getValorMensal().doubleValue()
            : 999;

        Locale locale = new Locale("pt", "BR");
        holder.mensalidadeTextView.setText(NumberFormat.getCurrencyInstance(locale).format(planoMensalidade));
        // A non-null exemption end date adds an asterisk to the label and shows a note with that
        // date as month and four-digit year. A null date restores the plain label and hides the
        // note, so recycled rows do not keep it.
        Date isencaoMensalidade = Pedagio.getInstance(context).getCompra().getPlano().calculaDataFinalIsencaoMensalidade();
        if (isencaoMensalidade != null) {
            holder.mensalidadeLabel.setText("MENSALIDADE*");
            SimpleDateFormat format = new SimpleDateFormat("MM/yyyy");
            String mensagem = "";
            // If formatting throws, the stack trace is printed and the note is left empty but
            // still made visible.
            try {
               mensagem = "Mensalidade isenta até " + format.format(isencaoMensalidade);
            } catch (Exception e) {
               e.printStackTrace();
            }
            holder.mensalidadeObsTextView.setText(mensagem);
            holder.mensalidadeObsTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mensalidadeLabel.setText("MENSALIDADE");
            holder.mensalidadeObsTextView.setVisibility(View.GONE);
        }

        // The recharge value comes from each tag and uses the same 999 fallback as the monthly fee
        // when it is null.
        double valorRecarga = compraTag.getValorRecarga() != null ? compraTag.getValorRecarga().doubleValue() : 999;
        holder.recargaTextView.setText(NumberFormat.getCurrencyInstance(locale).format(valorRecarga));

        // The tag amount is always the fixed text 0,00.
        holder.tagTextView.setText("0,00");
        holder.nroCartaoTextView.setText(compraTag.getCreditCard().getNumber(true));
        // A card with no detected type shows the icon of the INVALID type.
        CreditCardType cardType = compraTag.getCreditCard().getType() != null ? compraTag.getCreditCard().getType() : CreditCardType.INVALID;
        holder.cardImageView.setImageDrawable(cardType.getIcon(context));

        // The states are checked in order: removed, then finished, then error. Each branch sets
        // every status view, since holders are recycled; the overlay is hidden first.
        holder.removidaLayout.setVisibility(View.GONE);
        if (compraTag.getRemovida()) {
            holder.removidaLayout.setVisibility(View.VISIBLE);
            holder.erroTextView.setVisibility(View.GONE);
            holder.btnCorrigir.setVisibility(View.GONE);
            holder.btnRemover.setVisibility(View.GONE);
        } else if (compraTag.getFinalizada()) {
            // A finished tag reuses the error text view as a success banner by changing its text
            // and background. The error branch sets its own background again, so the view does not
            // keep the success style.
            holder.erroTextView.setText("PEDIDO REALIZADO!");
            holder.erroTextView.setBackgroundResource(R.drawable.botao_success);
            holder.erroTextView.setVisibility(View.VISIBLE);
            holder.btnCorrigir.setVisibility(View.GONE);
            holder.btnRemover.setVisibility(View.GONE);
        } else if (compraTag.getErroFinalizacao() != null) {
            holder.erroTextView.setBackgroundResource(R.drawable.botao_err);
            holder.erroTextView.setText(compraTag.getErroFinalizacao());
            holder.erroTextView.setVisibility(View.VISIBLE);
            holder.btnCorrigir.setVisibility(View.VISIBLE);
            holder.btnRemover.setVisibility(View.VISIBLE);
        } else {
            holder.erroTextView.setVisibility(View.GONE);
            holder.btnCorrigir.setVisibility(View.GONE);
            holder.btnRemover.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public ArrayList<CompraTag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<CompraTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public class ResumoHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener
    {

        /**
         * Weak reference to the listener, while the adapter's btnClickListener field keeps the
         * strong one.
         */
        private WeakReference<ResumoClick> listenerRef;
        TextView placaTextView;
        TextView mensalidadeTextView;
        TextView mensalidadeObsTextView;
        TextView mensalidadeLabel;
        TextView recargaTextView;
        TextView tagTextView;
        TextView nroCartaoTextView;
        ImageView cardImageView;
        TextView erroTextView;
        Button btnCorrigir;
        Button btnRemover;
        ConstraintLayout removidaLayout;

        public ResumoHolder(View itemView, ResumoClick listener) {
            super(itemView);
            listenerRef = new WeakReference<>(listener);
            placaTextView = (TextView) itemView.findViewById(R.id.placaTextView);
            mensalidadeTextView = (TextView) itemView.findViewById(R.id.mensalidadeTextView);
            mensalidadeObsTextView = (TextView) itemView.findViewById(R.id.mensalidadeObsTextView);
            mensalidadeLabel = (TextView) itemView.findViewById(R.id.mensalidadeLabel);
            recargaTextView = (TextView) itemView.findViewById(R.id.recargaTextView);
            tagTextView = (TextView) itemView.findViewById(R.id.tagTextView);
            nroCartaoTextView = (TextView) itemView.findViewById(R.id.nroCartaoTextView);
            cardImageView = (ImageView) itemView.findViewById(R.id.cardImageView);
            erroTextView = (TextView) itemView.findViewById(R.id.erroTextView);

            // The buttons are tagged 1 (correct) and 2 (remove) so that a single onClick can tell
            // them apart.
            btnCorrigir = (Button) itemView.findViewById(R.id.btnCorrigir);
            btnCorrigir.setTag(1);
            btnCorrigir.setOnClickListener(this);

            btnRemover = (Button) itemView.findViewById(R.id.btnRemover);
            btnRemover.setTag(2);
            btnRemover.setOnClickListener(this);

            removidaLayout = itemView.findViewById(R.id.removidaLayout);
            // Hidden at creation and shown only by a bind for a removed tag. Every bind hides it
            // again before the removed check, so a recycled holder does not keep the overlay.
            removidaLayout.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            System.out.println("]]]>>> clicked: " + getAdapterPosition());
            // Tag 1 calls onEdit and any other value calls onRemove; both receive the holder's
            // current adapter position.
            int id = (int) v.getTag();
            if (id == 1) {
                listenerRef.get().onEdit(getAdapterPosition());
            } else {
                listenerRef.get().onRemove(getAdapterPosition());
            }
        }
    }
}
