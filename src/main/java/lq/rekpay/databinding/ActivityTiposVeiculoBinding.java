/*
 * Binds the four views of the activity_tipos_veiculo layout (a header ConstraintLayout, an
 * ImageView, a RecyclerView and a TextView) to final fields of a binding object. inflate builds
 * the tree and hands it to bind. bind looks up each id in order and either returns a full binding
 * or throws, naming the first id that is missing.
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

public final class ActivityTiposVeiculoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTiosveiculosHeader;

  @NonNull
  public final ImageView imageViewTiposveiculosVoltar;

  @NonNull
  public final RecyclerView listaTiposveiculos;

  @NonNull
  public final TextView tvAddTelefoneTitle;

  private ActivityTiposVeiculoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTiosveiculosHeader,
      @NonNull ImageView imageViewTiposveiculosVoltar, @NonNull RecyclerView listaTiposveiculos,
      @NonNull TextView tvAddTelefoneTitle) {
    this.rootView = rootView;
    this.clTiosveiculosHeader = clTiosveiculosHeader;
    this.imageViewTiposveiculosVoltar = imageViewTiposveiculosVoltar;
    this.listaTiposveiculos = listaTiposveiculos;
    this.tvAddTelefoneTitle = tvAddTelefoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiposVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiposVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent. Attaching
    // happens on the next line when asked, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.activity_tipos_veiculo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiposVeiculoBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    // Example: if lista_tiposveiculos is absent, the break leaves id at R.id.lista_tiposveiculos,
    // and tv_add_telefone_title is never checked.
    missingId: {
      id = R.id.cl_tiosveiculos_header;
      ConstraintLayout clTiosveiculosHeader = ViewBindings.findChildViewById(rootView, id);
      if (clTiosveiculosHeader == null) {
        break missingId;
      }

      id = R.id.imageView_tiposveiculos_voltar;
      ImageView imageViewTiposveiculosVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTiposveiculosVoltar == null) {
        break missingId;
      }

      id = R.id.lista_tiposveiculos;
      RecyclerView listaTiposveiculos = ViewBindings.findChildViewById(rootView, id);
      if (listaTiposveiculos == null) {
        break missingId;
      }

      id = R.id.tv_add_telefone_title;
      TextView tvAddTelefoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTelefoneTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view message.
      return new ActivityTiposVeiculoBinding((ConstraintLayout) rootView, clTiosveiculosHeader,
          imageViewTiposveiculosVoltar, listaTiposveiculos, tvAddTelefoneTitle);
    }
    // Reached only through a break. The resource name of the failed id becomes the message, so no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
