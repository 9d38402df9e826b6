/*
 * Binds the code-scan screen's layout, R.layout.activity_code_scan, to a flash button, an inner
 * ConstraintLayout, a FrameLayout content area and a back image. Both inflate methods end in bind,
 * which finds the four views by id in order. It throws a NullPointerException naming the first
 * missing one instead of returning a partial binding.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityCodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFlash;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * Handed out as a plain FrameLayout. The binding places nothing inside it.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView ivCodeBack;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ActivityCodeScanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btFlash,
      @NonNull ConstraintLayout constraintLayout11, @NonNull FrameLayout contentFrame,
      @NonNull ImageView ivCodeBack) {
    this.rootView = rootView;
    this.btFlash = btFlash;
    this.constraintLayout11 = constraintLayout11;
    this.contentFrame = contentFrame;
    this.ivCodeBack = ivCodeBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. The addView below attaches the
    // root once when requested.
    View root = inflater.inflate(R.layout.activity_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Example: if
    // content_frame is absent, the first two checks pass and the third breaks with id equal to
    // R.id.content_frame.
    missingId: {
      id = R.id.bt_flash;
      Button btFlash = ViewBindings.findChildViewById(rootView, id);
      if (btFlash == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_code_back;
      ImageView ivCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeBack == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a ConstraintLayout.
      return new ActivityCodeScanBinding((ConstraintLayout) rootView, btFlash, constraintLayout11,
          contentFrame, ivCodeBack);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
