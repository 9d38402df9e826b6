/*
 * Exposes the six child views of activity_esqueceu_senha_erro (three Buttons, an ImageView and two
 * TextViews) as final typed fields next to its ConstraintLayout root. inflate builds the tree and
 * hands the root to bind. bind looks each child up by ID in turn and either constructs the binding
 * or throws NullPointerException with the resource name of the first missing ID.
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

public final class ActivityEsqueceuSenhaErroBinding implements ViewBinding {
  /**
   * Reached only via getRoot, which returns the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContatoEsqueceuSenhaErro;

  @NonNull
  public final Button btnEmailEsqueceuSenhaErro;

  @NonNull
  public final Button btnFecharEsqueceuSenhaErro;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView106;

  /**
   * Private; the only caller is bind, after all six views have been found.
   */
  private ActivityEsqueceuSenhaErroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContatoEsqueceuSenhaErro, @NonNull Button btnEmailEsqueceuSenhaErro,
      @NonNull Button btnFecharEsqueceuSenhaErro, @NonNull ImageView imageView42,
      @NonNull TextView textView101, @NonNull TextView textView106) {
    this.rootView = rootView;
    this.btnContatoEsqueceuSenhaErro = btnContatoEsqueceuSenhaErro;
    this.btnEmailEsqueceuSenhaErro = btnEmailEsqueceuSenhaErro;
    this.btnFecharEsqueceuSenhaErro = btnFecharEsqueceuSenhaErro;
    this.imageView42 = imageView42;
    this.textView101 = textView101;
    this.textView106 = textView106;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsqueceuSenhaErroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsqueceuSenhaErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_esqueceu_senha_erro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsqueceuSenhaErroBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first null, so a layout lacking several of these
    // views reports only the earliest.
    missingId: {
      id = R.id.btn_contato_esqueceu_senha_erro;
      Button btnContatoEsqueceuSenhaErro = ViewBindings.findChildViewById(rootView, id);
      if (btnContatoEsqueceuSenhaErro == null) {
        break missingId;
      }

      id = R.id.btn_email_esqueceu_senha_erro;
      Button btnEmailEsqueceuSenhaErro = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailEsqueceuSenhaErro == null) {
        break missingId;
      }

      id = R.id.btn_fechar_esqueceu_senha_erro;
      Button btnFecharEsqueceuSenhaErro = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharEsqueceuSenhaErro == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root element
      // is of another type.
      return new ActivityEsqueceuSenhaErroBinding((ConstraintLayout) rootView,
          btnContatoEsqueceuSenhaErro, btnEmailEsqueceuSenhaErro, btnFecharEsqueceuSenhaErro,
          imageView42, textView101, textView106);
    }
    // With btn_fechar_esqueceu_senha_erro absent but both earlier buttons present, id was last
    // assigned R.id.btn_fechar_esqueceu_senha_erro, so the message ends in
    // id/btn_fechar_esqueceu_senha_erro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
