/*
 * Holds typed references to the root and five child views of the
 * activity_esqueceu_senha_okactivity layout, so callers skip repeated id lookups. A binding comes
 * either from inflate, which inflates the layout and hands the result to bind, or from bind on a
 * view tree that already exists. bind checks every required view before the private constructor
 * runs, so each public field is non-null once an instance exists, and the layout root must be a
 * ConstraintLayout.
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

public final class ActivityEsqueceuSenhaOkactivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmailEsqueceuSenhaOk;

  @NonNull
  public final TextView btnEmailEsqueceuSenhaOkTxtEmail;

  @NonNull
  public final TextView btnEmailEsqueceuSenhaOkTxtSms;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final TextView textView101;

  private ActivityEsqueceuSenhaOkactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmailEsqueceuSenhaOk, @NonNull TextView btnEmailEsqueceuSenhaOkTxtEmail,
      @NonNull TextView btnEmailEsqueceuSenhaOkTxtSms, @NonNull ImageView imageView42,
      @NonNull TextView textView101) {
    this.rootView = rootView;
    this.btnEmailEsqueceuSenhaOk = btnEmailEsqueceuSenhaOk;
    this.btnEmailEsqueceuSenhaOkTxtEmail = btnEmailEsqueceuSenhaOkTxtEmail;
    this.btnEmailEsqueceuSenhaOkTxtSms = btnEmailEsqueceuSenhaOkTxtSms;
    this.imageView42 = imageView42;
    this.textView101 = textView101;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsqueceuSenhaOkactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsqueceuSenhaOkactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent only supplies layout params and the inflater returns
    // the layout root itself rather than the parent. Attaching is done by hand below, and a true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_esqueceu_senha_okactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsqueceuSenhaOkactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_email_esqueceu_senha_ok;
      // The view type is inferred from the variable, so a view of another class under this id
      // fails here with a ClassCastException instead of being treated as missing.
      Button btnEmailEsqueceuSenhaOk = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailEsqueceuSenhaOk == null) {
        break missingId;
      }

      id = R.id.btn_email_esqueceu_senha_ok_txt_email;
      TextView btnEmailEsqueceuSenhaOkTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailEsqueceuSenhaOkTxtEmail == null) {
        break missingId;
      }

      id = R.id.btn_email_esqueceu_senha_ok_txt_sms;
      TextView btnEmailEsqueceuSenhaOkTxtSms = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailEsqueceuSenhaOkTxtSms == null) {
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

      return new ActivityEsqueceuSenhaOkactivityBinding((ConstraintLayout) rootView,
          btnEmailEsqueceuSenhaOk, btnEmailEsqueceuSenhaOkTxtEmail, btnEmailEsqueceuSenhaOkTxtSms,
          imageView42, textView101);
    }
    // For example, if only textView101 is absent, id still holds R.id.textView101 and the message
    // ends with its name in package:id/textView101 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
