/*
 * Lists vehicles with nickname, plate and an icon that tells corporate from private ones. Picking
 * uses a touch listener on each cell. ACTION_DOWN records the vehicle as itemClicado, and
 * ACTION_UP then runs the Runnable set by setClickRun, which reads the choice through
 * getItemClicado. The callback sees the right vehicle only because the down event is recorded
 * before the up event runs it. The list is held by reference, and setVeiculos makes no notify
 * call.
 */
package lq.rekpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.classes.Veiculo;

public class SelectVeiculoAdapter extends RecyclerView.Adapter<SelectVeiculoAdapter.ViewHolder> {

    private ArrayList<Veiculo> veiculos;
    /**
     * The last vehicle touched; null until some cell gets ACTION_DOWN, so a callback reading it
     * must allow for null.
     */
    private Veiculo itemClicado;
    /**
     * Optional; without it touches still record itemClicado, but nothing is notified.
     */
    private Runnable run;

    private Context context;

    /**
     * Starts with an empty list, so getItemCount returns 0 until setVeiculos is called.
     */
    public SelectVeiculoAdapter(Context context) {
        this.veiculos = new ArrayList<>();
        this.itemClicado = null;
        this.context = context;
        this.veiculos = new ArrayList<>();
    }

    /**
     * The empty list made first is replaced by the caller's list, which is kept without copying.
     */
    public SelectVeiculoAdapter(Context context, ArrayList<Veiculo> veiculos) {
        this.veiculos = new ArrayList<>();
        this.itemClicado = null;
        this.context = context;
        this.veiculos = veiculos;
    }

    public ArrayList<Veiculo> getVeiculos() {
        return veiculos;
    }

    /**
     * No notify call; the caller must refresh the RecyclerView after swapping the list.
     */
    public void setVeiculos(ArrayList<Veiculo> veiculos) {
        this.veiculos = veiculos;
    }

    public Veiculo getItemClicado() {
        return itemClicado;
    }

    public void setClickRun(Runnable run){
        this.run = run;
    }

    /**
     * Static, so it keeps no adapter reference; the touch listener in onBindViewHolder reaches
     * adapter state through the adapter instead.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout selectVeiculoCell;
        TextView txtApelido;
        TextView txtPlaca;
        ImageView imgIcone;


        public ViewHolder(@NonNull View v) {
            super(v);
            selectVeiculoCell = v.findViewById(R.id.selectVeiculoCell);
            txtApelido = v.findViewById(R.id.txtSelApelido);
            txtPlaca = v.findViewById(R.id.txtSelPlaca);
            imgIcone = v.findViewById(R.id.imgIconeVeiculo);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.list_sel_veiculo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Veiculo veiculo = this.veiculos.get(position);
        viewHolder.txtApelido.setText(veiculo.getApelido());
        viewHolder.txtPlaca.setText(veiculo.getPlaca());
        if(veiculo.isCorporativo()) {
            // Uses the context given at construction to load the icon; both branches set an icon,
            // so a recycled cell never keeps the wrong one.
            viewHolder.imgIcone.setImageDrawable(context.getDrawable(R.drawable.veiculo_corporativo));
        }
        else {
            viewHolder.imgIcone.setImageDrawable(context.getDrawable(R.drawable.veiculo_particular));
        }

        // Each bind sets a new listener that captures this position's vehicle, so a recycled cell
        // reports the vehicle it shows now.
        viewHolder.selectVeiculoCell.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // Recorded on down, not up, so the Runnable run at ACTION_UP already sees this
                    // vehicle.
                    case MotionEvent.ACTION_DOWN: {
                        itemClicado = veiculo;
                        break;
                    }

                    // The callback runs on every up event that ends a gesture on the cell; a
                    // cancelled gesture leaves itemClicado set without running it.
                    case MotionEvent.ACTION_UP:{
                        if(run != null) {
                            run.run();
                        }
                        break;
                    }
                }
                // Returning true consumes every event, so the cell goes on receiving the gesture
                // through ACTION_UP, and no click listener on the cell would fire.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return this.veiculos.size();
    }


}
