/*
 * Binds the activity_main layout to typed, final view references so callers can reach each view
 * without repeated id lookups. Control flows from the one-argument inflate to the three-argument
 * inflate, then to bind, which looks up every required id under the inflated root and only then
 * calls the private constructor. If any id is absent, bind stops at the first failure and throws a
 * NullPointerException that names that id, so a half-filled binding is never returned. The root
 * view is cast to ConstraintLayout and serves both as the value of getRoot and as clMainPrincipal.
 * Once built, an instance holds no other state and changes nothing.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import lq.rekpay.R;

/**
 * Each instance wraps one inflated or bound view tree. All public fields are final and point into
 * that tree, so the binding stays valid as long as that tree is the one on screen. A new inflate
 * or bind is needed to get references into a different tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. It holds the same object that clMainPrincipal
   * holds, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainAviso;

  @NonNull
  public final ConstraintLayout clMainCreditos;

  @NonNull
  public final ConstraintLayout clMainFooter;

  @NonNull
  public final ConstraintLayout clMainFooterAdvertencias;

  @NonNull
  public final ConstraintLayout clMainFooterEstacione;

  @NonNull
  public final ConstraintLayout clMainFooterExtrato;

  @NonNull
  public final ConstraintLayout clMainFooterMenu;

  @NonNull
  public final ConstraintLayout clMainHeader;

  @NonNull
  public final ConstraintLayout clMainHeaderSpinnerCidade;

  @NonNull
  public final ConstraintLayout clMainHeaderSpinnerVeiculo;

  @NonNull
  public final ConstraintLayout clMainLinha;

  @NonNull
  public final ConstraintLayout clMainPrincipal;

  /**
   * Guideline fields are matched by id like any other child. They are real views in the tree, so
   * bind requires them just as strictly as the visible widgets.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final Guideline guidelineCardViews;

  @NonNull
  public final ImageView imageLeftMainEstacionamento;

  @NonNull
  public final ImageView imageRightMainEstacionamento;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewMainFooterAdvertencias;

  @NonNull
  public final ImageView imageViewMainFooterCreditos;

  @NonNull
  public final ImageView imageViewMainFooterEstacionar;

  @NonNull
  public final ImageView imageViewMainFooterMenu;

  @NonNull
  public final ImageView imageViewMainLogo;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivReloadData;

  /**
   * The binding only locates this RecyclerView. It sets no adapter or layout manager, so callers
   * must attach those before items can appear.
   */
  @NonNull
  public final RecyclerView mainStartRecyclerView;

  @NonNull
  public final TextView mensalidadeText;

  @NonNull
  public final TextView onbLabelDataNasc;

  /**
   * The view type comes from the pageindicatorview library. It is resolved through the same
   * generic lookup, so the view with this id must be an instance of that class.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * The three progress bars are plain references. Showing or hiding them is left entirely to the
   * code that holds the binding.
   */
  @NonNull
  public final ProgressBar progressBarClEstacionamento;

  @NonNull
  public final ProgressBar progressBarHeaderSpinnerCidade;

  @NonNull
  public final ProgressBar progressBarHeaderSpinnerVeiculo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewMainFooterAdvertencias;

  @NonNull
  public final TextView textViewMainFooterContadornot;

  @NonNull
  public final TextView textViewMainFooterCreditos;

  @NonNull
  public final TextView textViewMainFooterEstacionar;

  @NonNull
  public final TextView textViewMainFooterMenu;

  @NonNull
  public final TextView textViewMainHeaderCidade;

  @NonNull
  public final TextView textViewMainHeaderVeiculo;

  @NonNull
  public final TextView textViewSaldoMain;

  @NonNull
  public final TextView txtSelecioneCidade;

  @NonNull
  public final TextView zapayDialogPlacaPlaca;

  /**
   * The constructor is private, so the only way to get an instance is through bind. bind passes a
   * view only after it has checked that the view is non-null. The parameter order here must match
   * the argument order in bind's return statement. Swapping two parameters of the same type would
   * still compile but would wire fields to the wrong views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMainAviso,
      @NonNull ConstraintLayout clMainCreditos, @NonNull ConstraintLayout clMainFooter,
      @NonNull ConstraintLayout clMainFooterAdvertencias,
      @NonNull ConstraintLayout clMainFooterEstacione,
      @NonNull ConstraintLayout clMainFooterExtrato, @NonNull ConstraintLayout clMainFooterMenu,
      @NonNull ConstraintLayout clMainHeader, @NonNull ConstraintLayout clMainHeaderSpinnerCidade,
      @NonNull ConstraintLayout clMainHeaderSpinnerVeiculo,
      @NonNull ConstraintLayout clMainLinha, @NonNull ConstraintLayout clMainPrincipal,
      @NonNull Guideline guideline17, @NonNull Guideline guideline18, @NonNull Guideline guideline19,
      @NonNull Guideline guideline20, @NonNull Guideline guideline32, @NonNull Guideline guideline35,
      @NonNull Guideline guidelineCardViews, @NonNull ImageView imageLeftMainEstacionamento,
      @NonNull ImageView imageRightMainEstacionamento, @NonNull ImageView imageView2,
      @NonNull ImageView imageView5, @NonNull ImageView imageViewMainFooterAdvertencias,
      @NonNull ImageView imageViewMainFooterCreditos,
      @NonNull ImageView imageViewMainFooterEstacionar,
      @NonNull ImageView imageViewMainFooterMenu, @NonNull ImageView imageViewMainLogo,
      @NonNull ImageView imgSelect, @NonNull ImageView ivReloadData,
      @NonNull RecyclerView mainStartRecyclerView, @NonNull TextView mensalidadeText,
      @NonNull TextView onbLabelDataNasc, @NonNull PageIndicatorView pageIndicator,
      @NonNull ProgressBar progressBarClEstacionamento,
      @NonNull ProgressBar progressBarHeaderSpinnerCidade,
      @NonNull ProgressBar progressBarHeaderSpinnerVeiculo, @NonNull TextView textView,
      @NonNull TextView textViewMainFooterAdvertencias,
      @NonNull TextView textViewMainFooterContadornot,
      @NonNull TextView textViewMainFooterCreditos,
      @NonNull TextView textViewMainFooterEstacionar, @NonNull TextView textViewMainFooterMenu,
      @NonNull TextView textViewMainHeaderCidade, @NonNull TextView textViewMainHeaderVeiculo,
      @NonNull TextView textViewSaldoMain, @NonNull TextView txtSelecioneCidade,
      @NonNull TextView zapayDialogPlacaPlaca) {
    // rootView and clMainPrincipal are assigned from separate parameters even though bind supplies
    // the same object for both.
    this.rootView = rootView;
    this.clMainAviso = clMainAviso;
    this.clMainCreditos = clMainCreditos;
    this.clMainFooter = clMainFooter;
    this.clMainFooterAdvertencias = clMainFooterAdvertencias;
    this.clMainFooterEstacione = clMainFooterEstacione;
    this.clMainFooterExtrato = clMainFooterExtrato;
    this.clMainFooterMenu = clMainFooterMenu;
    this.clMainHeader = clMainHeader;
    this.clMainHeaderSpinnerCidade = clMainHeaderSpinnerCidade;
    this.clMainHeaderSpinnerVeiculo = clMainHeaderSpinnerVeiculo;
    this.clMainLinha = clMainLinha;
    this.clMainPrincipal = clMainPrincipal;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline32 = guideline32;
    this.guideline35 = guideline35;
    this.guidelineCardViews = guidelineCardViews;
    this.imageLeftMainEstacionamento = imageLeftMainEstacionamento;
    this.imageRightMainEstacionamento = imageRightMainEstacionamento;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageViewMainFooterAdvertencias = imageViewMainFooterAdvertencias;
    this.imageViewMainFooterCreditos = imageViewMainFooterCreditos;
    this.imageViewMainFooterEstacionar = imageViewMainFooterEstacionar;
    this.imageViewMainFooterMenu = imageViewMainFooterMenu;
    this.imageViewMainLogo = imageViewMainLogo;
    this.imgSelect = imgSelect;
    this.ivReloadData = ivReloadData;
    this.mainStartRecyclerView = mainStartRecyclerView;
    this.mensalidadeText = mensalidadeText;
    this.onbLabelDataNasc = onbLabelDataNasc;
    this.pageIndicator = pageIndicator;
    this.progressBarClEstacionamento = progressBarClEstacionamento;
    this.progressBarHeaderSpinnerCidade = progressBarHeaderSpinnerCidade;
    this.progressBarHeaderSpinnerVeiculo = progressBarHeaderSpinnerVeiculo;
    this.textView = textView;
    this.textViewMainFooterAdvertencias = textViewMainFooterAdvertencias;
    this.textViewMainFooterContadornot = textViewMainFooterContadornot;
    this.textViewMainFooterCreditos = textViewMainFooterCreditos;
    this.textViewMainFooterEstacionar = textViewMainFooterEstacionar;
    this.textViewMainFooterMenu = textViewMainFooterMenu;
    this.textViewMainHeaderCidade = textViewMainHeaderCidade;
    this.textViewMainHeaderVeiculo = textViewMainHeaderVeiculo;
    this.textViewSaldoMain = textViewSaldoMain;
    this.txtSelecioneCidade = txtSelecioneCidade;
    this.zapayDialogPlacaPlaca = zapayDialogPlacaPlaca;
  }

  /**
   * ViewBinding declares getRoot as returning View. This override narrows the return type to
   * ConstraintLayout, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. Because the parent is null, the layout_ attributes
   * on the root element of the layout are not turned into LayoutParams until something adds the
   * view to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * then called on it directly. When attachToParent is false, parent may be null and is used only
   * to build LayoutParams.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks for attachment. With false,
    // LayoutInflater returns the inflated layout root rather than the parent, and bind needs that
    // root. Passing a non-null parent still lets the inflater build LayoutParams of the parent's
    // type from the root element's attributes.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attachment is done by hand after inflation, using the LayoutParams that the inflater already
    // set on root. This gives the same visual result as attachToRoot true while keeping root as
    // the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attaching case, root is already a child of parent before bind runs its checks. If
    // bind throws, the view stays added.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants include every required id.
   * ViewBindings.findChildViewById searches below rootView, not rootView itself, which is why the
   * root is taken by a cast instead of a lookup. Lookups run in a fixed order and the first miss
   * decides the message. For example, if both iv_reload_data and textView were absent, the
   * exception would name iv_reload_data, because it is checked earlier.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // The labeled block turns every failed lookup into a single exit. A break skips the return at
    // the end of the block and falls through to the code that builds and throws the exception.
    missingId: {
      // The id is stored in the outer variable before each lookup. That way, after a break, the
      // variable still holds the id that failed, and the exception message can name it.
      id = R.id.cl_main_aviso;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view with this id but of a different class would raise a ClassCastException here, not
      // the missing-view exception.
      ConstraintLayout clMainAviso = ViewBindings.findChildViewById(rootView, id);
      if (clMainAviso == null) {
        break missingId;
      }

      id = R.id.cl_main_creditos;
      ConstraintLayout clMainCreditos = ViewBindings.findChildViewById(rootView, id);
      if (clMainCreditos == null) {
        break missingId;
      }

      id = R.id.cl_main_footer;
      ConstraintLayout clMainFooter = ViewBindings.findChildViewById(rootView, id);
      if (clMainFooter == null) {
        break missingId;
      }

      id = R.id.cl_main_footer_advertencias;
      ConstraintLayout clMainFooterAdvertencias = ViewBindings.findChildViewById(rootView, id);
      if (clMainFooterAdvertencias == null) {
        break missingId;
      }

      id = R.id.cl_main_footer_estacione;
      ConstraintLayout clMainFooterEstacione = ViewBindings.findChildViewById(rootView, id);
      if (clMainFooterEstacione == null) {
        break missingId;
      }

      id = R.id.cl_main_footer_extrato;
      ConstraintLayout clMainFooterExtrato = ViewBindings.findChildViewById(rootView, id);
      if (clMainFooterExtrato == null) {
        break missingId;
      }

      id = R.id.cl_main_footer_menu;
      ConstraintLayout clMainFooterMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMainFooterMenu == null) {
        break missingId;
      }

      id = R.id.cl_main_header;
      ConstraintLayout clMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (clMainHeader == null) {
        break missingId;
      }

      id = R.id.cl_main_header_spinner_cidade;
      ConstraintLayout clMainHeaderSpinnerCidade = ViewBindings.findChildViewById(rootView, id);
      if (clMainHeaderSpinnerCidade == null) {
        break missingId;
      }

      id = R.id.cl_main_header_spinner_veiculo;
      ConstraintLayout clMainHeaderSpinnerVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (clMainHeaderSpinnerVeiculo == null) {
        break missingId;
      }

      id = R.id.cl_main_linha;
      ConstraintLayout clMainLinha = ViewBindings.findChildViewById(rootView, id);
      if (clMainLinha == null) {
        break missingId;
      }

      // No lookup and no update of id happen here, because the root itself stands for
      // clMainPrincipal. The cast throws a ClassCastException at this point if rootView is not a
      // ConstraintLayout. Because it sits here, that failure only surfaces once the eleven lookups
      // above have succeeded.
      ConstraintLayout clMainPrincipal = (ConstraintLayout) rootView;

      // The guideline lookups follow the same rule as the layouts above. Each must resolve to a
      // Guideline, or the binding fails with the id of the first one missing.
      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = ViewBindings.findChildViewById(rootView, id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.guidelineCardViews;
      Guideline guidelineCardViews = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardViews == null) {
        break missingId;
      }

      id = R.id.image_left_main_estacionamento;
      ImageView imageLeftMainEstacionamento = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftMainEstacionamento == null) {
        break missingId;
      }

      id = R.id.image_right_main_estacionamento;
      ImageView imageRightMainEstacionamento = ViewBindings.findChildViewById(rootView, id);
      if (imageRightMainEstacionamento == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView_main_footer_advertencias;
      ImageView imageViewMainFooterAdvertencias = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainFooterAdvertencias == null) {
        break missingId;
      }

      id = R.id.imageView_main_footer_creditos;
      ImageView imageViewMainFooterCreditos = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainFooterCreditos == null) {
        break missingId;
      }

      id = R.id.imageView_main_footer_estacionar;
      ImageView imageViewMainFooterEstacionar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainFooterEstacionar == null) {
        break missingId;
      }

      id = R.id.imageView_main_footer_menu;
      ImageView imageViewMainFooterMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainFooterMenu == null) {
        break missingId;
      }

      id = R.id.imageView_main_logo;
      ImageView imageViewMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainLogo == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_reload_data;
      ImageView ivReloadData = ViewBindings.findChildViewById(rootView, id);
      if (ivReloadData == null) {
        break missingId;
      }

      // A missing RecyclerView fails the whole bind, just like a missing decorative image. No view
      // is treated as optional here.
      id = R.id.main_startRecyclerView;
      RecyclerView mainStartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainStartRecyclerView == null) {
        break missingId;
      }

      id = R.id.mensalidadeText;
      TextView mensalidadeText = ViewBindings.findChildViewById(rootView, id);
      if (mensalidadeText == null) {
        break missingId;
      }

      id = R.id.onbLabelDataNasc;
      TextView onbLabelDataNasc = ViewBindings.findChildViewById(rootView, id);
      if (onbLabelDataNasc == null) {
        break missingId;
      }

      // The view found under this id is assigned to PageIndicatorView, so its class must match. A
      // plain View with the same id would fail the cast at this assignment.
      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar_cl_estacionamento;
      ProgressBar progressBarClEstacionamento = ViewBindings.findChildViewById(rootView, id);
      if (progressBarClEstacionamento == null) {
        break missingId;
      }

      id = R.id.progressBar_header_spinner_cidade;
      ProgressBar progressBarHeaderSpinnerCidade = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHeaderSpinnerCidade == null) {
        break missingId;
      }

      id = R.id.progressBar_header_spinner_veiculo;
      ProgressBar progressBarHeaderSpinnerVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHeaderSpinnerVeiculo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView_main_footer_advertencias;
      TextView textViewMainFooterAdvertencias = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainFooterAdvertencias == null) {
        break missingId;
      }

      id = R.id.textView_main_footer_contadornot;
      TextView textViewMainFooterContadornot = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainFooterContadornot == null) {
        break missingId;
      }

      id = R.id.textView_main_footer_creditos;
      TextView textViewMainFooterCreditos = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainFooterCreditos == null) {
        break missingId;
      }

      id = R.id.textView_main_footer_estacionar;
      TextView textViewMainFooterEstacionar = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainFooterEstacionar == null) {
        break missingId;
      }

      id = R.id.textView_main_footer_menu;
      TextView textViewMainFooterMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainFooterMenu == null) {
        break missingId;
      }

      id = R.id.textView_main_header_cidade;
      TextView textViewMainHeaderCidade = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainHeaderCidade == null) {
        break missingId;
      }

      id = R.id.textView_main_header_veiculo;
      TextView textViewMainHeaderVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainHeaderVeiculo == null) {
        break missingId;
      }

      id = R.id.textView_saldo_main;
      TextView textViewSaldoMain = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaldoMain == null) {
        break missingId;
      }

      id = R.id.txtSelecioneCidade;
      TextView txtSelecioneCidade = ViewBindings.findChildViewById(rootView, id);
      if (txtSelecioneCidade == null) {
        break missingId;
      }

      // This is the last required lookup. Only when it and every earlier one succeed does control
      // reach the constructor call.
      id = R.id.zapay_dialog_placa_placa;
      TextView zapayDialogPlacaPlaca = ViewBindings.findChildViewById(rootView, id);
      if (zapayDialogPlacaPlaca == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter, and clMainPrincipal holds that same
      // object. The arguments are listed in the constructor's order, which must be kept in step
      // with the constructor's parameter list.
      return new ActivityMainBinding((ConstraintLayout) rootView, clMainAviso, clMainCreditos,
          clMainFooter, clMainFooterAdvertencias, clMainFooterEstacione, clMainFooterExtrato,
          clMainFooterMenu, clMainHeader, clMainHeaderSpinnerCidade, clMainHeaderSpinnerVeiculo,
          clMainLinha, clMainPrincipal, guideline17, guideline18, guideline19, guideline20,
          guideline32, guideline35, guidelineCardViews, imageLeftMainEstacionamento,
          imageRightMainEstacionamento, imageView2, imageView5, imageViewMainFooterAdvertencias,
          imageViewMainFooterCreditos, imageViewMainFooterEstacionar, imageViewMainFooterMenu,
          imageViewMainLogo, imgSelect, ivReloadData, mainStartRecyclerView, mensalidadeText,
          onbLabelDataNasc, pageIndicator, progressBarClEstacionamento,
          progressBarHeaderSpinnerCidade, progressBarHeaderSpinnerVeiculo, textView,
          textViewMainFooterAdvertencias, textViewMainFooterContadornot, textViewMainFooterCreditos,
          textViewMainFooterEstacionar, textViewMainFooterMenu, textViewMainHeaderCidade,
          textViewMainHeaderVeiculo, textViewSaldoMain, txtSelecioneCidade, zapayDialogPlacaPlaca);
    }
    // This line is reached only through a break, and id then holds the failed lookup.
    // getResourceName converts the integer id into its readable package:type/entry name.
    // Resources.getResourceName throws Resources.NotFoundException if the integer is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException rather than a silent null field. A layout that lacks any
    // of the bound ids therefore fails at bind time, not later at the first use of the missing
    // view. The message ends with the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
