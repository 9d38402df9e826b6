/*
 * Gives typed access to the fragment_cpf layout: a ConstraintLayout root containing an EditText
 * with the id editText_addinfo_cpf. inflate loads the layout and passes its root to bind. bind
 * finds that one child and builds the binding, or throws NullPointerException naming the id.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentCpfBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the FrameLayout roots of the card input bindings. bind casts
   * to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain EditText, not a CreditCardEditText, so the lookup must return an
   * android.widget.EditText or one of its subclasses.
   */
  @NonNull
  public final EditText editTextAddinfoCpf;

  private FragmentCpfBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextAddinfoCpf) {
    this.rootView = rootView;
    this.editTextAddinfoCpf = editTextAddinfoCpf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes root the ConstraintLayout itself. That is the object bind expects
    // to cast.
    View root = inflater.inflate(R.layout.fragment_cpf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id keeps its mixed spelling, editText_addinfo_cpf, while the field becomes
      // editTextAddinfoCpf. A change to the id in the layout must be matched here.
      id = R.id.editText_addinfo_cpf;
      EditText editTextAddinfoCpf = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddinfoCpf == null) {
        break missingId;
      }

      // Reached only when the EditText was found. A non-ConstraintLayout root still fails here
      // with ClassCastException.
      return new FragmentCpfBinding((ConstraintLayout) rootView, editTextAddinfoCpf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The same failure as in the other bindings: the fixed prefix followed by the resource name of
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
