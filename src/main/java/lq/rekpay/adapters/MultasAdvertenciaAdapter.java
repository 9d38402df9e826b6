/*
 * Lists fines as warning rows with ticket number, plate and formatted date, plus the external id,
 * its QR image and the notes when the fine has an external id. Rows without that id show a "---"
 * placeholder, empty notes and no QR image. The list comes in through the constructor or the
 * public field and is never copied. No notify call is made here, so whoever changes the list must
 * refresh the RecyclerView.
 */
package lq.rekpay.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.classes.Multa;
import lq.rekpay.utils.Utils;

public class MultasAdvertenciaAdapter extends RecyclerView.Adapter<MultasAdvertenciaAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, so the field holds the caller's
     * own list object.
     */
    public ArrayList<Multa> multas = new ArrayList<>();

    public MultasAdvertenciaAdapter(ArrayList<Multa> multas) {
        this.multas = multas;
    }


/**
 * Caches the six views of one inflated row, so onBindViewHolder does not search the view tree
 * again on each bind.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    TextView tv_nro_ticket_advs, tv_placa_ticket_advs, tv_dt_ocorrido_ticket_advs, tv_entrada_advs, tv_obs_advs;
    ImageView tv_img_qr_advs;

    public MyViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_nro_ticket_advs = itemView.findViewById(R.id.tv_nro_ticket_advs);
        tv_placa_ticket_advs = itemView.findViewById(R.id.tv_placa_ticket_advs);
        tv_dt_ocorrido_ticket_advs = itemView.findViewById(R.id.tv_dt_ocorrido_ticket_advs);
        tv_entrada_advs = itemView.findViewById(R.id.tv_entrada_advs);
        tv_obs_advs = itemView.findViewById(R.id.tv_obs_advs);
        tv_img_qr_advs = itemView.findViewById(R.id.tv_img_qr_advs);
    }
}

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used, so the adapter needs no context of its own; attachToRoot
        // is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_listagem_advertencias_item_ticket, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultasAdvertenciaAdapter.MyViewHolder holder, int position) {
        Multa multa = this.multas.get(position);
        holder.tv_nro_ticket_advs.setText(multa.getTicket());
        holder.tv_placa_ticket_advs.setText(multa.getPlaca());
        // The date text comes from Utils.formatDataHoraToString, the same helper
        // TicketAdvertenciaAdapter uses for arrival times.
        holder.tv_dt_ocorrido_ticket_advs.setText(Utils.formatDataHoraToString(multa.getDataMulta()));
        // Each branch sets the id text, the QR visibility and the notes, so a recycled row keeps
        // nothing from the fine that was bound to it before.
        if(multa.getIdExterno() != null) {
            holder.tv_entrada_advs.setText(multa.getIdExterno());
            // The QR bitmap is built again on every bind, on the UI thread where binding runs; a
            // null result hides the image instead of leaving an old one.
            Bitmap bitmap = multa.gerarIdExternoQR();
            if (bitmap != null) {
                holder.tv_img_qr_advs.setImageBitmap(bitmap);
                holder.tv_img_qr_advs.setVisibility(View.VISIBLE);
            } else {
                holder.tv_img_qr_advs.setVisibility(View.GONE);
            }

            // Notes are written when present and cleared otherwise, so a recycled row does not
            // keep notes from a previous fine here.
            if (multa.getObs() != null && (!multa.getObs().isEmpty())) {
                holder.tv_obs_advs.setText(multa.getObs());
            } else {
                holder.tv_obs_advs.setText("");
            }
        }
        else {
            // A fine without an external id shows "---", e.g. a fine created with only ticket,
            // plate and date.
            holder.tv_entrada_advs.setText("---");
            holder.tv_obs_advs.setText("");
            holder.tv_img_qr_advs.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // Counts the current list object, so a list swapped through the public field is counted at
        // once, even before any notify call.
        return this.multas.size();
    }


}
