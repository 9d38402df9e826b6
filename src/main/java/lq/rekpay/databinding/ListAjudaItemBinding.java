/*
 * Holds typed references to the views of the list_ajuda_item layout: a card view, an image view, a
 * text view, and the root itself exposed a second time as clItemcomp. inflate builds the tree and
 * delegates to bind. bind resolves each child by id and throws a NullPointerException naming the
 * first missing id. getRoot returns the root.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ListAjudaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAjudaItem;

  /**
   * Same object as rootView, since bind assigns the cast root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clItemcomp;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textViewAjudaitemPergunta;

  /**
   * Private, so every instance comes from a bind call that found all required views.
   */
  private ListAjudaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAjudaItem, @NonNull ConstraintLayout clItemcomp,
      @NonNull ImageView imageView13, @NonNull TextView textViewAjudaitemPergunta) {
    this.rootView = rootView;
    this.cardViewAjudaItem = cardViewAjudaItem;
    this.clItemcomp = clItemcomp;
    this.imageView13 = imageView13;
    this.textViewAjudaitemPergunta = textViewAjudaitemPergunta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAjudaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAjudaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching follows separately, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_ajuda_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAjudaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardView_ajuda_item;
      CardView cardViewAjudaItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAjudaItem == null) {
        break missingId;
      }

      // No lookup is made, because this field is the root. The cast throws ClassCastException for
      // a root of another type, but only after the card view lookup succeeded.
      ConstraintLayout clItemcomp = (ConstraintLayout) rootView;

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView_ajudaitem_pergunta;
      TextView textViewAjudaitemPergunta = ViewBindings.findChildViewById(rootView, id);
      if (textViewAjudaitemPergunta == null) {
        break missingId;
      }

      return new ListAjudaItemBinding((ConstraintLayout) rootView, cardViewAjudaItem, clItemcomp,
          imageView13, textViewAjudaitemPergunta);
    }
    // Reached only by a break. With imageView13 absent, id is R.id.imageView13 and the message
    // ends with a name like package:id/imageView13.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
