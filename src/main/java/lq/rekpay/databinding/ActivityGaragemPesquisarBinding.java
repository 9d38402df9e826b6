/*
 * Binds the activity_garagem_pesquisar layout, a ConstraintLayout root holding an EditText, an
 * ImageView, a TextView and a Button, to public final fields. inflate creates the tree, optionally
 * adds it to a parent, and passes it to bind. bind checks each id in order and builds the binding
 * only when all four views exist, otherwise throwing a NullPointerException that names the first
 * one missing.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityGaragemPesquisarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor from a lookup bind has already null-checked, so this field is
   * never null.
   */
  @NonNull
  public final EditText garagemBoxEdittext;

  @NonNull
  public final ImageView garagemBoxImg;

  @NonNull
  public final TextView garagemBoxTitle;

  @NonNull
  public final Button garagemBtnContinuar;

  private ActivityGaragemPesquisarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText garagemBoxEdittext, @NonNull ImageView garagemBoxImg,
      @NonNull TextView garagemBoxTitle, @NonNull Button garagemBtnContinuar) {
    this.rootView = rootView;
    this.garagemBoxEdittext = garagemBoxEdittext;
    this.garagemBoxImg = garagemBoxImg;
    this.garagemBoxTitle = garagemBoxTitle;
    this.garagemBtnContinuar = garagemBtnContinuar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGaragemPesquisarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGaragemPesquisarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only affects the LayoutParams the root receives. Attaching is separate,
    // so the layout root is what gets returned.
    View root = inflater.inflate(R.layout.activity_garagem_pesquisar, parent, false);
    // When this flag is true, the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGaragemPesquisarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each break exits to the error code with id naming the failed lookup. The return inside is
    // reached only after all four views are found.
    missingId: {
      id = R.id.garagem_box_edittext;
      EditText garagemBoxEdittext = ViewBindings.findChildViewById(rootView, id);
      if (garagemBoxEdittext == null) {
        break missingId;
      }

      id = R.id.garagem_box_img;
      ImageView garagemBoxImg = ViewBindings.findChildViewById(rootView, id);
      if (garagemBoxImg == null) {
        break missingId;
      }

      id = R.id.garagem_box_title;
      TextView garagemBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (garagemBoxTitle == null) {
        break missingId;
      }

      id = R.id.garagem_btn_continuar;
      Button garagemBtnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (garagemBtnContinuar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityGaragemPesquisarBinding((ConstraintLayout) rootView, garagemBoxEdittext,
          garagemBoxImg, garagemBoxTitle, garagemBtnContinuar);
    }
    // The numeric id becomes its package:type/entry resource name through rootView's resources, so
    // a missing garagem_box_title, for example, shows up by that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
