/*
 * Wraps the fragment_telefones layout, whose root is a FrameLayout, with a footer
 * ConstraintLayout, a RecyclerView, a TextView and a ProgressBar. inflate builds the tree from
 * R.layout.fragment_telefones and passes the root to bind. bind resolves the four children in
 * order and returns a binding only if all of them exist. If one is missing, it throws a
 * NullPointerException that names the first missing id.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentTelefonesBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, and exposed to callers through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTelefonesFragmentFooter;

  @NonNull
  public final RecyclerView listTelefonesFragment;

  @NonNull
  public final TextView nomePlanoClienteTextView;

  @NonNull
  public final ProgressBar pbFragmentTelefone;

  private FragmentTelefonesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTelefonesFragmentFooter,
      @NonNull RecyclerView listTelefonesFragment, @NonNull TextView nomePlanoClienteTextView,
      @NonNull ProgressBar pbFragmentTelefone) {
    this.rootView = rootView;
    this.clTelefonesFragmentFooter = clTelefonesFragmentFooter;
    this.listTelefonesFragment = listTelefonesFragment;
    this.nomePlanoClienteTextView = nomePlanoClienteTextView;
    this.pbFragmentTelefone = pbFragmentTelefone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelefonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelefonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. Attaching happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.fragment_telefones, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelefonesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed.
    int id;
    // For example, if the footer is found but list_telefones_fragment is not, the second check
    // breaks out with id still set to that list's id, and the lookups after it do not run.
    missingId: {
      id = R.id.cl_telefones_fragment_footer;
      ConstraintLayout clTelefonesFragmentFooter = ViewBindings.findChildViewById(rootView, id);
      if (clTelefonesFragmentFooter == null) {
        break missingId;
      }

      id = R.id.list_telefones_fragment;
      RecyclerView listTelefonesFragment = ViewBindings.findChildViewById(rootView, id);
      if (listTelefonesFragment == null) {
        break missingId;
      }

      // This id is shared with the profile and password layouts, so this layout also has to define
      // it.
      id = R.id.nomePlanoClienteTextView;
      TextView nomePlanoClienteTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomePlanoClienteTextView == null) {
        break missingId;
      }

      id = R.id.pb_fragment_telefone;
      ProgressBar pbFragmentTelefone = ViewBindings.findChildViewById(rootView, id);
      if (pbFragmentTelefone == null) {
        break missingId;
      }

      // Runs only after all four children have been found. The cast fails with ClassCastException
      // for a root that is not a FrameLayout.
      return new FragmentTelefonesBinding((FrameLayout) rootView, clTelefonesFragmentFooter,
          listTelefonesFragment, nomePlanoClienteTextView, pbFragmentTelefone);
    }
    // The resource name comes from the id held at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
