/*
 * Lists areas as selectable buttons. A tap stores the area in itemClicado and runs the Runnable
 * from setClickRun, and setItemClicado lets the caller preselect an area. Row colors are set only
 * during binding, so a new selection shows once the caller refreshes the list.
 */
package lq.rekpay.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.classes.Area;

public class AreasAdapter extends RecyclerView.Adapter<AreasAdapter.MyViewHolder> {

    private Runnable run;
    /**
     * Starts as an empty Area, so getItemClicado is not null before a tap and the bind comparison
     * always has an object to compare against.
     */
    private Area itemClicado = new Area();

    public List<Area> areas = new ArrayList<>();

    public void setClickRun(Runnable run) {
        this.run = run;
    }

    public Area getItemClicado() {
        return itemClicado;
    }

    public void setItemClicado(Area item){
        itemClicado = item;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_area_descricao;
        ConstraintLayout cl_area;

        public MyViewHolder(View view) {

            super(view);
            tv_area_descricao = view.findViewById(R.id.tv_area_descricao);
            cl_area = view.findViewById(R.id.cl_area);
        }
    }



    public AreasAdapter() {

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_listagem_area_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Area area = areas.get(position);
        holder.tv_area_descricao.setText(area.getDescricao());


        // Selection takes priority over color. The selected row gets button_selected; other rows
        // use their hex color, so "FF8800" becomes "#FF8800", or button_not_selected when no color
        // is set.
        if(getItemClicado().equals(area))
            holder.cl_area.setBackgroundResource(R.drawable.button_selected);
        else
        {
            if(area.getCor()!=null)
                holder.cl_area.setBackgroundColor(Color.parseColor("#"+ area.getCor()));
            else
                holder.cl_area.setBackgroundResource(R.drawable.button_not_selected);
        }

        holder.cl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored item changes here. The highlight moves when the rows are bound
                // again.
                itemClicado = area;
                if(run!=null) run.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

}
