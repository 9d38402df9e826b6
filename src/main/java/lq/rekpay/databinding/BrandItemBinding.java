/*
 * Binds the brand_item layout: a ConstraintLayout container, an ImageView and a TextView under a
 * ConstraintLayout root. inflate creates the tree, and bind resolves the three children by id in
 * order. bind throws a NullPointerException with the first missing id's name, so a returned
 * binding is always complete.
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

public final class BrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's children, so it is a different view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout brandItemContainer;

  @NonNull
  public final ImageView brandItemIcon;

  @NonNull
  public final TextView brandItemName;

  private BrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brandItemContainer, @NonNull ImageView brandItemIcon,
      @NonNull TextView brandItemName) {
    this.rootView = rootView;
    this.brandItemContainer = brandItemContainer;
    this.brandItemIcon = brandItemIcon;
    this.brandItemName = brandItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching afterwards with addView keeps the returned binding
    // rooted at the item view. With a null parent and attachToParent true, the addView call
    // throws.
    View root = inflater.inflate(R.layout.brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_item_container;
      ConstraintLayout brandItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandItemContainer == null) {
        break missingId;
      }

      id = R.id.brand_item_icon;
      ImageView brandItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandItemIcon == null) {
        break missingId;
      }

      id = R.id.brand_item_name;
      TextView brandItemName = ViewBindings.findChildViewById(rootView, id);
      if (brandItemName == null) {
        break missingId;
      }

      return new BrandItemBinding((ConstraintLayout) rootView, brandItemContainer, brandItemIcon,
          brandItemName);
    }
    // Names the first id whose lookup failed in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
