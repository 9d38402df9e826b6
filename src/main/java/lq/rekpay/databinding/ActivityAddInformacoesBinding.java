/*
 * Binds the views of the activity_add_informacoes layout. inflate creates the layout and passes
 * its root to bind, which looks up each required id below the root and only then builds the
 * instance. The first missing id stops bind, which throws with that id's resource name.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityAddInformacoesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAddInfo;

    @NonNull
    public final ConstraintLayout clAddinfoHeader;

    @NonNull
    public final ImageView imageViewAddinfoVoltar;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final FrameLayout viewPagerInformacoes;

    private ActivityAddInformacoesBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAddInfo,
            @NonNull ConstraintLayout clAddinfoHeader, @NonNull ImageView imageViewAddinfoVoltar,
            @NonNull TextView textView42, @NonNull FrameLayout viewPagerInformacoes) {
        this.rootView = rootView;
        this.buttonAddInfo = buttonAddInfo;
        this.clAddinfoHeader = clAddinfoHeader;
        this.imageViewAddinfoVoltar = imageViewAddinfoVoltar;
        this.textView42 = textView42;
        this.viewPagerInformacoes = viewPagerInformacoes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddInformacoesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddInformacoesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the root itself; attaching happens on the
        // next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_informacoes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddInformacoesBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in field order. For example, a layout without button_add_info makes bind
        // throw naming that id before the header is searched.
        missingId: {
            id = R.id.button_add_info;
            Button buttonAddInfo = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddInfo == null) {
                break missingId;
            }

            id = R.id.cl_addinfo_header;
            ConstraintLayout clAddinfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (clAddinfoHeader == null) {
                break missingId;
            }

            id = R.id.imageView_addinfo_voltar;
            ImageView imageViewAddinfoVoltar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAddinfoVoltar == null) {
                break missingId;
            }

            id = R.id.textView42;
            TextView textView42 = ViewBindings.findChildViewById(rootView, id);
            if (textView42 == null) {
                break missingId;
            }

            id = R.id.viewPager_informacoes;
            // This id is bound as a FrameLayout, so the layout must give it a FrameLayout or a
            // subclass; any other class fails with a ClassCastException on the assignment.
            FrameLayout viewPagerInformacoes = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerInformacoes == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed, and the cast happens
            // only after every lookup has passed.
            return new ActivityAddInformacoesBinding((ConstraintLayout) rootView, buttonAddInfo, clAddinfoHeader,
                    imageViewAddinfoVoltar, textView42, viewPagerInformacoes);
        }
        // Reached only through a break, with id still holding the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
