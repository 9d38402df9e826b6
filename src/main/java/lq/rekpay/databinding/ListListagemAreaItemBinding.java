/*
 * Binds the list_listagem_area_item layout, whose root is a ConstraintLayout, to its one required
 * text view, tvAreaDescricao. inflate produces the root detached and passes it to bind. bind
 * either builds the instance or throws with the name of the missing view.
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

public final class ListListagemAreaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root. bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final TextView tvAreaDescricao;

  private ListListagemAreaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clArea, @NonNull TextView tvAreaDescricao) {
    this.rootView = rootView;
    this.clArea = clArea;
    this.tvAreaDescricao = tvAreaDescricao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.list_listagem_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemAreaItemBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another class fails before the lookup.
    ConstraintLayout clArea = (ConstraintLayout) rootView;

    // findChildViewById returns null when no view under the root has this id. The check below
    // turns that into an exception with a readable id name.
    TextView tvAreaDescricao = ViewBindings.findChildViewById(rootView, R.id.tv_area_descricao);
    if (tvAreaDescricao == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_area_descricao);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, as rootView and as clArea.
    return new ListListagemAreaItemBinding((ConstraintLayout) rootView, clArea, tvAreaDescricao);
  }
}
