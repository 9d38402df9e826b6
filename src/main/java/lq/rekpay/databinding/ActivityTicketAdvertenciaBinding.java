/*
 * Binds the views of the activity_ticket_advertencia layout to typed final fields so callers can
 * reach them without their own lookups. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up 21 required child views by resource ID in a fixed order and passes
 * them to the private constructor. If any lookup fails, no binding is built and a
 * NullPointerException names the missing ID. The root view must be a ConstraintLayout, because
 * bind casts it before building the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Instances come only from bind, since the constructor is private, so every field holds a view
 * whose lookup succeeded.
 */
public final class ActivityTicketAdvertenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final ImageView ivTicketAdvVoltar;

  @NonNull
  public final TextView mensalidadeObsTextView;

  @NonNull
  public final ConstraintLayout placaCorMultiplos;

  @NonNull
  public final RecyclerView rvTicketAdvs;

  @NonNull
  public final ScrollView scrollViewAdvertencias;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textViewLbCpfCnpjAdvs;

  @NonNull
  public final TextView textViewTicketCpfcnpjAdvs;

  @NonNull
  public final TextView textViewTicketEmpresaAdvs;

  @NonNull
  public final TextView textViewTicketEmpresaCnpjAdvs;

  @NonNull
  public final ConstraintLayout ticketCorDir;

  @NonNull
  public final ConstraintLayout ticketCorEsq;

  @NonNull
  public final ImageView ticketLogo;

  @NonNull
  public final TextView ticketTitulo;

  @NonNull
  public final TextView tvDtPagamentoTicketAdvs;

  @NonNull
  public final TextView tvTicketAdvCidade;

  @NonNull
  public final TextView tvTicketAdvValor;

  /**
   * Takes views that bind has already checked for null and only stores them, so no check is
   * repeated here.
   */
  private ActivityTicketAdvertenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout13, @NonNull Guideline guideline27,
      @NonNull ImageView ivTicketAdvVoltar, @NonNull TextView mensalidadeObsTextView,
      @NonNull ConstraintLayout placaCorMultiplos, @NonNull RecyclerView rvTicketAdvs,
      @NonNull ScrollView scrollViewAdvertencias, @NonNull TextView textView18,
      @NonNull TextView textView66, @NonNull TextView textView69,
      @NonNull TextView textViewLbCpfCnpjAdvs, @NonNull TextView textViewTicketCpfcnpjAdvs,
      @NonNull TextView textViewTicketEmpresaAdvs,
      @NonNull TextView textViewTicketEmpresaCnpjAdvs,
      @NonNull ConstraintLayout ticketCorDir, @NonNull ConstraintLayout ticketCorEsq,
      @NonNull ImageView ticketLogo, @NonNull TextView ticketTitulo,
      @NonNull TextView tvDtPagamentoTicketAdvs, @NonNull TextView tvTicketAdvCidade,
      @NonNull TextView tvTicketAdvValor) {
    this.rootView = rootView;
    this.constraintLayout13 = constraintLayout13;
    this.guideline27 = guideline27;
    this.ivTicketAdvVoltar = ivTicketAdvVoltar;
    this.mensalidadeObsTextView = mensalidadeObsTextView;
    this.placaCorMultiplos = placaCorMultiplos;
    this.rvTicketAdvs = rvTicketAdvs;
    this.scrollViewAdvertencias = scrollViewAdvertencias;
    this.textView18 = textView18;
    this.textView66 = textView66;
    this.textView69 = textView69;
    this.textViewLbCpfCnpjAdvs = textViewLbCpfCnpjAdvs;
    this.textViewTicketCpfcnpjAdvs = textViewTicketCpfcnpjAdvs;
    this.textViewTicketEmpresaAdvs = textViewTicketEmpresaAdvs;
    this.textViewTicketEmpresaCnpjAdvs = textViewTicketEmpresaCnpjAdvs;
    this.ticketCorDir = ticketCorDir;
    this.ticketCorEsq = ticketCorEsq;
    this.ticketLogo = ticketLogo;
    this.ticketTitulo = ticketTitulo;
    this.tvDtPagamentoTicketAdvs = tvDtPagamentoTicketAdvs;
    this.tvTicketAdvCidade = tvTicketAdvCidade;
    this.tvTicketAdvValor = tvTicketAdvValor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, the same object that inflate built from the layout.
    return rootView;
  }

  @NonNull
  public static ActivityTicketAdvertenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout's root has no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketAdvertenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflate with attach true returns the parent
    // rather than the layout's root, and bind needs that root to search.
    View root = inflater.inflate(R.layout.activity_ticket_advertencia, parent, false);
    // When attachToParent is true, parent must be non-null, or addView here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached to parent, if requested, before bind searches it.
    return bind(root);
  }

  @NonNull
  public static ActivityTicketAdvertenciaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every successful path returns from inside this labeled block, so the code after it runs only
    // when a break leaves id holding the ID of the failed lookup.
    missingId: {
      id = R.id.constraintLayout13;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none carries the ID; the result is assigned to the declared type, so a view of another
      // type fails with a ClassCastException instead.
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is named; if both guideline27 and ticketLogo are absent, the message names guideline27.
      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.iv_ticket_adv_voltar;
      ImageView ivTicketAdvVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketAdvVoltar == null) {
        break missingId;
      }

      id = R.id.mensalidadeObsTextView;
      TextView mensalidadeObsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mensalidadeObsTextView == null) {
        break missingId;
      }

      id = R.id.placaCorMultiplos;
      ConstraintLayout placaCorMultiplos = ViewBindings.findChildViewById(rootView, id);
      if (placaCorMultiplos == null) {
        break missingId;
      }

      id = R.id.rv_ticket_advs;
      // This lookup is handled like the rest; a RecyclerView that cannot be found stops the
      // binding just as a missing TextView would.
      RecyclerView rvTicketAdvs = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketAdvs == null) {
        break missingId;
      }

      id = R.id.scrollViewAdvertencias;
      ScrollView scrollViewAdvertencias = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAdvertencias == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textViewLbCpfCnpj_advs;
      TextView textViewLbCpfCnpjAdvs = ViewBindings.findChildViewById(rootView, id);
      if (textViewLbCpfCnpjAdvs == null) {
        break missingId;
      }

      id = R.id.textView_ticket_cpfcnpj_advs;
      TextView textViewTicketCpfcnpjAdvs = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketCpfcnpjAdvs == null) {
        break missingId;
      }

      id = R.id.textView_ticket_empresa_advs;
      TextView textViewTicketEmpresaAdvs = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketEmpresaAdvs == null) {
        break missingId;
      }

      id = R.id.textView_ticket_empresa_cnpj_advs;
      TextView textViewTicketEmpresaCnpjAdvs = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketEmpresaCnpjAdvs == null) {
        break missingId;
      }

      id = R.id.ticketCorDir;
      ConstraintLayout ticketCorDir = ViewBindings.findChildViewById(rootView, id);
      if (ticketCorDir == null) {
        break missingId;
      }

      id = R.id.ticketCorEsq;
      ConstraintLayout ticketCorEsq = ViewBindings.findChildViewById(rootView, id);
      if (ticketCorEsq == null) {
        break missingId;
      }

      // Late lookups still depend on all earlier ones, since any earlier break skips them before
      // they run.
      id = R.id.ticketLogo;
      ImageView ticketLogo = ViewBindings.findChildViewById(rootView, id);
      if (ticketLogo == null) {
        break missingId;
      }

      id = R.id.ticketTitulo;
      TextView ticketTitulo = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitulo == null) {
        break missingId;
      }

      id = R.id.tv_dt_pagamento_ticket_advs;
      TextView tvDtPagamentoTicketAdvs = ViewBindings.findChildViewById(rootView, id);
      if (tvDtPagamentoTicketAdvs == null) {
        break missingId;
      }

      id = R.id.tv_ticket_adv_cidade;
      TextView tvTicketAdvCidade = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketAdvCidade == null) {
        break missingId;
      }

      id = R.id.tv_ticket_adv_valor;
      TextView tvTicketAdvValor = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketAdvValor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, after all 21 lookups have succeeded.
      return new ActivityTicketAdvertenciaBinding((ConstraintLayout) rootView, constraintLayout13,
          guideline27, ivTicketAdvVoltar, mensalidadeObsTextView, placaCorMultiplos, rvTicketAdvs,
          scrollViewAdvertencias, textView18, textView66, textView69, textViewLbCpfCnpjAdvs,
          textViewTicketCpfcnpjAdvs, textViewTicketEmpresaAdvs, textViewTicketEmpresaCnpjAdvs,
          ticketCorDir, ticketCorEsq, ticketLogo, ticketTitulo, tvDtPagamentoTicketAdvs,
          tvTicketAdvCidade, tvTicketAdvValor);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // R.id.ticketLogo is reported with the text id/ticketLogo after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers always receive a binding whose fields are
    // all set, or an exception naming the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
