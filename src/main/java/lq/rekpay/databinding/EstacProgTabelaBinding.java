/*
 * Binds the estac_prog_tabela layout, whose required children carry estac_prog_tempo_item IDs plus
 * imageView40. inflate builds the tree and passes its root to bind, which finds the six children
 * in a fixed order and builds the holder only when all are present; otherwise it throws with the
 * name of the first missing ID.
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

public final class EstacProgTabelaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout estacProgTempoItemContainer;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is still required: bind throws if the
   * layout lacks it.
   */
  @NonNull
  public final Guideline estacProgTempoItemGuideline;

  /**
   * Typed as plain View, so any view class under the separator ID passes the lookup.
   */
  @NonNull
  public final View estacProgTempoItemSeparator;

  @NonNull
  public final TextView estacProgTempoItemTempo;

  @NonNull
  public final TextView estacProgTempoItemValor;

  /**
   * The imageView40 ID also appears in the vehicle item layouts; each binding searches only its
   * own root, so they do not collide.
   */
  @NonNull
  public final ImageView imageView40;

  private EstacProgTabelaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout estacProgTempoItemContainer,
      @NonNull Guideline estacProgTempoItemGuideline, @NonNull View estacProgTempoItemSeparator,
      @NonNull TextView estacProgTempoItemTempo, @NonNull TextView estacProgTempoItemValor,
      @NonNull ImageView imageView40) {
    this.rootView = rootView;
    this.estacProgTempoItemContainer = estacProgTempoItemContainer;
    this.estacProgTempoItemGuideline = estacProgTempoItemGuideline;
    this.estacProgTempoItemSeparator = estacProgTempoItemSeparator;
    this.estacProgTempoItemTempo = estacProgTempoItemTempo;
    this.estacProgTempoItemValor = estacProgTempoItemValor;
    this.imageView40 = imageView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstacProgTabelaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstacProgTabelaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, since inflating with true would return parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.estac_prog_tabela, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is attached before bind,
      // so a missing view throws after the add.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstacProgTabelaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.estac_prog_tempo_item_container;
      ConstraintLayout estacProgTempoItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTempoItemContainer == null) {
        break missingId;
      }

      id = R.id.estac_prog_tempo_item_guideline;
      // The unchecked generic lookup casts at this assignment, so a view under this ID that is not
      // a Guideline throws ClassCastException instead of breaking out.
      Guideline estacProgTempoItemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTempoItemGuideline == null) {
        break missingId;
      }

      id = R.id.estac_prog_tempo_item_separator;
      View estacProgTempoItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTempoItemSeparator == null) {
        break missingId;
      }

      id = R.id.estac_prog_tempo_item_tempo;
      TextView estacProgTempoItemTempo = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTempoItemTempo == null) {
        break missingId;
      }

      id = R.id.estac_prog_tempo_item_valor;
      TextView estacProgTempoItemValor = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTempoItemValor == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new EstacProgTabelaBinding((ConstraintLayout) rootView, estacProgTempoItemContainer,
          estacProgTempoItemGuideline, estacProgTempoItemSeparator, estacProgTempoItemTempo,
          estacProgTempoItemValor, imageView40);
    }
    // Example: if only imageView40 is absent, id ends as R.id.imageView40 and the message names
    // lq.rekpay:id/imageView40.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
