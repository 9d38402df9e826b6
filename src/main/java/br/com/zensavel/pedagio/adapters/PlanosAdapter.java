/*
 * Shows the available plans (Plano) as RecyclerView rows, each with a name, an image and two
 * buttons. Each bind re-attaches the buttons' listeners so they capture the plan at that position.
 * "Saiba mais" opens PlanoSaibaMaisActivity with the plan's url and description as the "url" and
 * "titulo" extras. "Assinar" hands the plan to the PlanosAdapterCallback given at construction.
 */
package br.com.zensavel.pedagio.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.activities.PlanoSaibaMaisActivity;
import br.com.zensavel.pedagio.models.Plano;

import java.util.ArrayList;

public class PlanosAdapter extends RecyclerView.Adapter<PlanosAdapter.MyViewHolder> {
    private Context context;
    private PlanosAdapterCallback onClickCallback;
    private ArrayList<Plano> planos = new ArrayList<>();

    public PlanosAdapter(Context context, PlanosAdapterCallback callback) {
        this.context = context;
        this.onClickCallback = callback;
    }

    public void setPlanos(ArrayList<Plano> planos) {
        this.planos = planos;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_planos, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Plano plano = planos.get(position);
        holder.nomePlanoTextView.setText(plano.getDescricao());
        Bitmap planoImage = plano.getImage();
        // A plan without a bitmap gets the spacer drawable, so a recycled holder does not keep
        // another plan's image.
        if (planoImage != null) {
            holder.planoImageView.setImageBitmap(planoImage);
        } else {
            holder.planoImageView.setImageResource(R.drawable.pedagio_spacer);
        }

        // Hidden first because holders are recycled. Only the row at getItemCount() - 1 shows the
        // footer; with 5 items, that is position 4.
        holder.viewFooter.setVisibility(View.GONE);
        if (position == getItemCount() - 1) {
            holder.viewFooter.setVisibility(View.VISIBLE); // last one
        }

        // A new listener is set on every bind and replaces the previous one, so a recycled
        // holder's buttons act on the plan now shown.
        holder.btnSaibaMais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("]]]>>> plano=" + plano.getDescricao());
                Intent intent = new Intent(context, PlanoSaibaMaisActivity.class);
                intent.putExtra("url", plano.getUrl());
                intent.putExtra("titulo", plano.getDescricao());
                context.startActivity(intent);
            }
        });

        holder.btnAssinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subscription handling is left to the callback; the adapter only passes the plan
                // bound to this row.
                onClickCallback.onClickCallback(plano);
            }
        });
    }

    @Override
    public int getItemCount() {
        return planos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nomePlanoTextView;
        ImageView planoImageView;
        View viewFooter;
        Button btnSaibaMais;
        Button btnAssinar;

        public MyViewHolder(View view) {
            super(view);
            nomePlanoTextView = (TextView) view.findViewById(R.id.nomePlanoTextView);
            planoImageView = (ImageView) view.findViewById(R.id.planoImageView);
            viewFooter = view.findViewById(R.id.viewFooter);

            btnSaibaMais = (Button) view.findViewById(R.id.btnSaibaMais);
            btnAssinar = (Button) view.findViewById(R.id.btnAssinar);
        }
    }
}
