/*
 * Wraps the estac_prog_area layout in a typed holder: inflate builds the view tree and passes its
 * root to bind, which finds three required children by ID and hands them, with the root, to the
 * private constructor. A missing child or a root that is not a ConstraintLayout stops bind with an
 * exception, so no half-filled instance can exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class EstacProgAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView estacProgAreaImgNext;

  @NonNull
  public final ConstraintLayout estacProgAreaItemContainer;

  @NonNull
  public final TextView estacProgAreaNome;

  /**
   * Private, so bind is the only path to an instance and every field comes from a successful
   * lookup.
   */
  private EstacProgAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView estacProgAreaImgNext,
      @NonNull ConstraintLayout estacProgAreaItemContainer, @NonNull TextView estacProgAreaNome) {
    this.rootView = rootView;
    this.estacProgAreaImgNext = estacProgAreaImgNext;
    this.estacProgAreaItemContainer = estacProgAreaItemContainer;
    this.estacProgAreaNome = estacProgAreaNome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstacProgAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstacProgAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, because inflating with true would return parent rather
    // than the layout root; parent only supplies layout params here, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.estac_prog_area, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstacProgAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.estac_prog_area_img_next;
      ImageView estacProgAreaImgNext = ViewBindings.findChildViewById(rootView, id);
      if (estacProgAreaImgNext == null) {
        break missingId;
      }

      id = R.id.estac_prog_area_item_container;
      ConstraintLayout estacProgAreaItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (estacProgAreaItemContainer == null) {
        break missingId;
      }

      id = R.id.estac_prog_area_nome;
      TextView estacProgAreaNome = ViewBindings.findChildViewById(rootView, id);
      if (estacProgAreaNome == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a ConstraintLayout.
      return new EstacProgAreaBinding((ConstraintLayout) rootView, estacProgAreaImgNext,
          estacProgAreaItemContainer, estacProgAreaNome);
    }
    // Gives the full name for the message, e.g. lq.rekpay:id/estac_prog_area_nome when only the
    // text view is absent, since the first two lookups already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
