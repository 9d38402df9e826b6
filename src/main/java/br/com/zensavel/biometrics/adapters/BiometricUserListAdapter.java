/*
 * Shows a list of biometric users, one row per user with email and name, and reports the position
 * of a tapped row to a ListSelect listener. The adapter reads rows straight from the list it was
 * given. Each holder keeps the listener only through a weak reference.
 */
package br.com.zensavel.biometrics.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.biometrics.BiometricUser;
import br.com.zensavel.biometrics.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BiometricUserListAdapter extends RecyclerView.Adapter<BiometricUserListAdapter.UserHolder> {

    /**
     * Kept as given, not copied. The item count and the rows are read from it on each call.
     */
    private ArrayList<BiometricUser> users;
    private ListSelect listSelect;

    public BiometricUserListAdapter(ArrayList<BiometricUser> users, ListSelect listSelect){
        this.users = users;
        this.listSelect = listSelect;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.biometric_user_list_item, parent, false);
        return new UserHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {

        BiometricUser user = users.get(position);

        holder.txtEmail.setText(user.getEmail());
        holder.txtName.setText(user.getName());
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    public BiometricUser getUser(int position){
        return this.users.get(position);
    }

    /**
     * Holds one row's views. The whole container takes the click, not only the text.
     */
    class UserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private WeakReference<ListSelect> listenerRef;

        ConstraintLayout container;
        TextView txtEmail;
        TextView txtName;

        public UserHolder(View itemView, ListSelect listener) {
            super(itemView);
            // A weak reference, so the holder does not keep the listener reachable.
            listenerRef = new WeakReference<>(listener);

            txtName = (TextView) itemView.findViewById(R.id.biometrics_user_list_item_name);
            txtEmail = (TextView) itemView.findViewById(R.id.biometrics_user_list_item_email);
            container = (ConstraintLayout) itemView.findViewById(R.id.biometrics_user_list_item_container);

            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, which getUser can map back to
            // its BiometricUser.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }

}
