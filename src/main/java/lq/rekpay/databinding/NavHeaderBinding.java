/*
 * Binds the layout R.layout.nav_header: its root ConstraintLayout, an inner ConstraintLayout, an
 * image and two text views. inflate creates the tree and delegates to bind. bind fills each field
 * by id lookup, except clTeste, which is the root itself, and throws on the first id not found.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLinha;

  /**
   * Holds the same ConstraintLayout as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout clTeste;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final TextView textViewNomeUsuario;

  @NonNull
  public final TextView textViewSaldoUsuario;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLinha,
      @NonNull ConstraintLayout clTeste, @NonNull ImageView imageView22,
      @NonNull TextView textViewNomeUsuario, @NonNull TextView textViewSaldoUsuario) {
    this.rootView = rootView;
    this.clLinha = clLinha;
    this.clTeste = clTeste;
    this.imageView22 = imageView22;
    this.textViewNomeUsuario = textViewNomeUsuario;
    this.textViewSaldoUsuario = textViewSaldoUsuario;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so bind receives the header root in both cases.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      // cl_linha is a nested ConstraintLayout found under the root. It is the first child checked,
      // so its absence is reported before any other.
      id = R.id.cl_linha;
      ConstraintLayout clLinha = ViewBindings.findChildViewById(rootView, id);
      if (clLinha == null) {
        break missingId;
      }

      // Taken between lookups but needs no null check, since the cast root cannot be missing; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clTeste = (ConstraintLayout) rootView;

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.textView_nome_usuario;
      TextView textViewNomeUsuario = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomeUsuario == null) {
        break missingId;
      }

      id = R.id.textView_saldo_usuario;
      TextView textViewSaldoUsuario = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaldoUsuario == null) {
        break missingId;
      }

      // All four searched views exist by this point, so every public field is non-null.
      return new NavHeaderBinding((ConstraintLayout) rootView, clLinha, clTeste, imageView22,
          textViewNomeUsuario, textViewSaldoUsuario);
    }
    // If textView_saldo_usuario alone is missing, the block exits at the last check and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
