/*
 * Holds typed references to the five required child views of the activity_push layout, which
 * include a WebView and a ProgressBar. inflate builds the view tree and hands its root to bind.
 * bind looks up each id in order and throws a NullPointerException naming the first one missing.
 * Once all five are found, the private constructor stores them with the ConstraintLayout root, and
 * getRoot returns that same root.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarPush;

  /**
   * Uses the same id names, rekpay_push_fechar and rekpay_push_header, as the
   * activity_mensagens_push binding. Each binding searches only below its own root, so the shared
   * names do not collide.
   */
  @NonNull
  public final ImageView rekpayPushFechar;

  @NonNull
  public final ConstraintLayout rekpayPushHeader;

  @NonNull
  public final TextView rekpayTermosTxtTitulo;

  /**
   * Required like the other views, so a layout without webView_push makes bind throw rather than
   * leave this field null.
   */
  @NonNull
  public final WebView webViewPush;

  private ActivityPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarPush, @NonNull ImageView rekpayPushFechar,
      @NonNull ConstraintLayout rekpayPushHeader, @NonNull TextView rekpayTermosTxtTitulo,
      @NonNull WebView webViewPush) {
    this.rootView = rootView;
    this.progressBarPush = progressBarPush;
    this.rekpayPushFechar = rekpayPushFechar;
    this.rekpayPushHeader = rekpayPushHeader;
    this.rekpayTermosTxtTitulo = rekpayTermosTxtTitulo;
    this.webViewPush = webViewPush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params. A true attachToParent with
    // a null parent fails at the addView that follows.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor, and id still holds the lookup that
    // returned null.
    missingId: {
      id = R.id.progressBarPush;
      ProgressBar progressBarPush = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPush == null) {
        break missingId;
      }

      id = R.id.rekpay_push_fechar;
      ImageView rekpayPushFechar = ViewBindings.findChildViewById(rootView, id);
      if (rekpayPushFechar == null) {
        break missingId;
      }

      id = R.id.rekpay_push_header;
      ConstraintLayout rekpayPushHeader = ViewBindings.findChildViewById(rootView, id);
      if (rekpayPushHeader == null) {
        break missingId;
      }

      id = R.id.rekpay_termos_txtTitulo;
      TextView rekpayTermosTxtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (rekpayTermosTxtTitulo == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor proves that all five ids resolved under this
      // root.
      id = R.id.webView_push;
      WebView webViewPush = ViewBindings.findChildViewById(rootView, id);
      if (webViewPush == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout as the layout's top element and throws
      // ClassCastException otherwise.
      return new ActivityPushBinding((ConstraintLayout) rootView, progressBarPush,
          rekpayPushFechar, rekpayPushHeader, rekpayTermosTxtTitulo, webViewPush);
    }
    // Turns the failed id into its package:type/entry name so the exception points to the missing
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
