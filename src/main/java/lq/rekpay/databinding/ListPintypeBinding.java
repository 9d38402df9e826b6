/*
 * Binds a list row of R.layout.list_pintype, made of an image, a name text and a Switch, to typed
 * fields. inflate builds the row and passes its root to bind. bind resolves the three children in
 * declared order and either returns the filled holder or throws, naming the first id it could not
 * find.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ListPintypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listPintypeImg;

  @NonNull
  public final TextView listPintypeName;

  @NonNull
  public final Switch listPintypeSwitch;

  private ListPintypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView listPintypeImg,
      @NonNull TextView listPintypeName, @NonNull Switch listPintypeSwitch) {
    this.rootView = rootView;
    this.listPintypeImg = listPintypeImg;
    this.listPintypeName = listPintypeName;
    this.listPintypeSwitch = listPintypeSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPintypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPintypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done separately, so bind always
    // receives the row's own root, not the parent.
    View root = inflater.inflate(R.layout.list_pintype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPintypeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.list_pintype_img;
      ImageView listPintypeImg = ViewBindings.findChildViewById(rootView, id);
      if (listPintypeImg == null) {
        break missingId;
      }

      id = R.id.list_pintype_name;
      TextView listPintypeName = ViewBindings.findChildViewById(rootView, id);
      if (listPintypeName == null) {
        break missingId;
      }

      id = R.id.list_pintype_switch;
      // The lookup's generic return type is inferred as the framework Switch, so a view with this
      // id of another type fails with ClassCastException.
      Switch listPintypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listPintypeSwitch == null) {
        break missingId;
      }

      return new ListPintypeBinding((ConstraintLayout) rootView, listPintypeImg, listPintypeName,
          listPintypeSwitch);
    }
    // If only the name view is absent, id was last set to R.id.list_pintype_name, and that name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
