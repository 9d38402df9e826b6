/*
 * Holds typed references to the activity_mensagens layout: a header ConstraintLayout, a back
 * image, a progress bar, a RecyclerView and a text view. inflate builds the layout and hands its
 * root to bind. bind looks the five views up by ID and either returns a fully populated instance
 * or throws naming the first missing ID.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Every field is final and was checked non-null by bind before the private constructor ran.
 */
public final class ActivityMensagensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ImageView ivMensagensBack;

  @NonNull
  public final ProgressBar pbMensagens;

  @NonNull
  public final RecyclerView rvMensagens;

  @NonNull
  public final TextView textView42;

  private ActivityMensagensBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ImageView ivMensagensBack,
      @NonNull ProgressBar pbMensagens, @NonNull RecyclerView rvMensagens,
      @NonNull TextView textView42) {
    this.rootView = rootView;
    this.constraintLayout14 = constraintLayout14;
    this.ivMensagensBack = ivMensagensBack;
    this.pbMensagens = pbMensagens;
    this.rvMensagens = rvMensagens;
    this.textView42 = textView42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMensagensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMensagensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params. The explicit addView
    // below attaches only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mensagens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMensagensBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so with iv_mensagens_back and rv_mensagens both missing, the
    // exception names iv_mensagens_back and the later lookups are skipped.
    missingId: {
      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.iv_mensagens_back;
      ImageView ivMensagensBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMensagensBack == null) {
        break missingId;
      }

      id = R.id.pb_mensagens;
      ProgressBar pbMensagens = ViewBindings.findChildViewById(rootView, id);
      if (pbMensagens == null) {
        break missingId;
      }

      id = R.id.rv_mensagens;
      RecyclerView rvMensagens = ViewBindings.findChildViewById(rootView, id);
      if (rvMensagens == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; it happens after all
      // five views are found.
      return new ActivityMensagensBinding((ConstraintLayout) rootView, constraintLayout14,
          ivMensagensBack, pbMensagens, rvMensagens, textView42);
    }
    // Reached only via break, with id holding the missing view's ID, which getResourceName turns
    // into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
