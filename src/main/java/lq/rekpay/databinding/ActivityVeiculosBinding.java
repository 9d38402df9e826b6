/*
 * Binds the activity_veiculos layout: two ConstraintLayout containers, an ImageView, a
 * RecyclerView and two TextViews under a ConstraintLayout root. The inflate overloads build the
 * tree and pass its root to bind. bind resolves all six children by id in a fixed order before the
 * private constructor runs. Any id not found aborts with a NullPointerException naming it, so no
 * instance ever holds a null field.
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

public final class ActivityVeiculosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVeiculosFooter;

  @NonNull
  public final ConstraintLayout clVeiculosHeader;

  @NonNull
  public final ImageView imageViewVeiculosVoltar;

  @NonNull
  public final RecyclerView listVeiculosVeiculos;

  @NonNull
  public final TextView nomePlanoClienteTextView;

  @NonNull
  public final TextView tvAddTelefoneTitle;

  private ActivityVeiculosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVeiculosFooter, @NonNull ConstraintLayout clVeiculosHeader,
      @NonNull ImageView imageViewVeiculosVoltar, @NonNull RecyclerView listVeiculosVeiculos,
      @NonNull TextView nomePlanoClienteTextView, @NonNull TextView tvAddTelefoneTitle) {
    this.rootView = rootView;
    this.clVeiculosFooter = clVeiculosFooter;
    this.clVeiculosHeader = clVeiculosHeader;
    this.imageViewVeiculosVoltar = imageViewVeiculosVoltar;
    this.listVeiculosVeiculos = listVeiculosVeiculos;
    this.nomePlanoClienteTextView = nomePlanoClienteTextView;
    this.tvAddTelefoneTitle = tvAddTelefoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeiculosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeiculosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the view is added to the parent
    // afterwards, which needs a non-null parent, and bind still receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_veiculos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeiculosBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the error path after the labeled block can name
    // whichever view was absent.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both header and footer were missing, the message
      // would cite cl_veiculos_footer, the first one checked.
      id = R.id.cl_veiculos_footer;
      ConstraintLayout clVeiculosFooter = ViewBindings.findChildViewById(rootView, id);
      if (clVeiculosFooter == null) {
        break missingId;
      }

      id = R.id.cl_veiculos_header;
      ConstraintLayout clVeiculosHeader = ViewBindings.findChildViewById(rootView, id);
      if (clVeiculosHeader == null) {
        break missingId;
      }

      id = R.id.imageView_veiculos_voltar;
      ImageView imageViewVeiculosVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVeiculosVoltar == null) {
        break missingId;
      }

      id = R.id.list_veiculos_veiculos;
      RecyclerView listVeiculosVeiculos = ViewBindings.findChildViewById(rootView, id);
      if (listVeiculosVeiculos == null) {
        break missingId;
      }

      // The ids nomePlanoClienteTextView and tv_add_telefone_title are also looked up by the vagas
      // livres binding; each binding searches only the tree it is handed, so the same id in
      // another layout does not interfere.
      id = R.id.nomePlanoClienteTextView;
      TextView nomePlanoClienteTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomePlanoClienteTextView == null) {
        break missingId;
      }

      id = R.id.tv_add_telefone_title;
      TextView tvAddTelefoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTelefoneTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is any view type other
      // than ConstraintLayout.
      return new ActivityVeiculosBinding((ConstraintLayout) rootView, clVeiculosFooter,
          clVeiculosHeader, imageViewVeiculosVoltar, listVeiculosVeiculos,
          nomePlanoClienteTextView, tvAddTelefoneTitle);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
