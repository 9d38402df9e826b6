/*
 * Wraps the activity_estac_prog_empresa layout and exposes only its outer ConstraintLayout, with
 * no child view references. The inflate overloads build the view tree and pass its root to bind,
 * which rejects a null root and then casts it.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lq.rekpay.R;

public final class ActivityEstacProgEmpresaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEstacProgEmpresaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstacProgEmpresaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstacProgEmpresaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached inside inflate, so root is always the layout's own root view.
    // It is added to parent only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_estac_prog_empresa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstacProgEmpresaBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only input this method rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ActivityEstacProgEmpresaBinding((ConstraintLayout) rootView);
  }
}
