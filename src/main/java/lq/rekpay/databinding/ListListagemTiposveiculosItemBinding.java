/*
 * Binds a list-item layout whose ConstraintLayout root is also exposed as clTipoveiculo, with one
 * required ImageView and one required TextView beneath it. inflate builds the tree and calls bind.
 * bind casts the root, finds the two children by id and returns the binding, or throws naming the
 * first id it could not find.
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

public final class ListListagemTiposveiculosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout clTipoveiculo;

  @NonNull
  public final ImageView imageTipoveiculo;

  @NonNull
  public final TextView tvNomeTipoveiculo;

  /**
   * Private, so every instance comes from bind after both child lookups have returned non-null
   * views.
   */
  private ListListagemTiposveiculosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTipoveiculo, @NonNull ImageView imageTipoveiculo,
      @NonNull TextView tvNomeTipoveiculo) {
    this.rootView = rootView;
    this.clTipoveiculo = clTipoveiculo;
    this.imageTipoveiculo = imageTipoveiculo;
    this.tvNomeTipoveiculo = tvNomeTipoveiculo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemTiposveiculosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemTiposveiculosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_listagem_tiposveiculos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemTiposveiculosItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another class fails with ClassCastException
    // even when both children exist.
    ConstraintLayout clTipoveiculo = (ConstraintLayout) rootView;

    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // image_tipoveiculo is checked first. If both children are absent, the message names it and
      // not tv_nome_tipoveiculo.
      id = R.id.image_tipoveiculo;
      ImageView imageTipoveiculo = ViewBindings.findChildViewById(rootView, id);
      if (imageTipoveiculo == null) {
        break missingId;
      }

      id = R.id.tv_nome_tipoveiculo;
      TextView tvNomeTipoveiculo = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeTipoveiculo == null) {
        break missingId;
      }

      return new ListListagemTiposveiculosItemBinding((ConstraintLayout) rootView, clTipoveiculo,
          imageTipoveiculo, tvNomeTipoveiculo);
    }
    // With the image present but tv_nome_tipoveiculo absent, id holds that second id, and the
    // message reads "Missing required view with ID: lq.rekpay:id/tv_nome_tipoveiculo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
