/*
 * Backs a RecyclerView whose rows are groups of BannerItem kept in a map in insertion order. Each
 * key is one row, and a position is the key's index in that order. Parking groups
 * (BannerEstacionamento) show the last-added entry's plate, colour and countdown, plus a count
 * when the group has more than one entry; banner groups show the first banner's bitmap. startTimer
 * rebinds every row each second through the handler, and a parking row whose time has run out is
 * removed on a later handler turn, with the callback told. Clicks and touches on the parking
 * layout reach the callback through each holder's weak reference.
 */
package br.com.midalix.banners.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.midalix.banners.R;
import br.com.midalix.banners.callbacks.BannerItemAdapterCallback;
import br.com.midalix.banners.classes.Banner;
import br.com.midalix.banners.classes.BannerEstacionamento;
import br.com.midalix.banners.classes.BannerItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BannerItemAdapter extends RecyclerView.Adapter<BannerItemAdapter.BannerViewHolder> {
    /**
     * Insertion order keeps the position-to-key mapping stable. Each lookup copies keySet into an
     * array, so it costs time in proportion to the row count.
     */
    private Map<String, List<BannerItem>> items = new LinkedHashMap<>();
    /**
     * Bound to the looper of the thread that creates the adapter. The one-second refresh and the
     * deferred removals both run there.
     */
    final Handler handler = new Handler();

    private BannerItemAdapterCallback callback;

    public BannerItemAdapter(BannerItemAdapterCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater myLayoutInflater = LayoutInflater.from(parent.getContext());
        View view = myLayoutInflater.inflate(R.layout.list_banner_item, parent, false);

        return new BannerViewHolder(view, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // The first item of the group decides the row type. A group of any other BannerItem type
        // leaves the holder as it was last bound.
        String key = items.keySet().toArray()[position].toString();
        BannerItem item = items.get(key).get(0);

        if (item instanceof BannerEstacionamento) {
            buildViewEstacionamento(holder, position, items.get(key));
        } else if (item instanceof Banner) {
            buildViewBanner(holder, (Banner) item);
        }
    }

    /**
     * Displays the last entry added under the key. For example, a key with three tickets shows the
     * third one's apelido and "3" in the counter. This parameter shadows the items field.
     */
    private void buildViewEstacionamento(BannerViewHolder myViewHolder, int position, List<BannerItem> items) {
        BannerEstacionamento current = (BannerEstacionamento) items.get(items.size() - 1);

        // atribuir os valores dinamicamente para serem apresentados na view
        myViewHolder.tv_placa_item.setText(current.getApelido());
        if (items.size() > 1) {
            myViewHolder.card_main_estacionamento_placa_multiplo.setVisibility(View.VISIBLE);
            myViewHolder.txt_numero_tickets_placa.setText(items.size() + "");
            myViewHolder.txt_numero_tickets_placa.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.card_main_estacionamento_placa_multiplo.setVisibility(View.GONE);
            myViewHolder.txt_numero_tickets_placa.setVisibility(View.GONE);
        }
        // Holders are recycled, so a non-TPU row must put back the icon captured at holder
        // creation, or it would keep a previous TPU row's icon.
        if (current.isTpu()) {
            myViewHolder.iv_tpu_item.setVisibility(View.VISIBLE);
            myViewHolder.image_cronometro_timer_item.setImageResource(R.drawable.banner_ic_do_not_disturb_alt_white_24dp);
        } else {
            myViewHolder.iv_tpu_item.setVisibility(View.GONE);
            myViewHolder.image_cronometro_timer_item.setImageDrawable(myViewHolder.defaultCronometroDrawable);
        }
        if (current.isTimerRunning()) {
            myViewHolder.tv_timer_item.setVisibility(View.VISIBLE);
            myViewHolder.image_cronometro_timer_item.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tv_timer_item.setVisibility(View.GONE);
            myViewHolder.image_cronometro_timer_item.setVisibility(View.GONE);
        }
        // The colour is only set when it is non-null, so a recycled holder keeps the last colour
        // it showed. The string must be in a form Color.parseColor accepts, such as #RRGGBB.
        if (current.getColor() != null) {
            myViewHolder.placaCor.setBackgroundColor(Color.parseColor(current.getColor()));
            myViewHolder.placaCorMultiplos.setBackgroundColor(Color.parseColor(current.getColor()));
        }
        if (current.getAvailableTime() > 0) {
            myViewHolder.tv_timer_item.setText(current.getAvailableTimeFormated());
        } else {
            myViewHolder.tv_timer_item.setText("Finalizando...");
            // Once the available time reaches zero, the group is dropped from the map after
            // binding and the callback is told. The list is then refreshed with
            // notifyDataSetChanged.
            removeAtPosition(position);
        }
        // Both row kinds share one holder type, so each bind shows its own layout and hides the
        // other.
        myViewHolder.banner_linear_layout_estacionanento.setVisibility(View.VISIBLE);
        myViewHolder.home_banner.setVisibility(View.GONE);
    }

    private void buildViewBanner(BannerViewHolder myViewHolder, Banner current) {
        Bitmap image = current.getImageBitmap();
        if (image != null) {
            myViewHolder.home_banner.setImageBitmap(image);
        }
        myViewHolder.banner_linear_layout_estacionanento.setVisibility(View.GONE);
        myViewHolder.home_banner.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Entries with the same key stack into one row. Neither this method nor the others that change
     * the map call notify, so changes show on the next refresh.
     */
    public void addEstacionamento(String key, String apelido, boolean isTPU, String color, long serverTimestamp, long endTimestamp, Object object) {
        BannerEstacionamento item = new BannerEstacionamento(apelido, isTPU, color, serverTimestamp, endTimestamp, object);
        if (!this.items.containsKey(key)) {
            this.items.put(key, new ArrayList<>());
        }
        this.items.get(key).add(item);
    }

    /**
     * Keyed by "banner_" plus the id, so banners with a repeated id share a row and only the first
     * one is drawn.
     */
    public void addBanner(Banner banner) {
        String key = "banner_" + banner.getId();
        if (!this.items.containsKey(key)) {
            this.items.put(key, new ArrayList<>());
        }
        this.items.get(key).add(banner);
    }

    public void clearAll() {
        this.items.clear();
    }

    /**
     * Cancelling first keeps repeated starts from stacking runnables. The runnable reposts itself,
     * so it rebinds all rows about every second until cancelTimer, which is what advances the
     * countdown and triggers expiry.
     */
    public void startTimer() {
        cancelTimer();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * The key is read now but removed on a later handler turn, so the map does not change in the
     * middle of binding. The null check means that if the row is bound twice before the post runs,
     * only the first post removes it and calls onItemRemove.
     */
    private void removeAtPosition(int position) {
        final String key = items.keySet().toArray()[position].toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (items.remove(key) != null) {
                    callback.onItemRemove();
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns null for a negative or out-of-range position, such as -1 from getAdapterPosition.
     * Otherwise it returns the map's own list for that key.
     */
    public List<BannerItem> getAtPosition(int position) {
        if (position < 0) return null;

        Object[] keys = this.items.keySet().toArray();
        if (keys.length <= position) return null;

        String key = keys[position].toString();
        if (!this.items.containsKey(key)) return null;

        return this.items.get(key);
    }

    /**
     * Passing null drops everything queued on this handler, including pending removals. An expired
     * row whose removal was dropped is queued again on its next bind.
     */
    public void cancelTimer() {
        handler.removeCallbacksAndMessages(null);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Atributos
        TextView tv_timer_item;
        TextView tv_placa_item;
        ConstraintLayout cl_main_estacionamento;
        ImageView image_cronometro_timer_item;
        ImageView iv_tpu_item;
        ConstraintLayout card_main_estacionamento_placa_multiplo;
        ConstraintLayout placaCor;
        ConstraintLayout placaCorMultiplos;
        TextView txt_numero_tickets_placa;
        ImageView home_banner;
        LinearLayout banner_linear_layout_estacionanento;
        Drawable defaultCronometroDrawable;

        /**
         * Held weakly so the holder does not keep the callback alive.
         */
        private WeakReference<BannerItemAdapterCallback> callbackRef;

        public BannerViewHolder(View itemView, BannerItemAdapterCallback callback) {
            super(itemView);
            callbackRef = new WeakReference<>(callback);

            // achar e criar os objetos necessários do layout
            tv_timer_item = itemView.findViewById(R.id.banner_tv_timer_item);
            tv_placa_item = itemView.findViewById(R.id.banner_tv_placa_item);
            cl_main_estacionamento = itemView.findViewById(R.id.banner_cl_main_estacionamento);
            image_cronometro_timer_item = itemView.findViewById(R.id.banner_image_cronometro_timer_item);
            // Read before any bind, so this is the layout's own drawable that non-TPU rows
            // restore.
            defaultCronometroDrawable = image_cronometro_timer_item.getDrawable();
            iv_tpu_item = itemView.findViewById(R.id.banner_iv_tpu_item);
            card_main_estacionamento_placa_multiplo = itemView.findViewById(R.id.banner_card_main_estacionamento_placa_multiplo);
            // Starts hidden; buildViewEstacionamento sets these two views again on every bind.
            card_main_estacionamento_placa_multiplo.setVisibility(View.GONE);
            txt_numero_tickets_placa = itemView.findViewById(R.id.banner_txt_numero_tickets_placa);
            txt_numero_tickets_placa.setVisibility(View.GONE);
            placaCor = itemView.findViewById(R.id.banner_placaCor);
            placaCorMultiplos = itemView.findViewById(R.id.banner_placaCorMultiplos);
            home_banner = itemView.findViewById(R.id.banner_home_banner_img);
            banner_linear_layout_estacionanento = itemView.findViewById(R.id.banner_list_estac_layout_placa);

            // ouvir quando for dado um click ou touch no layout
            cl_main_estacionamento.setOnClickListener(this);
            // Returning false leaves the event unconsumed, so the click listener still fires.
            // onItemTouch is called for every touch event, not only the first.
            cl_main_estacionamento.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    callbackRef.get().onItemTouch();
                    return false;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The adapter position can be -1 while a layout pass is pending, and getAtPosition
            // returns null for it.
            callbackRef.get().onItemClicked(getAdapterPosition());
        }
    }
}
