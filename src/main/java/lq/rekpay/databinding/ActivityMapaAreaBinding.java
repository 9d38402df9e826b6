/*
 * Holds typed references to the views of the activity_mapa_area layout. inflate builds the layout
 * and hands its root to bind. bind looks up five child views by ID in a fixed order and stops at
 * the first one that is absent, so a caller only ever gets an instance whose fields are all
 * non-null. After every lookup succeeds the root is cast to ConstraintLayout, and getRoot later
 * returns that same root object.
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

public final class ActivityMapaAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to ID map_area_header_title; mapaAreaHeaderTitle further down is a different view bound
   * to mapa_area_header_title, and bind requires both.
   */
  @NonNull
  public final TextView mapAreaHeaderTitle;

  @NonNull
  public final ConstraintLayout mapaAreaHeader;

  @NonNull
  public final ImageView mapaAreaHeaderBack;

  @NonNull
  public final RecyclerView mapaAreaHeaderRecycleview;

  @NonNull
  public final TextView mapaAreaHeaderTitle;

  private ActivityMapaAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapAreaHeaderTitle, @NonNull ConstraintLayout mapaAreaHeader,
      @NonNull ImageView mapaAreaHeaderBack, @NonNull RecyclerView mapaAreaHeaderRecycleview,
      @NonNull TextView mapaAreaHeaderTitle) {
    this.rootView = rootView;
    this.mapAreaHeaderTitle = mapAreaHeaderTitle;
    this.mapaAreaHeader = mapaAreaHeader;
    this.mapaAreaHeaderBack = mapaAreaHeaderBack;
    this.mapaAreaHeaderRecycleview = mapaAreaHeaderRecycleview;
    this.mapaAreaHeaderTitle = mapaAreaHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapaAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapaAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while parent still supplies its
    // layout params. Attaching happens below only on request, so attachToParent must be false when
    // parent is null.
    View root = inflater.inflate(R.layout.activity_mapa_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapaAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view. For example, if only mapa_area_header_back is absent, the two
    // earlier lookups pass and the message names that ID.
    missingId: {
      id = R.id.map_area_header_title;
      TextView mapAreaHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapAreaHeaderTitle == null) {
        break missingId;
      }

      id = R.id.mapa_area_header;
      ConstraintLayout mapaAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapaAreaHeader == null) {
        break missingId;
      }

      id = R.id.mapa_area_header_back;
      ImageView mapaAreaHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (mapaAreaHeaderBack == null) {
        break missingId;
      }

      id = R.id.mapa_area_header_recycleview;
      RecyclerView mapaAreaHeaderRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (mapaAreaHeaderRecycleview == null) {
        break missingId;
      }

      id = R.id.mapa_area_header_title;
      TextView mapaAreaHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapaAreaHeaderTitle == null) {
        break missingId;
      }

      return new ActivityMapaAreaBinding((ConstraintLayout) rootView, mapAreaHeaderTitle,
          mapaAreaHeader, mapaAreaHeaderBack, mapaAreaHeaderRecycleview, mapaAreaHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
