/*
 * Holds typed references to the views of the activity_vagas_livres layout: two ConstraintLayout
 * containers, an ImageView, a RecyclerView, a Switch and seven TextViews, all under a
 * ConstraintLayout root. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up every required child by id and calls the private constructor only after all of
 * them are found, so a returned instance always has all twelve child fields set. A layout lacking
 * any of those ids makes bind throw a NullPointerException naming the first missing id, so no
 * partly filled binding is ever returned.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityVagasLivresBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reached through getRoot; every public field
   * below was found by searching under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVagasLivresFooter;

  @NonNull
  public final ConstraintLayout clVagasLivresHeader;

  @NonNull
  public final ImageView ivVagasLivresVoltar;

  @NonNull
  public final TextView nomePlanoClienteTextView;

  @NonNull
  public final RecyclerView rvAreasVagasLivres;

  @NonNull
  public final Switch swVagasLivresGps;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvAddTelefoneTitle;

  @NonNull
  public final TextView tvVagasLivresArea;

  @NonNull
  public final TextView tvVagasLivresArea3;

  @NonNull
  public final TextView tvVagasLivresGps;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityVagasLivresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVagasLivresFooter, @NonNull ConstraintLayout clVagasLivresHeader,
      @NonNull ImageView ivVagasLivresVoltar, @NonNull TextView nomePlanoClienteTextView,
      @NonNull RecyclerView rvAreasVagasLivres, @NonNull Switch swVagasLivresGps,
      @NonNull TextView textView31, @NonNull TextView textView33,
      @NonNull TextView tvAddTelefoneTitle, @NonNull TextView tvVagasLivresArea,
      @NonNull TextView tvVagasLivresArea3, @NonNull TextView tvVagasLivresGps) {
    this.rootView = rootView;
    this.clVagasLivresFooter = clVagasLivresFooter;
    this.clVagasLivresHeader = clVagasLivresHeader;
    this.ivVagasLivresVoltar = ivVagasLivresVoltar;
    this.nomePlanoClienteTextView = nomePlanoClienteTextView;
    this.rvAreasVagasLivres = rvAreasVagasLivres;
    this.swVagasLivresGps = swVagasLivresGps;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.tvAddTelefoneTitle = tvAddTelefoneTitle;
    this.tvVagasLivresArea = tvVagasLivresArea;
    this.tvVagasLivresArea3 = tvVagasLivresArea3;
    this.tvVagasLivresGps = tvVagasLivresGps;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, narrowing the View return type of the
   * ViewBinding interface, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached;
   * the caller must place it in a window or container for it to show.
   */
  @NonNull
  public static ActivityVagasLivresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVagasLivresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from the
    // parent without attaching; attachment is done by hand below, so the inflated view, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_vagas_livres, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVagasLivresBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break out of the labeled block it still holds the id
    // of the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below; the block can only be
    // left normally through its final return.
    missingId: {
      id = R.id.cl_vagas_livres_footer;
      // findChildViewById searches the root's children rather than the root itself, and its
      // generic result is assigned to the declared type, so a view of another class under this id
      // would fail with a ClassCastException.
      ConstraintLayout clVagasLivresFooter = ViewBindings.findChildViewById(rootView, id);
      if (clVagasLivresFooter == null) {
        break missingId;
      }

      id = R.id.cl_vagas_livres_header;
      ConstraintLayout clVagasLivresHeader = ViewBindings.findChildViewById(rootView, id);
      if (clVagasLivresHeader == null) {
        break missingId;
      }

      id = R.id.iv_vagas_livres_voltar;
      ImageView ivVagasLivresVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivVagasLivresVoltar == null) {
        break missingId;
      }

      id = R.id.nomePlanoClienteTextView;
      TextView nomePlanoClienteTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomePlanoClienteTextView == null) {
        break missingId;
      }

      id = R.id.rv_areas_vagas_livres;
      RecyclerView rvAreasVagasLivres = ViewBindings.findChildViewById(rootView, id);
      if (rvAreasVagasLivres == null) {
        break missingId;
      }

      id = R.id.sw_vagas_livres_gps;
      Switch swVagasLivresGps = ViewBindings.findChildViewById(rootView, id);
      if (swVagasLivresGps == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tv_add_telefone_title;
      TextView tvAddTelefoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTelefoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_vagas_livres_area;
      TextView tvVagasLivresArea = ViewBindings.findChildViewById(rootView, id);
      if (tvVagasLivresArea == null) {
        break missingId;
      }

      id = R.id.tv_vagas_livres_area3;
      TextView tvVagasLivresArea3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVagasLivresArea3 == null) {
        break missingId;
      }

      id = R.id.tv_vagas_livres_gps;
      TextView tvVagasLivresGps = ViewBindings.findChildViewById(rootView, id);
      if (tvVagasLivresGps == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityVagasLivresBinding((ConstraintLayout) rootView, clVagasLivresFooter,
          clVagasLivresHeader, ivVagasLivresVoltar, nomePlanoClienteTextView, rvAreasVagasLivres,
          swVagasLivresGps, textView31, textView33, tvAddTelefoneTitle, tvVagasLivresArea,
          tvVagasLivresArea3, tvVagasLivresGps);
    }
    // Turns the numeric id into its full resource name for the message, e.g. a missing footer
    // yields a name ending in id/cl_vagas_livres_footer; only the first missing view is reported
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
