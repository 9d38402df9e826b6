/*
 * Binds the nine required child views of the activity_multiple_maps layout to typed fields around
 * a ConstraintLayout root. inflate creates the view tree and delegates to bind. bind resolves each
 * id in turn, fails on the first missing one, and otherwise builds the binding through the private
 * constructor. The fields are final, so an instance keeps pointing at the same views for its whole
 * life.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityMultipleMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CheckBox cbMapacalor;

  @NonNull
  public final CheckBox cbMapacluster;

  @NonNull
  public final CheckBox cbPas;

  @NonNull
  public final CheckBox cbPdvs;

  @NonNull
  public final ConstraintLayout clPas;

  /**
   * A Guideline is a ConstraintLayout helper view that is not drawn. bind still requires it like
   * the visible views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final ProgressBar pbPas;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Private, so bind is the only way to create an instance. Parameter order must match the
   * argument order used in bind, since the four CheckBox parameters share a type and a swap would
   * go unnoticed by the compiler.
   */
  private ActivityMultipleMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView4, @NonNull CheckBox cbMapacalor, @NonNull CheckBox cbMapacluster,
      @NonNull CheckBox cbPas, @NonNull CheckBox cbPdvs, @NonNull ConstraintLayout clPas,
      @NonNull Guideline guideline36, @NonNull ProgressBar pbPas, @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.cbMapacalor = cbMapacalor;
    this.cbMapacluster = cbMapacluster;
    this.cbPas = cbPas;
    this.cbPdvs = cbPdvs;
    this.clPas = clPas;
    this.guideline36 = guideline36;
    this.pbPas = pbPas;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching stays under the explicit attachToParent check that
    // follows.
    View root = inflater.inflate(R.layout.activity_multiple_maps, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which means parent must then be non-null.
      parent.addView(root);
    }
    // Validation of the whole layout happens here, so a layout missing a required id fails during
    // inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleMapsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from inside this block skips the constructor and lands on the error code, with id
    // still naming the lookup that returned null.
    missingId: {
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cb_mapacalor;
      CheckBox cbMapacalor = ViewBindings.findChildViewById(rootView, id);
      if (cbMapacalor == null) {
        break missingId;
      }

      id = R.id.cb_mapacluster;
      CheckBox cbMapacluster = ViewBindings.findChildViewById(rootView, id);
      if (cbMapacluster == null) {
        break missingId;
      }

      id = R.id.cb_pas;
      CheckBox cbPas = ViewBindings.findChildViewById(rootView, id);
      if (cbPas == null) {
        break missingId;
      }

      id = R.id.cb_pdvs;
      CheckBox cbPdvs = ViewBindings.findChildViewById(rootView, id);
      if (cbPdvs == null) {
        break missingId;
      }

      id = R.id.cl_pas;
      ConstraintLayout clPas = ViewBindings.findChildViewById(rootView, id);
      if (clPas == null) {
        break missingId;
      }

      id = R.id.guideline36;
      // findChildViewById is generic, so no explicit cast appears, but an element of another type
      // under this id would raise ClassCastException at this assignment instead of returning null.
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.pb_pas;
      ProgressBar pbPas = ViewBindings.findChildViewById(rootView, id);
      if (pbPas == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Reached only if all nine lookups found their view. The root cast expects the layout's top
      // element to be a ConstraintLayout.
      return new ActivityMultipleMapsBinding((ConstraintLayout) rootView, cardView4, cbMapacalor,
          cbMapacluster, cbPas, cbPdvs, clPas, guideline36, pbPas, pbProgress);
    }
    // The id left by the failed step is converted to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
