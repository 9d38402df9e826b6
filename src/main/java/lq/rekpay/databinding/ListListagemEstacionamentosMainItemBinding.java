/*
 * Wraps the list_listagem_estacionamentos_main_item layout in typed, final view fields. inflate
 * creates the tree and calls bind. bind looks up every required child by id, in the field order,
 * and fails on the first one absent. The root itself doubles as clMainEstacionamento, so that
 * field and getRoot return the same object. A caller that already holds an inflated tree can call
 * bind directly instead of inflate.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ListListagemEstacionamentosMainItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as clMainEstacionamento, since bind takes both from the
   * same cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardMainEstacionamentoPlaca;

  @NonNull
  public final ConstraintLayout cardMainEstacionamentoPlacaMultiplo;

  @NonNull
  public final ConstraintLayout cardMainEstacionamentoSpacer;

  /**
   * This is the root view, not a looked-up child, so it never appears in the missing-view message.
   */
  @NonNull
  public final ConstraintLayout clMainEstacionamento;

  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final ImageView homeBannerImg;

  @NonNull
  public final ConstraintLayout homeListEvCl;

  @NonNull
  public final ConstraintLayout homeListEvEstacionamentoTimerCl;

  @NonNull
  public final ImageView homeListEvIcon;

  @NonNull
  public final TextView homeListEvPlate;

  @NonNull
  public final TextView homeListEvTimer;

  @NonNull
  public final ImageView imageCronometroTimerItem;

  @NonNull
  public final ImageView ivTpuItem;

  @NonNull
  public final LinearLayout lnlPlacaTimer;

  @NonNull
  public final ConstraintLayout placaCor;

  @NonNull
  public final ConstraintLayout placaCorMultiplos;

  @NonNull
  public final TextView tvPlacaItem;

  @NonNull
  public final TextView tvTimerItem;

  @NonNull
  public final TextView txtNumeroTicketsPlaca;

  /**
   * Most parameters share the types ConstraintLayout, ImageView or TextView. Swapping two of the
   * same type in the call from bind would still compile but would bind the wrong views, so the
   * argument order there must match this list.
   */
  private ListListagemEstacionamentosMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardMainEstacionamentoPlaca,
      @NonNull ConstraintLayout cardMainEstacionamentoPlacaMultiplo,
      @NonNull ConstraintLayout cardMainEstacionamentoSpacer,
      @NonNull ConstraintLayout clMainEstacionamento, @NonNull Guideline guideline34,
      @NonNull ImageView homeBannerImg, @NonNull ConstraintLayout homeListEvCl,
      @NonNull ConstraintLayout homeListEvEstacionamentoTimerCl,
      @NonNull ImageView homeListEvIcon, @NonNull TextView homeListEvPlate,
      @NonNull TextView homeListEvTimer, @NonNull ImageView imageCronometroTimerItem,
      @NonNull ImageView ivTpuItem, @NonNull LinearLayout lnlPlacaTimer,
      @NonNull ConstraintLayout placaCor, @NonNull ConstraintLayout placaCorMultiplos,
      @NonNull TextView tvPlacaItem, @NonNull TextView tvTimerItem,
      @NonNull TextView txtNumeroTicketsPlaca) {
    this.rootView = rootView;
    this.cardMainEstacionamentoPlaca = cardMainEstacionamentoPlaca;
    this.cardMainEstacionamentoPlacaMultiplo = cardMainEstacionamentoPlacaMultiplo;
    this.cardMainEstacionamentoSpacer = cardMainEstacionamentoSpacer;
    this.clMainEstacionamento = clMainEstacionamento;
    this.guideline34 = guideline34;
    this.homeBannerImg = homeBannerImg;
    this.homeListEvCl = homeListEvCl;
    this.homeListEvEstacionamentoTimerCl = homeListEvEstacionamentoTimerCl;
    this.homeListEvIcon = homeListEvIcon;
    this.homeListEvPlate = homeListEvPlate;
    this.homeListEvTimer = homeListEvTimer;
    this.imageCronometroTimerItem = imageCronometroTimerItem;
    this.ivTpuItem = ivTpuItem;
    this.lnlPlacaTimer = lnlPlacaTimer;
    this.placaCor = placaCor;
    this.placaCorMultiplos = placaCorMultiplos;
    this.tvPlacaItem = tvPlacaItem;
    this.tvTimerItem = tvTimerItem;
    this.txtNumeroTicketsPlaca = txtNumeroTicketsPlaca;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemEstacionamentosMainItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes without LayoutParams until a parent
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemEstacionamentosMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root and not the parent. parent is
    // used only to resolve LayoutParams.
    View root = inflater.inflate(R.layout.list_listagem_estacionamentos_main_item, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemEstacionamentosMainItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id first, so after a break id names the view that was not found.
    // Because the order is fixed, if card_main_estacionamento_spacer and tv_timer_item are both
    // missing, the spacer is reported.
    missingId: {
      id = R.id.card_main_estacionamento_placa;
      // findChildViewById's result is typed by the variable, so a view with this id but of another
      // class fails here with ClassCastException.
      ConstraintLayout cardMainEstacionamentoPlaca = ViewBindings.findChildViewById(rootView, id);
      if (cardMainEstacionamentoPlaca == null) {
        break missingId;
      }

      id = R.id.card_main_estacionamento_placa_multiplo;
      ConstraintLayout cardMainEstacionamentoPlacaMultiplo = ViewBindings.findChildViewById(rootView, id);
      if (cardMainEstacionamentoPlacaMultiplo == null) {
        break missingId;
      }

      id = R.id.card_main_estacionamento_spacer;
      ConstraintLayout cardMainEstacionamentoSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cardMainEstacionamentoSpacer == null) {
        break missingId;
      }

      // Cast in mid-sequence without touching id. A missing later view is still reported by its
      // own id, while a root that is not a ConstraintLayout throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout clMainEstacionamento = (ConstraintLayout) rootView;

      // A Guideline is still a required child, so its absence fails the whole bind like any
      // visible view.
      id = R.id.guideline34;
      Guideline guideline34 = ViewBindings.findChildViewById(rootView, id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.home_banner_img;
      ImageView homeBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerImg == null) {
        break missingId;
      }

      id = R.id.home_list_ev_cl;
      ConstraintLayout homeListEvCl = ViewBindings.findChildViewById(rootView, id);
      if (homeListEvCl == null) {
        break missingId;
      }

      id = R.id.home_list_ev_estacionamento_timer_cl;
      ConstraintLayout homeListEvEstacionamentoTimerCl = ViewBindings.findChildViewById(rootView, id);
      if (homeListEvEstacionamentoTimerCl == null) {
        break missingId;
      }

      id = R.id.home_list_ev_icon;
      ImageView homeListEvIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeListEvIcon == null) {
        break missingId;
      }

      id = R.id.home_list_ev_plate;
      TextView homeListEvPlate = ViewBindings.findChildViewById(rootView, id);
      if (homeListEvPlate == null) {
        break missingId;
      }

      id = R.id.home_list_ev_timer;
      TextView homeListEvTimer = ViewBindings.findChildViewById(rootView, id);
      if (homeListEvTimer == null) {
        break missingId;
      }

      id = R.id.image_cronometro_timer_item;
      ImageView imageCronometroTimerItem = ViewBindings.findChildViewById(rootView, id);
      if (imageCronometroTimerItem == null) {
        break missingId;
      }

      id = R.id.iv_tpu_item;
      ImageView ivTpuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivTpuItem == null) {
        break missingId;
      }

      id = R.id.lnl_placa_timer;
      LinearLayout lnlPlacaTimer = ViewBindings.findChildViewById(rootView, id);
      if (lnlPlacaTimer == null) {
        break missingId;
      }

      id = R.id.placaCor;
      ConstraintLayout placaCor = ViewBindings.findChildViewById(rootView, id);
      if (placaCor == null) {
        break missingId;
      }

      id = R.id.placaCorMultiplos;
      ConstraintLayout placaCorMultiplos = ViewBindings.findChildViewById(rootView, id);
      if (placaCorMultiplos == null) {
        break missingId;
      }

      id = R.id.tv_placa_item;
      TextView tvPlacaItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacaItem == null) {
        break missingId;
      }

      id = R.id.tv_timer_item;
      TextView tvTimerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerItem == null) {
        break missingId;
      }

      id = R.id.txt_numero_tickets_placa;
      TextView txtNumeroTicketsPlaca = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeroTicketsPlaca == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what the constructor's @NonNull
      // parameters rely on.
      return new ListListagemEstacionamentosMainItemBinding((ConstraintLayout) rootView,
          cardMainEstacionamentoPlaca, cardMainEstacionamentoPlacaMultiplo,
          cardMainEstacionamentoSpacer, clMainEstacionamento, guideline34, homeBannerImg,
          homeListEvCl, homeListEvEstacionamentoTimerCl, homeListEvIcon, homeListEvPlate,
          homeListEvTimer, imageCronometroTimerItem, ivTpuItem, lnlPlacaTimer, placaCor,
          placaCorMultiplos, tvPlacaItem, tvTimerItem, txtNumeroTicketsPlaca);
    }
    // Converts the last id tried into its full resource name. For example, a missing
    // txt_numero_tickets_placa gives a message ending in package:id/txt_numero_tickets_placa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
