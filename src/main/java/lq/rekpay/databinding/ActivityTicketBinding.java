/*
 * Binds the views of the activity_ticket layout to typed fields, so callers can reach them without
 * their own id lookups. Either inflate overload builds the view tree from R.layout.activity_ticket
 * and passes it to bind. bind can also be called directly on a tree that is already inflated. bind
 * resolves every required id in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find. The object holds only the root and the looked-up
 * views, all final and never reassigned.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import lq.rekpay.R;

/**
 * The class is final and has only a private constructor, so instances come only from bind, whether
 * called directly or through inflate.
 */
public final class ActivityTicketBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot. Its type is ConstraintLayout
   * because bind casts the root to that class before building the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTicketEstender;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final ConstraintLayout clAlertaRelogio;

  @NonNull
  public final ConstraintLayout clTicketHeader;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageViewTicketHeaderVoltar;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final TextView mensalidadeObsTextView;

  @NonNull
  public final PageIndicatorView pageTicketIndicator;

  @NonNull
  public final ProgressBar pbTicketMain;

  @NonNull
  public final RecyclerView recycleViewTickets;

  @NonNull
  public final ScrollView svTicketMain;

  @NonNull
  public final TextView termosTextView;

  @NonNull
  public final TextView textView54;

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

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textViewLbCpfCnpj;

  @NonNull
  public final TextView ticketArea;

  @NonNull
  public final TextView ticketBox;

  @NonNull
  public final TextView ticketCidade;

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
  public final TextView ticketInicio;

  @NonNull
  public final ImageView ticketLogo;

  @NonNull
  public final TextView ticketMsg;

  @NonNull
  public final TextView ticketNumero;

  @NonNull
  public final ImageView ticketPeriodoOrientacao;

  @NonNull
  public final TextView ticketPlaca;

  @NonNull
  public final TextView ticketTempo;

  @NonNull
  public final TextView ticketTitulo;

  @NonNull
  public final TextView ticketValidade;

  @NonNull
  public final TextView ticketValor;

  /**
   * Stores the views as given, without checks, and relies on bind having rejected every null
   * lookup. Many parameters share the TextView or ConstraintLayout type, so swapping two of them
   * in the call in bind would still compile but would bind the wrong views. The argument order
   * there must track this parameter list exactly.
   */
  private ActivityTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTicketEstender, @NonNull CircularProgressIndicator circularProgress,
      @NonNull ConstraintLayout clAlertaRelogio, @NonNull ConstraintLayout clTicketHeader,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout constraintLayout17,
      @NonNull Guideline guideline26, @NonNull Guideline guideline27,
      @NonNull ImageView imageView14, @NonNull ImageView imageViewTicketHeaderVoltar,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrev,
      @NonNull TextView mensalidadeObsTextView, @NonNull PageIndicatorView pageTicketIndicator,
      @NonNull ProgressBar pbTicketMain, @NonNull RecyclerView recycleViewTickets,
      @NonNull ScrollView svTicketMain, @NonNull TextView termosTextView,
      @NonNull TextView textView54, @NonNull TextView textView62, @NonNull TextView textView65,
      @NonNull TextView textView66, @NonNull TextView textView68, @NonNull TextView textView69,
      @NonNull TextView textView70, @NonNull TextView textView71, @NonNull TextView textView72,
      @NonNull TextView textViewLbCpfCnpj, @NonNull TextView ticketArea, @NonNull TextView ticketBox,
      @NonNull TextView ticketCidade, @NonNull ConstraintLayout ticketCorDir,
      @NonNull ConstraintLayout ticketCorEsq, @NonNull TextView ticketCpfCnpjCliente,
      @NonNull TextView ticketCpfCnpjFilial, @NonNull TextView ticketFilial,
      @NonNull TextView ticketInicio, @NonNull ImageView ticketLogo, @NonNull TextView ticketMsg,
      @NonNull TextView ticketNumero, @NonNull ImageView ticketPeriodoOrientacao,
      @NonNull TextView ticketPlaca, @NonNull TextView ticketTempo, @NonNull TextView ticketTitulo,
      @NonNull TextView ticketValidade, @NonNull TextView ticketValor) {
    this.rootView = rootView;
    this.buttonTicketEstender = buttonTicketEstender;
    this.circularProgress = circularProgress;
    this.clAlertaRelogio = clAlertaRelogio;
    this.clTicketHeader = clTicketHeader;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout17 = constraintLayout17;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.imageView14 = imageView14;
    this.imageViewTicketHeaderVoltar = imageViewTicketHeaderVoltar;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.mensalidadeObsTextView = mensalidadeObsTextView;
    this.pageTicketIndicator = pageTicketIndicator;
    this.pbTicketMain = pbTicketMain;
    this.recycleViewTickets = recycleViewTickets;
    this.svTicketMain = svTicketMain;
    this.termosTextView = termosTextView;
    this.textView54 = textView54;
    this.textView62 = textView62;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textViewLbCpfCnpj = textViewLbCpfCnpj;
    this.ticketArea = ticketArea;
    this.ticketBox = ticketBox;
    this.ticketCidade = ticketCidade;
    this.ticketCorDir = ticketCorDir;
    this.ticketCorEsq = ticketCorEsq;
    this.ticketCpfCnpjCliente = ticketCpfCnpjCliente;
    this.ticketCpfCnpjFilial = ticketCpfCnpjFilial;
    this.ticketFilial = ticketFilial;
    this.ticketInicio = ticketInicio;
    this.ticketLogo = ticketLogo;
    this.ticketMsg = ticketMsg;
    this.ticketNumero = ticketNumero;
    this.ticketPeriodoOrientacao = ticketPeriodoOrientacao;
    this.ticketPlaca = ticketPlaca;
    this.ticketTempo = ticketTempo;
    this.ticketTitulo = ticketTitulo;
    this.ticketValidade = ticketValidade;
    this.ticketValor = ticketValor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout, which narrows the View
    // return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. Without a container, the inflater cannot build
    // layout parameters for the root, so the layout attributes on the root are not applied until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws.
   */
  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own top view rather
    // than parent, even when attaching is wanted. parent, when given, still supplies the layout
    // parameters for that top view.
    View root = inflater.inflate(R.layout.activity_ticket, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view, which bind
      // needs to find the child ids and to cast to ConstraintLayout.
      parent.addView(root);
    }
    // If bind throws here because an id is missing and attachToParent was true, root has already
    // been added to parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose top view is a ConstraintLayout and that contains every
   * required id beneath it. No partially filled binding is ever returned: the method either
   * returns all views or throws.
   */
  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that failed.
    // Example: if ticketLogo is absent but every earlier view is present, control leaves at its
    // check with id equal to R.id.ticketLogo, and the ids after it are never examined.
    missingId: {
      id = R.id.button_ticket_estender;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. Its result is cast to the declared local type, so a view with this id but an
      // unrelated class throws ClassCastException here instead of breaking out.
      Button buttonTicketEstender = ViewBindings.findChildViewById(rootView, id);
      if (buttonTicketEstender == null) {
        break missingId;
      }

      id = R.id.circular_progress;
      // CircularProgressIndicator comes from an external library. The layout must use that class,
      // or a subclass of it, under this id for the assignment to succeed.
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.clAlertaRelogio;
      ConstraintLayout clAlertaRelogio = ViewBindings.findChildViewById(rootView, id);
      if (clAlertaRelogio == null) {
        break missingId;
      }

      id = R.id.cl_ticket_header;
      ConstraintLayout clTicketHeader = ViewBindings.findChildViewById(rootView, id);
      if (clTicketHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      // Guidelines are looked up and required like any other view. Removing one from the layout
      // makes bind throw, even if no code reads this field.
      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView_ticket_header_voltar;
      ImageView imageViewTicketHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTicketHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrev;
      ImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.mensalidadeObsTextView;
      TextView mensalidadeObsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mensalidadeObsTextView == null) {
        break missingId;
      }

      // As with the progress indicator, the view under this id must be the library's
      // PageIndicatorView or a subclass of it.
      id = R.id.pageTicketIndicator;
      PageIndicatorView pageTicketIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageTicketIndicator == null) {
        break missingId;
      }

      id = R.id.pb_ticket_main;
      ProgressBar pbTicketMain = ViewBindings.findChildViewById(rootView, id);
      if (pbTicketMain == null) {
        break missingId;
      }

      id = R.id.recycleViewTickets;
      RecyclerView recycleViewTickets = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTickets == null) {
        break missingId;
      }

      id = R.id.sv_ticket_main;
      ScrollView svTicketMain = ViewBindings.findChildViewById(rootView, id);
      if (svTicketMain == null) {
        break missingId;
      }

      id = R.id.termosTextView;
      TextView termosTextView = ViewBindings.findChildViewById(rootView, id);
      if (termosTextView == null) {
        break missingId;
      }

      // The numbered TextView ids are required just like the descriptive ones. Renaming one in the
      // layout removes the R.id constant used here, so this line stops compiling until it is
      // updated.
      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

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

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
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

      id = R.id.ticketInicio;
      TextView ticketInicio = ViewBindings.findChildViewById(rootView, id);
      if (ticketInicio == null) {
        break missingId;
      }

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

      id = R.id.ticketValidade;
      TextView ticketValidade = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidade == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every required view was found.
      id = R.id.ticketValor;
      TextView ticketValor = ViewBindings.findChildViewById(rootView, id);
      if (ticketValor == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups have succeeded. A root of the wrong class
      // therefore surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityTicketBinding((ConstraintLayout) rootView, buttonTicketEstender,
          circularProgress, clAlertaRelogio, clTicketHeader, constraintLayout13, constraintLayout17,
          guideline26, guideline27, imageView14, imageViewTicketHeaderVoltar, imgNext, imgPrev,
          mensalidadeObsTextView, pageTicketIndicator, pbTicketMain, recycleViewTickets,
          svTicketMain, termosTextView, textView54, textView62, textView65, textView66, textView68,
          textView69, textView70, textView71, textView72, textViewLbCpfCnpj, ticketArea, ticketBox,
          ticketCidade, ticketCorDir, ticketCorEsq, ticketCpfCnpjCliente, ticketCpfCnpjFilial,
          ticketFilial, ticketInicio, ticketLogo, ticketMsg, ticketNumero, ticketPeriodoOrientacao,
          ticketPlaca, ticketTempo, ticketTitulo, ticketValidade, ticketValor);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name found above. Callers see a NullPointerException
    // instead of receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
