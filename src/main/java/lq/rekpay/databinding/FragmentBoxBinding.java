/*
 * Gives typed access to the fragment_box layout: its root FrameLayout, and a button, an edit text,
 * an image and a title found inside it. Both inflate overloads load the layout and pass the new
 * root to bind. bind finds the four children by id and builds the binding only if every one of
 * them exists. A caller can instead pass an already inflated tree straight to bind.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button estacProgBoxBtnContinuar;

  @NonNull
  public final EditText estacProgBoxEdittext;

  @NonNull
  public final ImageView estacProgBoxImg;

  @NonNull
  public final TextView estacProgBoxTitle;

  private FragmentBoxBinding(@NonNull FrameLayout rootView,
      @NonNull Button estacProgBoxBtnContinuar, @NonNull EditText estacProgBoxEdittext,
      @NonNull ImageView estacProgBoxImg, @NonNull TextView estacProgBoxTitle) {
    this.rootView = rootView;
    this.estacProgBoxBtnContinuar = estacProgBoxBtnContinuar;
    this.estacProgBoxEdittext = estacProgBoxEdittext;
    this.estacProgBoxImg = estacProgBoxImg;
    this.estacProgBoxTitle = estacProgBoxTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The root's layout_*
    // attributes are therefore dropped, and the caller must attach the view with params of its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return the parent
    // rather than the layout root, and bind needs the layout root. Here parent only supplies the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_box, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id naming the first missing view.
    // For example, if the button is found but the edit text is not, the error names
    // estac_prog_box_edittext, even if the image and title are also absent.
    missingId: {
      id = R.id.estac_prog_box_btn_continuar;
      Button estacProgBoxBtnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (estacProgBoxBtnContinuar == null) {
        break missingId;
      }

      id = R.id.estac_prog_box_edittext;
      EditText estacProgBoxEdittext = ViewBindings.findChildViewById(rootView, id);
      if (estacProgBoxEdittext == null) {
        break missingId;
      }

      id = R.id.estac_prog_box_img;
      ImageView estacProgBoxImg = ViewBindings.findChildViewById(rootView, id);
      if (estacProgBoxImg == null) {
        break missingId;
      }

      id = R.id.estac_prog_box_title;
      TextView estacProgBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (estacProgBoxTitle == null) {
        break missingId;
      }

      // The children are looked up before this cast, so a root of the wrong type with all four
      // children present fails here with ClassCastException, not with the missing-view error.
      return new FragmentBoxBinding((FrameLayout) rootView, estacProgBoxBtnContinuar,
          estacProgBoxEdittext, estacProgBoxImg, estacProgBoxTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
