/*
 * Binds the list_listagem_mensagens_item layout to typed view fields. inflate builds the tree and
 * passes its root to bind. bind treats the root as clMensagemItem and looks up the image and two
 * text views by id. The private constructor runs only when all three are found.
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

public final class ListListagemMensagensItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind rather than by id.
   */
  @NonNull
  public final ConstraintLayout clMensagemItem;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final TextView tvMensagemDataItem;

  @NonNull
  public final TextView tvMensagemTituloItem;

  private ListListagemMensagensItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMensagemItem, @NonNull ImageView imageView30,
      @NonNull TextView tvMensagemDataItem, @NonNull TextView tvMensagemTituloItem) {
    this.rootView = rootView;
    this.clMensagemItem = clMensagemItem;
    this.imageView30 = imageView30;
    this.tvMensagemDataItem = tvMensagemDataItem;
    this.tvMensagemTituloItem = tvMensagemTituloItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemMensagensItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemMensagensItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_listagem_mensagens_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemMensagensItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before the missing-view check.
      ConstraintLayout clMensagemItem = (ConstraintLayout) rootView;

      // Checked in the order image, date, title. If several are absent, the earliest in this order
      // is the one named.
      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.tv_mensagem_data_item;
      TextView tvMensagemDataItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMensagemDataItem == null) {
        break missingId;
      }

      id = R.id.tv_mensagem_titulo_item;
      TextView tvMensagemTituloItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMensagemTituloItem == null) {
        break missingId;
      }

      return new ListListagemMensagensItemBinding((ConstraintLayout) rootView, clMensagemItem,
          imageView30, tvMensagemDataItem, tvMensagemTituloItem);
    }
    // id holds the lookup that failed. Its resource name, such as
    // package:id/tv_mensagem_titulo_item, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
