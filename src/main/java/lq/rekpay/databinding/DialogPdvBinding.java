/*
 * Binds the dialog_pdv layout: a ConstraintLayout root and three TextViews. Unlike the other
 * fields, clDialogMain is not looked up; bind fills it by casting the root, so it and getRoot
 * refer to the same view. The three text views are looked up by id, and the first one missing ends
 * bind with a NullPointerException naming it.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class DialogPdvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, offered as a public field.
   */
  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final TextView tvLojistaEndereco;

  @NonNull
  public final TextView tvLojistaFone;

  @NonNull
  public final TextView tvLojistaNome;

  private DialogPdvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogMain, @NonNull TextView tvLojistaEndereco,
      @NonNull TextView tvLojistaFone, @NonNull TextView tvLojistaNome) {
    this.rootView = rootView;
    this.clDialogMain = clDialogMain;
    this.tvLojistaEndereco = tvLojistaEndereco;
    this.tvLojistaFone = tvLojistaFone;
    this.tvLojistaNome = tvLojistaNome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pdv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cannot be found with findChildViewById, which searches only children, so it is
      // taken by cast; this cast and the one in the return below throw ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout clDialogMain = (ConstraintLayout) rootView;

      id = R.id.tv_lojista_endereco;
      TextView tvLojistaEndereco = ViewBindings.findChildViewById(rootView, id);
      if (tvLojistaEndereco == null) {
        break missingId;
      }

      id = R.id.tv_lojista_fone;
      TextView tvLojistaFone = ViewBindings.findChildViewById(rootView, id);
      if (tvLojistaFone == null) {
        break missingId;
      }

      id = R.id.tv_lojista_nome;
      TextView tvLojistaNome = ViewBindings.findChildViewById(rootView, id);
      if (tvLojistaNome == null) {
        break missingId;
      }

      return new DialogPdvBinding((ConstraintLayout) rootView, clDialogMain, tvLojistaEndereco,
          tvLojistaFone, tvLojistaNome);
    }
    // Reached only by a break, with id still holding the text view id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
