/*
 * Binds the activity_intro layout: a Button, an ImageButton, a LinearLayout, a PageIndicatorView
 * and a ViewPager, all found by ID beneath a ConstraintLayout root. Inflating through either
 * inflate method ends in bind, which returns a binding only when all five are present and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import lq.rekpay.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btIntroOk;

  @NonNull
  public final ImageButton ibIntroNext;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The indicator type comes from the pageindicatorview library; this binding only holds the
   * reference and links it to nothing, including vpIntro.
   */
  @NonNull
  public final PageIndicatorView pgIndicator;

  @NonNull
  public final ViewPager vpIntro;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button btIntroOk,
      @NonNull ImageButton ibIntroNext, @NonNull LinearLayout linearLayout4,
      @NonNull PageIndicatorView pgIndicator, @NonNull ViewPager vpIntro) {
    this.rootView = rootView;
    this.btIntroOk = btIntroOk;
    this.ibIntroNext = ibIntroNext;
    this.linearLayout4 = linearLayout4;
    this.pgIndicator = pgIndicator;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching happens below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being looked up, so a break at any step leaves the failing ID for the
    // message after the block; the remaining lookups are skipped.
    missingId: {
      id = R.id.bt_intro_ok;
      Button btIntroOk = ViewBindings.findChildViewById(rootView, id);
      if (btIntroOk == null) {
        break missingId;
      }

      id = R.id.ib_intro_next;
      ImageButton ibIntroNext = ViewBindings.findChildViewById(rootView, id);
      if (ibIntroNext == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pg_indicator;
      // A view with this ID that is not a PageIndicatorView causes a ClassCastException at this
      // assignment, not the null path.
      PageIndicatorView pgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pgIndicator == null) {
        break missingId;
      }

      id = R.id.vp_intro;
      ViewPager vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      // The ConstraintLayout cast of rootView comes last and throws a ClassCastException if the
      // root is of another type.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btIntroOk, ibIntroNext,
          linearLayout4, pgIndicator, vpIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
