/*
 * Holds the six views of the activity_senha_expirando layout as typed fields: two buttons, two
 * images and two texts under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and always ends in bind, which resolves every child by id before building the object. A
 * binding therefore exists only when all six views were found. If any view is absent, bind throws
 * an exception naming it instead of returning a partly filled binding.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivitySenhaExpirandoBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; the six public fields below are the children, never the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button senhaExpirandoAlterarBtn;

    @NonNull
    public final ImageView senhaExpirandoCloseImg;

    @NonNull
    public final Button senhaExpirandoDepoisBtn;

    @NonNull
    public final ImageView senhaExpirandoImg;

    @NonNull
    public final TextView senhaExpirandoInfoTxt;

    @NonNull
    public final TextView senhaExpirandoText;

    private ActivitySenhaExpirandoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button senhaExpirandoAlterarBtn, @NonNull ImageView senhaExpirandoCloseImg,
            @NonNull Button senhaExpirandoDepoisBtn, @NonNull ImageView senhaExpirandoImg,
            @NonNull TextView senhaExpirandoInfoTxt, @NonNull TextView senhaExpirandoText) {
        this.rootView = rootView;
        this.senhaExpirandoAlterarBtn = senhaExpirandoAlterarBtn;
        this.senhaExpirandoCloseImg = senhaExpirandoCloseImg;
        this.senhaExpirandoDepoisBtn = senhaExpirandoDepoisBtn;
        this.senhaExpirandoImg = senhaExpirandoImg;
        this.senhaExpirandoInfoTxt = senhaExpirandoInfoTxt;
        this.senhaExpirandoText = senhaExpirandoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySenhaExpirandoBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params; use the three-argument form
        // to get either.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySenhaExpirandoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand rather than by the inflater, so the root is added to
        // parent only after inflation and before binding; true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_senha_expirando, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySenhaExpirandoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so later views go
            // unchecked: with both close_img and text absent, the error names only close_img.
            id = R.id.senha_expirando_alterar_btn;
            Button senhaExpirandoAlterarBtn = ViewBindings.findChildViewById(rootView, id);
            if (senhaExpirandoAlterarBtn == null) {
                break missingId;
            }

            id = R.id.senha_expirando_close_img;
            ImageView senhaExpirandoCloseImg = ViewBindings.findChildViewById(rootView, id);
            if (senhaExpirandoCloseImg == null) {
                break missingId;
            }

            id = R.id.senha_expirando_depois_btn;
            Button senhaExpirandoDepoisBtn = ViewBindings.findChildViewById(rootView, id);
            if (senhaExpirandoDepoisBtn == null) {
                break missingId;
            }

            id = R.id.senha_expirando_img;
            ImageView senhaExpirandoImg = ViewBindings.findChildViewById(rootView, id);
            if (senhaExpirandoImg == null) {
                break missingId;
            }

            id = R.id.senha_expirando_info_txt;
            TextView senhaExpirandoInfoTxt = ViewBindings.findChildViewById(rootView, id);
            if (senhaExpirandoInfoTxt == null) {
                break missingId;
            }

            id = R.id.senha_expirando_text;
            TextView senhaExpirandoText = ViewBindings.findChildViewById(rootView, id);
            if (senhaExpirandoText == null) {
                break missingId;
            }

            // Only reached once all six lookups returned non-null; the cast also requires the
            // inflated root to be a ConstraintLayout.
            return new ActivitySenhaExpirandoBinding((ConstraintLayout) rootView,
                    senhaExpirandoAlterarBtn, senhaExpirandoCloseImg, senhaExpirandoDepoisBtn,
                    senhaExpirandoImg, senhaExpirandoInfoTxt, senhaExpirandoText);
        }
        // getResourceName turns the int id into its package:type/name form for the message, and
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
