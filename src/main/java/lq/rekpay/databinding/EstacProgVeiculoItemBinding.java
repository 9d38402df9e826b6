/*
 * Binds the estac_prog_veiculo_item layout, exposing two text views, an item container and
 * imageView40 under a ConstraintLayout root. inflate builds the tree, optionally adds it to
 * parent, and always ends in bind; bind finds the four children in a fixed order and builds the
 * holder only once every lookup succeeds, throwing with the first missing ID otherwise.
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

public final class EstacProgVeiculoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView estacProgVeiculoItemApelido;

  @NonNull
  public final ConstraintLayout estacProgVeiculoItemContainer;

  @NonNull
  public final TextView estacProgVeiculoItemPlaca;

  @NonNull
  public final ImageView imageView40;

  /**
   * Private, so all four fields come from successful lookups in bind and are never null.
   */
  private EstacProgVeiculoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView estacProgVeiculoItemApelido,
      @NonNull ConstraintLayout estacProgVeiculoItemContainer,
      @NonNull TextView estacProgVeiculoItemPlaca, @NonNull ImageView imageView40) {
    this.rootView = rootView;
    this.estacProgVeiculoItemApelido = estacProgVeiculoItemApelido;
    this.estacProgVeiculoItemContainer = estacProgVeiculoItemContainer;
    this.estacProgVeiculoItemPlaca = estacProgVeiculoItemPlaca;
    this.imageView40 = imageView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstacProgVeiculoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstacProgVeiculoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true the inflater would return parent, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.estac_prog_veiculo_item, parent, false);
    if (attachToParent) {
      // Runs before bind, so a layout missing a view is already inside parent when bind throws;
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstacProgVeiculoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.estac_prog_veiculo_item_apelido;
      TextView estacProgVeiculoItemApelido = ViewBindings.findChildViewById(rootView, id);
      if (estacProgVeiculoItemApelido == null) {
        break missingId;
      }

      id = R.id.estac_prog_veiculo_item_container;
      // The generic lookup casts at this assignment, so a view under this ID that is not a
      // ConstraintLayout throws ClassCastException rather than reaching the null check.
      ConstraintLayout estacProgVeiculoItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (estacProgVeiculoItemContainer == null) {
        break missingId;
      }

      id = R.id.estac_prog_veiculo_item_placa;
      TextView estacProgVeiculoItemPlaca = ViewBindings.findChildViewById(rootView, id);
      if (estacProgVeiculoItemPlaca == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      return new EstacProgVeiculoItemBinding((ConstraintLayout) rootView,
          estacProgVeiculoItemApelido, estacProgVeiculoItemContainer, estacProgVeiculoItemPlaca,
          imageView40);
    }
    // Example: if only placa is missing, apelido and the container were found, id holds
    // R.id.estac_prog_veiculo_item_placa, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
