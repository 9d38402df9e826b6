/*
 * Binds the activity_extrato layout to typed references for 23 child views plus the root. Either
 * inflate overload builds the view tree from the layout resource and hands it to bind. bind looks
 * up each required child by resource id under the root, and only when every lookup succeeds does
 * the private constructor store the views in public final fields. The first absent id stops
 * binding with a NullPointerException that names it. The root must be a ConstraintLayout, and
 * getRoot returns it. Each call builds a new, independent binding object.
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
 * Instances can only come from bind, because the constructor is private, so a binding exists only
 * if every view it names was found.
 */
public final class ActivityExtratoBinding implements ViewBinding {
  /**
   * The view bind was given, kept private and returned by getRoot; every other field is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once from a lookup that bind has already null-checked, so
   * code holding a binding does not need to test these fields for null.
   */
  @NonNull
  public final Button btExtratoFiltrar;

  @NonNull
  public final Button btExtratoPeriodoAno;

  @NonNull
  public final Button btExtratoPeriodoDia;

  @NonNull
  public final Button btExtratoPeriodoMes;

  @NonNull
  public final Button btExtratoPeriodoPersonalizado;

  @NonNull
  public final ConstraintLayout clCreditosHeader;

  @NonNull
  public final ConstraintLayout clExtratoFooter;

  @NonNull
  public final ConstraintLayout clExtratoPeriodoPersonalizado;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final EditText etExtratoDataInicio;

  @NonNull
  public final EditText etExtratoDataTermino;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final ImageView imageViewExtratoHeaderVoltar;

  @NonNull
  public final ImageView ivExtratoSearchDataPersonalizado;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView listExtrato;

  @NonNull
  public final TextView nroCartaoTextView;

  @NonNull
  public final ProgressBar pbExtrato;

  @NonNull
  public final ProgressBar pbExtratoAll;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView txtValorMaximoRecarga;

  @NonNull
  public final TextView zapayContatoApelido;

  /**
   * The arguments arrive in the order bind looks them up. The constructor only stores them and
   * does no checks, relying on bind for that.
   */
  private ActivityExtratoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btExtratoFiltrar, @NonNull Button btExtratoPeriodoAno,
      @NonNull Button btExtratoPeriodoDia, @NonNull Button btExtratoPeriodoMes,
      @NonNull Button btExtratoPeriodoPersonalizado, @NonNull ConstraintLayout clCreditosHeader,
      @NonNull ConstraintLayout clExtratoFooter,
      @NonNull ConstraintLayout clExtratoPeriodoPersonalizado,
      @NonNull ConstraintLayout constraintLayout8, @NonNull EditText etExtratoDataInicio,
      @NonNull EditText etExtratoDataTermino, @NonNull Guideline guideline16,
      @NonNull Guideline guideline21, @NonNull ImageView imageViewExtratoHeaderVoltar,
      @NonNull ImageView ivExtratoSearchDataPersonalizado, @NonNull LinearLayout linearLayout7,
      @NonNull RecyclerView listExtrato, @NonNull TextView nroCartaoTextView,
      @NonNull ProgressBar pbExtrato, @NonNull ProgressBar pbExtratoAll,
      @NonNull TextView textView49, @NonNull TextView txtValorMaximoRecarga,
      @NonNull TextView zapayContatoApelido) {
    this.rootView = rootView;
    this.btExtratoFiltrar = btExtratoFiltrar;
    this.btExtratoPeriodoAno = btExtratoPeriodoAno;
    this.btExtratoPeriodoDia = btExtratoPeriodoDia;
    this.btExtratoPeriodoMes = btExtratoPeriodoMes;
    this.btExtratoPeriodoPersonalizado = btExtratoPeriodoPersonalizado;
    this.clCreditosHeader = clCreditosHeader;
    this.clExtratoFooter = clExtratoFooter;
    this.clExtratoPeriodoPersonalizado = clExtratoPeriodoPersonalizado;
    this.constraintLayout8 = constraintLayout8;
    this.etExtratoDataInicio = etExtratoDataInicio;
    this.etExtratoDataTermino = etExtratoDataTermino;
    this.guideline16 = guideline16;
    this.guideline21 = guideline21;
    this.imageViewExtratoHeaderVoltar = imageViewExtratoHeaderVoltar;
    this.ivExtratoSearchDataPersonalizado = ivExtratoSearchDataPersonalizado;
    this.linearLayout7 = linearLayout7;
    this.listExtrato = listExtrato;
    this.nroCartaoTextView = nroCartaoTextView;
    this.pbExtrato = pbExtrato;
    this.pbExtratoAll = pbExtratoAll;
    this.textView49 = textView49;
    this.txtValorMaximoRecarga = txtValorMaximoRecarga;
    this.zapayContatoApelido = zapayContatoApelido;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from, so the layout root's
   * own layout attributes are not turned into params until the view is added somewhere.
   */
  @NonNull
  public static ActivityExtratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is left
    // false here and done by hand below, because inflating with attach set to true returns the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_extrato, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. A null parent with
    // false is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the inflated tree has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree containing these ids, not only one made by inflate. If rootView is not a
   * ConstraintLayout, the cast at the end throws ClassCastException, and only after every lookup
   * has passed.
   */
  @NonNull
  public static ActivityExtratoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block is the single failure exit: any break skips the return and falls to the
    // error code below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.bt_extrato_filtrar;
      // findChildViewById searches below rootView. Its generic result is cast to the declared
      // type, so a view of another class carrying this id causes a ClassCastException rather than
      // a null.
      Button btExtratoFiltrar = ViewBindings.findChildViewById(rootView, id);
      if (btExtratoFiltrar == null) {
        break missingId;
      }

      id = R.id.bt_extrato_periodo_ano;
      Button btExtratoPeriodoAno = ViewBindings.findChildViewById(rootView, id);
      if (btExtratoPeriodoAno == null) {
        break missingId;
      }

      id = R.id.bt_extrato_periodo_dia;
      Button btExtratoPeriodoDia = ViewBindings.findChildViewById(rootView, id);
      if (btExtratoPeriodoDia == null) {
        break missingId;
      }

      id = R.id.bt_extrato_periodo_mes;
      Button btExtratoPeriodoMes = ViewBindings.findChildViewById(rootView, id);
      if (btExtratoPeriodoMes == null) {
        break missingId;
      }

      id = R.id.bt_extrato_periodo_personalizado;
      Button btExtratoPeriodoPersonalizado = ViewBindings.findChildViewById(rootView, id);
      if (btExtratoPeriodoPersonalizado == null) {
        break missingId;
      }

      id = R.id.cl_creditos_header;
      ConstraintLayout clCreditosHeader = ViewBindings.findChildViewById(rootView, id);
      if (clCreditosHeader == null) {
        break missingId;
      }

      id = R.id.cl_extrato_footer;
      ConstraintLayout clExtratoFooter = ViewBindings.findChildViewById(rootView, id);
      if (clExtratoFooter == null) {
        break missingId;
      }

      id = R.id.cl_extrato_periodo_personalizado;
      ConstraintLayout clExtratoPeriodoPersonalizado = ViewBindings.findChildViewById(rootView, id);
      if (clExtratoPeriodoPersonalizado == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // The order of lookups decides which id gets reported. Each break fires at the first null,
      // so later ids are never checked.
      id = R.id.et_extrato_data_inicio;
      EditText etExtratoDataInicio = ViewBindings.findChildViewById(rootView, id);
      if (etExtratoDataInicio == null) {
        break missingId;
      }

      id = R.id.et_extrato_data_termino;
      EditText etExtratoDataTermino = ViewBindings.findChildViewById(rootView, id);
      if (etExtratoDataTermino == null) {
        break missingId;
      }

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

      id = R.id.imageView_extrato_header_voltar;
      ImageView imageViewExtratoHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExtratoHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.iv_extrato_search_data_personalizado;
      ImageView ivExtratoSearchDataPersonalizado = ViewBindings.findChildViewById(rootView, id);
      if (ivExtratoSearchDataPersonalizado == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // For example, if both et_extrato_data_inicio and list_extrato are absent, the earlier break
      // fires and the message names only et_extrato_data_inicio. list_extrato shows up on the next
      // run, once the first id has been restored.
      id = R.id.list_extrato;
      RecyclerView listExtrato = ViewBindings.findChildViewById(rootView, id);
      if (listExtrato == null) {
        break missingId;
      }

      id = R.id.nroCartaoTextView;
      TextView nroCartaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (nroCartaoTextView == null) {
        break missingId;
      }

      id = R.id.pb_extrato;
      ProgressBar pbExtrato = ViewBindings.findChildViewById(rootView, id);
      if (pbExtrato == null) {
        break missingId;
      }

      id = R.id.pb_extrato_all;
      ProgressBar pbExtratoAll = ViewBindings.findChildViewById(rootView, id);
      if (pbExtratoAll == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.txtValorMaximoRecarga;
      TextView txtValorMaximoRecarga = ViewBindings.findChildViewById(rootView, id);
      if (txtValorMaximoRecarga == null) {
        break missingId;
      }

      id = R.id.zapay_contato_apelido;
      TextView zapayContatoApelido = ViewBindings.findChildViewById(rootView, id);
      if (zapayContatoApelido == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The root is cast here.
      return new ActivityExtratoBinding((ConstraintLayout) rootView, btExtratoFiltrar,
          btExtratoPeriodoAno, btExtratoPeriodoDia, btExtratoPeriodoMes,
          btExtratoPeriodoPersonalizado, clCreditosHeader, clExtratoFooter,
          clExtratoPeriodoPersonalizado, constraintLayout8, etExtratoDataInicio, etExtratoDataTermino,
          guideline16, guideline21, imageViewExtratoHeaderVoltar, ivExtratoSearchDataPersonalizado,
          linearLayout7, listExtrato, nroCartaoTextView, pbExtrato, pbExtratoAll, textView49,
          txtValorMaximoRecarga, zapayContatoApelido);
    }
    // getResourceName converts the numeric id into its full name in package:type/entry form,
    // resolved through rootView's resources, so the message ends with id/pb_extrato when
    // pb_extrato was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown explicitly, not caused by a dereference. Its message is
    // the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
