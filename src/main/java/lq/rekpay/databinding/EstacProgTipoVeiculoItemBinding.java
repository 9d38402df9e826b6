/*
 * Binds the estac_prog_tipo_veiculo_item layout: inflate creates the tree from that layout and
 * hands its root to bind, which finds the text view, the item container and imageView40 by ID and
 * then wraps them with the ConstraintLayout root. Any absent view stops bind with a
 * NullPointerException naming its ID.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class EstacProgTipoVeiculoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView estacProgTipoVeiculo;

  @NonNull
  public final ConstraintLayout estacProgTipoVeiculoItemContainer;

  @NonNull
  public final ImageView imageView40;

  /**
   * Private; bind is the only caller, so no instance exists with a null field.
   */
  private EstacProgTipoVeiculoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView estacProgTipoVeiculo,
      @NonNull ConstraintLayout estacProgTipoVeiculoItemContainer, @NonNull ImageView imageView40) {
    this.rootView = rootView;
    this.estacProgTipoVeiculo = estacProgTipoVeiculo;
    this.estacProgTipoVeiculoItemContainer = estacProgTipoVeiculoItemContainer;
    this.imageView40 = imageView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstacProgTipoVeiculoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstacProgTipoVeiculoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not parent, is returned; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.estac_prog_tipo_veiculo_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstacProgTipoVeiculoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.estac_prog_tipo_veiculo;
      TextView estacProgTipoVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTipoVeiculo == null) {
        break missingId;
      }

      id = R.id.estac_prog_tipo_veiculo_item_container;
      ConstraintLayout estacProgTipoVeiculoItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTipoVeiculoItemContainer == null) {
        break missingId;
      }

      // Same ID as in the other item layouts; the search is limited to this root, so it finds this
      // layout's image.
      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout.
      return new EstacProgTipoVeiculoItemBinding((ConstraintLayout) rootView, estacProgTipoVeiculo,
          estacProgTipoVeiculoItemContainer, imageView40);
    }
    // Example: the message reads lq.rekpay:id/estac_prog_tipo_veiculo_item_container when only the
    // container is missing, because the text view lookup passed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
