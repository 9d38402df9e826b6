/*
 * Binds the fragment_veiculo layout: a FrameLayout root containing two TextViews, an ImageView, a
 * Button and a RecyclerView. Both inflate forms create the tree from R.layout.fragment_veiculo and
 * pass its root to bind. bind looks up the five children one after another, and the first failed
 * lookup raises a NullPointerException with its resource name. When all are found, the final
 * fields are filled once through the private constructor.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentVeiculoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView estacProgVeiculoEmptyView;

  @NonNull
  public final ImageView estacProgVeiculoImg;

  @NonNull
  public final Button estacProgVeiculoNovo;

  @NonNull
  public final RecyclerView estacProgVeiculoRecycleview;

  @NonNull
  public final TextView estacProgVeiculoTitle;

  /**
   * Reached only from bind, once every view has passed its null check.
   */
  private FragmentVeiculoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView estacProgVeiculoEmptyView, @NonNull ImageView estacProgVeiculoImg,
      @NonNull Button estacProgVeiculoNovo, @NonNull RecyclerView estacProgVeiculoRecycleview,
      @NonNull TextView estacProgVeiculoTitle) {
    this.rootView = rootView;
    this.estacProgVeiculoEmptyView = estacProgVeiculoEmptyView;
    this.estacProgVeiculoImg = estacProgVeiculoImg;
    this.estacProgVeiculoNovo = estacProgVeiculoNovo;
    this.estacProgVeiculoRecycleview = estacProgVeiculoRecycleview;
    this.estacProgVeiculoTitle = estacProgVeiculoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater build the root's layout params. The third argument
    // stays false, so any attaching is done only by the addView below.
    View root = inflater.inflate(R.layout.fragment_veiculo, parent, false);
    // With attachToParent set to true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVeiculoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed.
    int id;
    // Lookups run in the order the views are declared, and id changes just before each one. The
    // exception therefore reports only the first missing view, even when several are absent.
    missingId: {
      id = R.id.estac_prog_veiculo_emptyView;
      TextView estacProgVeiculoEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (estacProgVeiculoEmptyView == null) {
        break missingId;
      }

      id = R.id.estac_prog_veiculo_img;
      ImageView estacProgVeiculoImg = ViewBindings.findChildViewById(rootView, id);
      if (estacProgVeiculoImg == null) {
        break missingId;
      }

      // For example, if the first two views exist but this Button does not, the block ends here
      // with id equal to R.id.estac_prog_veiculo_novo.
      id = R.id.estac_prog_veiculo_novo;
      Button estacProgVeiculoNovo = ViewBindings.findChildViewById(rootView, id);
      if (estacProgVeiculoNovo == null) {
        break missingId;
      }

      id = R.id.estac_prog_veiculo_recycleview;
      RecyclerView estacProgVeiculoRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (estacProgVeiculoRecycleview == null) {
        break missingId;
      }

      id = R.id.estac_prog_veiculo_title;
      TextView estacProgVeiculoTitle = ViewBindings.findChildViewById(rootView, id);
      if (estacProgVeiculoTitle == null) {
        break missingId;
      }

      // Created only when all five children were found. The cast throws ClassCastException for a
      // root that is not a FrameLayout.
      return new FragmentVeiculoBinding((FrameLayout) rootView, estacProgVeiculoEmptyView,
          estacProgVeiculoImg, estacProgVeiculoNovo, estacProgVeiculoRecycleview,
          estacProgVeiculoTitle);
    }
    // getResourceName resolves the id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
