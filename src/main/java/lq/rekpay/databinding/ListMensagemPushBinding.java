/*
 * Binds one push-message list row. inflate builds the row from R.layout.list_mensagem_push and
 * hands its root to bind. bind looks up the image and the two text views by id and wraps them,
 * with the root ConstraintLayout, in a holder whose fields are final. Callers read the public
 * fields to fill the row and use getRoot to place it.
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

public final class ListMensagemPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPushItemNext;

  @NonNull
  public final TextView txtPushItemSubtitulo;

  @NonNull
  public final TextView txtPushItemTitulo;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * succeeded.
   */
  private ListMensagemPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPushItemNext, @NonNull TextView txtPushItemSubtitulo,
      @NonNull TextView txtPushItemTitulo) {
    this.rootView = rootView;
    this.imgPushItemNext = imgPushItemNext;
    this.txtPushItemSubtitulo = txtPushItemSubtitulo;
    this.txtPushItemTitulo = txtPushItemTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMensagemPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the layout_ attributes on the XML root into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMensagemPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit the parent,
    // while the adding is left to the next step. parent must not be null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.list_mensagem_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMensagemPushBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_push_item_next;
      ImageView imgPushItemNext = ViewBindings.findChildViewById(rootView, id);
      if (imgPushItemNext == null) {
        break missingId;
      }

      id = R.id.txt_push_item_subtitulo;
      TextView txtPushItemSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtPushItemSubtitulo == null) {
        break missingId;
      }

      id = R.id.txt_push_item_titulo;
      TextView txtPushItemTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtPushItemTitulo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ListMensagemPushBinding((ConstraintLayout) rootView, imgPushItemNext,
          txtPushItemSubtitulo, txtPushItemTitulo);
    }
    // id still holds the id that failed. For example, if only the subtitle view is missing, the
    // message ends with a resource name of the form package:id/txt_push_item_subtitulo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
