/*
 * Binds the activity_faq layout, a ConstraintLayout root with four required children including a
 * WebView, to public final fields. Both inflate overloads inflate the layout and delegate to bind,
 * which looks up each id in order. bind builds the binding only when all four are present, and
 * otherwise throws a NullPointerException naming the first absent id.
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

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed, because bind refuses to build a binding when this lookup returns
   * null.
   */
  @NonNull
  public final WebView faqWebview;

  @NonNull
  public final ImageView imageViewFaqVoltar;

  @NonNull
  public final ConstraintLayout rekpayFaqTopbar;

  @NonNull
  public final TextView textView41;

  private ActivityFaqBinding(@NonNull ConstraintLayout rootView, @NonNull WebView faqWebview,
      @NonNull ImageView imageViewFaqVoltar, @NonNull ConstraintLayout rekpayFaqTopbar,
      @NonNull TextView textView41) {
    this.rootView = rootView;
    this.faqWebview = faqWebview;
    this.imageViewFaqVoltar = imageViewFaqVoltar;
    this.rekpayFaqTopbar = rekpayFaqTopbar;
    this.textView41 = textView41;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done afterwards so the method returns
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break jumps here to the error code with id set to the failing lookup, so the return is
    // reached only after all four checks pass.
    missingId: {
      id = R.id.faq_webview;
      WebView faqWebview = ViewBindings.findChildViewById(rootView, id);
      if (faqWebview == null) {
        break missingId;
      }

      id = R.id.imageView_faq_voltar;
      ImageView imageViewFaqVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaqVoltar == null) {
        break missingId;
      }

      id = R.id.rekpay_faq_topbar;
      ConstraintLayout rekpayFaqTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rekpayFaqTopbar == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityFaqBinding((ConstraintLayout) rootView, faqWebview, imageViewFaqVoltar,
          rekpayFaqTopbar, textView41);
    }
    // The failing id is turned into its resource name, in package:type/entry form, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
