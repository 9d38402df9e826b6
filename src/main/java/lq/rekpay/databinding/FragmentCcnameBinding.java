/*
 * Gives typed access to the fragment_ccname layout: a FrameLayout root around a single
 * CreditCardEditText with the id et_name. inflate loads the layout and hands it to bind. bind
 * returns a binding only if that one child is present, and otherwise throws.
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

public final class FragmentCcnameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CreditCardEditText etName;

  private FragmentCcnameBinding(@NonNull FrameLayout rootView,
      @NonNull CreditCardEditText etName) {
    this.rootView = rootView;
    this.etName = etName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root equal to the layout's own FrameLayout even when parent is given.
    View root = inflater.inflate(R.layout.fragment_ccname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcnameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure in bind names et_name, or raises ClassCastException if
      // the view has another type or the root is not a FrameLayout.
      id = R.id.et_name;
      CreditCardEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      return new FragmentCcnameBinding((FrameLayout) rootView, etName);
    }
    // getResourceName needs the resources of the root's context to resolve R.id.et_name into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
