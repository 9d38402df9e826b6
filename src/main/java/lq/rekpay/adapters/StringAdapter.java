/*
 * Shows plain strings in the spinner-item layout and reports which one was touched. ACTION_DOWN
 * records the string and greys the row. ACTION_UP clears the grey and runs the Runnable from
 * setClickRun. A cancelled gesture only clears the grey. Strings are added with addString or
 * through the public list, and neither makes a notify call.
 */
package lq.rekpay.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lq.rekpay.R;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.ViewHolder> {

    public ArrayList<String> textos = new ArrayList<>();
    /**
     * Starts as an empty string instead of null, and each ACTION_DOWN replaces it.
     */
    private String itemClicado = "";
    private Runnable run;
    private Context context;
    /**
     * Holds the RecyclerView that last created a holder, taken from the parent cast in
     * onCreateViewHolder.
     */
    RecyclerView list;

    public void setClickRun(Runnable run) {
        this.run = run;
    }

    public String getItemClicado() {
        return itemClicado;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView texto;
        ConstraintLayout cl_item;

        public ViewHolder(@NonNull View v) {
            super(v);
            this.texto = v.findViewById(R.id.textView_lista_spinner_texto);
            this.cl_item = v.findViewById(R.id.cl_item);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The context and the list are taken again from the parent on each holder creation, so
        // they follow the RecyclerView that asked for the row.
        this.context = parent.getContext();
        list = (RecyclerView) parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.list_spinner_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Only appends; the caller must notify the RecyclerView for the new row to appear.
     */
    public void addString(String texto){
        this.textos.add(texto);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String s = textos.get(position);
        holder.texto.setText(s);
        holder.cl_item.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // The grey highlight shows for as long as the finger is down; the up and
                    // cancel cases both turn it back to transparent.
                    case MotionEvent.ACTION_DOWN: {
                        itemClicado = s;
                        holder.cl_item.setBackgroundColor(Color.parseColor("#d1d1d1"));
                        break;
                    }

                    case MotionEvent.ACTION_UP:{
                        holder.cl_item.setBackgroundColor(Color.TRANSPARENT);
                        if(run != null) {
                            run.run();
                        }
                        break;
                    }
                    // Fires when, for example, the parent takes over the gesture to scroll; the
                    // highlight goes, the callback does not run, but itemClicado keeps the string
                    // from the down event.
                    case MotionEvent.ACTION_CANCEL:{
                        holder.cl_item.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }
                }
                // Consuming every event keeps the gesture's later events coming to this row.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return textos.size();
    }
}
