/*
 * Binds a list item from R.layout.list_veiculos_item. Its root ConstraintLayout, exposed as
 * clVeiculoItem, holds two images and two text views. inflate creates the tree and calls bind,
 * which takes the root directly and searches for the four children in order, throwing on the first
 * one that is absent.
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

public final class ListVeiculosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, not a separately found child; both fields refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clVeiculoItem;

  @NonNull
  public final ImageView imageEditVeiculosItem;

  @NonNull
  public final ImageView imgIconVeiculo;

  @NonNull
  public final TextView textViewVeiculoItemPlaca;

  @NonNull
  public final TextView txtApelido;

  private ListVeiculosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVeiculoItem, @NonNull ImageView imageEditVeiculosItem,
      @NonNull ImageView imgIconVeiculo, @NonNull TextView textViewVeiculoItemPlaca,
      @NonNull TextView txtApelido) {
    this.rootView = rootView;
    this.clVeiculoItem = clVeiculoItem;
    this.imageEditVeiculosItem = imageEditVeiculosItem;
    this.imgIconVeiculo = imgIconVeiculo;
    this.textViewVeiculoItemPlaca = textViewVeiculoItemPlaca;
    this.txtApelido = txtApelido;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVeiculosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVeiculosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when the row is not attached. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_veiculos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVeiculosItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    ConstraintLayout clVeiculoItem = (ConstraintLayout) rootView;

    // Four children are checked in the order image_edit_veiculos_item, imgIconVeiculo,
    // textView_veiculo_item_placa, txtApelido. That order decides which id appears in the error
    // when several are absent.
    int id;
    missingId: {
      id = R.id.image_edit_veiculos_item;
      ImageView imageEditVeiculosItem = ViewBindings.findChildViewById(rootView, id);
      if (imageEditVeiculosItem == null) {
        break missingId;
      }

      id = R.id.imgIconVeiculo;
      ImageView imgIconVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (imgIconVeiculo == null) {
        break missingId;
      }

      id = R.id.textView_veiculo_item_placa;
      TextView textViewVeiculoItemPlaca = ViewBindings.findChildViewById(rootView, id);
      if (textViewVeiculoItemPlaca == null) {
        break missingId;
      }

      id = R.id.txtApelido;
      TextView txtApelido = ViewBindings.findChildViewById(rootView, id);
      if (txtApelido == null) {
        break missingId;
      }

      // Both this cast and the earlier one for clVeiculoItem throw ClassCastException if the
      // layout's root is another view type.
      return new ListVeiculosItemBinding((ConstraintLayout) rootView, clVeiculoItem,
          imageEditVeiculosItem, imgIconVeiculo, textViewVeiculoItemPlaca, txtApelido);
    }
    // Example: a layout lacking both imgIconVeiculo and txtApelido stops at the second check, so
    // only imgIconVeiculo's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
