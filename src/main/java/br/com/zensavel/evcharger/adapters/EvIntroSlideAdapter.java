/*
 * Adapter with one slide per entry of an int array of image resource ids. The item count is the
 * array length, and each position shows the image at that index.
 */
package br.com.zensavel.evcharger.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.R;

public class EvIntroSlideAdapter extends RecyclerView.Adapter<EvIntroSlideAdapter.EvIntroSlideHolder> {

    /**
     * Each entry goes to setImageResource, so it must be a drawable resource id.
     */
    private int[] imagens;

    public EvIntroSlideAdapter(int[] imagens) {
        this.imagens = imagens;
    }

    @NonNull
    @Override
    public EvIntroSlideHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ev_intro_slide, parent, false);
        return new EvIntroSlideHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvIntroSlideHolder holder, int position) {
        // Positions run from 0 to imagens.length - 1, matching getItemCount.
        int image = imagens[position];
        holder.image.setImageResource(image);
    }

    @Override
    public int getItemCount() {
        return imagens.length;
    }

    // Holder
    class EvIntroSlideHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public EvIntroSlideHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ev_slide_img);
        }
    }

} // EvIntroSlideAdapter
