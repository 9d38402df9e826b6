/*
 * Gives typed access to the fragment_ccnumber layout: a FrameLayout root holding one
 * CreditCardEditText with the id et_number. Both inflate overloads finish in bind, which builds
 * the binding only after finding that view.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;
import lq.rekpay.utils.ccutils.CreditCardEditText;

public final class FragmentCcnumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CreditCardEditText etNumber;

  private FragmentCcnumberBinding(@NonNull FrameLayout rootView,
      @NonNull CreditCardEditText etNumber) {
    this.rootView = rootView;
    this.etNumber = etNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcnumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached, and layout params from the XML root are not applied until the
    // caller adds the view with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcnumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ccnumber, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView is called on null and
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcnumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required child. If it is absent, control leaves the block before the constructor
      // call.
      id = R.id.et_number;
      CreditCardEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      return new FragmentCcnumberBinding((FrameLayout) rootView, etNumber);
    }
    // The message names the full resource, for example the package, type and entry of et_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
