/*
 * Binds the activity_termos_politica layout: a ConstraintLayout root with a header
 * ConstraintLayout, a close image, a title and a WebView. inflate creates the tree and passes it
 * to bind, which looks up the four children by id in a fixed order. bind returns a binding only
 * when all four are found, and otherwise throws an exception naming the first absent one. Callers
 * then use getRoot for the whole tree and the public fields for each child.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityTermosPoliticaBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView rekpayTermosFechar;

    @NonNull
    public final ConstraintLayout rekpayTermosHeader;

    @NonNull
    public final TextView rekpayTermosTxtTitulo;

    @NonNull
    public final WebView webViewTermosPolitica;

    private ActivityTermosPoliticaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView rekpayTermosFechar, @NonNull ConstraintLayout rekpayTermosHeader,
            @NonNull TextView rekpayTermosTxtTitulo, @NonNull WebView webViewTermosPolitica) {
        this.rootView = rootView;
        this.rekpayTermosFechar = rekpayTermosFechar;
        this.rekpayTermosHeader = rekpayTermosHeader;
        this.rekpayTermosTxtTitulo = rekpayTermosTxtTitulo;
        this.webViewTermosPolitica = webViewTermosPolitica;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermosPoliticaBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached with no parent layout params; the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermosPoliticaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params here; adding it happens below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_termos_politica, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermosPoliticaBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // The close image is looked up from the root, not from the header, so it is found
            // wherever it sits under the root.
            id = R.id.rekpay_termos_fechar;
            ImageView rekpayTermosFechar = ViewBindings.findChildViewById(rootView, id);
            if (rekpayTermosFechar == null) {
                break missingId;
            }

            id = R.id.rekpay_termos_header;
            ConstraintLayout rekpayTermosHeader = ViewBindings.findChildViewById(rootView, id);
            if (rekpayTermosHeader == null) {
                break missingId;
            }

            id = R.id.rekpay_termos_txtTitulo;
            TextView rekpayTermosTxtTitulo = ViewBindings.findChildViewById(rootView, id);
            if (rekpayTermosTxtTitulo == null) {
                break missingId;
            }

            // The WebView is looked up last, so an absent WebView is reported only after the close
            // image, header and title were all found.
            id = R.id.webViewTermosPolitica;
            WebView webViewTermosPolitica = ViewBindings.findChildViewById(rootView, id);
            if (webViewTermosPolitica == null) {
                break missingId;
            }

            // Runs only after all four lookups returned non-null; the root must also be a
            // ConstraintLayout for the cast to succeed.
            return new ActivityTermosPoliticaBinding((ConstraintLayout) rootView, rekpayTermosFechar,
                    rekpayTermosHeader, rekpayTermosTxtTitulo, webViewTermosPolitica);
        }
        // id keeps the id that failed, e.g. R.id.rekpay_termos_header when the header is absent,
        // and the message shows its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
