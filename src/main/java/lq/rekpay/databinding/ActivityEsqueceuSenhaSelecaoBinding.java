/*
 * Binds the activity_esqueceu_senha_selecao layout: a ConstraintLayout root holding two buttons, a
 * nested ConstraintLayout, an ImageView and two TextViews. Callers either inflate the layout,
 * which delegates to bind, or call bind on an existing tree. bind resolves the six children in a
 * fixed order and stops at the first one it cannot find, throwing with that id's resource name.
 * Because of this, the constructor only ever receives non-null views, and the public fields are
 * never null.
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

public final class ActivityEsqueceuSenhaSelecaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmailEsqueceuSenhaSelecao;

  @NonNull
  public final Button btnSmsEsqueceuSenhaSelecao;

  /**
   * A child container found by its own id; it is a separate view from the root held in rootView,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivEsqueceuSenhaSelecaoHeaderVoltar;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView94;

  private ActivityEsqueceuSenhaSelecaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmailEsqueceuSenhaSelecao, @NonNull Button btnSmsEsqueceuSenhaSelecao,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView ivEsqueceuSenhaSelecaoHeaderVoltar,
      @NonNull TextView textView17, @NonNull TextView textView94) {
    this.rootView = rootView;
    this.btnEmailEsqueceuSenhaSelecao = btnEmailEsqueceuSenhaSelecao;
    this.btnSmsEsqueceuSenhaSelecao = btnSmsEsqueceuSenhaSelecao;
    this.constraintLayout3 = constraintLayout3;
    this.ivEsqueceuSenhaSelecaoHeaderVoltar = ivEsqueceuSenhaSelecaoHeaderVoltar;
    this.textView17 = textView17;
    this.textView94 = textView94;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsqueceuSenhaSelecaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, leaving the caller to place
    // the returned root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSelecaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; when attachToParent is true, the root
    // is added to parent explicitly, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_esqueceu_senha_selecao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSelecaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in declaration order, and id is overwritten before each lookup, so at a
      // break it names the view that failed.
      id = R.id.btn_email_esqueceu_senha_selecao;
      Button btnEmailEsqueceuSenhaSelecao = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailEsqueceuSenhaSelecao == null) {
        break missingId;
      }

      id = R.id.btn_sms_esqueceu_senha_selecao;
      Button btnSmsEsqueceuSenhaSelecao = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsEsqueceuSenhaSelecao == null) {
        break missingId;
      }

      // The lookup is by id alone, so a view with this id that is not a ConstraintLayout causes a
      // ClassCastException at this assignment.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_esqueceu_senha_selecao_header_voltar;
      ImageView ivEsqueceuSenhaSelecaoHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivEsqueceuSenhaSelecaoHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws a ClassCastException if the
      // root of the given tree is not a ConstraintLayout.
      return new ActivityEsqueceuSenhaSelecaoBinding((ConstraintLayout) rootView,
          btnEmailEsqueceuSenhaSelecao, btnSmsEsqueceuSenhaSelecao, constraintLayout3,
          ivEsqueceuSenhaSelecaoHeaderVoltar, textView17, textView94);
    }
    // For example, if both buttons are present but constraintLayout3 is not, id equals
    // R.id.constraintLayout3 here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
