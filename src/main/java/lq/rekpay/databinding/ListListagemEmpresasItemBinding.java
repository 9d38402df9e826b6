/*
 * Gives typed access to the two child views of the list_listagem_empresas_item layout. inflate
 * creates the tree from that layout and calls bind. bind looks up imageView9 and then
 * tv_cidade_item under the root, and builds the instance only if both are found.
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

public final class ListListagemEmpresasItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView tvCidadeItem;

  private ListListagemEmpresasItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView9, @NonNull TextView tvCidadeItem) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.tvCidadeItem = tvCidadeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemEmpresasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemEmpresasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies LayoutParams, and when attachToParent is
    // true it must be non-null for addView below.
    View root = inflater.inflate(R.layout.list_listagem_empresas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemEmpresasItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // imageView9 is checked first, so if both views are absent the message names imageView9.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.tv_cidade_item;
      TextView tvCidadeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCidadeItem == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a wrong root type throws ClassCastException
      // rather than the missing-view error.
      return new ListListagemEmpresasItemBinding((ConstraintLayout) rootView, imageView9,
          tvCidadeItem);
    }
    // The resource name of the last id tried becomes the message suffix, for example
    // package:id/tv_cidade_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
