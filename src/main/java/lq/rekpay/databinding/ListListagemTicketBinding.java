/*
 * Binds a large ConstraintLayout layout with 35 required descendants: three nested
 * ConstraintLayouts, one Guideline, three ImageViews and 28 TextViews. inflate builds the tree and
 * passes its root to bind. bind looks up every child by id in one fixed sequence, breaks out of
 * the labelled block at the first one absent and throws with that id's resource name. When all are
 * found, the private constructor stores them, so each public field of a finished binding refers to
 * a real view below the root.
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

public final class ListListagemTicketBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. No public field refers to the root, since every public field is
   * found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three nested ConstraintLayouts, together with ticketCorDir and ticketCorEsq. All three
   * are searched for below the root rather than being the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout13;

  /**
   * The only Guideline in the binding. It is required, so a layout that omits it fails bind even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline guideline27;

  /**
   * The textView fields run 62, 65, 66, 68, 69, 70 and 71. Ids 63, 64 and 67 are never looked up,
   * so their presence or absence does not affect bind.
   */
  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  /**
   * Like every TextView field here, this one is required. Declaring it as a TextView means the
   * view under its id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView textViewLbCpfCnpj;

  @NonNull
  public final TextView ticketArea;

  @NonNull
  public final TextView ticketBox;

  @NonNull
  public final TextView ticketCidade;

  /**
   * Declared as a ConstraintLayout rather than a plain View, so the view with this id must be a
   * ConstraintLayout when bind casts the lookup result.
   */
  @NonNull
  public final ConstraintLayout ticketCorDir;

  @NonNull
  public final ConstraintLayout ticketCorEsq;

  @NonNull
  public final TextView ticketCpfCnpjCliente;

  @NonNull
  public final TextView ticketCpfCnpjFilial;

  @NonNull
  public final TextView ticketFilial;

  @NonNull
  public final TextView ticketFilial2;

  /**
   * One of three ImageViews, together with ticketPeriodoOrientacao and ticketQrCode. Apart from
   * the layouts and guideline27, every other child is a TextView.
   */
  @NonNull
  public final ImageView ticketLogo;

  @NonNull
  public final TextView ticketMsg;

  @NonNull
  public final TextView ticketNumero;

  @NonNull
  public final TextView ticketObs;

  @NonNull
  public final ImageView ticketPeriodoOrientacao;

  @NonNull
  public final TextView ticketPlaca;

  @NonNull
  public final ImageView ticketQrCode;

  @NonNull
  public final TextView ticketTempo;

  @NonNull
  public final TextView ticketTitulo;

  @NonNull
  public final TextView ticketValidade;

  @NonNull
  public final TextView ticketValidadeLabel;

  @NonNull
  public final TextView ticketValor;

  @NonNull
  public final TextView txtTicketEmissao;

  @NonNull
  public final TextView txtTicketEmissaoTitulo;

  @NonNull
  public final TextView txtTicketInicio;

  @NonNull
  public final TextView txtTicketInicioTitulo;

  /**
   * Takes the root and then the 35 children in exactly the order that bind finds them. Since it is
   * private and bind only calls it after every lookup has returned non-null, no field is ever left
   * null.
   */
  private ListListagemTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout13, @NonNull Guideline guideline27,
      @NonNull TextView textView62, @NonNull TextView textView65, @NonNull TextView textView66,
      @NonNull TextView textView68, @NonNull TextView textView69, @NonNull TextView textView70,
      @NonNull TextView textView71, @NonNull TextView textViewLbCpfCnpj,
      @NonNull TextView ticketArea, @NonNull TextView ticketBox, @NonNull TextView ticketCidade,
      @NonNull ConstraintLayout ticketCorDir, @NonNull ConstraintLayout ticketCorEsq,
      @NonNull TextView ticketCpfCnpjCliente, @NonNull TextView ticketCpfCnpjFilial,
      @NonNull TextView ticketFilial, @NonNull TextView ticketFilial2,
      @NonNull ImageView ticketLogo, @NonNull TextView ticketMsg, @NonNull TextView ticketNumero,
      @NonNull TextView ticketObs, @NonNull ImageView ticketPeriodoOrientacao,
      @NonNull TextView ticketPlaca, @NonNull ImageView ticketQrCode, @NonNull TextView ticketTempo,
      @NonNull TextView ticketTitulo, @NonNull TextView ticketValidade,
      @NonNull TextView ticketValidadeLabel, @NonNull TextView ticketValor,
      @NonNull TextView txtTicketEmissao, @NonNull TextView txtTicketEmissaoTitulo,
      @NonNull TextView txtTicketInicio, @NonNull TextView txtTicketInicioTitulo) {
    this.rootView = rootView;
    this.constraintLayout13 = constraintLayout13;
    this.guideline27 = guideline27;
    this.textView62 = textView62;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textViewLbCpfCnpj = textViewLbCpfCnpj;
    this.ticketArea = ticketArea;
    this.ticketBox = ticketBox;
    this.ticketCidade = ticketCidade;
    this.ticketCorDir = ticketCorDir;
    this.ticketCorEsq = ticketCorEsq;
    this.ticketCpfCnpjCliente = ticketCpfCnpjCliente;
    this.ticketCpfCnpjFilial = ticketCpfCnpjFilial;
    this.ticketFilial = ticketFilial;
    this.ticketFilial2 = ticketFilial2;
    this.ticketLogo = ticketLogo;
    this.ticketMsg = ticketMsg;
    this.ticketNumero = ticketNumero;
    this.ticketObs = ticketObs;
    this.ticketPeriodoOrientacao = ticketPeriodoOrientacao;
    this.ticketPlaca = ticketPlaca;
    this.ticketQrCode = ticketQrCode;
    this.ticketTempo = ticketTempo;
    this.ticketTitulo = ticketTitulo;
    this.ticketValidade = ticketValidade;
    this.ticketValidadeLabel = ticketValidadeLabel;
    this.ticketValor = ticketValor;
    this.txtTicketEmissao = txtTicketEmissao;
    this.txtTicketEmissaoTitulo = txtTicketEmissaoTitulo;
    this.txtTicketInicio = txtTicketInicio;
    this.txtTicketInicioTitulo = txtTicketInicioTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, because the code calls addView on it
    // directly after inflating.
    View root = inflater.inflate(R.layout.list_listagem_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next one runs. A single absent id ends the search at once,
   * and the ids after it are never checked.
   */
  @NonNull
  public static ListListagemTicketBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Ids are tried in this sequence, which matches the field order. Reordering the steps
      // changes which id is reported when several are absent.
      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      // textView62 through textView71 are each checked separately. A layout missing any one of
      // them fails bind with that view's id.
      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textViewLbCpfCnpj;
      TextView textViewLbCpfCnpj = ViewBindings.findChildViewById(rootView, id);
      if (textViewLbCpfCnpj == null) {
        break missingId;
      }

      id = R.id.ticketArea;
      TextView ticketArea = ViewBindings.findChildViewById(rootView, id);
      if (ticketArea == null) {
        break missingId;
      }

      id = R.id.ticketBox;
      TextView ticketBox = ViewBindings.findChildViewById(rootView, id);
      if (ticketBox == null) {
        break missingId;
      }

      id = R.id.ticketCidade;
      TextView ticketCidade = ViewBindings.findChildViewById(rootView, id);
      if (ticketCidade == null) {
        break missingId;
      }

      // ticketCorDir and ticketCorEsq are looked up as ConstraintLayouts. A view of another class
      // under either id throws ClassCastException at this assignment instead of reaching the
      // missing-view message.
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

      id = R.id.ticketCpfCnpjCliente;
      TextView ticketCpfCnpjCliente = ViewBindings.findChildViewById(rootView, id);
      if (ticketCpfCnpjCliente == null) {
        break missingId;
      }

      id = R.id.ticketCpfCnpjFilial;
      TextView ticketCpfCnpjFilial = ViewBindings.findChildViewById(rootView, id);
      if (ticketCpfCnpjFilial == null) {
        break missingId;
      }

      id = R.id.ticketFilial;
      TextView ticketFilial = ViewBindings.findChildViewById(rootView, id);
      if (ticketFilial == null) {
        break missingId;
      }

      id = R.id.ticketFilial2;
      TextView ticketFilial2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketFilial2 == null) {
        break missingId;
      }

      // The three ImageView lookups are spread through the sequence, at ticketLogo,
      // ticketPeriodoOrientacao and ticketQrCode, rather than grouped by type. Their place in the
      // order follows the field order.
      id = R.id.ticketLogo;
      ImageView ticketLogo = ViewBindings.findChildViewById(rootView, id);
      if (ticketLogo == null) {
        break missingId;
      }

      id = R.id.ticketMsg;
      TextView ticketMsg = ViewBindings.findChildViewById(rootView, id);
      if (ticketMsg == null) {
        break missingId;
      }

      id = R.id.ticketNumero;
      TextView ticketNumero = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumero == null) {
        break missingId;
      }

      id = R.id.ticketObs;
      TextView ticketObs = ViewBindings.findChildViewById(rootView, id);
      if (ticketObs == null) {
        break missingId;
      }

      id = R.id.ticketPeriodoOrientacao;
      ImageView ticketPeriodoOrientacao = ViewBindings.findChildViewById(rootView, id);
      if (ticketPeriodoOrientacao == null) {
        break missingId;
      }

      id = R.id.ticketPlaca;
      TextView ticketPlaca = ViewBindings.findChildViewById(rootView, id);
      if (ticketPlaca == null) {
        break missingId;
      }

      id = R.id.ticketQrCode;
      ImageView ticketQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ticketQrCode == null) {
        break missingId;
      }

      id = R.id.ticketTempo;
      TextView ticketTempo = ViewBindings.findChildViewById(rootView, id);
      if (ticketTempo == null) {
        break missingId;
      }

      id = R.id.ticketTitulo;
      TextView ticketTitulo = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitulo == null) {
        break missingId;
      }

      // ticketValidade is checked before ticketValidadeLabel. If both are absent, the message
      // names ticketValidade.
      id = R.id.ticketValidade;
      TextView ticketValidade = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidade == null) {
        break missingId;
      }

      id = R.id.ticketValidadeLabel;
      TextView ticketValidadeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidadeLabel == null) {
        break missingId;
      }

      id = R.id.ticketValor;
      TextView ticketValor = ViewBindings.findChildViewById(rootView, id);
      if (ticketValor == null) {
        break missingId;
      }

      // The four txtTicket ids come last. They are reached only when all 31 earlier lookups have
      // succeeded.
      id = R.id.txtTicketEmissao;
      TextView txtTicketEmissao = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketEmissao == null) {
        break missingId;
      }

      id = R.id.txtTicketEmissaoTitulo;
      TextView txtTicketEmissaoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketEmissaoTitulo == null) {
        break missingId;
      }

      id = R.id.txtTicketInicio;
      TextView txtTicketInicio = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketInicio == null) {
        break missingId;
      }

      id = R.id.txtTicketInicioTitulo;
      TextView txtTicketInicioTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketInicioTitulo == null) {
        break missingId;
      }

      // The root is cast only now. A root that is not a ConstraintLayout yet contains all 35 ids
      // throws ClassCastException at this point.
      return new ListListagemTicketBinding((ConstraintLayout) rootView, constraintLayout13,
          guideline27, textView62, textView65, textView66, textView68, textView69, textView70,
          textView71, textViewLbCpfCnpj, ticketArea, ticketBox, ticketCidade, ticketCorDir,
          ticketCorEsq, ticketCpfCnpjCliente, ticketCpfCnpjFilial, ticketFilial, ticketFilial2,
          ticketLogo, ticketMsg, ticketNumero, ticketObs, ticketPeriodoOrientacao, ticketPlaca,
          ticketQrCode, ticketTempo, ticketTitulo, ticketValidade, ticketValidadeLabel, ticketValor,
          txtTicketEmissao, txtTicketEmissaoTitulo, txtTicketInicio, txtTicketInicioTitulo);
    }
    // Example: if ticketObs and ticketQrCode are both absent, ticketObs is looked up first. id
    // then holds R.id.ticketObs and the message ends in "id/ticketObs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
