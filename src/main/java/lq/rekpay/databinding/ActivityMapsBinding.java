/*
 * Holds typed references to the views of the activity_maps layout: a card, three check boxes, a
 * nested ConstraintLayout, a Guideline and two progress bars. bind resolves all eight by ID in
 * field order and builds the instance only when every one is found. inflate inflates the layout
 * and then calls bind on its root.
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

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CheckBox cbPas;

  @NonNull
  public final CheckBox cbPdvs;

  @NonNull
  public final CheckBox cbVagas;

  @NonNull
  public final ConstraintLayout clPas;

  /**
   * A Guideline is itself a View, so it is found and checked like any other child, and its absence
   * fails binding too.
   */
  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final ProgressBar pbPas;

  @NonNull
  public final ProgressBar pbProgress;

  private ActivityMapsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView4,
      @NonNull CheckBox cbPas, @NonNull CheckBox cbPdvs, @NonNull CheckBox cbVagas,
      @NonNull ConstraintLayout clPas, @NonNull Guideline guideline36, @NonNull ProgressBar pbPas,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.cbPas = cbPas;
    this.cbPdvs = cbPdvs;
    this.cbVagas = cbVagas;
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
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent with addView after inflation, so
   * parent must then be non-null. Otherwise the caller adds getRoot to a view tree itself.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: each null lookup breaks out with id set to
    // that view's ID, skipping the constructor call at the end of the block.
    missingId: {
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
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

      id = R.id.cb_vagas;
      CheckBox cbVagas = ViewBindings.findChildViewById(rootView, id);
      if (cbVagas == null) {
        break missingId;
      }

      id = R.id.cl_pas;
      ConstraintLayout clPas = ViewBindings.findChildViewById(rootView, id);
      if (clPas == null) {
        break missingId;
      }

      // Lookups are ordered as the fields are. For example, with cl_pas and pb_progress both
      // absent, the error names cl_pas and pb_progress is never searched for.
      id = R.id.guideline36;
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

      return new ActivityMapsBinding((ConstraintLayout) rootView, cardView4, cbPas, cbPdvs, cbVagas,
          clPas, guideline36, pbPas, pbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
