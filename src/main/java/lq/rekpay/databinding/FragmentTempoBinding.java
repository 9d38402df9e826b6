/*
 * Holds the views of the fragment_tempo layout: a FrameLayout root with an ImageView, two
 * TextViews and a RecyclerView. inflate creates the tree and calls bind. bind finds each child by
 * id in a fixed order and builds the binding through the private constructor. A missing child
 * stops the search and causes a NullPointerException that names its resource.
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

public final class FragmentTempoBinding implements ViewBinding {
  /**
   * The bound root, reachable through getRoot. Its FrameLayout type comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView estacProgTempoImg;

  @NonNull
  public final TextView estacProgTempoMsg;

  @NonNull
  public final RecyclerView estacProgTempoRecycleview;

  @NonNull
  public final TextView estacProgTempoTitle;

  private FragmentTempoBinding(@NonNull FrameLayout rootView, @NonNull ImageView estacProgTempoImg,
      @NonNull TextView estacProgTempoMsg, @NonNull RecyclerView estacProgTempoRecycleview,
      @NonNull TextView estacProgTempoTitle) {
    this.rootView = rootView;
    this.estacProgTempoImg = estacProgTempoImg;
    this.estacProgTempoMsg = estacProgTempoMsg;
    this.estacProgTempoRecycleview = estacProgTempoRecycleview;
    this.estacProgTempoTitle = estacProgTempoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params are left unset by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Whether the root is added to it depends solely
    // on attachToParent.
    View root = inflater.inflate(R.layout.fragment_tempo, parent, false);
    // When this is true, a null parent leads to a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed.
    int id;
    // id is set before every search, so after a break it names the missing view. If the image and
    // message views exist but the RecyclerView does not, the message names
    // estac_prog_tempo_recycleview.
    missingId: {
      id = R.id.estac_prog_tempo_img;
      ImageView estacProgTempoImg = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTempoImg == null) {
        break missingId;
      }

      id = R.id.estac_prog_tempo_msg;
      TextView estacProgTempoMsg = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTempoMsg == null) {
        break missingId;
      }

      id = R.id.estac_prog_tempo_recycleview;
      RecyclerView estacProgTempoRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTempoRecycleview == null) {
        break missingId;
      }

      id = R.id.estac_prog_tempo_title;
      TextView estacProgTempoTitle = ViewBindings.findChildViewById(rootView, id);
      if (estacProgTempoTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views. A root of a type other than FrameLayout
      // makes this cast throw ClassCastException.
      return new FragmentTempoBinding((FrameLayout) rootView, estacProgTempoImg, estacProgTempoMsg,
          estacProgTempoRecycleview, estacProgTempoTitle);
    }
    // Builds the error text from the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
