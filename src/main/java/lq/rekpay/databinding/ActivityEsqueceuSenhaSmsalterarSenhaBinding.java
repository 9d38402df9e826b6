/*
 * Binds the activity_esqueceu_senha_smsalterar_senha layout: a ConstraintLayout root with a
 * button, a nested ConstraintLayout, two EditTexts, two material TextInputLayouts, an ImageView
 * and two TextViews. inflate turns the XML into a view tree and delegates to bind. bind finds each
 * of the nine children by id in a fixed order before it builds the object. A missing child stops
 * the process with a NullPointerException that names the child's resource, so a binding never
 * holds a null field.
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

import com.google.android.material.textfield.TextInputLayout;

import lq.rekpay.R;

public final class ActivityEsqueceuSenhaSmsalterarSenhaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEsqueceuSenhaSmsAlterar;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Bound by its own id, separately from the TextInputLayout that may wrap it in the layout, so
   * callers can reach the text field without going through the layout's getEditText.
   */
  @NonNull
  public final EditText esqueceuSenhaSmsAlterarSenha1;

  @NonNull
  public final EditText esqueceuSenhaSmsAlterarSenha2;

  /**
   * The two TextInputLayouts are bound as separate views from the two EditTexts; reading text goes
   * through the EditText fields, not through these.
   */
  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final TextInputLayout etPasswordLayout2;

  @NonNull
  public final ImageView ivEsqueceuSenhaSmsAlterarHeaderVoltar;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  private ActivityEsqueceuSenhaSmsalterarSenhaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEsqueceuSenhaSmsAlterar, @NonNull ConstraintLayout constraintLayout3,
      @NonNull EditText esqueceuSenhaSmsAlterarSenha1,
      @NonNull EditText esqueceuSenhaSmsAlterarSenha2,
      @NonNull TextInputLayout etPasswordLayout, @NonNull TextInputLayout etPasswordLayout2,
      @NonNull ImageView ivEsqueceuSenhaSmsAlterarHeaderVoltar, @NonNull TextView textView108,
      @NonNull TextView textView109) {
    this.rootView = rootView;
    this.btnEsqueceuSenhaSmsAlterar = btnEsqueceuSenhaSmsAlterar;
    this.constraintLayout3 = constraintLayout3;
    this.esqueceuSenhaSmsAlterarSenha1 = esqueceuSenhaSmsAlterarSenha1;
    this.esqueceuSenhaSmsAlterarSenha2 = esqueceuSenhaSmsAlterarSenha2;
    this.etPasswordLayout = etPasswordLayout;
    this.etPasswordLayout2 = etPasswordLayout2;
    this.ivEsqueceuSenhaSmsAlterarHeaderVoltar = ivEsqueceuSenhaSmsAlterarHeaderVoltar;
    this.textView108 = textView108;
    this.textView109 = textView109;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmsalterarSenhaBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Convenience form with no parent and no attaching, leaving it to the caller to place the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmsalterarSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params, and the inflater returns this layout's root.
    // When attachToParent is true, parent.addView below needs a non-null parent, or it throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_esqueceu_senha_smsalterar_senha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmsalterarSenhaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label marks the single exit for a failed lookup; falling through the whole block is
    // impossible, because it ends in a return.
    missingId: {
      id = R.id.btn_esqueceu_senha_sms_alterar;
      Button btnEsqueceuSenhaSmsAlterar = ViewBindings.findChildViewById(rootView, id);
      if (btnEsqueceuSenhaSmsAlterar == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The two password fields are checked in order, senha1 before senha2, so if both are absent
      // the error names senha1.
      id = R.id.esqueceu_senha_sms_alterar_senha1;
      EditText esqueceuSenhaSmsAlterarSenha1 = ViewBindings.findChildViewById(rootView, id);
      if (esqueceuSenhaSmsAlterarSenha1 == null) {
        break missingId;
      }

      id = R.id.esqueceu_senha_sms_alterar_senha2;
      EditText esqueceuSenhaSmsAlterarSenha2 = ViewBindings.findChildViewById(rootView, id);
      if (esqueceuSenhaSmsAlterarSenha2 == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      // The assignment casts the found view to TextInputLayout, so a view of another class with
      // this id throws a ClassCastException rather than breaking out.
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout2;
      TextInputLayout etPasswordLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_esqueceu_senha_sms_alterar_header_voltar;
      ImageView ivEsqueceuSenhaSmsAlterarHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivEsqueceuSenhaSmsAlterarHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      // All nine views are non-null at this point; the cast throws a ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityEsqueceuSenhaSmsalterarSenhaBinding((ConstraintLayout) rootView,
          btnEsqueceuSenhaSmsAlterar, constraintLayout3, esqueceuSenhaSmsAlterarSenha1,
          esqueceuSenhaSmsAlterarSenha2, etPasswordLayout, etPasswordLayout2,
          ivEsqueceuSenhaSmsAlterarHeaderVoltar, textView108, textView109);
    }
    // For example, if only textView109 is missing, the last assignment set id to R.id.textView109,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
