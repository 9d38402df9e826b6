/*
 * Holds typed references to the child views of the activity_mensagens_push layout, so callers look
 * each one up only once. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds the four required children by id and stops at the first one that is absent. When all
 * four are found, bind passes them with the root to the private constructor, and getRoot later
 * returns that same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityMensagensPushBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rekpayMensagensPushTxtTitulo;

  @NonNull
  public final RecyclerView rekpayMensagesPushList;

  @NonNull
  public final ImageView rekpayPushFechar;

  @NonNull
  public final ConstraintLayout rekpayPushHeader;

  private ActivityMensagensPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rekpayMensagensPushTxtTitulo, @NonNull RecyclerView rekpayMensagesPushList,
      @NonNull ImageView rekpayPushFechar, @NonNull ConstraintLayout rekpayPushHeader) {
    this.rootView = rootView;
    this.rekpayMensagensPushTxtTitulo = rekpayMensagensPushTxtTitulo;
    this.rekpayMensagesPushList = rekpayMensagesPushList;
    this.rekpayPushFechar = rekpayPushFechar;
    this.rekpayPushHeader = rekpayPushHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMensagensPushBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent-derived
    // layout params, so the caller must place it in a hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMensagensPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the parent only supplies layout
    // params. Attaching happens in the next step, and a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_mensagens_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMensagensPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that failed. For
    // example, if the title is found but the list is not, id is R.id.rekpay_mensages_push_list and
    // the last two lookups never run.
    missingId: {
      id = R.id.rekpay_mensagens_push_txtTitulo;
      TextView rekpayMensagensPushTxtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (rekpayMensagensPushTxtTitulo == null) {
        break missingId;
      }

      id = R.id.rekpay_mensages_push_list;
      RecyclerView rekpayMensagesPushList = ViewBindings.findChildViewById(rootView, id);
      if (rekpayMensagesPushList == null) {
        break missingId;
      }

      id = R.id.rekpay_push_fechar;
      ImageView rekpayPushFechar = ViewBindings.findChildViewById(rootView, id);
      if (rekpayPushFechar == null) {
        break missingId;
      }

      id = R.id.rekpay_push_header;
      ConstraintLayout rekpayPushHeader = ViewBindings.findChildViewById(rootView, id);
      if (rekpayPushHeader == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the layout's top element is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMensagensPushBinding((ConstraintLayout) rootView,
          rekpayMensagensPushTxtTitulo, rekpayMensagesPushList, rekpayPushFechar,
          rekpayPushHeader);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which points to
    // the layout element that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
