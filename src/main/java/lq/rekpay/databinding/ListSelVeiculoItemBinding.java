/*
 * Binds the row from R.layout.list_sel_veiculo_item: an icon, a LinearLayout cell and two text
 * views. bind checks the four ids one after another and builds the holder only when all are found,
 * so a holder's public fields are never null. inflate is a thin front end that creates the view
 * tree and then calls bind.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ListSelVeiculoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIconeVeiculo;

  @NonNull
  public final LinearLayout selectVeiculoCell;

  @NonNull
  public final TextView txtSelApelido;

  @NonNull
  public final TextView txtSelPlaca;

  /**
   * Stores references only; it neither inflates nor checks, and relies on bind having found every
   * view.
   */
  private ListSelVeiculoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIconeVeiculo, @NonNull LinearLayout selectVeiculoCell,
      @NonNull TextView txtSelApelido, @NonNull TextView txtSelPlaca) {
    this.rootView = rootView;
    this.imgIconeVeiculo = imgIconeVeiculo;
    this.selectVeiculoCell = selectVeiculoCell;
    this.txtSelApelido = txtSelApelido;
    this.txtSelPlaca = txtSelPlaca;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelVeiculoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelVeiculoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.list_sel_veiculo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelVeiculoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgIconeVeiculo;
      ImageView imgIconeVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (imgIconeVeiculo == null) {
        break missingId;
      }

      // The selectVeiculoCell LinearLayout is found under the root rather than being the root, so
      // the layout nests it inside the ConstraintLayout.
      id = R.id.selectVeiculoCell;
      LinearLayout selectVeiculoCell = ViewBindings.findChildViewById(rootView, id);
      if (selectVeiculoCell == null) {
        break missingId;
      }

      id = R.id.txtSelApelido;
      TextView txtSelApelido = ViewBindings.findChildViewById(rootView, id);
      if (txtSelApelido == null) {
        break missingId;
      }

      id = R.id.txtSelPlaca;
      TextView txtSelPlaca = ViewBindings.findChildViewById(rootView, id);
      if (txtSelPlaca == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is cast, so a layout whose top
      // element is not a ConstraintLayout fails here.
      return new ListSelVeiculoItemBinding((ConstraintLayout) rootView, imgIconeVeiculo,
          selectVeiculoCell, txtSelApelido, txtSelPlaca);
    }
    // Example: with the icon and cell present but txtSelApelido absent, the break happens at the
    // third check and the exception names that id. The message points to the first gap even when
    // later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
