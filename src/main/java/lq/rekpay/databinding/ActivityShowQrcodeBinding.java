/*
 * Binds the activity_show_qrcode layout: a ConstraintLayout root holding a header with a back
 * image and a title, plus a separate image. inflate builds the tree and calls bind, and bind finds
 * each child by id, returning a complete binding or throwing with the name of the first absent
 * view. The header is itself a ConstraintLayout looked up by id, separate from the root that
 * getRoot returns.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityShowQrcodeBinding implements ViewBinding {
    /**
     * The layout's top view; distinct from showQrcodeHeader, which is a nested ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout showQrcodeHeader;

    @NonNull
    public final ImageView showQrcodeHeaderBack;

    @NonNull
    public final TextView showQrcodeHeaderTitle;

    @NonNull
    public final ImageView showQrcodeImg;

    private ActivityShowQrcodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout showQrcodeHeader, @NonNull ImageView showQrcodeHeaderBack,
            @NonNull TextView showQrcodeHeaderTitle, @NonNull ImageView showQrcodeImg) {
        this.rootView = rootView;
        this.showQrcodeHeader = showQrcodeHeader;
        this.showQrcodeHeaderBack = showQrcodeHeaderBack;
        this.showQrcodeHeaderTitle = showQrcodeHeaderTitle;
        this.showQrcodeImg = showQrcodeImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so the root is neither attached nor given parent-based
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on; the root is added below only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_show_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowQrcodeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // The header and its back and title views are each looked up from the root, not from the
        // header, so they are found wherever they sit under the root.
        missingId: {
            id = R.id.show_qrcode_header;
            ConstraintLayout showQrcodeHeader = ViewBindings.findChildViewById(rootView, id);
            if (showQrcodeHeader == null) {
                break missingId;
            }

            id = R.id.show_qrcode_header_back;
            ImageView showQrcodeHeaderBack = ViewBindings.findChildViewById(rootView, id);
            if (showQrcodeHeaderBack == null) {
                break missingId;
            }

            id = R.id.show_qrcode_header_title;
            TextView showQrcodeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (showQrcodeHeaderTitle == null) {
                break missingId;
            }

            id = R.id.show_qrcode_img;
            ImageView showQrcodeImg = ViewBindings.findChildViewById(rootView, id);
            if (showQrcodeImg == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast; a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new ActivityShowQrcodeBinding((ConstraintLayout) rootView, showQrcodeHeader,
                    showQrcodeHeaderBack, showQrcodeHeaderTitle, showQrcodeImg);
        }
        // id still holds the value from the failed step: if show_qrcode_img is absent after the
        // three header views were found, the message names show_qrcode_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
