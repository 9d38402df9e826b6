/*
 * Shows a list of coupons whose rows can expand their rules, open the terms screen and, in credit
 * mode, return the tapped coupon. The owner fills the public cupons list. Each bind fills the text
 * fields, collapses the rules and reinstalls the listeners, so recycled rows carry no state from
 * an earlier coupon. In credit mode the row's context is taken as the hosting Activity, which
 * receives RESULT_OK with "cupom" and finishes.
 */
package lq.rekpay.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.CupomTermosUsoActivity;
import lq.rekpay.classes.Cupom;
import lq.rekpay.utils.Utils;

/**
 * Coupons of one tab of CuponsActivity (row list_listagem_cupons_item): code, value, validity, campaign, rules that
 * open and close, and a link to the terms. When the coupon screen was opened to buy credits ("isCredito"), a tap on an
 * available coupon returns it to the caller as "cupom".
 */
public class CupomAdapter extends RecyclerView.Adapter<CupomAdapter.CupomHolder> {

    /**
     * Public and filled by the owner, which must also notify the adapter after changing it.
     */
    public List<Cupom> cupons = new ArrayList<>();

    /**
     * Fixed at construction. It decides on every bind whether the row returns a result or is
     * inert.
     */
    private final boolean isCredito;

    public CupomAdapter(boolean isCredito) {
        this.isCredito = isCredito;
    }

    static class CupomHolder extends RecyclerView.ViewHolder {
        TextView codigo, valor, validade, campanha, regras, exibirRegras, termosUso;
        View item, clRegras, clExibirRegras;

        CupomHolder(View view) {
            super(view);
            codigo = view.findViewById(R.id.tv_cupom_code);
            valor = view.findViewById(R.id.tv_cupom_valor);
            validade = view.findViewById(R.id.tv_cupom_validade);
            campanha = view.findViewById(R.id.tv_cupom_nome_campanha);
            regras = view.findViewById(R.id.tv_cupom_regras);
            exibirRegras = view.findViewById(R.id.tv_cupom_exibir_regras);
            termosUso = view.findViewById(R.id.tv_cupom_termos_uso);
            item = view.findViewById(R.id.cl_cupom_item);
            clRegras = view.findViewById(R.id.cl_cupom_regras);
            clExibirRegras = view.findViewById(R.id.cl_cupom_exibir_regras);
        }
    }

    @NonNull
    @Override
    public CupomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows inflate with the RecyclerView's context. The click handlers later cast that context
        // to Activity, so the list must live directly in an Activity.
        return new CupomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_listagem_cupons_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CupomHolder holder, int position) {
        final Cupom cupom = cupons.get(position);
        holder.codigo.setText(cupom.getCodigo());
        holder.valor.setText(Utils.getInstance().convertDoubleToReais(cupom.getValor()));
        holder.validade.setText("Válido até " + Utils.getInstance().convertDataToString(cupom.getValidade()));
        holder.campanha.setText(cupom.getCampanha());
        holder.regras.setText(cupom.getRegras());
        // Holders are recycled, so the rules are collapsed on every bind. Without this, a reused
        // row would open with the previous coupon's rules expanded.
        exibirRegras(holder, false);

        holder.clExibirRegras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the current visibility. Anything other than VISIBLE counts as
                // collapsed, so the first tap always expands.
                exibirRegras(holder, holder.clRegras.getVisibility() != View.VISIBLE);
            }
        });
        holder.termosUso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms text travels as the "termos" extra; the terms screen gets nothing else
                // about the coupon.
                v.getContext().startActivity(new Intent(v.getContext(), CupomTermosUsoActivity.class).putExtra("termos", cupom.getTermosDeUso()));
            }
        });
        // Outside credit mode the listener is set to null on every bind, so a holder bound earlier
        // in credit mode cannot keep returning coupons.
        holder.item.setOnClickListener(!isCredito ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity) v.getContext();
                // The coupon goes back through the result Intent as "cupom" and the screen closes,
                // ending the selection.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("cupom", cupom));
                activity.finish();
            }
        });
    }

    /**
     * Hides both the container and the text, and swaps the label between "Exibir regras" and
     * "Ocultar regras", so the label always names the next action.
     */
    private static void exibirRegras(CupomHolder holder, boolean exibir) {
        holder.clRegras.setVisibility(exibir ? View.VISIBLE : View.GONE);
        holder.regras.setVisibility(exibir ? View.VISIBLE : View.GONE);
        holder.exibirRegras.setText(exibir ? "Ocultar regras" : "Exibir regras");
    }

    @Override
    public int getItemCount() {
        return cupons.size();
    }
}
