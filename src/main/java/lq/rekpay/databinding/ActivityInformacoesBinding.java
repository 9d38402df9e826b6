/*
 * Binds the activity_informacoes layout: a ConstraintLayout, an ImageView, a TextView, a
 * ProgressBar and a WebView, all found by ID beneath a ConstraintLayout root. Both inflate methods
 * create the hierarchy and end in bind. bind either returns a binding with all five fields set or
 * throws a NullPointerException naming the first missing ID.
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

public final class ActivityInformacoesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ImageView ivInfoReturn;

  @NonNull
  public final TextView mensalidadeObsTextView;

  @NonNull
  public final ProgressBar pbInfo;

  @NonNull
  public final WebView wvInfo;

  private ActivityInformacoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ImageView ivInfoReturn,
      @NonNull TextView mensalidadeObsTextView, @NonNull ProgressBar pbInfo,
      @NonNull WebView wvInfo) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.ivInfoReturn = ivInfoReturn;
    this.mensalidadeObsTextView = mensalidadeObsTextView;
    this.pbInfo = pbInfo;
    this.wvInfo = wvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_informacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformacoesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id on the view that
    // could not be found.
    missingId: {
      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.iv_info_return;
      ImageView ivInfoReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoReturn == null) {
        break missingId;
      }

      id = R.id.mensalidadeObsTextView;
      TextView mensalidadeObsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mensalidadeObsTextView == null) {
        break missingId;
      }

      id = R.id.pb_info;
      ProgressBar pbInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbInfo == null) {
        break missingId;
      }

      // For example, if only wv_info is missing, the four earlier lookups succeed and the
      // exception names wv_info. If pb_info is missing too, pb_info is named instead, because it
      // is checked first and the later lookups are skipped.
      id = R.id.wv_info;
      WebView wvInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvInfo == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type that contains all
      // the IDs fails here with a ClassCastException.
      return new ActivityInformacoesBinding((ConstraintLayout) rootView, constraintLayout10,
          ivInfoReturn, mensalidadeObsTextView, pbInfo, wvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
