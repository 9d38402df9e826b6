/*
 * Binds a layout whose ConstraintLayout root doubles as clTabela and holds two required TextViews.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id and either
 * returns a binding holding all of them or throws, naming the first child not found.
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

public final class ListListagemTabelaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTabela;

  @NonNull
  public final TextView tvTimeTime;

  @NonNull
  public final TextView tvTimeValue;

  private ListListagemTabelaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTabela, @NonNull TextView tvTimeTime,
      @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.clTabela = clTabela;
    this.tvTimeTime = tvTimeTime;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemTabelaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemTabelaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_listagem_tabela_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemTabelaItemBinding bind(@NonNull View rootView) {
    // clTabela needs no lookup because it is the root itself. A root of another class therefore
    // fails here with ClassCastException before any child search.
    ConstraintLayout clTabela = (ConstraintLayout) rootView;

    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // The order of the lookups sets which id is reported: if both TextViews are absent, only
    // tv_time_time is named.
    missingId: {
      id = R.id.tv_time_time;
      TextView tvTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTime == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      return new ListListagemTabelaItemBinding((ConstraintLayout) rootView, clTabela, tvTimeTime,
          tvTimeValue);
    }
    // getResourceName returns the package:type/entry form, so a missing value view gives the
    // message "Missing required view with ID: lq.rekpay:id/tv_time_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
