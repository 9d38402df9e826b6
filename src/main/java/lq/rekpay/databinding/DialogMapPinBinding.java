/*
 * Binds the dialog_map_pin layout: two Buttons, an ImageView, two TextViews and a LinearLayout
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks
 * up all six children by id, stops at the first missing one and throws a NullPointerException
 * naming it. Only if all are found does it call the private constructor, so every public field of
 * a returned binding is set.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class DialogMapPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogMapPinCancelar;

  @NonNull
  public final Button dialogMapPinConfirmar;

  @NonNull
  public final ImageView dialogMapPinIcon;

  @NonNull
  public final TextView dialogMapPinTitulo;

  @NonNull
  public final TextView dialogMapPinVaga;

  @NonNull
  public final LinearLayout linearLayout;

  private DialogMapPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogMapPinCancelar, @NonNull Button dialogMapPinConfirmar,
      @NonNull ImageView dialogMapPinIcon, @NonNull TextView dialogMapPinTitulo,
      @NonNull TextView dialogMapPinVaga, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.dialogMapPinCancelar = dialogMapPinCancelar;
    this.dialogMapPinConfirmar = dialogMapPinConfirmar;
    this.dialogMapPinIcon = dialogMapPinIcon;
    this.dialogMapPinTitulo = dialogMapPinTitulo;
    this.dialogMapPinVaga = dialogMapPinVaga;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached with no parent-derived layout params; the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapPinBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dialog_map_pin_cancelar;
      // findChildViewById searches below the root through its children, never the root itself, and
      // a matching view of another class fails the implicit cast to Button.
      Button dialogMapPinCancelar = ViewBindings.findChildViewById(rootView, id);
      if (dialogMapPinCancelar == null) {
        break missingId;
      }

      id = R.id.dialog_map_pin_confirmar;
      Button dialogMapPinConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (dialogMapPinConfirmar == null) {
        break missingId;
      }

      id = R.id.dialog_map_pin_icon;
      ImageView dialogMapPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogMapPinIcon == null) {
        break missingId;
      }

      id = R.id.dialog_map_pin_titulo;
      TextView dialogMapPinTitulo = ViewBindings.findChildViewById(rootView, id);
      if (dialogMapPinTitulo == null) {
        break missingId;
      }

      id = R.id.dialog_map_pin_vaga;
      TextView dialogMapPinVaga = ViewBindings.findChildViewById(rootView, id);
      if (dialogMapPinVaga == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogMapPinBinding((ConstraintLayout) rootView, dialogMapPinCancelar,
          dialogMapPinConfirmar, dialogMapPinIcon, dialogMapPinTitulo, dialogMapPinVaga,
          linearLayout);
    }
    // Reports only the first missing id, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
