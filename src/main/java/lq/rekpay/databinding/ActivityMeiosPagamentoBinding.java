/*
 * Holds typed references to the ten child views of the activity_meios_pagamento layout: a
 * CardView, a header ConstraintLayout, three ImageViews, a ScrollView and four TextViews. inflate
 * inflates the layout and passes its root to bind. bind resolves the views one at a time and
 * returns an instance only when all ten exist under that root. Any missing view ends binding with
 * a NullPointerException carrying the first missing ID's resource name.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityMeiosPagamentoBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewListListagemCartoesItem;

  @NonNull
  public final ConstraintLayout clMeiospagamentoHeader;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageViewBandeiraCartaoItem;

  @NonNull
  public final ImageView imageViewMeiospagamentosHeaderVoltar;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textViewNumeroCartaoItem;

  /**
   * Private, so bind is the only way to construct an instance. It stores the references as given
   * without checking them, relying on bind having rejected nulls.
   */
  private ActivityMeiosPagamentoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewListListagemCartoesItem,
      @NonNull ConstraintLayout clMeiospagamentoHeader, @NonNull ImageView imageView8,
      @NonNull ImageView imageViewBandeiraCartaoItem,
      @NonNull ImageView imageViewMeiospagamentosHeaderVoltar, @NonNull ScrollView scrollView3,
      @NonNull TextView textView19, @NonNull TextView textView30, @NonNull TextView textView32,
      @NonNull TextView textViewNumeroCartaoItem) {
    this.rootView = rootView;
    this.cardViewListListagemCartoesItem = cardViewListListagemCartoesItem;
    this.clMeiospagamentoHeader = clMeiospagamentoHeader;
    this.imageView8 = imageView8;
    this.imageViewBandeiraCartaoItem = imageViewBandeiraCartaoItem;
    this.imageViewMeiospagamentosHeaderVoltar = imageViewMeiospagamentosHeaderVoltar;
    this.scrollView3 = scrollView3;
    this.textView19 = textView19;
    this.textView30 = textView30;
    this.textView32 = textView32;
    this.textViewNumeroCartaoItem = textViewNumeroCartaoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeiosPagamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, then added only if attachToParent is
   * true; parent must be non-null in that case.
   */
  @NonNull
  public static ActivityMeiosPagamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meios_pagamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a view whose descendants carry all ten IDs; the root itself is not matched
   * against them.
   */
  @NonNull
  public static ActivityMeiosPagamentoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups follow in field order, and the first one that returns null stops the rest. For
      // example, a missing scrollView3 means the four text views after it are never searched.
      id = R.id.cardView_list_listagem_cartoes_item;
      CardView cardViewListListagemCartoesItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewListListagemCartoesItem == null) {
        break missingId;
      }

      id = R.id.cl_meiospagamento_header;
      ConstraintLayout clMeiospagamentoHeader = ViewBindings.findChildViewById(rootView, id);
      if (clMeiospagamentoHeader == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView_bandeira_cartao_item;
      ImageView imageViewBandeiraCartaoItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBandeiraCartaoItem == null) {
        break missingId;
      }

      id = R.id.imageView_meiospagamentos_header_voltar;
      ImageView imageViewMeiospagamentosHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMeiospagamentosHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView_numero_cartao_item;
      TextView textViewNumeroCartaoItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumeroCartaoItem == null) {
        break missingId;
      }

      // Reaching this return means all ten lookups found views; the cast then requires the bound
      // root to be a ConstraintLayout.
      return new ActivityMeiosPagamentoBinding((ConstraintLayout) rootView,
          cardViewListListagemCartoesItem, clMeiospagamentoHeader, imageView8,
          imageViewBandeiraCartaoItem, imageViewMeiospagamentosHeaderVoltar, scrollView3,
          textView19, textView30, textView32, textViewNumeroCartaoItem);
    }
    // Only reachable through break missingId, where id is the ID of the view just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
