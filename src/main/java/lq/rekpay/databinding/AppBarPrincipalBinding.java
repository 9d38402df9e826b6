/*
 * Wraps the app_bar_principal layout, whose root is a CoordinatorLayout, and exposes no child
 * views. bind only checks and casts the root, so the layout's children cannot make it fail.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import lq.rekpay.R;

public final class AppBarPrincipalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private AppBarPrincipalBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarPrincipalBinding bind(@NonNull View rootView) {
    // Needs an explicit null check because bind does no child lookups that would otherwise reject
    // a null root; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppBarPrincipalBinding((CoordinatorLayout) rootView);
  }
}
