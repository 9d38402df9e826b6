/*
 * Feeds a fixed array of image resource IDs to a RecyclerView, one image per item. The item count
 * equals the array length, and item i shows imagens[i]; for example, a three-entry array gives
 * three items.
 */
package br.com.zensavel.zapay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.zapay.R;

public class ZapayIntroSlideAdapter extends  RecyclerView.Adapter<ZapayIntroSlideAdapter.ZapayIntroSlideHolder>{

    /**
     * Drawable resource IDs in display order, kept by reference.
     */
    private int[] imagens;

    public ZapayIntroSlideAdapter(int[] imagens) {
        this.imagens = imagens;
    }

    @NonNull
    @Override
    public ZapayIntroSlideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the inflater from the parent's context because the adapter stores no Context of
        // its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zapay_slide, parent, false);
        return new ZapayIntroSlideHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZapayIntroSlideHolder holder, int position) {
        holder.image.setImageResource(imagens[position]);
    }

    @Override
    public int getItemCount() {
        return imagens.length;
    }

    class ZapayIntroSlideHolder extends RecyclerView.ViewHolder{
        ImageView image;

        public ZapayIntroSlideHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.zapay_slide_img);
        }
    }
}
