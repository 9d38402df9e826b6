/*
 * Holds typed references to the views of the list_listagem_boletos_item layout, so a row can be
 * filled without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child in a fixed order and throws on the first one that is
 * absent, naming it. Only then does bind call the private constructor, so instances always have
 * non-null, final view fields, and getRoot returns the bound root.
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

public final class ListListagemBoletosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root into it rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clBoletoItem;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageBoletoItem;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textViewDataVencimentoBoletoItem;

  @NonNull
  public final TextView textViewNomeEmpresaBoletoItem;

  @NonNull
  public final TextView textViewStatusBoletoItem;

  @NonNull
  public final TextView textViewValorBoletoItem;

  /**
   * Reachable only from bind, which has already null-checked every argument.
   */
  private ListListagemBoletosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBoletoItem, @NonNull Guideline guideline8,
      @NonNull ImageView imageBoletoItem, @NonNull ImageView imageView16,
      @NonNull TextView textView48, @NonNull TextView textViewDataVencimentoBoletoItem,
      @NonNull TextView textViewNomeEmpresaBoletoItem, @NonNull TextView textViewStatusBoletoItem,
      @NonNull TextView textViewValorBoletoItem) {
    this.rootView = rootView;
    this.clBoletoItem = clBoletoItem;
    this.guideline8 = guideline8;
    this.imageBoletoItem = imageBoletoItem;
    this.imageView16 = imageView16;
    this.textView48 = textView48;
    this.textViewDataVencimentoBoletoItem = textViewDataVencimentoBoletoItem;
    this.textViewNomeEmpresaBoletoItem = textViewNomeEmpresaBoletoItem;
    this.textViewStatusBoletoItem = textViewStatusBoletoItem;
    this.textViewValorBoletoItem = textViewValorBoletoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemBoletosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true. In that case
   * parent must be non-null. The root is always validated by bind.
   */
  @NonNull
  public static ListListagemBoletosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_listagem_boletos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any child is searched.
   */
  @NonNull
  public static ListListagemBoletosItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id is then reported.
    int id;
    // A failed lookup breaks to the error path with id holding the id just searched. For example,
    // if guideline8 is found but image_boleto_item is not, id is R.id.image_boleto_item at the
    // break, and imageView16 and the later children are never searched.
    missingId: {
      ConstraintLayout clBoletoItem = (ConstraintLayout) rootView;
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }
      id = R.id.image_boleto_item;
      // findChildViewById gives null when no view under the root carries the id. A view of another
      // class with this id throws ClassCastException when it is assigned.
      ImageView imageBoletoItem = ViewBindings.findChildViewById(rootView, id);
      if (imageBoletoItem == null) {
        break missingId;
      }
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }
      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }
      id = R.id.textView_data_vencimento_boleto_item;
      TextView textViewDataVencimentoBoletoItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewDataVencimentoBoletoItem == null) {
        break missingId;
      }
      id = R.id.textView_nome_empresa_boleto_item;
      TextView textViewNomeEmpresaBoletoItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomeEmpresaBoletoItem == null) {
        break missingId;
      }
      id = R.id.textView_status_boleto_item;
      TextView textViewStatusBoletoItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusBoletoItem == null) {
        break missingId;
      }
      id = R.id.textView_valor_boleto_item;
      TextView textViewValorBoletoItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewValorBoletoItem == null) {
        break missingId;
      }

      // Built only after all the lookups have succeeded. The root fills both rootView and
      // clBoletoItem.
      return new ListListagemBoletosItemBinding((ConstraintLayout) rootView, clBoletoItem,
          guideline8, imageBoletoItem, imageView16, textView48, textViewDataVencimentoBoletoItem,
          textViewNomeEmpresaBoletoItem, textViewStatusBoletoItem, textViewValorBoletoItem);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that does not match this binding fails here rather than leaving a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
