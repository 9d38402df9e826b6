/*
 * Binds the views of the action_sheet layout to typed fields. inflate builds the view tree from
 * the layout and passes its root to bind, which looks up every listed child by ID and only then
 * constructs the binding. The result is all-or-nothing: either every field refers to a real view,
 * or bind throws naming the first ID it could not find. Fields are fixed at construction, and
 * getRoot returns the LinearLayout that was passed to bind.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clCancel;

  @NonNull
  public final ConstraintLayout clEstacionar;

  @NonNull
  public final ConstraintLayout clMaps;

  @NonNull
  public final ConstraintLayout clWaze;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView tvBox;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded; no argument
   * is checked here.
   */
  private ActionSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clCancel,
      @NonNull ConstraintLayout clEstacionar, @NonNull ConstraintLayout clMaps,
      @NonNull ConstraintLayout clWaze, @NonNull ImageView imageView25,
      @NonNull ImageView imageView26, @NonNull ImageView imageView27, @NonNull TextView textView76,
      @NonNull TextView textView78, @NonNull TextView textView80, @NonNull TextView textView81,
      @NonNull TextView tvBox) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clEstacionar = clEstacionar;
    this.clMaps = clMaps;
    this.clWaze = clWaze;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.textView76 = textView76;
    this.textView78 = textView78;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.tvBox = tvBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters from the XML can be resolved against it.
    // Attaching is left false and done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the ID of the lookup just tried, so after a break it names the missing view. For example, if
    // cl_maps is absent, the lookups stop there with id set to R.id.cl_maps, and the later IDs are
    // never tried.
    missingId: {
      id = R.id.cl_cancel;
      LinearLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_estacionar;
      ConstraintLayout clEstacionar = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionar == null) {
        break missingId;
      }

      id = R.id.cl_maps;
      ConstraintLayout clMaps = ViewBindings.findChildViewById(rootView, id);
      if (clMaps == null) {
        break missingId;
      }

      id = R.id.cl_waze;
      ConstraintLayout clWaze = ViewBindings.findChildViewById(rootView, id);
      if (clWaze == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.tv_box;
      TextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other view type that has all these
      // children fails here with ClassCastException.
      return new ActionSheetBinding((LinearLayout) rootView, clCancel, clEstacionar, clMaps, clWaze,
          imageView25, imageView26, imageView27, textView76, textView78, textView80, textView81,
          tvBox);
    }
    // This is reached only through a break. The resource name turns the numeric ID into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
