/*
 * Lists companies by nickname for picking. Taps on the text or on the row container reach the
 * ListSelect given at construction as the adapter position. setEmpresas either stores the given
 * list as it is or rebuilds the list with only the companies that have a non-blank nickname.
 * setEmpresas makes no notify call, so the caller must refresh the RecyclerView. A null list gives
 * zero rows.
 */
package lq.rekpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.classes.Empresa;

public class SelectEmpresaAdapter extends RecyclerView.Adapter<SelectEmpresaAdapter.EmpresaHolder> {

    /**
     * Null until setEmpresas or addEmpresa fills it; binding and counting both guard against null.
     */
    private List<Empresa> empresas;
    private Context context;
    private ListSelect listSelect;

    public SelectEmpresaAdapter(Context context, ListSelect onListSelect) {
        this.context = context;
        this.listSelect = onListSelect;
    }

    public List<Empresa> getEmpresas() {
        return empresas;
    }

    // With filterApelido set, only companies with a non-blank nickname are kept
    public void setEmpresas(List<Empresa> empresas, boolean filterApelido) {
        // Unfiltered, the given list is used directly; filtered, the current list is replaced by a
        // new one and refilled, so the caller's list is not held.
        if (!filterApelido) {
            this.empresas = empresas;
        }else{
            // When filtering, an existing list is dropped for a fresh empty one; with no list
            // before, addEmpresa creates one on the first match, so a filter that matches nothing
            // leaves it null.
            if(this.empresas != null){
                this.empresas = new ArrayList<>();
            }
            if (empresas != null && empresas.size() > 0) {
                for (int i = 0; i < empresas.size(); i++) {
                    // The nickname is trimmed before the length test, e.g. "  " trims to length 0
                    // and is skipped, while " A " is kept.
                    if (empresas.get(i).getApelido().trim().length() > 0) {
                        addEmpresa(empresas.get(i));
                    }
                }
            }
        }
    }

    /**
     * Creates the list on first use, so the filter loop can add to it even when no list existed
     * before.
     */
    private void addEmpresa(Empresa empresa) {
        if(empresas == null){
            empresas = new ArrayList<>();
        }
        empresas.add(empresa);
    }

    @NonNull
    @Override
    public EmpresaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same list_spinner_item layout as StringAdapter, so both read the same text and
        // container ids.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_spinner_item, parent, false);
        return new EmpresaHolder(itemView, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull EmpresaHolder holder, int position) {
        // A bind without a list has nothing to show; getItemCount already reports 0 in that case.
        if (empresas == null) {
            return;
        }
        holder.texto.setText(empresas.get(position).getApelido());
    }

    @Override
    public int getItemCount() {
        if (empresas == null) {
            return 0;
        }
        return empresas.size();
    }

    public class EmpresaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout cl_item;
        TextView texto;

        private WeakReference<ListSelect> listenerRef;

        public EmpresaHolder(@NonNull View itemView, ListSelect listSelect) {
            super(itemView);
            listenerRef = new WeakReference<ListSelect>(listSelect);

            texto = itemView.findViewById(R.id.textView_lista_spinner_texto);
            cl_item = itemView.findViewById(R.id.cl_item);
            // The text and its container both send taps to onClick, so a tap on the padding around
            // the text also selects the row.
            texto.setOnClickListener(this);
            cl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it matches the current list order rather than
            // the order at binding.
            listenerRef.get().onPositionClicked(this.getAdapterPosition());
        }
    }
}
