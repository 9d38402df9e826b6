/*
 * Binds the views of the list_listagem_advertencias_item_ticket layout to public final fields, so
 * a row can be filled without repeated lookups. Both inflate overloads inflate the layout detached
 * and hand the root to bind. bind searches for each required child in a fixed order and stops at
 * the first one that is missing. Only when all are found does it build the instance through the
 * private constructor. No field aliases the root; it is reachable only through getRoot.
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

public final class ListListagemAdvertenciasItemTicketBinding implements ViewBinding {
  /**
   * Private root, exposed only by getRoot. It is cast to ConstraintLayout only when bind builds
   * the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDtOcorridoTicketAdvs;

  @NonNull
  public final TextView tvEntradaAdvs;

  /**
   * This field is an ImageView, unlike the TextView fields around it. Code that fills the row must
   * set an image on it, not text.
   */
  @NonNull
  public final ImageView tvImgQrAdvs;

  @NonNull
  public final TextView tvNroTicketAdvs;

  @NonNull
  public final TextView tvObsAdvs;

  @NonNull
  public final TextView tvPlacaTicketAdvs;

  /**
   * Private, so instances exist only through bind. Each argument has already been null-checked
   * there.
   */
  private ListListagemAdvertenciasItemTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline28, @NonNull Guideline guideline9,
      @NonNull TextView textView110, @NonNull TextView textView112, @NonNull TextView textView13,
      @NonNull TextView textView53, @NonNull TextView textView57, @NonNull TextView textView9,
      @NonNull TextView tvDtOcorridoTicketAdvs, @NonNull TextView tvEntradaAdvs,
      @NonNull ImageView tvImgQrAdvs, @NonNull TextView tvNroTicketAdvs,
      @NonNull TextView tvObsAdvs, @NonNull TextView tvPlacaTicketAdvs) {
    this.rootView = rootView;
    this.guideline28 = guideline28;
    this.guideline9 = guideline9;
    this.textView110 = textView110;
    this.textView112 = textView112;
    this.textView13 = textView13;
    this.textView53 = textView53;
    this.textView57 = textView57;
    this.textView9 = textView9;
    this.tvDtOcorridoTicketAdvs = tvDtOcorridoTicketAdvs;
    this.tvEntradaAdvs = tvEntradaAdvs;
    this.tvImgQrAdvs = tvImgQrAdvs;
    this.tvNroTicketAdvs = tvNroTicketAdvs;
    this.tvObsAdvs = tvObsAdvs;
    this.tvPlacaTicketAdvs = tvPlacaTicketAdvs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent LayoutParams.
   */
  @NonNull
  public static ListListagemAdvertenciasItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true the root is added afterwards, which
   * requires a non-null parent. bind then validates the inflated tree.
   */
  @NonNull
  public static ListListagemAdvertenciasItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_listagem_advertencias_item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the final constructor call. So a missing child is reported first, but
   * a root that is not a ConstraintLayout with all children present fails with ClassCastException
   * only after every lookup.
   */
  @NonNull
  public static ListListagemAdvertenciasItemTicketBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id is then reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was
    // searched. For example, if guideline28 through textView9 are all found and
    // tv_dt_ocorrido_ticket_advs is not, the message names tv_dt_ocorrido_ticket_advs, and the
    // five lookups after it never run.
    missingId: {
      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }
      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }
      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }
      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }
      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }
      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }
      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }
      id = R.id.tv_dt_ocorrido_ticket_advs;
      TextView tvDtOcorridoTicketAdvs = ViewBindings.findChildViewById(rootView, id);
      if (tvDtOcorridoTicketAdvs == null) {
        break missingId;
      }
      id = R.id.tv_entrada_advs;
      TextView tvEntradaAdvs = ViewBindings.findChildViewById(rootView, id);
      if (tvEntradaAdvs == null) {
        break missingId;
      }
      id = R.id.tv_img_qr_advs;
      // The result of findChildViewById is cast to the declared type when it is assigned. If a
      // view of another class carries this id, the assignment throws ClassCastException instead of
      // breaking out of the block.
      ImageView tvImgQrAdvs = ViewBindings.findChildViewById(rootView, id);
      if (tvImgQrAdvs == null) {
        break missingId;
      }
      id = R.id.tv_nro_ticket_advs;
      TextView tvNroTicketAdvs = ViewBindings.findChildViewById(rootView, id);
      if (tvNroTicketAdvs == null) {
        break missingId;
      }
      id = R.id.tv_obs_advs;
      TextView tvObsAdvs = ViewBindings.findChildViewById(rootView, id);
      if (tvObsAdvs == null) {
        break missingId;
      }
      id = R.id.tv_placa_ticket_advs;
      TextView tvPlacaTicketAdvs = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacaTicketAdvs == null) {
        break missingId;
      }

      // Runs only after every required child was found.
      return new ListListagemAdvertenciasItemTicketBinding((ConstraintLayout) rootView, guideline28,
          guideline9, textView110, textView112, textView13, textView53, textView57, textView9,
          tvDtOcorridoTicketAdvs, tvEntradaAdvs, tvImgQrAdvs, tvNroTicketAdvs, tvObsAdvs,
          tvPlacaTicketAdvs);
    }
    // The resource name of the first missing id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that does not match this binding surfaces at bind time rather than
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
