/*
 * Binds the list_listagem_areas_item layout to its one required text view, tvAreaItem. Inflation
 * always happens detached. bind then checks for the child and builds the instance through the
 * private constructor, which is the only place the fields are set.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ListListagemAreasItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaItem;

  private ListListagemAreasItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAreaItem) {
    this.rootView = rootView;
    this.tvAreaItem = tvAreaItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemAreasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemAreasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.list_listagem_areas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemAreasItemBinding bind(@NonNull View rootView) {
    // Null when no view under the root has tv_area_item. The exception below then names that id.
    TextView tvAreaItem = ViewBindings.findChildViewById(rootView, R.id.tv_area_item);
    if (tvAreaItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_area_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only here, after the lookup. A root that is not a ConstraintLayout fails
    // with ClassCastException at this point.
    return new ListListagemAreasItemBinding((ConstraintLayout) rootView, tvAreaItem);
  }
}
