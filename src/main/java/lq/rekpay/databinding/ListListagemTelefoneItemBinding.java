/*
 * Binds a ConstraintLayout row layout with five required children: a nested ConstraintLayout, a
 * Guideline, two ImageViews and a TextView. inflate creates the tree and defers to bind. bind
 * finds each child by id in a fixed order, stops at the first absent one and throws with its
 * resource name. Otherwise every field of the result is non-null. Because the constructor is
 * private, instances come only through bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ListListagemTelefoneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is found by id below the root and is a separate object from rootView, which is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clTelefoneItem;

  /**
   * Required like the visible children: a layout that lacks it makes bind throw, even though a
   * Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final ImageView ivTelefoneItem;

  @NonNull
  public final ImageView ivTelefoneItemDelete;

  @NonNull
  public final TextView tvTelefoneItemNumero;

  /**
   * Takes the root and the five children in the same order that bind finds them.
   */
  private ListListagemTelefoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTelefoneItem, @NonNull Guideline guideline29,
      @NonNull ImageView ivTelefoneItem, @NonNull ImageView ivTelefoneItemDelete,
      @NonNull TextView tvTelefoneItemNumero) {
    this.rootView = rootView;
    this.clTelefoneItem = clTelefoneItem;
    this.guideline29 = guideline29;
    this.ivTelefoneItem = ivTelefoneItem;
    this.ivTelefoneItemDelete = ivTelefoneItemDelete;
    this.tvTelefoneItemNumero = tvTelefoneItemNumero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemTelefoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemTelefoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_listagem_telefone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemTelefoneItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.cl_telefone_item;
      // The generic lookup casts to the declared type. An id that belongs to a view of another
      // class therefore throws ClassCastException instead of breaking out.
      ConstraintLayout clTelefoneItem = ViewBindings.findChildViewById(rootView, id);
      if (clTelefoneItem == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.iv_telefone_item;
      ImageView ivTelefoneItem = ViewBindings.findChildViewById(rootView, id);
      if (ivTelefoneItem == null) {
        break missingId;
      }

      id = R.id.iv_telefone_item_delete;
      ImageView ivTelefoneItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTelefoneItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_telefone_item_numero;
      TextView tvTelefoneItemNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefoneItemNumero == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups have succeeded. A root that is not a
      // ConstraintLayout but holds every child gets this far and then throws ClassCastException.
      return new ListListagemTelefoneItemBinding((ConstraintLayout) rootView, clTelefoneItem,
          guideline29, ivTelefoneItem, ivTelefoneItemDelete, tvTelefoneItemNumero);
    }
    // For example, if cl_telefone_item is present but guideline29 is absent, id holds
    // R.id.guideline29 at the break, so the message ends in "id/guideline29".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
