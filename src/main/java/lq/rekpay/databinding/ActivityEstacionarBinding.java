/*
 * Binds the view tree of R.layout.activity_estacionar to typed, final references, so callers can
 * reach its buttons, cards, text fields, images and lists without repeated id lookups. Control
 * enters through either inflate overload, which inflates the layout and hands the root to bind. A
 * caller that already holds an inflated tree can call bind directly. bind resolves every required
 * id in a fixed order and then either builds the holder through the private constructor or throws
 * on the first view it cannot find. Once built, the holder's references never change, and getRoot
 * returns the tree's root so a caller can display or attach it.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still ask for the root
 * through getRoot. The class is final and its constructor is private, so an instance can only come
 * from bind, called directly or through inflate, and that path guarantees each field below was
 * found.
 */
public final class ActivityEstacionarBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. It is the same object
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btEstacionarIniciar;

  @NonNull
  public final CardView cardViewEstacionarArea;

  @NonNull
  public final CardView cardViewEstacionarCidade;

  @NonNull
  public final CardView cardViewEstacionarTipo;

  @NonNull
  public final CardView cardViewEstacionarVaga;

  @NonNull
  public final CardView cardViewEstacionarVeiculo;

  /**
   * The ConstraintLayout fields are descendants found inside the tree under rootView, each looked
   * up by its own id. None of them is taken from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clEstacionarCidade;

  @NonNull
  public final ConstraintLayout clEstacionarHeader;

  @NonNull
  public final ConstraintLayout clEstacionarMain;

  @NonNull
  public final ConstraintLayout clEstacionarTipoCaminhao;

  @NonNull
  public final ConstraintLayout clEstacionarTipoCarga;

  @NonNull
  public final ConstraintLayout clEstacionarTipoCarro;

  @NonNull
  public final ConstraintLayout clEstacionarTipoMoto;

  @NonNull
  public final ConstraintLayout clEstacionarTipoOutros;

  @NonNull
  public final ConstraintLayout clEstacionarVeiculo;

  /**
   * This is the only EditText in the holder. Text typed into it lives in the view, not in this
   * class, so code must read it from etEstacionarVaga when it needs the current value.
   */
  @NonNull
  public final EditText etEstacionarVaga;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageViewCaminhao;

  @NonNull
  public final ImageView imageViewCar;

  @NonNull
  public final ImageView imageViewCarga;

  @NonNull
  public final ImageView imageViewEstacionarHeaderVoltar;

  @NonNull
  public final ImageView imageViewMoto;

  @NonNull
  public final ImageView imageViewOutros;

  @NonNull
  public final TextView mensalidadeObsTextView;

  /**
   * This class sets no adapter on either RecyclerView. The code that owns the holder must attach
   * adapters before the lists show any items.
   */
  @NonNull
  public final RecyclerView rvAreas;

  @NonNull
  public final RecyclerView rvTabelas;

  @NonNull
  public final ScrollView scrollViewEstac;

  /**
   * Numbered fields such as textView51, textView52 and textView96 are treated exactly like the
   * named ones. bind requires them, so deleting any of them from the layout makes binding fail at
   * run time.
   */
  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textViewCaminhao;

  @NonNull
  public final TextView textViewCarga;

  @NonNull
  public final TextView textViewCarro;

  @NonNull
  public final TextView textViewMoto;

  @NonNull
  public final TextView textViewOutros;

  @NonNull
  public final TextView tvEstacionarApelidoVeiculo;

  @NonNull
  public final TextView tvEstacionarArea;

  @NonNull
  public final TextView tvEstacionarAreaAmarela;

  @NonNull
  public final TextView tvEstacionarAreaAzul;

  @NonNull
  public final TextView tvEstacionarAreaOutros;

  @NonNull
  public final TextView tvEstacionarAreaVerde;

  @NonNull
  public final TextView tvEstacionarAreaVermelha;

  @NonNull
  public final TextView tvEstacionarCidade;

  @NonNull
  public final TextView tvEstacionarPlacaVeiculo;

  @NonNull
  public final TextView tvEstacionarTipo;

  @NonNull
  public final TextView tvEstacionarVaga;

  /**
   * Private, and does nothing but store its arguments, so every check lives in bind. Parameter
   * order must match the argument order in bind's final new expression. Many parameters share a
   * type, so swapping two of the same type would still compile but would bind the wrong view to a
   * field.
   */
  private ActivityEstacionarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btEstacionarIniciar, @NonNull CardView cardViewEstacionarArea,
      @NonNull CardView cardViewEstacionarCidade, @NonNull CardView cardViewEstacionarTipo,
      @NonNull CardView cardViewEstacionarVaga, @NonNull CardView cardViewEstacionarVeiculo,
      @NonNull ConstraintLayout clEstacionarCidade, @NonNull ConstraintLayout clEstacionarHeader,
      @NonNull ConstraintLayout clEstacionarMain,
      @NonNull ConstraintLayout clEstacionarTipoCaminhao,
      @NonNull ConstraintLayout clEstacionarTipoCarga,
      @NonNull ConstraintLayout clEstacionarTipoCarro,
      @NonNull ConstraintLayout clEstacionarTipoMoto,
      @NonNull ConstraintLayout clEstacionarTipoOutros,
      @NonNull ConstraintLayout clEstacionarVeiculo, @NonNull EditText etEstacionarVaga,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageViewCaminhao, @NonNull ImageView imageViewCar,
      @NonNull ImageView imageViewCarga, @NonNull ImageView imageViewEstacionarHeaderVoltar,
      @NonNull ImageView imageViewMoto, @NonNull ImageView imageViewOutros,
      @NonNull TextView mensalidadeObsTextView, @NonNull RecyclerView rvAreas,
      @NonNull RecyclerView rvTabelas, @NonNull ScrollView scrollViewEstac,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView textView96,
      @NonNull TextView textViewCaminhao, @NonNull TextView textViewCarga,
      @NonNull TextView textViewCarro, @NonNull TextView textViewMoto,
      @NonNull TextView textViewOutros, @NonNull TextView tvEstacionarApelidoVeiculo,
      @NonNull TextView tvEstacionarArea, @NonNull TextView tvEstacionarAreaAmarela,
      @NonNull TextView tvEstacionarAreaAzul, @NonNull TextView tvEstacionarAreaOutros,
      @NonNull TextView tvEstacionarAreaVerde, @NonNull TextView tvEstacionarAreaVermelha,
      @NonNull TextView tvEstacionarCidade, @NonNull TextView tvEstacionarPlacaVeiculo,
      @NonNull TextView tvEstacionarTipo, @NonNull TextView tvEstacionarVaga) {
    this.rootView = rootView;
    this.btEstacionarIniciar = btEstacionarIniciar;
    this.cardViewEstacionarArea = cardViewEstacionarArea;
    this.cardViewEstacionarCidade = cardViewEstacionarCidade;
    this.cardViewEstacionarTipo = cardViewEstacionarTipo;
    this.cardViewEstacionarVaga = cardViewEstacionarVaga;
    this.cardViewEstacionarVeiculo = cardViewEstacionarVeiculo;
    this.clEstacionarCidade = clEstacionarCidade;
    this.clEstacionarHeader = clEstacionarHeader;
    this.clEstacionarMain = clEstacionarMain;
    this.clEstacionarTipoCaminhao = clEstacionarTipoCaminhao;
    this.clEstacionarTipoCarga = clEstacionarTipoCarga;
    this.clEstacionarTipoCarro = clEstacionarTipoCarro;
    this.clEstacionarTipoMoto = clEstacionarTipoMoto;
    this.clEstacionarTipoOutros = clEstacionarTipoOutros;
    this.clEstacionarVeiculo = clEstacionarVeiculo;
    this.etEstacionarVaga = etEstacionarVaga;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageViewCaminhao = imageViewCaminhao;
    this.imageViewCar = imageViewCar;
    this.imageViewCarga = imageViewCarga;
    this.imageViewEstacionarHeaderVoltar = imageViewEstacionarHeaderVoltar;
    this.imageViewMoto = imageViewMoto;
    this.imageViewOutros = imageViewOutros;
    this.mensalidadeObsTextView = mensalidadeObsTextView;
    this.rvAreas = rvAreas;
    this.rvTabelas = rvTabelas;
    this.scrollViewEstac = scrollViewEstac;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView96 = textView96;
    this.textViewCaminhao = textViewCaminhao;
    this.textViewCarga = textViewCarga;
    this.textViewCarro = textViewCarro;
    this.textViewMoto = textViewMoto;
    this.textViewOutros = textViewOutros;
    this.tvEstacionarApelidoVeiculo = tvEstacionarApelidoVeiculo;
    this.tvEstacionarArea = tvEstacionarArea;
    this.tvEstacionarAreaAmarela = tvEstacionarAreaAmarela;
    this.tvEstacionarAreaAzul = tvEstacionarAreaAzul;
    this.tvEstacionarAreaOutros = tvEstacionarAreaOutros;
    this.tvEstacionarAreaVerde = tvEstacionarAreaVerde;
    this.tvEstacionarAreaVermelha = tvEstacionarAreaVermelha;
    this.tvEstacionarCidade = tvEstacionarCidade;
    this.tvEstacionarPlacaVeiculo = tvEstacionarPlacaVeiculo;
    this.tvEstacionarTipo = tvEstacionarTipo;
    this.tvEstacionarVaga = tvEstacionarVaga;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower ConstraintLayout return type, so callers need no
   * cast. It returns the stored root without any lookup, so repeated calls cost nothing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a caller with no parent. It passes a null parent and false, so the
   * view is inflated without parent-derived layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityEstacionarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the attach goes through parent.addView. When it is false, parent may be null and is used only
   * during inflation.
   */
  @NonNull
  public static ActivityEstacionarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches, and bind needs the layout's own
    // root. A non-null parent still supplies layout params for the root here.
    View root = inflater.inflate(R.layout.activity_estacionar, parent, false);
    // Attaching after inflation, as a separate step, gives the same result as attaching inside
    // inflate while keeping root pointed at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing view when attachToParent was true, the view has already been
    // added to parent, because the add happens before binding.
    return bind(root);
  }

  /**
   * Resolves all required child views of rootView, in the same order as the constructor's
   * parameters, and returns a holder only when every one is present. Precondition: rootView must
   * be a ConstraintLayout and must contain a descendant of the expected class for each id.
   */
  @NonNull
  public static ActivityEstacionarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labelled block: a break jumps past the return to the error path below, with id still holding
    // the id that failed. The block ends in a return, so the code after it runs only when a view
    // is missing.
    missingId: {
      id = R.id.bt_estacionar_iniciar;
      // findChildViewById walks rootView's descendants for the id and returns null when none
      // matches. Its generic result is cast to Button at this assignment. A view with this id but
      // a different class would therefore throw ClassCastException here instead of taking the
      // missing-view path.
      Button btEstacionarIniciar = ViewBindings.findChildViewById(rootView, id);
      if (btEstacionarIniciar == null) {
        break missingId;
      }

      id = R.id.cardView_estacionar_area;
      CardView cardViewEstacionarArea = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEstacionarArea == null) {
        break missingId;
      }

      id = R.id.cardView_estacionar_cidade;
      CardView cardViewEstacionarCidade = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEstacionarCidade == null) {
        break missingId;
      }

      id = R.id.cardView_estacionar_tipo;
      CardView cardViewEstacionarTipo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEstacionarTipo == null) {
        break missingId;
      }

      id = R.id.cardView_estacionar_vaga;
      CardView cardViewEstacionarVaga = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEstacionarVaga == null) {
        break missingId;
      }

      id = R.id.cardView_estacionar_veiculo;
      CardView cardViewEstacionarVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEstacionarVeiculo == null) {
        break missingId;
      }

      id = R.id.cl_estacionar_cidade;
      ConstraintLayout clEstacionarCidade = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionarCidade == null) {
        break missingId;
      }

      id = R.id.cl_estacionar_header;
      ConstraintLayout clEstacionarHeader = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionarHeader == null) {
        break missingId;
      }

      id = R.id.cl_estacionar_main;
      ConstraintLayout clEstacionarMain = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionarMain == null) {
        break missingId;
      }

      id = R.id.cl_estacionar_tipo_caminhao;
      ConstraintLayout clEstacionarTipoCaminhao = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionarTipoCaminhao == null) {
        break missingId;
      }

      id = R.id.cl_estacionar_tipo_carga;
      ConstraintLayout clEstacionarTipoCarga = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionarTipoCarga == null) {
        break missingId;
      }

      id = R.id.cl_estacionar_tipo_carro;
      ConstraintLayout clEstacionarTipoCarro = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionarTipoCarro == null) {
        break missingId;
      }

      id = R.id.cl_estacionar_tipo_moto;
      ConstraintLayout clEstacionarTipoMoto = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionarTipoMoto == null) {
        break missingId;
      }

      id = R.id.cl_estacionar_tipo_outros;
      ConstraintLayout clEstacionarTipoOutros = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionarTipoOutros == null) {
        break missingId;
      }

      id = R.id.cl_estacionar_veiculo;
      ConstraintLayout clEstacionarVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (clEstacionarVeiculo == null) {
        break missingId;
      }

      // Checks stop at the first null. If several views are missing, only the earliest one in this
      // sequence is reported; for example, et_estacionar_vaga is reported before any imageView id
      // that follows it. Fixing that view may reveal the next missing one.
      id = R.id.et_estacionar_vaga;
      EditText etEstacionarVaga = ViewBindings.findChildViewById(rootView, id);
      if (etEstacionarVaga == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView_caminhao;
      ImageView imageViewCaminhao = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCaminhao == null) {
        break missingId;
      }

      id = R.id.imageView_car;
      ImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.imageView_carga;
      ImageView imageViewCarga = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarga == null) {
        break missingId;
      }

      id = R.id.imageView_estacionar_header_voltar;
      ImageView imageViewEstacionarHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEstacionarHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.imageView_moto;
      ImageView imageViewMoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoto == null) {
        break missingId;
      }

      id = R.id.imageView_outros;
      ImageView imageViewOutros = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOutros == null) {
        break missingId;
      }

      id = R.id.mensalidadeObsTextView;
      TextView mensalidadeObsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mensalidadeObsTextView == null) {
        break missingId;
      }

      // Lists are required like any other view. A layout without rv_areas fails binding here
      // rather than leaving a null field.
      id = R.id.rv_areas;
      RecyclerView rvAreas = ViewBindings.findChildViewById(rootView, id);
      if (rvAreas == null) {
        break missingId;
      }

      id = R.id.rv_tabelas;
      RecyclerView rvTabelas = ViewBindings.findChildViewById(rootView, id);
      if (rvTabelas == null) {
        break missingId;
      }

      id = R.id.scrollViewEstac;
      ScrollView scrollViewEstac = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEstac == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView_caminhao;
      TextView textViewCaminhao = ViewBindings.findChildViewById(rootView, id);
      if (textViewCaminhao == null) {
        break missingId;
      }

      id = R.id.textView_carga;
      TextView textViewCarga = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarga == null) {
        break missingId;
      }

      id = R.id.textView_carro;
      TextView textViewCarro = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarro == null) {
        break missingId;
      }

      id = R.id.textView_moto;
      TextView textViewMoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoto == null) {
        break missingId;
      }

      id = R.id.textView_outros;
      TextView textViewOutros = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutros == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_apelido_veiculo;
      TextView tvEstacionarApelidoVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarApelidoVeiculo == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_area;
      TextView tvEstacionarArea = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarArea == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_area_amarela;
      TextView tvEstacionarAreaAmarela = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarAreaAmarela == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_area_azul;
      TextView tvEstacionarAreaAzul = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarAreaAzul == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_area_outros;
      TextView tvEstacionarAreaOutros = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarAreaOutros == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_area_verde;
      TextView tvEstacionarAreaVerde = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarAreaVerde == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_area_vermelha;
      TextView tvEstacionarAreaVermelha = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarAreaVermelha == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_cidade;
      TextView tvEstacionarCidade = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarCidade == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_placa_veiculo;
      TextView tvEstacionarPlacaVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarPlacaVeiculo == null) {
        break missingId;
      }

      id = R.id.tv_estacionar_tipo;
      TextView tvEstacionarTipo = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarTipo == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local is non-null, so the constructor call below cannot
      // receive a null view.
      id = R.id.tv_estacionar_vaga;
      TextView tvEstacionarVaga = ViewBindings.findChildViewById(rootView, id);
      if (tvEstacionarVaga == null) {
        break missingId;
      }

      // rootView is cast only now, after all lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not the missing-view error. The
      // argument order mirrors the constructor's parameter list exactly.
      return new ActivityEstacionarBinding((ConstraintLayout) rootView, btEstacionarIniciar,
          cardViewEstacionarArea, cardViewEstacionarCidade, cardViewEstacionarTipo,
          cardViewEstacionarVaga, cardViewEstacionarVeiculo, clEstacionarCidade, clEstacionarHeader,
          clEstacionarMain, clEstacionarTipoCaminhao, clEstacionarTipoCarga, clEstacionarTipoCarro,
          clEstacionarTipoMoto, clEstacionarTipoOutros, clEstacionarVeiculo, etEstacionarVaga,
          imageView11, imageView12, imageViewCaminhao, imageViewCar, imageViewCarga,
          imageViewEstacionarHeaderVoltar, imageViewMoto, imageViewOutros, mensalidadeObsTextView,
          rvAreas, rvTabelas, scrollViewEstac, textView51, textView52, textView96, textViewCaminhao,
          textViewCarga, textViewCarro, textViewMoto, textViewOutros, tvEstacionarApelidoVeiculo,
          tvEstacionarArea, tvEstacionarAreaAmarela, tvEstacionarAreaAzul,
          tvEstacionarAreaOutros, tvEstacionarAreaVerde, tvEstacionarAreaVermelha,
          tvEstacionarCidade, tvEstacionarPlacaVeiculo, tvEstacionarTipo, tvEstacionarVaga);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message names the view. For example, it reports the id/tv_estacionar_vaga entry
    // when that lookup was the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so no caller ever holds a partly
    // bound instance. The message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
