/*
 * Binds the views of the activity_add_telefone layout. Either inflate overload creates the layout
 * without attaching it, optionally adds it to a parent, then calls bind. bind checks each required
 * id under the root in a fixed order and builds the instance only if all are found; otherwise it
 * throws for the first missing id.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityAddTelefoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btAddTelefone;

    @NonNull
    public final ConstraintLayout constraintLayout9;

    @NonNull
    public final EditText etNumeroTelefone;

    @NonNull
    public final ImageView ivAddTelefoneVoltar;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView tvAddTelefoneMsg;

    @NonNull
    public final TextView tvAddTelefoneTitle;

    /**
     * Called only from bind, with arguments in declaration order; several parameters are
     * TextViews, so the order is what keeps each field wired to the right view.
     */
    private ActivityAddTelefoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAddTelefone,
            @NonNull ConstraintLayout constraintLayout9, @NonNull EditText etNumeroTelefone,
            @NonNull ImageView ivAddTelefoneVoltar, @NonNull TextView textView21, @NonNull TextView tvAddTelefoneMsg,
            @NonNull TextView tvAddTelefoneTitle) {
        this.rootView = rootView;
        this.btAddTelefone = btAddTelefone;
        this.constraintLayout9 = constraintLayout9;
        this.etNumeroTelefone = etNumeroTelefone;
        this.ivAddTelefoneVoltar = ivAddTelefoneVoltar;
        this.textView21 = textView21;
        this.tvAddTelefoneMsg = tvAddTelefoneMsg;
        this.tvAddTelefoneTitle = tvAddTelefoneTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTelefoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTelefoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, the returned view is the root rather than the parent, so bind gets the
        // layout's own top view.
        View root = inflater.inflate(R.layout.activity_add_telefone, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTelefoneBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Each break exits this block with id set to the id that failed, which the code after the
        // block turns into the error message.
        missingId: {
            id = R.id.bt_add_telefone;
            Button btAddTelefone = ViewBindings.findChildViewById(rootView, id);
            if (btAddTelefone == null) {
                break missingId;
            }

            // constraintLayout9 is a group nested under the root; the search reaches it and its
            // contents because lookups cover all descendants.
            id = R.id.constraintLayout9;
            ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout9 == null) {
                break missingId;
            }

            // A view with this id that is not an EditText fails the cast on assignment with a
            // ClassCastException, not through the break.
            id = R.id.et_numero_telefone;
            EditText etNumeroTelefone = ViewBindings.findChildViewById(rootView, id);
            if (etNumeroTelefone == null) {
                break missingId;
            }

            id = R.id.iv_add_telefone_voltar;
            ImageView ivAddTelefoneVoltar = ViewBindings.findChildViewById(rootView, id);
            if (ivAddTelefoneVoltar == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.tv_add_telefone_msg;
            TextView tvAddTelefoneMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTelefoneMsg == null) {
                break missingId;
            }

            id = R.id.tv_add_telefone_title;
            TextView tvAddTelefoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTelefoneTitle == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a ConstraintLayout; this runs
            // only after all the lookups succeeded.
            return new ActivityAddTelefoneBinding((ConstraintLayout) rootView, btAddTelefone, constraintLayout9,
                    etNumeroTelefone, ivAddTelefoneVoltar, textView21, tvAddTelefoneMsg, tvAddTelefoneTitle);
        }
        // getResourceName gives the id's package:type/name form, so the message names the missing
        // view, for example the telefone title id if only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
