/*
 * Gives an activity typed references to the views of the activity_esqueceu_senha_smsvalidar
 * layout, so it does not need repeated id lookups. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up five required children by id in a
 * fixed order and builds the holder only when all of them are present. getRoot returns the outer
 * ConstraintLayout, which the activity can use as its content view.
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
import lq.rekpay.activitys.esqueceusenha.components.OtpEditText;

public final class ActivityEsqueceuSenhaSmsvalidarBinding implements ViewBinding {
  /**
   * This is the layout root that bind received, cast to ConstraintLayout; the other fields are
   * views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuarEsqueceuSenhaSmsValidar;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final OtpEditText esqueceuSenhaSmsOtp;

  @NonNull
  public final ImageView ivEsqueceuSenhaSmsValidarHeaderVoltar;

  @NonNull
  public final TextView textView107;

  private ActivityEsqueceuSenhaSmsvalidarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuarEsqueceuSenhaSmsValidar,
      @NonNull ConstraintLayout constraintLayout3, @NonNull OtpEditText esqueceuSenhaSmsOtp,
      @NonNull ImageView ivEsqueceuSenhaSmsValidarHeaderVoltar, @NonNull TextView textView107) {
    this.rootView = rootView;
    this.btnContinuarEsqueceuSenhaSmsValidar = btnContinuarEsqueceuSenhaSmsValidar;
    this.constraintLayout3 = constraintLayout3;
    this.esqueceuSenhaSmsOtp = esqueceuSenhaSmsOtp;
    this.ivEsqueceuSenhaSmsValidarHeaderVoltar = ivEsqueceuSenhaSmsValidarHeaderVoltar;
    this.textView107 = textView107;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmsvalidarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated on its own and the layout params declared on its
    // root are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmsvalidarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the root of the layout is returned instead of
    // the parent; it is then attached by hand. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_esqueceu_senha_smsvalidar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmsvalidarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_continuar_esqueceu_senha_sms_validar;
      // findChildViewById searches the descendants of rootView. The order of these checks decides
      // which id is reported when several views are missing.
      Button btnContinuarEsqueceuSenhaSmsValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuarEsqueceuSenhaSmsValidar == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.esqueceu_senha_sms_otp;
      OtpEditText esqueceuSenhaSmsOtp = ViewBindings.findChildViewById(rootView, id);
      if (esqueceuSenhaSmsOtp == null) {
        break missingId;
      }

      id = R.id.iv_esqueceu_senha_sms_validar_header_voltar;
      ImageView ivEsqueceuSenhaSmsValidarHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivEsqueceuSenhaSmsValidarHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws a ClassCastException if the
      // root of the layout is not a ConstraintLayout.
      return new ActivityEsqueceuSenhaSmsvalidarBinding((ConstraintLayout) rootView,
          btnContinuarEsqueceuSenhaSmsValidar, constraintLayout3, esqueceuSenhaSmsOtp,
          ivEsqueceuSenhaSmsValidarHeaderVoltar, textView107);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
