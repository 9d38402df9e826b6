/*
 * Binds the activity_listagem_cartoes layout: its ConstraintLayout root and seven required child
 * views, two of them RecyclerViews. The inflate overloads build the tree and can attach it to a
 * parent before bind checks each id in order. bind either builds the binding or throws with the
 * name of the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Created only by bind, so the seven public fields and the root are all non-null on any instance.
 */
public final class ActivityListagemCartoesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddCardFooter;

  @NonNull
  public final ConstraintLayout clAddcreditosHeader;

  @NonNull
  public final ImageView imageViewListagemCartoesVoltar;

  @NonNull
  public final RecyclerView listCartoesCartoes;

  /**
   * A second RecyclerView is required in this layout alongside listCartoesCartoes. Each is located
   * independently and neither receives an adapter here.
   */
  @NonNull
  public final RecyclerView listVeiculosVeiculos;

  @NonNull
  public final TextView nomePlanoClienteTextView;

  @NonNull
  public final TextView textView42;

  private ActivityListagemCartoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddCardFooter, @NonNull ConstraintLayout clAddcreditosHeader,
      @NonNull ImageView imageViewListagemCartoesVoltar,
      @NonNull RecyclerView listCartoesCartoes, @NonNull RecyclerView listVeiculosVeiculos,
      @NonNull TextView nomePlanoClienteTextView, @NonNull TextView textView42) {
    this.rootView = rootView;
    this.clAddCardFooter = clAddCardFooter;
    this.clAddcreditosHeader = clAddcreditosHeader;
    this.imageViewListagemCartoesVoltar = imageViewListagemCartoesVoltar;
    this.listCartoesCartoes = listCartoesCartoes;
    this.listVeiculosVeiculos = listVeiculosVeiculos;
    this.nomePlanoClienteTextView = nomePlanoClienteTextView;
    this.textView42 = textView42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListagemCartoesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and its layout params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListagemCartoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but never attaches. Attaching happens below only
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_listagem_cartoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListagemCartoesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks follow a fixed order. If list_cartoes_cartoes and textView42 are both missing,
    // list_cartoes_cartoes is the one reported.
    missingId: {
      id = R.id.cl_add_card_footer;
      ConstraintLayout clAddCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (clAddCardFooter == null) {
        break missingId;
      }

      id = R.id.cl_addcreditos_header;
      ConstraintLayout clAddcreditosHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAddcreditosHeader == null) {
        break missingId;
      }

      id = R.id.imageView_listagem_cartoes_voltar;
      ImageView imageViewListagemCartoesVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListagemCartoesVoltar == null) {
        break missingId;
      }

      id = R.id.list_cartoes_cartoes;
      RecyclerView listCartoesCartoes = ViewBindings.findChildViewById(rootView, id);
      if (listCartoesCartoes == null) {
        break missingId;
      }

      id = R.id.list_veiculos_veiculos;
      RecyclerView listVeiculosVeiculos = ViewBindings.findChildViewById(rootView, id);
      if (listVeiculosVeiculos == null) {
        break missingId;
      }

      id = R.id.nomePlanoClienteTextView;
      TextView nomePlanoClienteTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomePlanoClienteTextView == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityListagemCartoesBinding((ConstraintLayout) rootView, clAddCardFooter,
          clAddcreditosHeader, imageViewListagemCartoesVoltar, listCartoesCartoes,
          listVeiculosVeiculos, nomePlanoClienteTextView, textView42);
    }
    // Only a break reaches this point, so id still holds the lookup that returned null. It is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's result is always a fully populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
