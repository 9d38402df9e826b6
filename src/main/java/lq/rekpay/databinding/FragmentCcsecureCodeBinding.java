/*
 * Gives typed access to the fragment_ccsecure_code layout: a FrameLayout root around a single
 * CreditCardEditText with the id et_cvv. inflate loads the layout and passes the root to bind.
 * bind checks for that child and returns the binding or throws NullPointerException.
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

public final class FragmentCcsecureCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. The FrameLayout type is fixed by the cast in bind, so a different root
   * element in the layout fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CreditCardEditText etCvv;

  private FragmentCcsecureCodeBinding(@NonNull FrameLayout rootView,
      @NonNull CreditCardEditText etCvv) {
    this.rootView = rootView;
    this.etCvv = etCvv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcsecureCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached. The caller attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcsecureCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind is given the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_ccsecure_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcsecureCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_cvv is the only lookup. A null result sends control to the error path, with id still
      // holding this constant.
      id = R.id.et_cvv;
      CreditCardEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      // Reached only after a non-null etCvv. The cast to FrameLayout still throws
      // ClassCastException for a root of another type.
      return new FragmentCcsecureCodeBinding((FrameLayout) rootView, etCvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent et_cvv surfaces as a NullPointerException whose message ends with that id's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
