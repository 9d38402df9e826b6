/*
 * Binds the activity_areas layout, whose root must be a ConstraintLayout, to four typed view
 * fields: a header layout, an image, a RecyclerView and a TextView. inflate inflates the layout
 * and calls bind, and bind requires every one of the four ids to be present beneath the root
 * before it constructs the binding.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityAreasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAreasHeader;

  @NonNull
  public final ImageView ivAreasBack;

  @NonNull
  public final RecyclerView listAreas;

  @NonNull
  public final TextView tvAddTelefoneTitle;

  /**
   * Private so that the only way to get an instance is through bind's checked lookups.
   */
  private ActivityAreasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAreasHeader, @NonNull ImageView ivAreasBack,
      @NonNull RecyclerView listAreas, @NonNull TextView tvAddTelefoneTitle) {
    this.rootView = rootView;
    this.clAreasHeader = clAreasHeader;
    this.ivAreasBack = ivAreasBack;
    this.listAreas = listAreas;
    this.tvAddTelefoneTitle = tvAddTelefoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachToRoot so the optional attach below is the only place the view is added
    // to a parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_areas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks cl_areas_header, iv_areas_back, list_areas, then tv_add_telefone_title, stopping at
    // the first one not found.
    missingId: {
      id = R.id.cl_areas_header;
      ConstraintLayout clAreasHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAreasHeader == null) {
        break missingId;
      }

      id = R.id.iv_areas_back;
      ImageView ivAreasBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAreasBack == null) {
        break missingId;
      }

      id = R.id.list_areas;
      RecyclerView listAreas = ViewBindings.findChildViewById(rootView, id);
      if (listAreas == null) {
        break missingId;
      }

      id = R.id.tv_add_telefone_title;
      TextView tvAddTelefoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTelefoneTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist.
      return new ActivityAreasBinding((ConstraintLayout) rootView, clAreasHeader, ivAreasBack,
          listAreas, tvAddTelefoneTitle);
    }
    // Names the missing view by its resource name, so a layout without list_areas fails with a
    // message ending in id/list_areas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
