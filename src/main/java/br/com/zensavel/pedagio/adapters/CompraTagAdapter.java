/*
 * Lists the toll tags being bought, one row per CompraTag, and lets the user type each plate and
 * choose a top-up value. Every row reads the current plan from the Pedagio singleton's purchase.
 * The plan's recharge type picks either three fixed-value buttons (type 1) or a min-to-max slider
 * (type 2), and the plan's monthly fee and fee-free months fill in the rest of the row. Each
 * holder owns three listeners whose position is reset on every bind, so edits, taps and slider
 * moves write straight into the tags list at that index. Clicks and slider releases call
 * notifyDataSetChanged, so rows are redrawn from the updated models.
 */
package br.com.zensavel.pedagio.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.models.CompraTag;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CompraTagAdapter extends RecyclerView.Adapter<CompraTagAdapter.CompraTagsViewHolder> {

    private Context context;
    /**
     * Starts empty. addTag and removeLastTag change this list and refresh the rows, while setTags
     * swaps the reference without refreshing.
     */
    private ArrayList<CompraTag> tags = new ArrayList<>();

    public CompraTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CompraTagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_tags, parent, false);
        // Each holder gets fresh listeners because each listener stores the position of the row it
        // is bound to. The mask is installed once here, not on every bind.
        CompraTagsViewHolder compraTagsViewHolder = new CompraTagsViewHolder(view, new PlacaEditTextListener(), new BtnRecargaClick(this), new SeekbarRecargaChanged(this));
        compraTagsViewHolder.createMask();

        return compraTagsViewHolder;
    }

    @Override
    public void onBindViewHolder(CompraTagsViewHolder holder, int position) {

        CompraTag compraTag = tags.get(position);

        // Positions are updated before setText. If the watcher is currently attached, the text
        // change then writes the plate back to this row and not to the holder's previous one.
        holder.placaEditTextListener.updatePosition(position);
        holder.placaEditText.setText(compraTag.getPlaca());

        holder.btnRecargaClick.updatePosition(position);
        holder.seekbarChanged.updatePosition(position);

        // Falls back to 999 when the plan has no monthly value.
        double valorMensal = 999;
        if(Pedagio.getInstance(context).getCompra().getPlano().getValorMensal() != null) {
            valorMensal = Pedagio.getInstance(context).getCompra().getPlano().getValorMensal();
        }

        Locale ptBr = new Locale("pt", "BR");
        String valorMensalStr = NumberFormat.getCurrencyInstance(ptBr).format(valorMensal);
        holder.mensalidadeText.setText(valorMensalStr);
        System.out.println("Tipo recarga: "+Pedagio.getInstance(context).getCompra().getPlano().getTipoRecarga());
        // Only types 1 and 2 touch the two recharge layouts. Any other value leaves whatever
        // visibility the recycled row last had.
        if(Pedagio.getInstance(context).getCompra().getPlano().getTipoRecarga() == 1) {

            holder.linearLayoutRecarga.setVisibility(View.VISIBLE);
            holder.linearLayoutRecargaIntervalo.setVisibility(View.GONE);

            // setando cor padrao dos botoes
            holder.btnValor1.setBackgroundResource(R.drawable.pedagio_button_not_selected);
            // All three buttons must be reset first because holders are recycled and may still
            // show an earlier row's highlight.
            holder.btnValor2.setBackgroundResource(R.drawable.pedagio_button_not_selected);
            holder.btnValor3.setBackgroundResource(R.drawable.pedagio_button_not_selected);

            // verificando se o valor foi clicado e pintando o botao
            if (compraTag.getValorRecarga() != null && compraTag.getValorRecarga().doubleValue() == Pedagio.getInstance(context).getCompra().getPlano().getValor1().doubleValue()) {
                // The values are compared by exact double equality, so the stored value must equal
                // a plan value exactly. When two plan values are equal, both buttons are
                // highlighted.
                holder.btnValor1.setBackgroundResource(R.drawable.pedagio_button_selected);

                System.out.println("]]]>>> REFRESH: 1=" + compraTag.getValorRecarga());
            }

            // verificando se o valor foi clicado e pintando o botao
            if (compraTag.getValorRecarga() != null && compraTag.getValorRecarga().doubleValue() == Pedagio.getInstance(context).getCompra().getPlano().getValor2().doubleValue()) {
                holder.btnValor2.setBackgroundResource(R.drawable.pedagio_button_selected);

                System.out.println("]]]>>> REFRESH: 2=" + compraTag.getValorRecarga());
            }

            // verificando se o valor foi clicado e pintando o botao
            if (compraTag.getValorRecarga() != null && compraTag.getValorRecarga().doubleValue() == Pedagio.getInstance(context).getCompra().getPlano().getValor3().doubleValue()) {
                holder.btnValor3.setBackgroundResource(R.drawable.pedagio_button_selected);

                System.out.println("]]]>>> REFRESH: 3=" + compraTag.getValorRecarga());
            }

        } else if(Pedagio.getInstance(context).getCompra().getPlano().getTipoRecarga() == 2) {

            holder.linearLayoutRecarga.setVisibility(View.GONE);
            holder.linearLayoutRecargaIntervalo.setVisibility(View.VISIBLE);

            // seta o valor da recarga intervalo
            if(compraTag.getValorRecarga() == null || compraTag.getValorRecarga() < Pedagio.getInstance(context).getCompra().getPlano().getValorMinimoRecarga() ) {

                // A missing or below-minimum value is replaced by the rounded midpoint and stored
                // in the model during bind. For example, min 20 and max 200 give 20 + 180 / 2 =
                // 110.
                double meio = (double) Math.round(Pedagio.getInstance(context).getCompra().getPlano().getValorMinimoRecarga() +
                        (( Pedagio.getInstance(context).getCompra().getPlano().getValorMaximoRecarga() -
                                Pedagio.getInstance(context).getCompra().getPlano().getValorMinimoRecarga() ) / 2.0 ));
                compraTag.setValorRecarga(meio);
            }

            // setando os valores minimo, atual e maximo da recarga
            holder.txtValorMinimoRecarga.setText(NumberFormat.getCurrencyInstance(ptBr).format(Pedagio.getInstance(context).getCompra().getPlano().getValorMinimoRecarga()));
            holder.txtValorMaximoRecarga.setText(NumberFormat.getCurrencyInstance(ptBr).format(Pedagio.getInstance(context).getCompra().getPlano().getValorMaximoRecarga()));
            // Shows the model value as of this bind. Slider moves change the model, but this text
            // only updates when the adapter is next notified, as on slider release.
            holder.txtValorRecargaIntervalo.setText(NumberFormat.getCurrencyInstance(ptBr).format(compraTag.getValorRecarga()));
        }

        holder.placaTagTextView.setText("PLACA TAG " + (position + 1) );

        // The fee-free note shows only for a non-null count above zero. It is hidden otherwise, so
        // a recycled row does not keep an earlier row's note.
        if(Pedagio.getInstance(context).getCompra().getPlano().getMesesIsencaoMensalidade() != null && Pedagio.getInstance(context).getCompra().getPlano().getMesesIsencaoMensalidade() > 0) {
            int mesesIsentos = Pedagio.getInstance(context).getCompra().getPlano().getMesesIsencaoMensalidade();
            holder.mensalidadeIsentaTextView.setText("Mensalidade isenta\npor " + mesesIsentos + " meses");
            holder.mensalidadeIsentaTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mensalidadeIsentaTextView.setVisibility(View.GONE);
        }
        // The tag price text is the same fixed word for every row.
        holder.valorTagTextView.setText("grátis");
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onViewAttachedToWindow(CompraTagsViewHolder holder) {
        // The plate watcher is active only while the row is on screen, so text set on a detached
        // view does not write into tags.
        holder.enableTextWatcher();
    }

    @Override
    public void onViewDetachedFromWindow(CompraTagsViewHolder holder) {
        holder.disableTextWatcher();
    }

    public Context getContext() {
        return context;
    }

    public void addTag(CompraTag compraTag) {
        this.tags.add(compraTag);
        this.notifyDataSetChanged();
    }

    public void removeLastTag() {

        // Does nothing on an empty list; otherwise it drops the most recently added tag.
        if(this.tags != null && this.tags.size() > 0) {
            this.tags.remove(this.tags.size()-1);
            this.notifyDataSetChanged();
        }
    }

    public class CompraTagsViewHolder extends RecyclerView.ViewHolder {

        EditText placaEditText;
        public PlacaEditTextListener placaEditTextListener;
        TextView mensalidadeText;
        LinearLayout linearLayoutRecarga;
        LinearLayout linearLayoutRecargaIntervalo;
        TextView txtValorMinimoRecarga;
        TextView txtValorRecargaIntervalo;
        TextView txtValorMaximoRecarga;
        SeekBar seekBarValorRecarga;
        private SeekbarRecargaChanged seekbarChanged;
        private BtnRecargaClick btnRecargaClick;
        Button btnValor1;
        Button btnValor2;
        Button btnValor3;
        TextView placaTagTextView;
        TextView valorTagTextView;
        TextView mensalidadeIsentaTextView;

        public CompraTagsViewHolder(View view, PlacaEditTextListener placaEditTextListener, BtnRecargaClick btnRecargaClick, SeekbarRecargaChanged seekbarRecargaChanged) {
            super(view);

            placaEditText = view.findViewById(R.id.placaTextView);
            this.placaEditTextListener = placaEditTextListener;
            mensalidadeText = view.findViewById(R.id.mensalidadeText);

            linearLayoutRecarga = view.findViewById(R.id.linearLayoutRecarga);
            linearLayoutRecargaIntervalo = view.findViewById(R.id.linearLayoutRecargaIntervalo);
            txtValorMinimoRecarga = view.findViewById(R.id.txtValorMinimoRecarga);
            txtValorRecargaIntervalo = view.findViewById(R.id.txtValorRecargaIntervalo);
            txtValorMaximoRecarga = view.findViewById(R.id.txtValorMaximoRecarga);
            seekBarValorRecarga = view.findViewById(R.id.seekBarValorRecarga);
            seekbarChanged = seekbarRecargaChanged;
            // The slider listener is set once. Its target row comes from updatePosition in
            // onBindViewHolder.
            seekBarValorRecarga.setOnSeekBarChangeListener(seekbarChanged);

            this.btnRecargaClick = btnRecargaClick;
            btnValor1 = view.findViewById(R.id.btnValor1);
            // The tag number tells BtnRecargaClick which plan value (getValor1, getValor2 or
            // getValor3) this button stands for.
            btnValor1.setTag(1);
            btnValor1.setOnClickListener(this.btnRecargaClick);

            btnValor2 = view.findViewById(R.id.btnValor2);
            btnValor2.setTag(2);
            btnValor2.setOnClickListener(this.btnRecargaClick);

            btnValor3 = view.findViewById(R.id.btnValor3);
            btnValor3.setTag(3);
            btnValor3.setOnClickListener(this.btnRecargaClick);

            placaTagTextView = view.findViewById(R.id.placaTagTextView);
            valorTagTextView = view.findViewById(R.id.valorTagTextView);
            mensalidadeIsentaTextView = view.findViewById(R.id.mensalidadeIsentaTextView);
        }

        public void createMask() {

            final String PLACA_MASK = "[AAA]-[0_00]";
            // Installs the input-mask library's own text listener with this pattern. Its callback
            // only logs, and the stored plate comes from PlacaEditTextListener instead.
            MaskedTextChangedListener.Companion.installOn(
                    placaEditText,
                    PLACA_MASK,
                    new MaskedTextChangedListener.ValueListener() {
                        @Override
                        public void onTextChanged(boolean b, String s, String s1) {
                            System.out.println("]]]>>> text changed:" + s);
                        }
                    }
            );
        }

        void enableTextWatcher() {
            this.placaEditText.addTextChangedListener(this.placaEditTextListener);
        }

        void disableTextWatcher() {
            this.placaEditText.removeTextChangedListener(this.placaEditTextListener);
        }
    }

    /**
     * Text watcher that, on each change, copies the whole current text of the plate field into the
     * CompraTag at its stored position.
     */
    private class PlacaEditTextListener implements TextWatcher {

        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            System.out.println("]]]>>> set placa: "+charSequence.toString() + " -> "+this.position);
            tags.get(this.position).setPlaca(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    private class SeekbarRecargaChanged implements SeekBar.OnSeekBarChangeListener {

        private int position;
        private CompraTagAdapter adp;

        public SeekbarRecargaChanged(CompraTagAdapter adapter) {
            this.adp = adapter;
        }

        public void updatePosition(int position) {
            this.position = position;
        }
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            System.out.println("]]]>>> seekbar "+this.position+" = "+progress);
            // Writes a value on every progress change, whether it comes from the user or from
            // code, but does not redraw the row. The shown text catches up in onStopTrackingTouch.
            this.adp.setValorRecargaBySeekbar(this.position, progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            // Rebinding every row here is what makes the slider's stored value appear in
            // txtValorRecargaIntervalo.
            this.adp.notifyDataSetChanged();
        }
    }

    public ArrayList<CompraTag> getTags() {
        return this.tags;
    }

    /**
     * Replaces the backing list as given, without copying it and without notifying the
     * RecyclerView.
     */
    public void setTags(ArrayList<CompraTag> tags) {
        this.tags = tags;
    }

    /**
     * Maps progress linearly onto the plan's min-to-max range in steps of one tenth, then rounds.
     * With min 20, max 200 and progress 5, (180 * 50) / 100 = 90, giving 110; progress 10 gives
     * the maximum.
     */
    public void setValorRecargaBySeekbar(int position, int progress) {

        double atual = (double) Math.round(Pedagio.getInstance(context).getCompra().getPlano().getValorMinimoRecarga() +
                ((( Pedagio.getInstance(context).getCompra().getPlano().getValorMaximoRecarga() -
                        Pedagio.getInstance(context).getCompra().getPlano().getValorMinimoRecarga() ) * (progress*10) ) / 100.0));

        this.tags.get(position).setValorRecarga(atual);

    }

    private class BtnRecargaClick implements View.OnClickListener {

        private int position;

        private CompraTagAdapter adp;

        public BtnRecargaClick(CompraTagAdapter adapter) {
            this.adp = adapter;
        }

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            // Unboxes the Integer that the holder's constructor set. A tag other than 1, 2 or 3
            // leaves the value at 0.
            int tag = (int) view.getTag();
            double valor = 0;

            if (tag == 1) { // 1 =  btnValor1

                valor = Pedagio.getInstance(adp.getContext()).getCompra().getPlano().getValor1();

            } else if (tag == 2) { // 2 =  btnValor2

                valor = Pedagio.getInstance(adp.getContext()).getCompra().getPlano().getValor2();

            } else if (tag == 3) { // 3 =  btnValor3

                valor = Pedagio.getInstance(adp.getContext()).getCompra().getPlano().getValor3();
            }

            System.out.println("]]]>>> clicou position:" + this.position + " -> Tag:" + view.getTag() + " -> Valor:" + valor);
            tags.get(this.position).setValorRecarga(valor);
            // The button is painted at once, then notifyDataSetChanged rebinds every row and
            // recomputes the highlight from the stored value.
            view.setBackgroundResource(R.drawable.pedagio_button_selected);

            if(this.adp != null) {
                adp.notifyDataSetChanged();
            }
        }
    }
}
