/*
 * Holds typed references to the views of the list_listagem_cartoes_item layout. Both inflate
 * overloads produce the root detached and pass it to bind. bind searches for each required child
 * in order and stops at the first one that is absent. bind alone calls the private constructor, so
 * the fields of every instance are non-null and never change.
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

public final class ListListagemCartoesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind sets it by casting the root, not by looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clListCardsIten;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageDeleteCartaoItem;

  @NonNull
  public final ImageView imageViewBandeiraCartaoItem;

  @NonNull
  public final TextView textViewNumeroCartaoItem;

  private ListListagemCartoesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clListCardsIten, @NonNull Guideline guideline2,
      @NonNull ImageView imageDeleteCartaoItem, @NonNull ImageView imageViewBandeiraCartaoItem,
      @NonNull TextView textViewNumeroCartaoItem) {
    this.rootView = rootView;
    this.clListCardsIten = clListCardsIten;
    this.guideline2 = guideline2;
    this.imageDeleteCartaoItem = imageDeleteCartaoItem;
    this.imageViewBandeiraCartaoItem = imageViewBandeiraCartaoItem;
    this.textViewNumeroCartaoItem = textViewNumeroCartaoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemCartoesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches while inflating. When attachToParent is true the root is added afterwards, so
   * parent must then be non-null.
   */
  @NonNull
  public static ListListagemCartoesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_listagem_cartoes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, so a root that is not a ConstraintLayout throws ClassCastException
   * before any child lookup.
   */
  @NonNull
  public static ListListagemCartoesItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id is then reported.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the searched id.
    // For example, if guideline2 and image_delete_cartao_item are found but
    // imageView_bandeira_cartao_item is not, the message names that id, and
    // textView_numero_cartao_item is never searched.
    missingId: {
      ConstraintLayout clListCardsIten = (ConstraintLayout) rootView;
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }
      id = R.id.image_delete_cartao_item;
      ImageView imageDeleteCartaoItem = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteCartaoItem == null) {
        break missingId;
      }
      id = R.id.imageView_bandeira_cartao_item;
      ImageView imageViewBandeiraCartaoItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBandeiraCartaoItem == null) {
        break missingId;
      }
      id = R.id.textView_numero_cartao_item;
      TextView textViewNumeroCartaoItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumeroCartaoItem == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed as both rootView and
      // clListCardsIten.
      return new ListListagemCartoesItemBinding((ConstraintLayout) rootView, clListCardsIten,
          guideline2, imageDeleteCartaoItem, imageViewBandeiraCartaoItem, textViewNumeroCartaoItem);
    }
    // The resource name of the first missing id is used so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
