/*
 * Binds the activity_htmlviewer layout, whose ConstraintLayout root must contain a
 * ConstraintLayout, a WebView, two ImageViews and a TextView, each found by ID. The inflate
 * methods build the hierarchy and pass its root to bind. bind returns a binding only when all five
 * children are present; otherwise it throws a NullPointerException naming the first one missing.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityHtmlviewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final WebView htmlWebView;

  @NonNull
  public final ImageView htmlviewImgClose;

  @NonNull
  public final ImageView htmlviewImgShare;

  @NonNull
  public final TextView htmlviewTitle;

  private ActivityHtmlviewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull WebView htmlWebView,
      @NonNull ImageView htmlviewImgClose, @NonNull ImageView htmlviewImgShare,
      @NonNull TextView htmlviewTitle) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.htmlWebView = htmlWebView;
    this.htmlviewImgClose = htmlviewImgClose;
    this.htmlviewImgShare = htmlviewImgShare;
    this.htmlviewTitle = htmlviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here. Adding the root to parent
    // happens in the attachToParent branch, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_htmlviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlviewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id tracks the current one, so a break leaves the failing ID
    // for the error path after the block.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.htmlWebView;
      WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      id = R.id.htmlview_img_close;
      ImageView htmlviewImgClose = ViewBindings.findChildViewById(rootView, id);
      if (htmlviewImgClose == null) {
        break missingId;
      }

      id = R.id.htmlview_img_share;
      ImageView htmlviewImgShare = ViewBindings.findChildViewById(rootView, id);
      if (htmlviewImgShare == null) {
        break missingId;
      }

      id = R.id.htmlview_title;
      TextView htmlviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (htmlviewTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root holding all five IDs fails with a
      // ClassCastException instead of the NullPointerException.
      return new ActivityHtmlviewerBinding((ConstraintLayout) rootView, constraintLayout3,
          htmlWebView, htmlviewImgClose, htmlviewImgShare, htmlviewTitle);
    }
    // For example, if htmlview_img_share is absent, the first three lookups succeed, id becomes
    // R.id.htmlview_img_share, that lookup yields null, and the message names that resource;
    // htmlview_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
