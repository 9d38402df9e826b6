/*
 * Holds direct, typed references to the views of the activity_listagem_empresas layout, so callers
 * skip repeated id searches: a header with back icon and title, a list, and a progress bar. Both
 * inflate methods create the view tree and pass its root to bind, which can also be called alone
 * on a view inflated elsewhere. bind finds every required child before the private constructor
 * stores them, so an instance never holds a null view field. A missing child ends in an exception
 * instead.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Classe utilizada para comunicar com Java no layout activity_listagem_empresas.
 */

public final class ActivityListagemEmpresasBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to ConstraintLayout,
   * so the layout's top element must be one, or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clListCitysHeader;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivListCitysBack;

  @NonNull
  public final RecyclerView listEmpresas;

  @NonNull
  public final ProgressBar pbListEmpresas;

  @NonNull
  public final TextView tvListCitysHeaderTitle;

  private ActivityListagemEmpresasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clListCitysHeader, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView ivListCitysBack, @NonNull RecyclerView listEmpresas,
      @NonNull ProgressBar pbListEmpresas, @NonNull TextView tvListCitysHeaderTitle) {
    this.rootView = rootView;
    this.clListCitysHeader = clListCitysHeader;
    this.constraintLayout2 = constraintLayout2;
    this.ivListCitysBack = ivListCitysBack;
    this.listEmpresas = listEmpresas;
    this.pbListEmpresas = pbListEmpresas;
    this.tvListCitysHeaderTitle = tvListCitysHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListagemEmpresasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListagemEmpresasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params without
    // adding the view yet. The addView below then attaches it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_listagem_empresas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListagemEmpresasBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // and skips the rest. For example, if the header, constraintLayout2 and the back icon are
    // found but list_empresas is absent, id is R.id.list_empresas when control reaches the throw.
    missingId: {
      id = R.id.cl_list_citys_header;
      ConstraintLayout clListCitysHeader = ViewBindings.findChildViewById(rootView, id);
      if (clListCitysHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_list_citys_back;
      ImageView ivListCitysBack = ViewBindings.findChildViewById(rootView, id);
      if (ivListCitysBack == null) {
        break missingId;
      }

      id = R.id.list_empresas;
      RecyclerView listEmpresas = ViewBindings.findChildViewById(rootView, id);
      if (listEmpresas == null) {
        break missingId;
      }

      id = R.id.pb_list_empresas;
      ProgressBar pbListEmpresas = ViewBindings.findChildViewById(rootView, id);
      if (pbListEmpresas == null) {
        break missingId;
      }

      id = R.id.tv_list_citys_header_title;
      TextView tvListCitysHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListCitysHeaderTitle == null) {
        break missingId;
      }

      return new ActivityListagemEmpresasBinding((ConstraintLayout) rootView, clListCitysHeader,
          constraintLayout2, ivListCitysBack, listEmpresas, pbListEmpresas, tvListCitysHeaderTitle);
    }
    // getResourceName turns the int into a package:type/entry string, so in the example above the
    // message ends in :id/list_empresas rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
