/*
 * Binds the fragment_area layout, whose root is a FrameLayout, to an image, a RecyclerView and a
 * title. inflate builds the tree and passes its root to bind, which finds the three children by ID
 * and builds the holder only if all exist; otherwise it throws, naming the first missing ID.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView estacProgAreaImg;

  @NonNull
  public final RecyclerView estacProgAreaRecycleview;

  @NonNull
  public final TextView estacProgAreaTitle;

  private FragmentAreaBinding(@NonNull FrameLayout rootView, @NonNull ImageView estacProgAreaImg,
      @NonNull RecyclerView estacProgAreaRecycleview, @NonNull TextView estacProgAreaTitle) {
    this.rootView = rootView;
    this.estacProgAreaImg = estacProgAreaImg;
    this.estacProgAreaRecycleview = estacProgAreaRecycleview;
    this.estacProgAreaTitle = estacProgAreaTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is what bind receives; parent only supplies
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.estac_prog_area_img;
      ImageView estacProgAreaImg = ViewBindings.findChildViewById(rootView, id);
      if (estacProgAreaImg == null) {
        break missingId;
      }

      id = R.id.estac_prog_area_recycleview;
      // A view of another class under this ID throws ClassCastException at this assignment rather
      // than breaking out.
      RecyclerView estacProgAreaRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (estacProgAreaRecycleview == null) {
        break missingId;
      }

      id = R.id.estac_prog_area_title;
      TextView estacProgAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (estacProgAreaTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentAreaBinding((FrameLayout) rootView, estacProgAreaImg,
          estacProgAreaRecycleview, estacProgAreaTitle);
    }
    // Example: the message names lq.rekpay:id/estac_prog_area_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
