/*
 * Gives typed references to the fragment_tipo_veiculo layout: a FrameLayout root holding an
 * ImageView, a RecyclerView and a TextView. inflate turns R.layout.fragment_tipo_veiculo into a
 * view tree and passes its root to bind. bind checks the three children in order and constructs
 * the binding only if all are present.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentTipoVeiculoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView estacProgTipoVeiculoImg;

  @NonNull
  public final RecyclerView estacProgTipoVeiculoRecycleview;

  @NonNull
  public final TextView estacProgTipoVeiculoTitle;

  /**
   * Private, so instances are created only in bind, after all three views are known to be
   * non-null.
   */
  private FragmentTipoVeiculoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView estacProgTipoVeiculoImg,
      @NonNull RecyclerView estacProgTipoVeiculoRecycleview,
      @NonNull TextView estacProgTipoVeiculoTitle) {
    this.rootView = rootView;
    this.estacProgTipoVeiculoImg = estacProgTipoVeiculoImg;
    this.estacProgTipoVeiculoRecycleview = estacProgTipoVeiculoRecycleview;
    this.estacProgTipoVeiculoTitle = estacProgTipoVeiculoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipoVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipoVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to size the root; adding the root to it is controlled by
    // attachToParent. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tipo_veiculo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipoVeiculoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed.
    int id;
    // If the image is found but the RecyclerView is not, the break happens at the second check and
    // id holds estac_prog_tipo_veiculo_recycleview. The title lookup is then skipped.
    missingId: {
      id = R.id.estac_prog_tipo_veiculo_img;
      ImageView estacProgTipoVeiculoImg = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTipoVeiculoImg == null) {
        break missingId;
      }

      id = R.id.estac_prog_tipo_veiculo_recycleview;
      RecyclerView estacProgTipoVeiculoRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTipoVeiculoRecycleview == null) {
        break missingId;
      }

      id = R.id.estac_prog_tipo_veiculo_title;
      TextView estacProgTipoVeiculoTitle = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTipoVeiculoTitle == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, otherwise the cast throws ClassCastException.
      return new FragmentTipoVeiculoBinding((FrameLayout) rootView, estacProgTipoVeiculoImg,
          estacProgTipoVeiculoRecycleview, estacProgTipoVeiculoTitle);
    }
    // The numeric id is converted to its full resource name so the message identifies the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
