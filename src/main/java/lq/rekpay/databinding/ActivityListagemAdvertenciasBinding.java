/*
 * Gives typed access to the views of the activity_listagem_advertencias layout, so callers do not
 * look up views by id themselves. Either inflate overload builds the view tree, can attach it to a
 * parent, and passes it to bind. bind looks up each required view in a fixed order. It either
 * builds a binding holding all 33 references or throws, naming the first id it could not find.
 * Every field is final and set only in the private constructor, so a binding object is either
 * complete or never exists.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * getRoot is the only method the ViewBinding interface requires. The remaining public surface is
 * the view fields and the static factories.
 */
public final class ActivityListagemAdvertenciasBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four period buttons are plain references to views inside the tree. Any click handling or
   * selection state is set by whoever holds the binding.
   */
  @NonNull
  public final Button btAdvertenciasPeriodoAno;

  @NonNull
  public final Button btAdvertenciasPeriodoDia;

  @NonNull
  public final Button btAdvertenciasPeriodoMes;

  @NonNull
  public final Button btAdvertenciasPeriodoPersonalizado;

  @NonNull
  public final CardView cardViewListagemAdvertenciasVeiculo;

  @NonNull
  public final ConstraintLayout clAdvertenciaVeiculo;

  @NonNull
  public final ConstraintLayout clAdvertenciasPeriodoPersonalizado;

  @NonNull
  public final ConstraintLayout clFooterAdvertencias;

  @NonNull
  public final ConstraintLayout clListagemAdvertenciasHeader;

  /**
   * These fields hold the EditText views themselves, not their text. Reading getText() always
   * returns what is on screen at that moment.
   */
  @NonNull
  public final EditText etAdvertenciasDataInicio;

  @NonNull
  public final EditText etAdvertenciasDataTermino;

  @NonNull
  public final EditText etAdvertenciasNroTicket;

  /**
   * The guidelines are looked up and required like every other view. A layout that drops or
   * renames one of them makes bind throw, even if no caller ever touches the field.
   */
  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageViewListagemAdvertenciasHeaderVoltar;

  @NonNull
  public final ImageView ivAdvertenciaSearchDataPersonalizado;

  @NonNull
  public final TextView lbQuitarTodas;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * The RecyclerView is only located here. No adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView listAdvertencias;

  @NonNull
  public final ProgressBar pbAdvertencias;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView tvAdvertenciaPlacaVeiculo;

  @NonNull
  public final TextView tvAdvertenciaTituloVeiculo;

  @NonNull
  public final TextView tvAdvertenciasCountTotalResultado;

  @NonNull
  public final TextView tvEstacionarApelidoVeiculo;

  @NonNull
  public final TextView txtValorMaximoRecarga;

  @NonNull
  public final TextView zapayContatoApelido;

  /**
   * Private, so bind is the only way to create an instance. Each argument has already passed its
   * null check by the time this runs.
   */
  private ActivityListagemAdvertenciasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAdvertenciasPeriodoAno, @NonNull Button btAdvertenciasPeriodoDia,
      @NonNull Button btAdvertenciasPeriodoMes, @NonNull Button btAdvertenciasPeriodoPersonalizado,
      @NonNull CardView cardViewListagemAdvertenciasVeiculo,
      @NonNull ConstraintLayout clAdvertenciaVeiculo,
      @NonNull ConstraintLayout clAdvertenciasPeriodoPersonalizado,
      @NonNull ConstraintLayout clFooterAdvertencias,
      @NonNull ConstraintLayout clListagemAdvertenciasHeader,
      @NonNull EditText etAdvertenciasDataInicio, @NonNull EditText etAdvertenciasDataTermino,
      @NonNull EditText etAdvertenciasNroTicket, @NonNull Guideline guideline16,
      @NonNull Guideline guideline21, @NonNull Guideline guideline22, @NonNull ImageView imageView11,
      @NonNull ImageView imageViewListagemAdvertenciasHeaderVoltar,
      @NonNull ImageView ivAdvertenciaSearchDataPersonalizado, @NonNull TextView lbQuitarTodas,
      @NonNull LinearLayout linearLayout7, @NonNull RecyclerView listAdvertencias,
      @NonNull ProgressBar pbAdvertencias, @NonNull ScrollView scrollView2,
      @NonNull TextView textView19, @NonNull TextView textView49, @NonNull TextView textView61,
      @NonNull TextView textView67, @NonNull TextView tvAdvertenciaPlacaVeiculo,
      @NonNull TextView tvAdvertenciaTituloVeiculo,
      @NonNull TextView tvAdvertenciasCountTotalResultado,
      @NonNull TextView tvEstacionarApelidoVeiculo, @NonNull TextView txtValorMaximoRecarga,
      @NonNull TextView zapayContatoApelido) {
    // Plain one-to-one assignments. Their order has no effect because every value is already
    // resolved.
    this.rootView = rootView;
    this.btAdvertenciasPeriodoAno = btAdvertenciasPeriodoAno;
    this.btAdvertenciasPeriodoDia = btAdvertenciasPeriodoDia;
    this.btAdvertenciasPeriodoMes = btAdvertenciasPeriodoMes;
    this.btAdvertenciasPeriodoPersonalizado = btAdvertenciasPeriodoPersonalizado;
    this.cardViewListagemAdvertenciasVeiculo = cardViewListagemAdvertenciasVeiculo;
    this.clAdvertenciaVeiculo = clAdvertenciaVeiculo;
    this.clAdvertenciasPeriodoPersonalizado = clAdvertenciasPeriodoPersonalizado;
    this.clFooterAdvertencias = clFooterAdvertencias;
    this.clListagemAdvertenciasHeader = clListagemAdvertenciasHeader;
    this.etAdvertenciasDataInicio = etAdvertenciasDataInicio;
    this.etAdvertenciasDataTermino = etAdvertenciasDataTermino;
    this.etAdvertenciasNroTicket = etAdvertenciasNroTicket;
    this.guideline16 = guideline16;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.imageView11 = imageView11;
    this.imageViewListagemAdvertenciasHeaderVoltar = imageViewListagemAdvertenciasHeaderVoltar;
    this.ivAdvertenciaSearchDataPersonalizado = ivAdvertenciaSearchDataPersonalizado;
    this.lbQuitarTodas = lbQuitarTodas;
    this.linearLayout7 = linearLayout7;
    this.listAdvertencias = listAdvertencias;
    this.pbAdvertencias = pbAdvertencias;
    this.scrollView2 = scrollView2;
    this.textView19 = textView19;
    this.textView49 = textView49;
    this.textView61 = textView61;
    this.textView67 = textView67;
    this.tvAdvertenciaPlacaVeiculo = tvAdvertenciaPlacaVeiculo;
    this.tvAdvertenciaTituloVeiculo = tvAdvertenciaTituloVeiculo;
    this.tvAdvertenciasCountTotalResultado = tvAdvertenciasCountTotalResultado;
    this.tvEstacionarApelidoVeiculo = tvEstacionarApelidoVeiculo;
    this.txtValorMaximoRecarga = txtValorMaximoRecarga;
    this.zapayContatoApelido = zapayContatoApelido;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, so repeated calls give the same instance and never
    // re-inflate.
    return rootView;
  }

  @NonNull
  public static ActivityListagemAdvertenciasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container. The
    // tree is left detached, for example for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListagemAdvertenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container type. The
    // false flag defers attaching to the check below, so the returned root is always the layout's
    // own root view.
    View root = inflater.inflate(R.layout.activity_listagem_advertencias, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is invoked on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityListagemAdvertenciasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks run top to bottom and the first null wins. For example, if both pb_advertencias and
    // textView19 are absent, the error names pb_advertencias because it is checked earlier.
    missingId: {
      id = R.id.bt_advertencias_periodo_ano;
      // findChildViewById searches the views beneath rootView. A view found with the right id but
      // the wrong class fails the Button assignment with a ClassCastException rather than the
      // missing-view error.
      Button btAdvertenciasPeriodoAno = ViewBindings.findChildViewById(rootView, id);
      if (btAdvertenciasPeriodoAno == null) {
        break missingId;
      }

      id = R.id.bt_advertencias_periodo_dia;
      Button btAdvertenciasPeriodoDia = ViewBindings.findChildViewById(rootView, id);
      if (btAdvertenciasPeriodoDia == null) {
        break missingId;
      }

      id = R.id.bt_advertencias_periodo_mes;
      Button btAdvertenciasPeriodoMes = ViewBindings.findChildViewById(rootView, id);
      if (btAdvertenciasPeriodoMes == null) {
        break missingId;
      }

      id = R.id.bt_advertencias_periodo_personalizado;
      Button btAdvertenciasPeriodoPersonalizado = ViewBindings.findChildViewById(rootView, id);
      if (btAdvertenciasPeriodoPersonalizado == null) {
        break missingId;
      }

      id = R.id.cardView_listagem_advertencias_veiculo;
      CardView cardViewListagemAdvertenciasVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewListagemAdvertenciasVeiculo == null) {
        break missingId;
      }

      id = R.id.cl_advertencia_veiculo;
      ConstraintLayout clAdvertenciaVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (clAdvertenciaVeiculo == null) {
        break missingId;
      }

      id = R.id.cl_advertencias_periodo_personalizado;
      ConstraintLayout clAdvertenciasPeriodoPersonalizado = ViewBindings.findChildViewById(rootView, id);
      if (clAdvertenciasPeriodoPersonalizado == null) {
        break missingId;
      }

      id = R.id.cl_footer_advertencias;
      ConstraintLayout clFooterAdvertencias = ViewBindings.findChildViewById(rootView, id);
      if (clFooterAdvertencias == null) {
        break missingId;
      }

      id = R.id.cl_listagem_advertencias_header;
      ConstraintLayout clListagemAdvertenciasHeader = ViewBindings.findChildViewById(rootView, id);
      if (clListagemAdvertenciasHeader == null) {
        break missingId;
      }

      id = R.id.et_advertencias_data_inicio;
      EditText etAdvertenciasDataInicio = ViewBindings.findChildViewById(rootView, id);
      if (etAdvertenciasDataInicio == null) {
        break missingId;
      }

      id = R.id.et_advertencias_data_termino;
      EditText etAdvertenciasDataTermino = ViewBindings.findChildViewById(rootView, id);
      if (etAdvertenciasDataTermino == null) {
        break missingId;
      }

      id = R.id.et_advertencias_nro_ticket;
      EditText etAdvertenciasNroTicket = ViewBindings.findChildViewById(rootView, id);
      if (etAdvertenciasNroTicket == null) {
        break missingId;
      }

      // The three guidelines are checked one after another. guideline16 is probed before
      // guideline21 and guideline22, which decides which id is reported when several are gone.
      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView_listagem_advertencias_header_voltar;
      ImageView imageViewListagemAdvertenciasHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListagemAdvertenciasHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.iv_advertencia_search_data_personalizado;
      ImageView ivAdvertenciaSearchDataPersonalizado = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertenciaSearchDataPersonalizado == null) {
        break missingId;
      }

      id = R.id.lbQuitarTodas;
      TextView lbQuitarTodas = ViewBindings.findChildViewById(rootView, id);
      if (lbQuitarTodas == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // A RecyclerView found under a different class in the layout would fail the assignment with
      // a cast error here.
      id = R.id.list_advertencias;
      RecyclerView listAdvertencias = ViewBindings.findChildViewById(rootView, id);
      if (listAdvertencias == null) {
        break missingId;
      }

      id = R.id.pb_advertencias;
      ProgressBar pbAdvertencias = ViewBindings.findChildViewById(rootView, id);
      if (pbAdvertencias == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.tv_advertencia_placa_veiculo;
      TextView tvAdvertenciaPlacaVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertenciaPlacaVeiculo == null) {
        break missingId;
      }

      id = R.id.tv_advertencia_titulo_veiculo;
      TextView tvAdvertenciaTituloVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertenciaTituloVeiculo == null) {
        break missingId;
      }

      id = R.id.tv_advertencias_count_total_resultado;
      TextView tvAdvertenciasCountTotalResultado = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertenciasCountTotalResultado == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_apelido_veiculo;
      TextView tvEstacionarApelidoVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarApelidoVeiculo == null) {
        break missingId;
      }

      id = R.id.txtValorMaximoRecarga;
      TextView txtValorMaximoRecarga = ViewBindings.findChildViewById(rootView, id);
      if (txtValorMaximoRecarga == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 33 views exist, and control falls through to
      // the constructor.
      id = R.id.zapay_contato_apelido;
      TextView zapayContatoApelido = ViewBindings.findChildViewById(rootView, id);
      if (zapayContatoApelido == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds. A root that is not a
      // ConstraintLayout therefore raises ClassCastException, not the missing-view message.
      return new ActivityListagemAdvertenciasBinding((ConstraintLayout) rootView,
          btAdvertenciasPeriodoAno, btAdvertenciasPeriodoDia, btAdvertenciasPeriodoMes,
          btAdvertenciasPeriodoPersonalizado, cardViewListagemAdvertenciasVeiculo,
          clAdvertenciaVeiculo, clAdvertenciasPeriodoPersonalizado, clFooterAdvertencias,
          clListagemAdvertenciasHeader, etAdvertenciasDataInicio, etAdvertenciasDataTermino,
          etAdvertenciasNroTicket, guideline16, guideline21, guideline22, imageView11,
          imageViewListagemAdvertenciasHeaderVoltar, ivAdvertenciaSearchDataPersonalizado,
          lbQuitarTodas, linearLayout7, listAdvertencias, pbAdvertencias, scrollView2, textView19,
          textView49, textView61, textView67, tvAdvertenciaPlacaVeiculo, tvAdvertenciaTituloVeiculo,
          tvAdvertenciasCountTotalResultado, tvEstacionarApelidoVeiculo, txtValorMaximoRecarga,
          zapayContatoApelido);
    }
    // Reached only through a break, so id holds the failing lookup. getResourceName turns it into
    // the package:type/entry form, ending for example in id/textView61.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null. A successful bind therefore
    // never yields a partial binding, and callers need no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
