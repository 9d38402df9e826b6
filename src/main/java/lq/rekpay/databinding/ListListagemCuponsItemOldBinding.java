/*
 * Binds the list_listagem_cupons_item_old layout to typed view fields. The inflate methods create
 * the tree from that layout and pass its root to bind. bind checks each required child by id and
 * calls the private constructor only when all are present. Here clCupomItem is the root view
 * itself, so rootView and clCupomItem refer to the same object.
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

public final class ListListagemCuponsItemOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It has no id lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout clCupomItem;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView tvCupomCode;

  @NonNull
  public final TextView tvCupomValidade;

  @NonNull
  public final TextView tvCupomValor;

  private ListListagemCuponsItemOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCupomItem, @NonNull Guideline guideline3,
      @NonNull Guideline guideline31, @NonNull ImageView imageView28,
      @NonNull TextView textView84, @NonNull TextView textView85, @NonNull TextView tvCupomCode,
      @NonNull TextView tvCupomValidade, @NonNull TextView tvCupomValor) {
    this.rootView = rootView;
    this.clCupomItem = clCupomItem;
    this.guideline3 = guideline3;
    this.guideline31 = guideline31;
    this.imageView28 = imageView28;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.tvCupomCode = tvCupomCode;
    this.tvCupomValidade = tvCupomValidade;
    this.tvCupomValor = tvCupomValor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemCuponsItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemCuponsItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always this
    // layout's root. parent must be non-null if attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_listagem_cupons_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemCuponsItemOldBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-view error.
      ConstraintLayout clCupomItem = (ConstraintLayout) rootView;

      // The guidelines are checked first, so if guideline3 and tv_cupom_valor are both missing,
      // guideline3 is the id reported.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = ViewBindings.findChildViewById(rootView, id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.tv_cupom_code;
      TextView tvCupomCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCupomCode == null) {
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

      return new ListListagemCuponsItemOldBinding((ConstraintLayout) rootView, clCupomItem,
          guideline3, guideline31, imageView28, textView84, textView85, tvCupomCode,
          tvCupomValidade, tvCupomValor);
    }
    // id still holds the value set just before the failed lookup. It is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
