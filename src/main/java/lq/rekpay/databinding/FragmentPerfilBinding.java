/*
 * Gives typed access to the views of the fragment_perfil layout: a ConstraintLayout root holding
 * two inner ConstraintLayouts, three EditText fields, a TextView, a ProgressBar and a ScrollView.
 * Both inflate overloads build the tree from R.layout.fragment_perfil and pass its root to bind.
 * bind finds all eight children by id and only then calls the private constructor. Every field is
 * final and set once, so an instance always refers to the tree it was bound from, whose root is
 * returned by getRoot.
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

public final class FragmentPerfilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMeusDadosPerfilFooter;

  @NonNull
  public final ConstraintLayout clPerfilFragment;

  @NonNull
  public final EditText etMeusDadosPerfilCpf;

  @NonNull
  public final EditText etMeusDadosPerfilEmail;

  @NonNull
  public final EditText etMeusDadosPerfilNome;

  @NonNull
  public final TextView nomePlanoClienteTextView;

  @NonNull
  public final ProgressBar pbPefil;

  @NonNull
  public final ScrollView scrollView5;

  /**
   * Private, so the only way in is through bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentPerfilBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMeusDadosPerfilFooter,
      @NonNull ConstraintLayout clPerfilFragment, @NonNull EditText etMeusDadosPerfilCpf,
      @NonNull EditText etMeusDadosPerfilEmail, @NonNull EditText etMeusDadosPerfilNome,
      @NonNull TextView nomePlanoClienteTextView, @NonNull ProgressBar pbPefil,
      @NonNull ScrollView scrollView5) {
    this.rootView = rootView;
    this.clMeusDadosPerfilFooter = clMeusDadosPerfilFooter;
    this.clPerfilFragment = clPerfilFragment;
    this.etMeusDadosPerfilCpf = etMeusDadosPerfilCpf;
    this.etMeusDadosPerfilEmail = etMeusDadosPerfilEmail;
    this.etMeusDadosPerfilNome = etMeusDadosPerfilNome;
    this.nomePlanoClienteTextView = nomePlanoClienteTextView;
    this.pbPefil = pbPefil;
    this.scrollView5 = scrollView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params can be built from it.
    // Attaching is left to the explicit addView below, and bind receives the same root in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_perfil, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view missing in
    // this order. For example, if both ConstraintLayouts are found but the CPF field is absent,
    // the break comes at that check and the message names et_meus_dados_perfil_cpf.
    missingId: {
      id = R.id.cl_meus_dados_perfil_footer;
      ConstraintLayout clMeusDadosPerfilFooter = ViewBindings.findChildViewById(rootView, id);
      if (clMeusDadosPerfilFooter == null) {
        break missingId;
      }

      id = R.id.cl_perfil_fragment;
      ConstraintLayout clPerfilFragment = ViewBindings.findChildViewById(rootView, id);
      if (clPerfilFragment == null) {
        break missingId;
      }

      id = R.id.et_meus_dados_perfil_cpf;
      EditText etMeusDadosPerfilCpf = ViewBindings.findChildViewById(rootView, id);
      if (etMeusDadosPerfilCpf == null) {
        break missingId;
      }

      id = R.id.et_meus_dados_perfil_email;
      EditText etMeusDadosPerfilEmail = ViewBindings.findChildViewById(rootView, id);
      if (etMeusDadosPerfilEmail == null) {
        break missingId;
      }

      id = R.id.et_meus_dados_perfil_nome;
      EditText etMeusDadosPerfilNome = ViewBindings.findChildViewById(rootView, id);
      if (etMeusDadosPerfilNome == null) {
        break missingId;
      }

      id = R.id.nomePlanoClienteTextView;
      TextView nomePlanoClienteTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomePlanoClienteTextView == null) {
        break missingId;
      }

      id = R.id.pb_pefil;
      ProgressBar pbPefil = ViewBindings.findChildViewById(rootView, id);
      if (pbPefil == null) {
        break missingId;
      }

      id = R.id.scrollView5;
      ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView5 == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new FragmentPerfilBinding((ConstraintLayout) rootView, clMeusDadosPerfilFooter,
          clPerfilFragment, etMeusDadosPerfilCpf, etMeusDadosPerfilEmail, etMeusDadosPerfilNome,
          nomePlanoClienteTextView, pbPefil, scrollView5);
    }
    // Turns the numeric id into its full resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
