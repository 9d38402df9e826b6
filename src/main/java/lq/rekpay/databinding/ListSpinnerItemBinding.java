/*
 * Binds a spinner list item from R.layout.list_spinner_item, whose root ConstraintLayout is also
 * exposed as clItem. bind needs only one lookup, for the text view, and inflate creates the tree
 * and delegates to bind.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ListSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView textViewListaSpinnerTexto;

  private ListSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView textViewListaSpinnerTexto) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.textViewListaSpinnerTexto = textViewListaSpinnerTexto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSpinnerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    ConstraintLayout clItem = (ConstraintLayout) rootView;

    // The root is taken as clItem before this block without any id check, so only the text view
    // can be reported missing.
    int id;
    missingId: {
      id = R.id.textView_lista_spinner_texto;
      TextView textViewListaSpinnerTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaSpinnerTexto == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving two fields that point at one
      // ConstraintLayout.
      return new ListSpinnerItemBinding((ConstraintLayout) rootView, clItem,
          textViewListaSpinnerTexto);
    }
    // The only id that can reach here is R.id.textView_lista_spinner_texto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
