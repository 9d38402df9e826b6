/*
 * Holds typed references to the views of the list_extrato_timeline_item layout: an image view,
 * five text views, a plain view, and the root exposed again as clExtratoTimelineItem. inflate
 * builds the tree and delegates to bind. bind casts the root, then finds each child by id in order
 * and throws a NullPointerException naming the first missing id. Otherwise it builds an immutable
 * binding whose getRoot returns that root.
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

public final class ListExtratoTimelineItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object that bind also stores in
   * clExtratoTimelineItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout clExtratoTimelineItem;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtDataCidade;

  @NonNull
  public final TextView txtPlaca;

  @NonNull
  public final TextView txtSaldo;

  @NonNull
  public final TextView txtTipo;

  @NonNull
  public final TextView txtValor;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewTimeLine;

  private ListExtratoTimelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExtratoTimelineItem, @NonNull ImageView imgIcon,
      @NonNull TextView txtDataCidade, @NonNull TextView txtPlaca, @NonNull TextView txtSaldo,
      @NonNull TextView txtTipo, @NonNull TextView txtValor, @NonNull View viewTimeLine) {
    this.rootView = rootView;
    this.clExtratoTimelineItem = clExtratoTimelineItem;
    this.imgIcon = imgIcon;
    this.txtDataCidade = txtDataCidade;
    this.txtPlaca = txtPlaca;
    this.txtSaldo = txtSaldo;
    this.txtTipo = txtTipo;
    this.txtValor = txtValor;
    this.viewTimeLine = viewTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExtratoTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root receives no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExtratoTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; a non-null parent only supplies layout parameters, and attaching
    // is done below.
    View root = inflater.inflate(R.layout.list_extrato_timeline_item, parent, false);
    // A true flag with a null parent throws at addView. Because the view is added before bind, it
    // stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExtratoTimelineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when every child is present.
      ConstraintLayout clExtratoTimelineItem = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break reports exactly the child that failed.
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtDataCidade;
      TextView txtDataCidade = ViewBindings.findChildViewById(rootView, id);
      if (txtDataCidade == null) {
        break missingId;
      }

      id = R.id.txtPlaca;
      TextView txtPlaca = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaca == null) {
        break missingId;
      }

      id = R.id.txtSaldo;
      TextView txtSaldo = ViewBindings.findChildViewById(rootView, id);
      if (txtSaldo == null) {
        break missingId;
      }

      id = R.id.txtTipo;
      TextView txtTipo = ViewBindings.findChildViewById(rootView, id);
      if (txtTipo == null) {
        break missingId;
      }

      id = R.id.txtValor;
      TextView txtValor = ViewBindings.findChildViewById(rootView, id);
      if (txtValor == null) {
        break missingId;
      }

      id = R.id.viewTimeLine;
      // The lookup's result type here is View, so no narrower class is required for this child.
      View viewTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeLine == null) {
        break missingId;
      }

      // Reached only after all seven child lookups returned non-null.
      return new ListExtratoTimelineItemBinding((ConstraintLayout) rootView,
          clExtratoTimelineItem, imgIcon, txtDataCidade, txtPlaca, txtSaldo, txtTipo, txtValor,
          viewTimeLine);
    }
    // Only a break gets here. With txtPlaca absent, id is R.id.txtPlaca and the message ends with
    // a name of the form package:id/txtPlaca.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
