/*
 * Binds the activity_cupom_termos_uso layout to an object holding its four required child views as
 * final fields. inflate inflates the layout, optionally attaches it, and calls bind, which
 * resolves each id beneath the root and throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityCupomTermosUsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields share names with ids in ActivityConvideAmigosBinding, but each binding resolves R.id
   * only beneath its own root, so the shared ids do not collide. Every field is set once in the
   * constructor and is non-null for any binding bind returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ImageView ivCupomTermosUsoBack;

  @NonNull
  public final TextView nroCartaoTextView;

  @NonNull
  public final TextView tvCupomTermosUso;

  private ActivityCupomTermosUsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ImageView ivCupomTermosUsoBack,
      @NonNull TextView nroCartaoTextView, @NonNull TextView tvCupomTermosUso) {
    this.rootView = rootView;
    this.constraintLayout11 = constraintLayout11;
    this.ivCupomTermosUsoBack = ivCupomTermosUsoBack;
    this.nroCartaoTextView = nroCartaoTextView;
    this.tvCupomTermosUso = tvCupomTermosUso;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCupomTermosUsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityCupomTermosUsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cupom_termos_uso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block exits on the first null lookup with id still naming it. Example: a missing
   * nroCartaoTextView lets the first two lookups pass, and the third is reported.
   */
  @NonNull
  public static ActivityCupomTermosUsoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.iv_cupom_termos_uso_back;
      ImageView ivCupomTermosUsoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCupomTermosUsoBack == null) {
        break missingId;
      }

      id = R.id.nroCartaoTextView;
      TextView nroCartaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (nroCartaoTextView == null) {
        break missingId;
      }

      id = R.id.tv_cupom_termos_uso;
      TextView tvCupomTermosUso = ViewBindings.findChildViewById(rootView, id);
      if (tvCupomTermosUso == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCupomTermosUsoBinding((ConstraintLayout) rootView, constraintLayout11,
          ivCupomTermosUsoBack, nroCartaoTextView, tvCupomTermosUso);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
