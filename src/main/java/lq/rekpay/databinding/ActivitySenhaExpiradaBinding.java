/*
 * Holds the views of the activity_senha_expirada layout, a ConstraintLayout root with one button,
 * one image and one text, as typed fields of a single object. Both inflate overloads build the
 * view tree and pass it to bind, which looks up each required child by id. bind either returns a
 * fully filled binding or throws naming the first view it could not find. Callers reach the whole
 * tree through getRoot and the children through the public fields, all set once in the private
 * constructor.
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

public final class ActivitySenhaExpiradaBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, which returns it already typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button senhaExpiradaBtn;

    @NonNull
    public final ImageView senhaExpiradaImg;

    @NonNull
    public final TextView senhaExpiradaText;

    private ActivitySenhaExpiradaBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button senhaExpiradaBtn, @NonNull ImageView senhaExpiradaImg,
            @NonNull TextView senhaExpiradaText) {
        this.rootView = rootView;
        this.senhaExpiradaBtn = senhaExpiradaBtn;
        this.senhaExpiradaImg = senhaExpiradaImg;
        this.senhaExpiradaText = senhaExpiradaText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySenhaExpiradaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a parent and is
        // left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySenhaExpiradaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can size the root's layout params; attaching
        // is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_senha_expirada, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySenhaExpiradaBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.senha_expirada_btn;
            Button senhaExpiradaBtn = ViewBindings.findChildViewById(rootView, id);
            if (senhaExpiradaBtn == null) {
                break missingId;
            }

            id = R.id.senha_expirada_img;
            ImageView senhaExpiradaImg = ViewBindings.findChildViewById(rootView, id);
            if (senhaExpiradaImg == null) {
                break missingId;
            }

            id = R.id.senha_expirada_text;
            TextView senhaExpiradaText = ViewBindings.findChildViewById(rootView, id);
            if (senhaExpiradaText == null) {
                break missingId;
            }

            // The cast needs the layout's root itself to be a ConstraintLayout; any other root
            // type throws ClassCastException here even when all three children were found.
            return new ActivitySenhaExpiradaBinding((ConstraintLayout) rootView, senhaExpiradaBtn,
                    senhaExpiradaImg, senhaExpiradaText);
        }
        // Reached only through a break, so id holds the id that failed: if the image is absent, id
        // is R.id.senha_expirada_img and the button lookup had already succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
