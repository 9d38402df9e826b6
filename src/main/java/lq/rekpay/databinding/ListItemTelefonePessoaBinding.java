/*
 * Holds typed references to the two views of the list_item_telefone_pessoa layout, an image view
 * and a text view, under a ConstraintLayout root. inflate builds the tree and passes the root to
 * bind. bind finds both children by id and throws a NullPointerException naming the first missing
 * one, or builds an immutable binding whose getRoot returns the root.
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

public final class ListItemTelefonePessoaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgListItemTelefonePessoas;

  @NonNull
  public final TextView txtListItemTelefonePessoas;

  /**
   * Private, so each instance comes from a bind call that found both views.
   */
  private ListItemTelefonePessoaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgListItemTelefonePessoas,
      @NonNull TextView txtListItemTelefonePessoas) {
    this.rootView = rootView;
    this.imgListItemTelefonePessoas = imgListItemTelefonePessoas;
    this.txtListItemTelefonePessoas = txtListItemTelefonePessoas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTelefonePessoaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTelefonePessoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_telefone_pessoa, parent, false);
    // A true flag with a null parent throws at addView. The view is added before bind, so it
    // remains attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTelefonePessoaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup first records its id, so a break leaves id naming the child that was not found.
    missingId: {
      id = R.id.img_list_item_telefone_pessoas;
      ImageView imgListItemTelefonePessoas = ViewBindings.findChildViewById(rootView, id);
      if (imgListItemTelefonePessoas == null) {
        break missingId;
      }

      id = R.id.txt_list_item_telefone_pessoas;
      TextView txtListItemTelefonePessoas = ViewBindings.findChildViewById(rootView, id);
      if (txtListItemTelefonePessoas == null) {
        break missingId;
      }

      // The root is cast only here, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new ListItemTelefonePessoaBinding((ConstraintLayout) rootView,
          imgListItemTelefonePessoas, txtListItemTelefonePessoas);
    }
    // If only the text view is missing, the image lookup passes, id is
    // R.id.txt_list_item_telefone_pessoas, and the message ends with a name of the form
    // package:id/txt_list_item_telefone_pessoas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
