/*
 * Binds the activity_esqueceu_senha_smstelefones layout: a ConstraintLayout root with a nested
 * ConstraintLayout, an ImageView, a RecyclerView and two TextViews. inflate builds the tree,
 * optionally adds it to a parent, and then calls bind. bind finds all five children by id in a
 * fixed order and throws as soon as one is missing, so an instance always holds five non-null
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityEsqueceuSenhaSmstelefonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivEsqueceuSenhaTelefoneHeaderVoltar;

  /**
   * Only the reference is held; this class sets no adapter and no layout manager on the list.
   */
  @NonNull
  public final RecyclerView listEsqueceuSenhaTelefone;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  private ActivityEsqueceuSenhaSmstelefonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView ivEsqueceuSenhaTelefoneHeaderVoltar,
      @NonNull RecyclerView listEsqueceuSenhaTelefone, @NonNull TextView textView102,
      @NonNull TextView textView103) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.ivEsqueceuSenhaTelefoneHeaderVoltar = ivEsqueceuSenhaTelefoneHeaderVoltar;
    this.listEsqueceuSenhaTelefone = listEsqueceuSenhaTelefone;
    this.textView102 = textView102;
    this.textView103 = textView103;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmstelefonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmstelefonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root; when
    // attachToParent is true, adding it to parent is done explicitly, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_esqueceu_senha_smstelefones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmstelefonesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first records its id, so after a break the code below knows which view failed.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_esqueceu_senha_telefone_header_voltar;
      ImageView ivEsqueceuSenhaTelefoneHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivEsqueceuSenhaTelefoneHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.list_esqueceu_senha_telefone;
      // Cast to RecyclerView at this assignment; a view of another class under this id throws a
      // ClassCastException.
      RecyclerView listEsqueceuSenhaTelefone = ViewBindings.findChildViewById(rootView, id);
      if (listEsqueceuSenhaTelefone == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast fails with a
      // ClassCastException for any other root type.
      return new ActivityEsqueceuSenhaSmstelefonesBinding((ConstraintLayout) rootView,
          constraintLayout3, ivEsqueceuSenhaTelefoneHeaderVoltar, listEsqueceuSenhaTelefone,
          textView102, textView103);
    }
    // For example, if the list is absent, id still holds R.id.list_esqueceu_senha_telefone, and
    // the message ends with that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
