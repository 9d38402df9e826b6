/*
 * Holds typed references to the views of the instrucao_pix layout: three buttons, an image view, a
 * progress bar and two text views. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order. It either builds the binding or
 * throws a NullPointerException that names the first id it could not find. getRoot returns that
 * same root view.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class InstrucaoPixBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to ConstraintLayout only after every
   * lookup succeeds, so a missing child is reported before a wrong root type would raise
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View fields are final and set only by the private constructor, which only bind calls after
   * every lookup returned non-null.
   */
  @NonNull
  public final Button buttonPixCancelar;

  @NonNull
  public final Button buttonPixCopiar;

  @NonNull
  public final Button buttonPixPaguei;

  @NonNull
  public final ImageView pixImgQr;

  @NonNull
  public final ProgressBar progressBarPix;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView46;

  private InstrucaoPixBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPixCancelar, @NonNull Button buttonPixCopiar,
      @NonNull Button buttonPixPaguei, @NonNull ImageView pixImgQr,
      @NonNull ProgressBar progressBarPix, @NonNull TextView textView27,
      @NonNull TextView textView46) {
    this.rootView = rootView;
    this.buttonPixCancelar = buttonPixCancelar;
    this.buttonPixCopiar = buttonPixCopiar;
    this.buttonPixPaguei = buttonPixPaguei;
    this.pixImgQr = pixImgQr;
    this.progressBarPix = progressBarPix;
    this.textView27 = textView27;
    this.textView46 = textView46;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrucaoPixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML get no parent layout
    // parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrucaoPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the result is the layout's own root; a given parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.instrucao_pix, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. The view is added
    // before bind runs, so it stays in the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrucaoPixBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id holding the lookup that failed. Lookups stop at the
    // first missing view, so only that one is reported.
    missingId: {
      id = R.id.button_pix_cancelar;
      Button buttonPixCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonPixCancelar == null) {
        break missingId;
      }

      id = R.id.button_pix_copiar;
      Button buttonPixCopiar = ViewBindings.findChildViewById(rootView, id);
      if (buttonPixCopiar == null) {
        break missingId;
      }

      id = R.id.button_pix_paguei;
      Button buttonPixPaguei = ViewBindings.findChildViewById(rootView, id);
      if (buttonPixPaguei == null) {
        break missingId;
      }

      id = R.id.pix_img_qr;
      ImageView pixImgQr = ViewBindings.findChildViewById(rootView, id);
      if (pixImgQr == null) {
        break missingId;
      }

      id = R.id.progressBar_pix;
      ProgressBar progressBarPix = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPix == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      return new InstrucaoPixBinding((ConstraintLayout) rootView, buttonPixCancelar,
          buttonPixCopiar, buttonPixPaguei, pixImgQr, progressBarPix, textView27, textView46);
    }
    // Reached only through a break. If button_pix_copiar is absent, id still holds
    // R.id.button_pix_copiar and the message ends with a name of the form
    // package:id/button_pix_copiar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
