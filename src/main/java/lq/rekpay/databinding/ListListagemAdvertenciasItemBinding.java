/*
 * Holds typed references to the views of the list_listagem_advertencias_item layout, so a row can
 * be filled without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent, naming it in the exception. bind is the only caller of the private constructor,
 * so every instance has all its view fields non-null and fixed for its lifetime, and getRoot hands
 * back the root that was bound.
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

public final class ListListagemAdvertenciasItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root itself, not by
   * searching for a child with an id.
   */
  @NonNull
  public final ConstraintLayout clAdvertenciaItem;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView ivAdvertenciaItem;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView tvAreaAdvertenciaItem;

  @NonNull
  public final TextView tvBoxAdvertenciaItem;

  @NonNull
  public final TextView tvDataOcorridoAdvertenciaItem;

  @NonNull
  public final TextView tvExtratoTituloAlteravelItem;

  @NonNull
  public final TextView tvNomeEmpresaAdvertenciaItem;

  @NonNull
  public final TextView tvNroTicketAdvertenciaItem;

  @NonNull
  public final TextView tvPlacaAdvertenciaItem;

  @NonNull
  public final TextView tvValorAdvertenciaItem;

  /**
   * Private, so bind is the only way to build an instance. It only stores the references, because
   * bind has already checked each one for null.
   */
  private ListListagemAdvertenciasItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdvertenciaItem, @NonNull Guideline guideline8,
      @NonNull ImageView imageView16, @NonNull ImageView ivAdvertenciaItem,
      @NonNull TextView textView48, @NonNull TextView textView56, @NonNull TextView textView58,
      @NonNull TextView tvAreaAdvertenciaItem, @NonNull TextView tvBoxAdvertenciaItem,
      @NonNull TextView tvDataOcorridoAdvertenciaItem,
      @NonNull TextView tvExtratoTituloAlteravelItem,
      @NonNull TextView tvNomeEmpresaAdvertenciaItem,
      @NonNull TextView tvNroTicketAdvertenciaItem, @NonNull TextView tvPlacaAdvertenciaItem,
      @NonNull TextView tvValorAdvertenciaItem) {
    this.rootView = rootView;
    this.clAdvertenciaItem = clAdvertenciaItem;
    this.guideline8 = guideline8;
    this.imageView16 = imageView16;
    this.ivAdvertenciaItem = ivAdvertenciaItem;
    this.textView48 = textView48;
    this.textView56 = textView56;
    this.textView58 = textView58;
    this.tvAreaAdvertenciaItem = tvAreaAdvertenciaItem;
    this.tvBoxAdvertenciaItem = tvBoxAdvertenciaItem;
    this.tvDataOcorridoAdvertenciaItem = tvDataOcorridoAdvertenciaItem;
    this.tvExtratoTituloAlteravelItem = tvExtratoTituloAlteravelItem;
    this.tvNomeEmpresaAdvertenciaItem = tvNomeEmpresaAdvertenciaItem;
    this.tvNroTicketAdvertenciaItem = tvNroTicketAdvertenciaItem;
    this.tvPlacaAdvertenciaItem = tvPlacaAdvertenciaItem;
    this.tvValorAdvertenciaItem = tvValorAdvertenciaItem;
  }

  /**
   * Satisfies ViewBinding by returning the exact root that was bound; callers attach or display
   * this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent LayoutParams. Use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static ListListagemAdvertenciasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given the parent only to build LayoutParams and never attaches. When
   * attachToParent is true the root is added by hand, so parent must be non-null in that case. The
   * result always goes through bind, so a layout that lacks a required child fails here.
   */
  @NonNull
  public static ListListagemAdvertenciasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_listagem_advertencias_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting the root is the first step, so a root that is not a ConstraintLayout throws
   * ClassCastException before any child is searched.
   */
  @NonNull
  public static ListListagemAdvertenciasItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id is then reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and id still holds
    // the id that was just searched. For example, if guideline8 and imageView16 are found but
    // iv_advertencia_item is not, the break leaves id set to R.id.iv_advertencia_item, and the
    // children listed after it are never searched.
    missingId: {
      ConstraintLayout clAdvertenciaItem = (ConstraintLayout) rootView;
      id = R.id.guideline8;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id. Every null check in this block relies on that.
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }
      id = R.id.iv_advertencia_item;
      ImageView ivAdvertenciaItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertenciaItem == null) {
        break missingId;
      }
      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }
      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }
      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }
      id = R.id.tv_area_advertencia_item;
      TextView tvAreaAdvertenciaItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAdvertenciaItem == null) {
        break missingId;
      }
      id = R.id.tv_box_advertencia_item;
      TextView tvBoxAdvertenciaItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxAdvertenciaItem == null) {
        break missingId;
      }
      id = R.id.tv_data_ocorrido_advertencia_item;
      TextView tvDataOcorridoAdvertenciaItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDataOcorridoAdvertenciaItem == null) {
        break missingId;
      }
      id = R.id.tv_extrato_titulo_alteravel_item;
      TextView tvExtratoTituloAlteravelItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExtratoTituloAlteravelItem == null) {
        break missingId;
      }
      id = R.id.tv_nome_empresa_advertencia_item;
      TextView tvNomeEmpresaAdvertenciaItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeEmpresaAdvertenciaItem == null) {
        break missingId;
      }
      id = R.id.tv_nro_ticket_advertencia_item;
      TextView tvNroTicketAdvertenciaItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNroTicketAdvertenciaItem == null) {
        break missingId;
      }
      id = R.id.tv_placa_advertencia_item;
      TextView tvPlacaAdvertenciaItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacaAdvertenciaItem == null) {
        break missingId;
      }
      id = R.id.tv_valor_advertencia_item;
      TextView tvValorAdvertenciaItem = ViewBindings.findChildViewById(rootView, id);
      if (tvValorAdvertenciaItem == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is passed twice, once as rootView
      // and once as clAdvertenciaItem.
      return new ListListagemAdvertenciasItemBinding((ConstraintLayout) rootView,
          clAdvertenciaItem, guideline8, imageView16, ivAdvertenciaItem, textView48, textView56,
          textView58, tvAreaAdvertenciaItem, tvBoxAdvertenciaItem, tvDataOcorridoAdvertenciaItem,
          tvExtratoTituloAlteravelItem, tvNomeEmpresaAdvertenciaItem, tvNroTicketAdvertenciaItem,
          tvPlacaAdvertenciaItem, tvValorAdvertenciaItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block. It signals a layout that does
    // not match this binding's fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
