/*
 * Gives typed access to the fragment_card_front layout: a FrameLayout root with an image view, the
 * rl_card ConstraintLayout, and text views for card number, member name and validity. inflate
 * loads the layout and delegates to bind. bind requires all five children and throws
 * NullPointerException naming the first one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentCardFrontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * fragment_card_back also has an rl_card id. Each binding searches only below its own root, so
   * front and back bindings built from separate trees each get their own view.
   */
  @NonNull
  public final ConstraintLayout rlCard;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvValidity;

  private FragmentCardFrontBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivType,
      @NonNull ConstraintLayout rlCard, @NonNull TextView tvCardNumber,
      @NonNull TextView tvMemberName, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.rlCard = rlCard;
    this.tvCardNumber = tvCardNumber;
    this.tvMemberName = tvMemberName;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned detached. The caller must add getRoot to a container before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater generate layout params from parent,
    // without attaching the view and without returning parent in place of the root.
    View root = inflater.inflate(R.layout.fragment_card_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardFrontBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and goes straight to the error
    // path below. Reaching the return therefore means all five lookups succeeded.
    missingId: {
      id = R.id.ivType;
      // findChildViewById searches the root's descendants. Its result is cast to the declared type
      // on assignment, so an ivType view of another class fails with ClassCastException instead.
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rl_card;
      ConstraintLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // tvCardNumber, tvMemberName and tvValidity are all TextViews, so the order of these
      // arguments is checked only by position, not by type.
      return new FragmentCardFrontBinding((FrameLayout) rootView, ivType, rlCard, tvCardNumber,
          tvMemberName, tvValidity);
    }
    // The message joins the fixed prefix with the resource name, for example "Missing required
    // view with ID: " followed by the package, type and entry of tv_member_name when that view is
    // the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
