/*
 * A RecyclerView adapter that lists card brands, showing each brand's icon and name in a
 * brand_item row. A tap on a row reports the row's adapter position to the ListSelect callback,
 * and the caller maps that position back to a brand through getBrand.
 */
package lq.rekpay.activitys.ccactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.utils.ccutils.CreditCardBrand;

public class CheckOutBrandAdapter extends RecyclerView.Adapter<CheckOutBrandAdapter.BrandHolder> {

    private ArrayList<CreditCardBrand> brands;
    private Context context;
    private ListSelect listSelect;

    public CheckOutBrandAdapter(Context context, ArrayList<CreditCardBrand> brands, ListSelect listSelect) {
        this.brands = brands;
        this.listSelect = listSelect;
        this.context = context;
    }

    @Override
    public BrandHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.brand_item, viewGroup, false);
        return (new BrandHolder(view, listSelect));
    }

    @Override
    public void onBindViewHolder(BrandHolder holder, int position) {
        CreditCardBrand brand = brands.get(position);
        holder.brandIcon.setImageDrawable(brand.getIcon(context));
        holder.brandName.setText(brand.getBrand());
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    class BrandHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView brandName;
        ImageView brandIcon;
        ConstraintLayout container;

        /**
         * The listener is held through a WeakReference, so the rows do not keep it reachable.
         */
        private WeakReference<ListSelect> listenerRef;


        public BrandHolder(View view, ListSelect listSelect) {
            super(view);
            brandName = view.findViewById(R.id.brand_item_name);
            brandIcon = view.findViewById(R.id.brand_item_icon);
            container = view.findViewById(R.id.brand_item_container);

            listenerRef = new WeakReference<>(listSelect);

            container.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the layout is
            // changing; the value is passed on unchanged.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }

    /**
     * pos indexes the list given to the constructor; a position out of range throws
     * IndexOutOfBoundsException.
     */
    public CreditCardBrand getBrand(int pos) {
        return brands.get(pos);
    }
}
