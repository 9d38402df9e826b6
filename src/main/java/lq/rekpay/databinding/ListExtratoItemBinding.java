/*
 * Holds typed references to the views of the list_extrato_item layout: three guidelines, two image
 * views, nine text views, and the root exposed again as clExtratoItem. inflate builds the tree and
 * delegates to bind. bind casts the root, then looks up each child by id in field order and throws
 * a NullPointerException naming the first id it cannot find. A successful bind yields a binding
 * whose fields never change, and getRoot returns that root.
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

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ListExtratoItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind fills it with the same cast object that fills clExtratoItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout clExtratoItem;

  /**
   * Guidelines are required like every other child: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivExtratoDescricaoItem;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView tvExtratoAlteravelItem;

  @NonNull
  public final TextView tvExtratoCidadeItem;

  @NonNull
  public final TextView tvExtratoDataItem;

  @NonNull
  public final TextView tvExtratoNroTicket;

  @NonNull
  public final TextView tvExtratoTituloAlteravelItem;

  @NonNull
  public final TextView tvExtratoTituloDescricaoItem;

  @NonNull
  public final TextView tvExtratoValorItem;

  @NonNull
  public final TextView txtSaldoFinal;

  /**
   * Stores parameters as given with no checks, because bind has already ruled out null for each
   * one.
   */
  private ListExtratoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExtratoItem, @NonNull Guideline guideline23,
      @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull ImageView imageView10, @NonNull ImageView ivExtratoDescricaoItem,
      @NonNull TextView textView64, @NonNull TextView tvExtratoAlteravelItem,
      @NonNull TextView tvExtratoCidadeItem, @NonNull TextView tvExtratoDataItem,
      @NonNull TextView tvExtratoNroTicket, @NonNull TextView tvExtratoTituloAlteravelItem,
      @NonNull TextView tvExtratoTituloDescricaoItem, @NonNull TextView tvExtratoValorItem,
      @NonNull TextView txtSaldoFinal) {
    this.rootView = rootView;
    this.clExtratoItem = clExtratoItem;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.imageView10 = imageView10;
    this.ivExtratoDescricaoItem = ivExtratoDescricaoItem;
    this.textView64 = textView64;
    this.tvExtratoAlteravelItem = tvExtratoAlteravelItem;
    this.tvExtratoCidadeItem = tvExtratoCidadeItem;
    this.tvExtratoDataItem = tvExtratoDataItem;
    this.tvExtratoNroTicket = tvExtratoNroTicket;
    this.tvExtratoTituloAlteravelItem = tvExtratoTituloAlteravelItem;
    this.tvExtratoTituloDescricaoItem = tvExtratoTituloDescricaoItem;
    this.tvExtratoValorItem = tvExtratoValorItem;
    this.txtSaldoFinal = txtSaldoFinal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExtratoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExtratoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; the parent, when given, only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.list_extrato_item, parent, false);
    // A true flag with a null parent throws NullPointerException. The view is added before bind,
    // so it remains in the parent if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExtratoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes first here, so a root of another type fails with ClassCastException before
      // any lookup runs.
      ConstraintLayout clExtratoItem = (ConstraintLayout) rootView;

      // Each step assigns id before its lookup, so a break always leaves id naming the view that
      // was not found.
      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.iv_extrato_descricao_item;
      ImageView ivExtratoDescricaoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivExtratoDescricaoItem == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.tv_extrato_alteravel_item;
      TextView tvExtratoAlteravelItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExtratoAlteravelItem == null) {
        break missingId;
      }

      id = R.id.tv_extrato_cidade_item;
      TextView tvExtratoCidadeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExtratoCidadeItem == null) {
        break missingId;
      }

      id = R.id.tv_extrato_data_item;
      TextView tvExtratoDataItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExtratoDataItem == null) {
        break missingId;
      }

      id = R.id.tv_extrato_nro_ticket;
      TextView tvExtratoNroTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvExtratoNroTicket == null) {
        break missingId;
      }

      id = R.id.tv_extrato_titulo_alteravel_item;
      TextView tvExtratoTituloAlteravelItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExtratoTituloAlteravelItem == null) {
        break missingId;
      }

      id = R.id.tv_extrato_titulo_descricao_item;
      TextView tvExtratoTituloDescricaoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExtratoTituloDescricaoItem == null) {
        break missingId;
      }

      id = R.id.tv_extrato_valor_item;
      TextView tvExtratoValorItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExtratoValorItem == null) {
        break missingId;
      }

      id = R.id.txtSaldoFinal;
      TextView txtSaldoFinal = ViewBindings.findChildViewById(rootView, id);
      if (txtSaldoFinal == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The second cast of the root cannot
      // fail once the first one passed.
      return new ListExtratoItemBinding((ConstraintLayout) rootView, clExtratoItem, guideline23,
          guideline24, guideline25, imageView10, ivExtratoDescricaoItem, textView64,
          tvExtratoAlteravelItem, tvExtratoCidadeItem, tvExtratoDataItem, tvExtratoNroTicket,
          tvExtratoTituloAlteravelItem, tvExtratoTituloDescricaoItem, tvExtratoValorItem,
          txtSaldoFinal);
    }
    // Lookups stop at the first miss. If both tv_extrato_data_item and txtSaldoFinal are absent,
    // the break at the data lookup comes first, so the message names only a resource like
    // package:id/tv_extrato_data_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
