/*
 * Gathers the eight views of the activity_sobre layout into typed fields: three buttons, two
 * images, a header ConstraintLayout and two texts under a ConstraintLayout root. The inflate
 * overloads create the tree from the layout and always finish in bind. bind finds each child by id
 * in a fixed order, and only when all eight are present does it call the private constructor.
 * Otherwise it throws an exception naming the first absent view. Nothing in the class changes
 * after construction; each field refers to one view inside the tree that getRoot returns.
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

public final class ActivitySobreBinding implements ViewBinding {
    /**
     * Private; getRoot is the only way to reach it, already typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPolPrivacidade;

    @NonNull
    public final Button btnTermos;

    @NonNull
    public final ImageView imageView37;

    @NonNull
    public final Button rekpaySobreBtnContatos;

    @NonNull
    public final ImageView rekpaySobreFechar;

    @NonNull
    public final ConstraintLayout rekpaySobreHeader;

    @NonNull
    public final TextView rekpaySobreTxtTitulo;

    @NonNull
    public final TextView rekpaySobreVersao;

    private ActivitySobreBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnPolPrivacidade, @NonNull Button btnTermos,
            @NonNull ImageView imageView37, @NonNull Button rekpaySobreBtnContatos,
            @NonNull ImageView rekpaySobreFechar, @NonNull ConstraintLayout rekpaySobreHeader,
            @NonNull TextView rekpaySobreTxtTitulo, @NonNull TextView rekpaySobreVersao) {
        this.rootView = rootView;
        this.btnPolPrivacidade = btnPolPrivacidade;
        this.btnTermos = btnTermos;
        this.imageView37 = imageView37;
        this.rekpaySobreBtnContatos = rekpaySobreBtnContatos;
        this.rekpaySobreFechar = rekpaySobreFechar;
        this.rekpaySobreHeader = rekpaySobreHeader;
        this.rekpaySobreTxtTitulo = rekpaySobreTxtTitulo;
        this.rekpaySobreVersao = rekpaySobreVersao;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySobreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and its layout params are not
        // derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySobreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the root
        // while attachment stays under the attachToParent check below.
        View root = inflater.inflate(R.layout.activity_sobre, parent, false);
        if (attachToParent) {
            // Needs parent non-null whenever attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySobreBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // Eight lookups in the order listed; the first null jumps past the constructor call, so
        // with btnTermos and rekpay_sobre_versao both absent only btnTermos is reported.
        missingId: {
            id = R.id.btnPolPrivacidade;
            Button btnPolPrivacidade = ViewBindings.findChildViewById(rootView, id);
            if (btnPolPrivacidade == null) {
                break missingId;
            }

            id = R.id.btnTermos;
            Button btnTermos = ViewBindings.findChildViewById(rootView, id);
            if (btnTermos == null) {
                break missingId;
            }

            id = R.id.imageView37;
            ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
            if (imageView37 == null) {
                break missingId;
            }

            id = R.id.rekpay_sobre_btn_contatos;
            Button rekpaySobreBtnContatos = ViewBindings.findChildViewById(rootView, id);
            if (rekpaySobreBtnContatos == null) {
                break missingId;
            }

            id = R.id.rekpay_sobre_fechar;
            ImageView rekpaySobreFechar = ViewBindings.findChildViewById(rootView, id);
            if (rekpaySobreFechar == null) {
                break missingId;
            }

            id = R.id.rekpay_sobre_header;
            ConstraintLayout rekpaySobreHeader = ViewBindings.findChildViewById(rootView, id);
            if (rekpaySobreHeader == null) {
                break missingId;
            }

            id = R.id.rekpay_sobre_txtTitulo;
            TextView rekpaySobreTxtTitulo = ViewBindings.findChildViewById(rootView, id);
            if (rekpaySobreTxtTitulo == null) {
                break missingId;
            }

            id = R.id.rekpay_sobre_versao;
            TextView rekpaySobreVersao = ViewBindings.findChildViewById(rootView, id);
            if (rekpaySobreVersao == null) {
                break missingId;
            }

            // Every argument here is non-null, which the @NonNull fields rely on; the cast also
            // requires the root view to be a ConstraintLayout.
            return new ActivitySobreBinding((ConstraintLayout) rootView, btnPolPrivacidade, btnTermos,
                    imageView37, rekpaySobreBtnContatos, rekpaySobreFechar, rekpaySobreHeader,
                    rekpaySobreTxtTitulo, rekpaySobreVersao);
        }
        // getResourceName gives the id's package:type/name form for the message and throws
        // Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
