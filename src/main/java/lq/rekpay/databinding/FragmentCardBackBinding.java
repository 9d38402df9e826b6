/*
 * Gives typed access to the fragment_card_back layout: a FrameLayout root holding three Guideline
 * views, the rl_card ConstraintLayout and the tv_cvv text view. inflate creates the tree and hands
 * it to bind. bind resolves the five children in a fixed order and either returns a binding with
 * all of them set or throws. Because the fields are final and set only by the private constructor,
 * a returned binding never holds a null child.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentCardBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final ConstraintLayout rlCard;

  @NonNull
  public final TextView tvCvv;

  private FragmentCardBackBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline13,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull ConstraintLayout rlCard, @NonNull TextView tvCvv) {
    this.rootView = rootView;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.rlCard = rlCard;
    this.tvCvv = tvCvv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with no parent and no attaching. The root is left detached and
    // without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that root is always the layout's own root. Attaching,
    // if requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBackBinding bind(@NonNull View rootView) {
    int id;
    // The guidelines are required like any other child. If one is removed from the layout, bind
    // throws instead of returning a partial binding.
    missingId: {
      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.rl_card;
      ConstraintLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      // This is the last lookup, so the error names tv_cvv only when every earlier child was
      // found.
      id = R.id.tv_cvv;
      TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvCvv == null) {
        break missingId;
      }

      // The argument order must match the constructor's. guideline13, 14 and 15 share a type, so
      // swapping two of them would still compile and would bind the wrong views.
      return new FragmentCardBackBinding((FrameLayout) rootView, guideline13, guideline14,
          guideline15, rlCard, tvCvv);
    }
    // id still holds the constant of the failed lookup. The exception therefore names the first
    // absent view, and later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
