/*
 * Binds activity_esqueceu_senha_email to five typed child views (a Button, a ConstraintLayout, a
 * TextView, an EditText and an ImageView) plus its ConstraintLayout root. inflate produces the
 * tree and calls bind. bind checks the children by ID one after another and either builds the
 * binding or throws NullPointerException naming the first ID it could not find.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityEsqueceuSenhaEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmailEsqueceuSenhaEmail;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView esqueceuSenhaEmailLb;

  @NonNull
  public final EditText esqueceuSenhaEmailText;

  @NonNull
  public final ImageView ivEsqueceuSenhaEmailHeaderVoltar;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private ActivityEsqueceuSenhaEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmailEsqueceuSenhaEmail, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView esqueceuSenhaEmailLb, @NonNull EditText esqueceuSenhaEmailText,
      @NonNull ImageView ivEsqueceuSenhaEmailHeaderVoltar) {
    this.rootView = rootView;
    this.btnEmailEsqueceuSenhaEmail = btnEmailEsqueceuSenhaEmail;
    this.constraintLayout3 = constraintLayout3;
    this.esqueceuSenhaEmailLb = esqueceuSenhaEmailLb;
    this.esqueceuSenhaEmailText = esqueceuSenhaEmailText;
    this.ivEsqueceuSenhaEmailHeaderVoltar = ivEsqueceuSenhaEmailHeaderVoltar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsqueceuSenhaEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsqueceuSenhaEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_esqueceu_senha_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsqueceuSenhaEmailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call to the throw below, leaving id on the ID
    // that failed.
    missingId: {
      id = R.id.btn_email_esqueceu_senha_email;
      Button btnEmailEsqueceuSenhaEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailEsqueceuSenhaEmail == null) {
        break missingId;
      }

      // The same R.id.constraintLayout3 constant is used by the activity_descadastro binding; the
      // lookup is scoped to this root, so the two layouts do not clash.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.esqueceu_senha_email_lb;
      TextView esqueceuSenhaEmailLb = ViewBindings.findChildViewById(rootView, id);
      if (esqueceuSenhaEmailLb == null) {
        break missingId;
      }

      id = R.id.esqueceu_senha_email_text;
      EditText esqueceuSenhaEmailText = ViewBindings.findChildViewById(rootView, id);
      if (esqueceuSenhaEmailText == null) {
        break missingId;
      }

      id = R.id.iv_esqueceu_senha_email_header_voltar;
      ImageView ivEsqueceuSenhaEmailHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivEsqueceuSenhaEmailHeaderVoltar == null) {
        break missingId;
      }

      return new ActivityEsqueceuSenhaEmailBinding((ConstraintLayout) rootView,
          btnEmailEsqueceuSenhaEmail, constraintLayout3, esqueceuSenhaEmailLb,
          esqueceuSenhaEmailText, ivEsqueceuSenhaEmailHeaderVoltar);
    }
    // If iv_esqueceu_senha_email_header_voltar is the only absent view, all four earlier checks
    // pass, id ends on it, and the message ends in id/iv_esqueceu_senha_email_header_voltar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
