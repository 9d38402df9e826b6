/*
 * Holds typed references to the seventeen required views of the estac_prog_confirmacao layout
 * under a ConstraintLayout root. inflate creates the tree from that layout, optionally adds it to
 * a parent, and always finishes in bind. bind looks each view up by ID in a fixed order and builds
 * the holder only once all seventeen are found. After construction the fields never change, so one
 * instance stays tied to one view tree.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class EstacProgConfirmacaoBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reached only through getRoot, which narrows the return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView estacProgConfirmacaoApelido;

  @NonNull
  public final Button estacProgConfirmacaoCancelar;

  /**
   * car, clock and pin are each an ImageView with a matching ConstraintLayout container field, so
   * the icon and its surrounding box can be reached separately.
   */
  @NonNull
  public final ImageView estacProgConfirmacaoCar;

  @NonNull
  public final ConstraintLayout estacProgConfirmacaoCarContainer;

  @NonNull
  public final TextView estacProgConfirmacaoCidade;

  @NonNull
  public final ImageView estacProgConfirmacaoClock;

  @NonNull
  public final ConstraintLayout estacProgConfirmacaoClockContainer;

  @NonNull
  public final Button estacProgConfirmacaoConfirmar;

  @NonNull
  public final ImageView estacProgConfirmacaoPin;

  @NonNull
  public final ConstraintLayout estacProgConfirmacaoPinContainer;

  @NonNull
  public final TextView estacProgConfirmacaoPlaca;

  @NonNull
  public final TextView estacProgConfirmacaoSubtitle;

  @NonNull
  public final TextView estacProgConfirmacaoTempo;

  @NonNull
  public final TextView estacProgConfirmacaoTitulo;

  @NonNull
  public final TextView estacProgConfirmacaoValor;

  @NonNull
  public final TextView estacProgConfirmacaoZona;

  /**
   * Named after its raw ID rather than a prefixed one; the lookup is scoped to this root, so the
   * same ID in another layout does not clash.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so bind is the only way to build an instance; the parameter order must match the call
   * in bind, since most parameters share a type and a swap would still compile.
   */
  private EstacProgConfirmacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView estacProgConfirmacaoApelido, @NonNull Button estacProgConfirmacaoCancelar,
      @NonNull ImageView estacProgConfirmacaoCar,
      @NonNull ConstraintLayout estacProgConfirmacaoCarContainer,
      @NonNull TextView estacProgConfirmacaoCidade, @NonNull ImageView estacProgConfirmacaoClock,
      @NonNull ConstraintLayout estacProgConfirmacaoClockContainer,
      @NonNull Button estacProgConfirmacaoConfirmar, @NonNull ImageView estacProgConfirmacaoPin,
      @NonNull ConstraintLayout estacProgConfirmacaoPinContainer,
      @NonNull TextView estacProgConfirmacaoPlaca, @NonNull TextView estacProgConfirmacaoSubtitle,
      @NonNull TextView estacProgConfirmacaoTempo, @NonNull TextView estacProgConfirmacaoTitulo,
      @NonNull TextView estacProgConfirmacaoValor, @NonNull TextView estacProgConfirmacaoZona,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.estacProgConfirmacaoApelido = estacProgConfirmacaoApelido;
    this.estacProgConfirmacaoCancelar = estacProgConfirmacaoCancelar;
    this.estacProgConfirmacaoCar = estacProgConfirmacaoCar;
    this.estacProgConfirmacaoCarContainer = estacProgConfirmacaoCarContainer;
    this.estacProgConfirmacaoCidade = estacProgConfirmacaoCidade;
    this.estacProgConfirmacaoClock = estacProgConfirmacaoClock;
    this.estacProgConfirmacaoClockContainer = estacProgConfirmacaoClockContainer;
    this.estacProgConfirmacaoConfirmar = estacProgConfirmacaoConfirmar;
    this.estacProgConfirmacaoPin = estacProgConfirmacaoPin;
    this.estacProgConfirmacaoPinContainer = estacProgConfirmacaoPinContainer;
    this.estacProgConfirmacaoPlaca = estacProgConfirmacaoPlaca;
    this.estacProgConfirmacaoSubtitle = estacProgConfirmacaoSubtitle;
    this.estacProgConfirmacaoTempo = estacProgConfirmacaoTempo;
    this.estacProgConfirmacaoTitulo = estacProgConfirmacaoTitulo;
    this.estacProgConfirmacaoValor = estacProgConfirmacaoValor;
    this.estacProgConfirmacaoZona = estacProgConfirmacaoZona;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static EstacProgConfirmacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstacProgConfirmacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because passing true would return parent instead of the
    // layout root; parent still supplies layout params.
    View root = inflater.inflate(R.layout.estac_prog_confirmacao, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static EstacProgConfirmacaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so later views are never searched
      // once one is missing.
      id = R.id.estac_prog_confirmacao_apelido;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under this ID throws ClassCastException here instead of breaking out.
      TextView estacProgConfirmacaoApelido = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoApelido == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_cancelar;
      // Typed as Button, so a view under this ID that is not a Button fails the cast rather than
      // the null check.
      Button estacProgConfirmacaoCancelar = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoCancelar == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_car;
      ImageView estacProgConfirmacaoCar = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoCar == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_car_container;
      ConstraintLayout estacProgConfirmacaoCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoCarContainer == null) {
        break missingId;
      }

      // Example: if only the cidade view is absent, the four lookups above succeed, id still holds
      // R.id.estac_prog_confirmacao_cidade when the block is left, and the message names
      // lq.rekpay:id/estac_prog_confirmacao_cidade.
      id = R.id.estac_prog_confirmacao_cidade;
      TextView estacProgConfirmacaoCidade = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoCidade == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_clock;
      ImageView estacProgConfirmacaoClock = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoClock == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_clock_container;
      ConstraintLayout estacProgConfirmacaoClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoClockContainer == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_confirmar;
      Button estacProgConfirmacaoConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoConfirmar == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_pin;
      ImageView estacProgConfirmacaoPin = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoPin == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_pin_container;
      ConstraintLayout estacProgConfirmacaoPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoPinContainer == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_placa;
      TextView estacProgConfirmacaoPlaca = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoPlaca == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_subtitle;
      TextView estacProgConfirmacaoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoSubtitle == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_tempo;
      TextView estacProgConfirmacaoTempo = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoTempo == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_titulo;
      TextView estacProgConfirmacaoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoTitulo == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_valor;
      TextView estacProgConfirmacaoValor = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoValor == null) {
        break missingId;
      }

      id = R.id.estac_prog_confirmacao_zona;
      TextView estacProgConfirmacaoZona = ViewBindings.findChildViewById(rootView, id);
      if (estacProgConfirmacaoZona == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast fails with ClassCastException
      // if rootView is not a ConstraintLayout.
      return new EstacProgConfirmacaoBinding((ConstraintLayout) rootView,
          estacProgConfirmacaoApelido, estacProgConfirmacaoCancelar, estacProgConfirmacaoCar,
          estacProgConfirmacaoCarContainer, estacProgConfirmacaoCidade, estacProgConfirmacaoClock,
          estacProgConfirmacaoClockContainer, estacProgConfirmacaoConfirmar, estacProgConfirmacaoPin,
          estacProgConfirmacaoPinContainer, estacProgConfirmacaoPlaca, estacProgConfirmacaoSubtitle,
          estacProgConfirmacaoTempo, estacProgConfirmacaoTitulo, estacProgConfirmacaoValor,
          estacProgConfirmacaoZona, linearLayout);
    }
    // Turns the numeric ID left in id into its package:type/name form so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
