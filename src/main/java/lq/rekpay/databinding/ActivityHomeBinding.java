/*
 * Binds the views of the activity_home layout to typed fields so callers reach them without their
 * own ID lookups. A caller either inflates the layout through one of the inflate methods, both of
 * which end in bind, or passes an existing root view to bind directly. bind resolves 35 child
 * views by resource ID in a fixed order, stops at the first one it cannot find, and throws with
 * that ID's name, so a binding is only ever built with every field filled. After that the instance
 * only holds references; the views themselves carry all visible state.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * passed bind's full set of null checks.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout root as handed to bind and cast to ConstraintLayout there; unlike the public fields
   * it is never looked up by ID and is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor from a lookup in bind, so it keeps
   * pointing at the same view object for the binding's whole lifetime, even if that view is later
   * removed from the hierarchy.
   */
  @NonNull
  public final CardView cardDadosPix;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final CardView cardListaCidades;

  @NonNull
  public final CardView cardListaVeiculos;

  @NonNull
  public final FrameLayout carteiraFragment;

  @NonNull
  public final ConstraintLayout clEscurecerCidade;

  @NonNull
  public final ConstraintLayout clEscurecerPix;

  @NonNull
  public final ConstraintLayout clEscurecerVeiculo;

  @NonNull
  public final ConstraintLayout clMenuInferior;

  @NonNull
  public final ConstraintLayout clMenuInferiorCarteira;

  @NonNull
  public final ConstraintLayout clMenuInferiorEstacionar;

  @NonNull
  public final ConstraintLayout clMenuInferiorHome;

  @NonNull
  public final ConstraintLayout clMenuInferiorMenu;

  @NonNull
  public final ConstraintLayout clMenuInferiorPedagio;

  @NonNull
  public final ConstraintLayout clMenuInferiorSelector;

  @NonNull
  public final FrameLayout estacionarFragment;

  @NonNull
  public final FrameLayout estacionarProgressivoFragment;

  /**
   * Both Guideline fields are required like every other field, so a layout lacking either ID fails
   * in bind just as a missing visible view would.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final FrameLayout homeFragment;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView listaSpinnerCidades;

  @NonNull
  public final RecyclerView listaSpinnerVeiculos;

  @NonNull
  public final FrameLayout menuFragment;

  @NonNull
  public final FrameLayout pedagioFragment;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView tvHomeNotificacao;

  /**
   * Parameters arrive in the same order as bind's lookups and are stored without checks, because
   * bind has already rejected any null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardDadosPix,
      @NonNull ImageView cardImageView, @NonNull CardView cardListaCidades,
      @NonNull CardView cardListaVeiculos, @NonNull FrameLayout carteiraFragment,
      @NonNull ConstraintLayout clEscurecerCidade, @NonNull ConstraintLayout clEscurecerPix,
      @NonNull ConstraintLayout clEscurecerVeiculo, @NonNull ConstraintLayout clMenuInferior,
      @NonNull ConstraintLayout clMenuInferiorCarteira,
      @NonNull ConstraintLayout clMenuInferiorEstacionar,
      @NonNull ConstraintLayout clMenuInferiorHome, @NonNull ConstraintLayout clMenuInferiorMenu,
      @NonNull ConstraintLayout clMenuInferiorPedagio,
      @NonNull ConstraintLayout clMenuInferiorSelector, @NonNull FrameLayout estacionarFragment,
      @NonNull FrameLayout estacionarProgressivoFragment, @NonNull Guideline guideline2,
      @NonNull Guideline guideline70, @NonNull FrameLayout homeFragment,
      @NonNull ImageView imageView23, @NonNull ImageView imageView24, @NonNull ImageView imageView31,
      @NonNull ImageView imageView32, @NonNull LinearLayout linearLayout9,
      @NonNull RecyclerView listaSpinnerCidades, @NonNull RecyclerView listaSpinnerVeiculos,
      @NonNull FrameLayout menuFragment, @NonNull FrameLayout pedagioFragment,
      @NonNull TextView textView74, @NonNull TextView textView87, @NonNull TextView textView90,
      @NonNull TextView textView91, @NonNull TextView textView92,
      @NonNull TextView tvHomeNotificacao) {
    this.rootView = rootView;
    this.cardDadosPix = cardDadosPix;
    this.cardImageView = cardImageView;
    this.cardListaCidades = cardListaCidades;
    this.cardListaVeiculos = cardListaVeiculos;
    this.carteiraFragment = carteiraFragment;
    this.clEscurecerCidade = clEscurecerCidade;
    this.clEscurecerPix = clEscurecerPix;
    this.clEscurecerVeiculo = clEscurecerVeiculo;
    this.clMenuInferior = clMenuInferior;
    this.clMenuInferiorCarteira = clMenuInferiorCarteira;
    this.clMenuInferiorEstacionar = clMenuInferiorEstacionar;
    this.clMenuInferiorHome = clMenuInferiorHome;
    this.clMenuInferiorMenu = clMenuInferiorMenu;
    this.clMenuInferiorPedagio = clMenuInferiorPedagio;
    this.clMenuInferiorSelector = clMenuInferiorSelector;
    this.estacionarFragment = estacionarFragment;
    this.estacionarProgressivoFragment = estacionarProgressivoFragment;
    this.guideline2 = guideline2;
    this.guideline70 = guideline70;
    this.homeFragment = homeFragment;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.linearLayout9 = linearLayout9;
    this.listaSpinnerCidades = listaSpinnerCidades;
    this.listaSpinnerVeiculos = listaSpinnerVeiculos;
    this.menuFragment = menuFragment;
    this.pedagioFragment = pedagioFragment;
    this.textView74 = textView74;
    this.textView87 = textView87;
    this.textView90 = textView90;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.tvHomeNotificacao = tvHomeNotificacao;
  }

  /**
   * Returns the exact object given to bind, so for an inflated binding this is the freshly
   * inflated layout root, not any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root is
   * detached and gets no layout params generated from a container.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it and
   * a null parent throws a NullPointerException.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root's layout params
    // can be generated for that container, and attaching is done by hand in the branch below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, not on parent, so the lookups cannot pick up views with
    // the same IDs that parent already holds elsewhere.
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; it never returns null or a partly filled binding.
   * rootView must be a ConstraintLayout whose descendants carry every ID below with the matching
   * view type.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it with a
    // single break, skipping the remaining lookups and the constructor call.
    missingId: {
      // id is set before each lookup so that a failed lookup leaves it holding the failing ID.
      // This is also why it is declared outside the block, where the error path can read it.
      id = R.id.card_dados_pix;
      // findChildViewById is generic and takes its result type from the declared local, so a view
      // that has this ID but is not a CardView causes a ClassCastException here rather than the
      // NullPointerException below.
      CardView cardDadosPix = ViewBindings.findChildViewById(rootView, id);
      // Lookups follow field order, so when several views are missing only the first one in this
      // order is reported.
      if (cardDadosPix == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_lista_cidades;
      CardView cardListaCidades = ViewBindings.findChildViewById(rootView, id);
      if (cardListaCidades == null) {
        break missingId;
      }

      id = R.id.card_lista_veiculos;
      CardView cardListaVeiculos = ViewBindings.findChildViewById(rootView, id);
      if (cardListaVeiculos == null) {
        break missingId;
      }

      id = R.id.carteiraFragment;
      FrameLayout carteiraFragment = ViewBindings.findChildViewById(rootView, id);
      if (carteiraFragment == null) {
        break missingId;
      }

      id = R.id.cl_escurecer_cidade;
      ConstraintLayout clEscurecerCidade = ViewBindings.findChildViewById(rootView, id);
      if (clEscurecerCidade == null) {
        break missingId;
      }

      id = R.id.cl_escurecer_pix;
      ConstraintLayout clEscurecerPix = ViewBindings.findChildViewById(rootView, id);
      if (clEscurecerPix == null) {
        break missingId;
      }

      id = R.id.cl_escurecer_veiculo;
      ConstraintLayout clEscurecerVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (clEscurecerVeiculo == null) {
        break missingId;
      }

      id = R.id.cl_menu_inferior;
      ConstraintLayout clMenuInferior = ViewBindings.findChildViewById(rootView, id);
      if (clMenuInferior == null) {
        break missingId;
      }

      id = R.id.cl_menu_inferior_carteira;
      ConstraintLayout clMenuInferiorCarteira = ViewBindings.findChildViewById(rootView, id);
      if (clMenuInferiorCarteira == null) {
        break missingId;
      }

      id = R.id.cl_menu_inferior_estacionar;
      ConstraintLayout clMenuInferiorEstacionar = ViewBindings.findChildViewById(rootView, id);
      if (clMenuInferiorEstacionar == null) {
        break missingId;
      }

      id = R.id.cl_menu_inferior_home;
      ConstraintLayout clMenuInferiorHome = ViewBindings.findChildViewById(rootView, id);
      if (clMenuInferiorHome == null) {
        break missingId;
      }

      id = R.id.cl_menu_inferior_menu;
      ConstraintLayout clMenuInferiorMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenuInferiorMenu == null) {
        break missingId;
      }

      id = R.id.cl_menu_inferior_pedagio;
      ConstraintLayout clMenuInferiorPedagio = ViewBindings.findChildViewById(rootView, id);
      if (clMenuInferiorPedagio == null) {
        break missingId;
      }

      id = R.id.cl_menu_inferior_selector;
      ConstraintLayout clMenuInferiorSelector = ViewBindings.findChildViewById(rootView, id);
      if (clMenuInferiorSelector == null) {
        break missingId;
      }

      id = R.id.estacionarFragment;
      FrameLayout estacionarFragment = ViewBindings.findChildViewById(rootView, id);
      if (estacionarFragment == null) {
        break missingId;
      }

      id = R.id.estacionarProgressivoFragment;
      FrameLayout estacionarProgressivoFragment = ViewBindings.findChildViewById(rootView, id);
      if (estacionarProgressivoFragment == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline70;
      Guideline guideline70 = ViewBindings.findChildViewById(rootView, id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.homeFragment;
      FrameLayout homeFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeFragment == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.lista_spinner_cidades;
      RecyclerView listaSpinnerCidades = ViewBindings.findChildViewById(rootView, id);
      if (listaSpinnerCidades == null) {
        break missingId;
      }

      id = R.id.lista_spinner_veiculos;
      RecyclerView listaSpinnerVeiculos = ViewBindings.findChildViewById(rootView, id);
      if (listaSpinnerVeiculos == null) {
        break missingId;
      }

      id = R.id.menuFragment;
      FrameLayout menuFragment = ViewBindings.findChildViewById(rootView, id);
      if (menuFragment == null) {
        break missingId;
      }

      id = R.id.pedagioFragment;
      FrameLayout pedagioFragment = ViewBindings.findChildViewById(rootView, id);
      if (pedagioFragment == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      // This is the last of the 35 lookups; reaching the return below means every one of them
      // found a view.
      id = R.id.tv_home_notificacao;
      TextView tvHomeNotificacao = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNotificacao == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a root that contains every ID but
      // is not a ConstraintLayout fails here with a ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, cardDadosPix, cardImageView,
          cardListaCidades, cardListaVeiculos, carteiraFragment, clEscurecerCidade, clEscurecerPix,
          clEscurecerVeiculo, clMenuInferior, clMenuInferiorCarteira, clMenuInferiorEstacionar,
          clMenuInferiorHome, clMenuInferiorMenu, clMenuInferiorPedagio, clMenuInferiorSelector,
          estacionarFragment, estacionarProgressivoFragment, guideline2, guideline70, homeFragment,
          imageView23, imageView24, imageView31, imageView32, linearLayout9, listaSpinnerCidades,
          listaSpinnerVeiculos, menuFragment, pedagioFragment, textView74, textView87, textView90,
          textView91, textView92, tvHomeNotificacao);
    }
    // Reached only through a break. For example, if the layout lacks cl_menu_inferior_home, the
    // lookups through cl_menu_inferior_estacionar succeed, id is then set to
    // R.id.cl_menu_inferior_home, that lookup returns null, and getResourceName turns the ID into
    // a name of the form package:id/cl_menu_inferior_home.
    String missingId = rootView.getResources().getResourceName(id);
    // The message identifies the missing view by its resource name rather than by the raw integer
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
