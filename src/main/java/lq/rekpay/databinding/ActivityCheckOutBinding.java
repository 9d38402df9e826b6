/*
 * Binds the checkout screen's layout, R.layout.activity_check_out, to eleven typed views. Among
 * them are back and next buttons, a fragment container, three guidelines and the project's
 * CustomViewPager. The two inflate methods build the view tree and pass it to bind, which resolves
 * each id in a fixed order and constructs the binding only when every one is found. The first id
 * that cannot be found ends the search and is reported by name in a NullPointerException, so
 * callers never receive a binding with a null field.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;
import lq.rekpay.layout.CustomViewPager;

public final class ActivityCheckOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Guidelines are views in the tree too. They are looked up and checked like any visible widget,
   * even though they only serve to position other views.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Typed as the project's CustomViewPager. The layout must declare that class, or a subclass,
   * under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewpager;

  @NonNull
  public final ImageView zapayTermosFechar;

  @NonNull
  public final ConstraintLayout zapayTermosHeader;

  @NonNull
  public final TextView zapayTxtTitulo;

  /**
   * Private and called only from bind once all eleven views are non-null.
   */
  private ActivityCheckOutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull FrameLayout fragmentContainer,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull LinearLayout linearLayout5, @NonNull CustomViewPager viewpager,
      @NonNull ImageView zapayTermosFechar, @NonNull ConstraintLayout zapayTermosHeader,
      @NonNull TextView zapayTxtTitulo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.fragmentContainer = fragmentContainer;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.linearLayout5 = linearLayout5;
    this.viewpager = viewpager;
    this.zapayTermosFechar = zapayTermosFechar;
    this.zapayTermosHeader = zapayTermosHeader;
    this.zapayTxtTitulo = zapayTxtTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters here. The explicit addView below does the
    // attaching, so it happens once.
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing an expected id fails immediately.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // Example: if btnBack and btnNext exist but fragment_container does not, the third step breaks
    // with id equal to R.id.fragment_container, and later views are never searched.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The generic return type lets this assignment need no written cast. The check below still
      // only tests for absence, not for type.
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.zapay_termos_fechar;
      ImageView zapayTermosFechar = ViewBindings.findChildViewById(rootView, id);
      if (zapayTermosFechar == null) {
        break missingId;
      }

      id = R.id.zapay_termos_header;
      ConstraintLayout zapayTermosHeader = ViewBindings.findChildViewById(rootView, id);
      if (zapayTermosHeader == null) {
        break missingId;
      }

      id = R.id.zapay_txtTitulo;
      TextView zapayTxtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (zapayTxtTitulo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The root cast assumes a ConstraintLayout
      // at the top of the layout.
      return new ActivityCheckOutBinding((ConstraintLayout) rootView, btnBack, btnNext,
          fragmentContainer, guideline10, guideline11, guideline12, linearLayout5, viewpager,
          zapayTermosFechar, zapayTermosHeader, zapayTxtTitulo);
    }
    // Looks up the resource name for the failing id so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
