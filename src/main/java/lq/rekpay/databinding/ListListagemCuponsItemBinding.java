/*
 * Holds typed references to the views of the list_listagem_cupons_item layout so callers use
 * fields instead of repeated id lookups. The inflate methods build the tree from that layout and
 * pass its root to bind. bind looks up each required child by id, stops at the first one absent,
 * and otherwise hands them all to the private constructor. bind can also wrap a tree that was
 * inflated elsewhere. All fields are final and set once, so one instance stays tied to one view
 * tree.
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

public final class ListListagemCuponsItemBinding implements ViewBinding {
  /**
   * The layout root, returned as-is by getRoot. bind fills it by casting the supplied view, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCupomExibirRegras;

  /**
   * Found by id beneath the root, so it is a descendant and not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clCupomItem;

  @NonNull
  public final ConstraintLayout clCupomRegras;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView ivCupomExibirRegras;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView tvCupomCode;

  @NonNull
  public final TextView tvCupomExibirRegras;

  @NonNull
  public final TextView tvCupomNomeCampanha;

  @NonNull
  public final TextView tvCupomRegras;

  @NonNull
  public final TextView tvCupomTermosUso;

  @NonNull
  public final TextView tvCupomValidade;

  @NonNull
  public final TextView tvCupomValor;

  private ListListagemCuponsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCupomExibirRegras, @NonNull ConstraintLayout clCupomItem,
      @NonNull ConstraintLayout clCupomRegras, @NonNull ImageView imageView28,
      @NonNull ImageView ivCupomExibirRegras, @NonNull TextView textView84,
      @NonNull TextView textView93, @NonNull TextView tvCupomCode,
      @NonNull TextView tvCupomExibirRegras, @NonNull TextView tvCupomNomeCampanha,
      @NonNull TextView tvCupomRegras, @NonNull TextView tvCupomTermosUso,
      @NonNull TextView tvCupomValidade, @NonNull TextView tvCupomValor) {
    this.rootView = rootView;
    this.clCupomExibirRegras = clCupomExibirRegras;
    this.clCupomItem = clCupomItem;
    this.clCupomRegras = clCupomRegras;
    this.imageView28 = imageView28;
    this.ivCupomExibirRegras = ivCupomExibirRegras;
    this.textView84 = textView84;
    this.textView93 = textView93;
    this.tvCupomCode = tvCupomCode;
    this.tvCupomExibirRegras = tvCupomExibirRegras;
    this.tvCupomNomeCampanha = tvCupomNomeCampanha;
    this.tvCupomRegras = tvCupomRegras;
    this.tvCupomTermosUso = tvCupomTermosUso;
    this.tvCupomValidade = tvCupomValidade;
    this.tvCupomValor = tvCupomValor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemCuponsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until some parent adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemCuponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout root rather than the parent.
    // parent only supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.list_listagem_cupons_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemCuponsItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is set before each lookup so that after a break it names the absent view. Lookups run in
    // a fixed order, so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.cl_cupom_exibir_regras;
      ConstraintLayout clCupomExibirRegras = ViewBindings.findChildViewById(rootView, id);
      if (clCupomExibirRegras == null) {
        break missingId;
      }

      id = R.id.cl_cupom_item;
      ConstraintLayout clCupomItem = ViewBindings.findChildViewById(rootView, id);
      if (clCupomItem == null) {
        break missingId;
      }

      id = R.id.cl_cupom_regras;
      ConstraintLayout clCupomRegras = ViewBindings.findChildViewById(rootView, id);
      if (clCupomRegras == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.iv_cupom_exibir_regras;
      ImageView ivCupomExibirRegras = ViewBindings.findChildViewById(rootView, id);
      if (ivCupomExibirRegras == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.tv_cupom_code;
      TextView tvCupomCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCupomCode == null) {
        break missingId;
      }

      id = R.id.tv_cupom_exibir_regras;
      TextView tvCupomExibirRegras = ViewBindings.findChildViewById(rootView, id);
      if (tvCupomExibirRegras == null) {
        break missingId;
      }

      id = R.id.tv_cupom_nome_campanha;
      TextView tvCupomNomeCampanha = ViewBindings.findChildViewById(rootView, id);
      if (tvCupomNomeCampanha == null) {
        break missingId;
      }

      id = R.id.tv_cupom_regras;
      TextView tvCupomRegras = ViewBindings.findChildViewById(rootView, id);
      if (tvCupomRegras == null) {
        break missingId;
      }

      id = R.id.tv_cupom_termos_uso;
      TextView tvCupomTermosUso = ViewBindings.findChildViewById(rootView, id);
      if (tvCupomTermosUso == null) {
        break missingId;
      }

      id = R.id.tv_cupom_validade;
      TextView tvCupomValidade = ViewBindings.findChildViewById(rootView, id);
      if (tvCupomValidade == null) {
        break missingId;
      }

      id = R.id.tv_cupom_valor;
      TextView tvCupomValor = ViewBindings.findChildViewById(rootView, id);
      if (tvCupomValor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast after the children, so a
      // missing child is reported before a root of the wrong type.
      return new ListListagemCuponsItemBinding((ConstraintLayout) rootView, clCupomExibirRegras,
          clCupomItem, clCupomRegras, imageView28, ivCupomExibirRegras, textView84, textView93,
          tvCupomCode, tvCupomExibirRegras, tvCupomNomeCampanha, tvCupomRegras, tvCupomTermosUso,
          tvCupomValidade, tvCupomValor);
    }
    // For example, if tv_cupom_code is absent, id holds R.id.tv_cupom_code and the message ends
    // with its full name in package:id/tv_cupom_code form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
