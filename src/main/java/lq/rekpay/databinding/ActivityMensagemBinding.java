/*
 * Holds typed references to the activity_mensagem layout: a header ConstraintLayout, a back image,
 * a text view and a WebView. bind resolves the four by ID and returns an instance only when all of
 * them exist. inflate builds the layout and delegates to bind.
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

public final class ActivityMensagemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ImageView ivMensagemBack;

  @NonNull
  public final TextView textView42;

  /**
   * Only the WebView itself is held; nothing in this class loads content into it or changes its
   * settings.
   */
  @NonNull
  public final WebView wvMensagem;

  private ActivityMensagemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ImageView ivMensagemBack,
      @NonNull TextView textView42, @NonNull WebView wvMensagem) {
    this.rootView = rootView;
    this.constraintLayout14 = constraintLayout14;
    this.ivMensagemBack = ivMensagemBack;
    this.textView42 = textView42;
    this.wvMensagem = wvMensagem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
   */
  @NonNull
  public static ActivityMensagemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMensagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mensagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMensagemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // constraintLayout14 and textView42 are also looked up by ActivityMensagensBinding. Each
      // lookup searches only under the root given to its own bind, so the shared names do not
      // clash.
      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.iv_mensagem_back;
      ImageView ivMensagemBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMensagemBack == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.wv_mensagem;
      WebView wvMensagem = ViewBindings.findChildViewById(rootView, id);
      if (wvMensagem == null) {
        break missingId;
      }

      return new ActivityMensagemBinding((ConstraintLayout) rootView, constraintLayout14,
          ivMensagemBack, textView42, wvMensagem);
    }
    // id is the first ID in lookup order whose view was not found. For example, a missing
    // wv_mensagem, the last lookup, is reported only after the other three succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
