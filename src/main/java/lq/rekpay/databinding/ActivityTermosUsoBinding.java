/*
 * Binds the activity_termos_uso layout: a ConstraintLayout root holding a header ConstraintLayout,
 * a close image, a progress bar, a title and a WebView. inflate builds the tree and always ends in
 * bind, which looks up the five children by id in a fixed order. It returns a binding only when
 * every lookup succeeds, and otherwise throws with the name of the first view it could not find.
 * After construction the binding holds fixed references into the tree that getRoot returns.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityTermosUsoBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as ConstraintLayout, separate from the clHeaderTermosUso
     * header below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeaderTermosUso;

    @NonNull
    public final ImageView ivTermosUsoHeaderCloese;

    @NonNull
    public final ProgressBar pbTermosUso;

    @NonNull
    public final TextView tvTermosUsoTitulo;

    @NonNull
    public final WebView wvTermosUso;

    private ActivityTermosUsoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHeaderTermosUso,
            @NonNull ImageView ivTermosUsoHeaderCloese, @NonNull ProgressBar pbTermosUso,
            @NonNull TextView tvTermosUsoTitulo, @NonNull WebView wvTermosUso) {
        this.rootView = rootView;
        this.clHeaderTermosUso = clHeaderTermosUso;
        this.ivTermosUsoHeaderCloese = ivTermosUsoHeaderCloese;
        this.pbTermosUso = pbTermosUso;
        this.tvTermosUsoTitulo = tvTermosUsoTitulo;
        this.wvTermosUso = wvTermosUso;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermosUsoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermosUsoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_termos_uso, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermosUsoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // The five lookups stop at the first miss: with pb_termos_uso and wv_termos_uso both
        // absent, only pb_termos_uso is reported.
        missingId: {
            id = R.id.cl_header_termos_uso;
            ConstraintLayout clHeaderTermosUso = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderTermosUso == null) {
                break missingId;
            }

            id = R.id.iv_termos_uso_header_cloese;
            ImageView ivTermosUsoHeaderCloese = ViewBindings.findChildViewById(rootView, id);
            if (ivTermosUsoHeaderCloese == null) {
                break missingId;
            }

            id = R.id.pb_termos_uso;
            ProgressBar pbTermosUso = ViewBindings.findChildViewById(rootView, id);
            if (pbTermosUso == null) {
                break missingId;
            }

            id = R.id.tv_termos_uso_titulo;
            TextView tvTermosUsoTitulo = ViewBindings.findChildViewById(rootView, id);
            if (tvTermosUsoTitulo == null) {
                break missingId;
            }

            id = R.id.wv_termos_uso;
            WebView wvTermosUso = ViewBindings.findChildViewById(rootView, id);
            if (wvTermosUso == null) {
                break missingId;
            }

            // Reached only when all five views are present; the cast further requires the root to
            // be a ConstraintLayout, or ClassCastException is thrown.
            return new ActivityTermosUsoBinding((ConstraintLayout) rootView, clHeaderTermosUso,
                    ivTermosUsoHeaderCloese, pbTermosUso, tvTermosUsoTitulo, wvTermosUso);
        }
        // getResourceName yields the package:type/name form of the failed id and throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
