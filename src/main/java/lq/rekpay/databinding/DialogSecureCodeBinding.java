/*
 * Binds the dialog_secure_code layout: a Button, an EditText and a TextView under a
 * ConstraintLayout root, which is also exposed as clDialogScMain. bind looks up the three children
 * by id and fills clDialogScMain by casting the root. It throws a NullPointerException naming the
 * first child id not found.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class DialogSecureCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogScProsseguir;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clDialogScMain;

  @NonNull
  public final EditText etDialogSc;

  @NonNull
  public final TextView textView38;

  private DialogSecureCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogScProsseguir, @NonNull ConstraintLayout clDialogScMain,
      @NonNull EditText etDialogSc, @NonNull TextView textView38) {
    this.rootView = rootView;
    this.btDialogScProsseguir = btDialogScProsseguir;
    this.clDialogScMain = clDialogScMain;
    this.etDialogSc = etDialogSc;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecureCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecureCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_secure_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecureCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if the button and the text field are both missing, the message names
      // bt_dialog_sc_prosseguir.
      id = R.id.bt_dialog_sc_prosseguir;
      Button btDialogScProsseguir = ViewBindings.findChildViewById(rootView, id);
      if (btDialogScProsseguir == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup, because a child search would not find the
      // root; a failing cast here surfaces as ClassCastException, not as the missing-id error.
      ConstraintLayout clDialogScMain = (ConstraintLayout) rootView;

      id = R.id.et_dialog_sc;
      EditText etDialogSc = ViewBindings.findChildViewById(rootView, id);
      if (etDialogSc == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      return new DialogSecureCodeBinding((ConstraintLayout) rootView, btDialogScProsseguir,
          clDialogScMain, etDialogSc, textView38);
    }
    // Converts the failed lookup's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
