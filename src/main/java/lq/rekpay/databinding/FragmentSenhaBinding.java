/*
 * Binds the fragment_senha layout: a ConstraintLayout root with two inner ConstraintLayouts, two
 * EditText fields, a TextView, a ProgressBar and a ScrollView. inflate creates the tree and hands
 * its root to bind. bind checks the seven children one at a time and builds the instance only when
 * every one is found; otherwise it throws and names the first one missing. The fields are final,
 * public and never reassigned after construction.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentSenhaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSenha;

  @NonNull
  public final ConstraintLayout clSenhaFragmentFooter;

  @NonNull
  public final EditText etSenhaConfirmaNovaSenha;

  @NonNull
  public final EditText etSenhaNovaSenha;

  @NonNull
  public final TextView nomePlanoClienteTextView;

  @NonNull
  public final ProgressBar pbSenhaFragment;

  @NonNull
  public final ScrollView scrollView6;

  /**
   * Called only from bind, so every argument has already passed a null check.
   */
  private FragmentSenhaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSenha, @NonNull ConstraintLayout clSenhaFragmentFooter,
      @NonNull EditText etSenhaConfirmaNovaSenha, @NonNull EditText etSenhaNovaSenha,
      @NonNull TextView nomePlanoClienteTextView, @NonNull ProgressBar pbSenhaFragment,
      @NonNull ScrollView scrollView6) {
    this.rootView = rootView;
    this.clSenha = clSenha;
    this.clSenhaFragmentFooter = clSenhaFragmentFooter;
    this.etSenhaConfirmaNovaSenha = etSenhaConfirmaNovaSenha;
    this.etSenhaNovaSenha = etSenhaNovaSenha;
    this.nomePlanoClienteTextView = nomePlanoClienteTextView;
    this.pbSenhaFragment = pbSenhaFragment;
    this.scrollView6 = scrollView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it is done separately below,
    // so the inflater never attaches it by itself.
    View root = inflater.inflate(R.layout.fragment_senha, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenhaBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed.
    int id;
    // The checks run in a fixed order, and id is updated before each one. Whichever view is
    // missing first determines the id left behind for the error message.
    missingId: {
      id = R.id.cl_senha;
      ConstraintLayout clSenha = ViewBindings.findChildViewById(rootView, id);
      if (clSenha == null) {
        break missingId;
      }

      id = R.id.cl_senha_fragment_footer;
      ConstraintLayout clSenhaFragmentFooter = ViewBindings.findChildViewById(rootView, id);
      if (clSenhaFragmentFooter == null) {
        break missingId;
      }

      id = R.id.et_senha_confirma_nova_senha;
      EditText etSenhaConfirmaNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (etSenhaConfirmaNovaSenha == null) {
        break missingId;
      }

      id = R.id.et_senha_nova_senha;
      EditText etSenhaNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (etSenhaNovaSenha == null) {
        break missingId;
      }

      // The same R.id.nomePlanoClienteTextView is also looked up by the profile and phone-list
      // bindings, so each of those layouts must contain a view with this id.
      id = R.id.nomePlanoClienteTextView;
      TextView nomePlanoClienteTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomePlanoClienteTextView == null) {
        break missingId;
      }

      id = R.id.pb_senha_fragment;
      ProgressBar pbSenhaFragment = ViewBindings.findChildViewById(rootView, id);
      if (pbSenhaFragment == null) {
        break missingId;
      }

      id = R.id.scrollView6;
      ScrollView scrollView6 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView6 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind was given a root of
      // another type.
      return new FragmentSenhaBinding((ConstraintLayout) rootView, clSenha, clSenhaFragmentFooter,
          etSenhaConfirmaNovaSenha, etSenhaNovaSenha, nomePlanoClienteTextView, pbSenhaFragment,
          scrollView6);
    }
    // getResourceName gives the full resource name for the id where the lookup stopped, and it is
    // added to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
