/*
 * Gives typed access to the five required child views of the activity_ajuda layout, one of them a
 * RecyclerView, through final public fields. Both inflate methods inflate that layout and pass its
 * root to bind. bind finds each child by id and either constructs the binding or throws an
 * exception naming the first id it could not find. bind can also be called on a root inflated
 * elsewhere.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityAjudaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btStartChat;

  @NonNull
  public final ImageView imageViewAjudaVoltar;

  @NonNull
  public final RecyclerView listaAjudaLista;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final ConstraintLayout zapayContatoClVeiculo;

  /**
   * Only bind calls this, and only after every lookup has produced a non-null view.
   */
  private ActivityAjudaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStartChat,
      @NonNull ImageView imageViewAjudaVoltar, @NonNull RecyclerView listaAjudaLista,
      @NonNull TextView textView41, @NonNull ConstraintLayout zapayContatoClVeiculo) {
    this.rootView = rootView;
    this.btStartChat = btStartChat;
    this.imageViewAjudaVoltar = imageViewAjudaVoltar;
    this.listaAjudaLista = listaAjudaLista;
    this.textView41 = textView41;
    this.zapayContatoClVeiculo = zapayContatoClVeiculo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjudaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is attached only by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ajuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjudaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: bt_start_chat, imageView_ajuda_voltar, lista_ajuda_lista,
    // textView41, zapay_contato_cl_veiculo. If two views are missing, the error names the earlier
    // one.
    missingId: {
      id = R.id.bt_start_chat;
      Button btStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btStartChat == null) {
        break missingId;
      }

      id = R.id.imageView_ajuda_voltar;
      ImageView imageViewAjudaVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAjudaVoltar == null) {
        break missingId;
      }

      id = R.id.lista_ajuda_lista;
      RecyclerView listaAjudaLista = ViewBindings.findChildViewById(rootView, id);
      if (listaAjudaLista == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.zapay_contato_cl_veiculo;
      ConstraintLayout zapayContatoClVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (zapayContatoClVeiculo == null) {
        break missingId;
      }

      return new ActivityAjudaBinding((ConstraintLayout) rootView, btStartChat, imageViewAjudaVoltar,
          listaAjudaLista, textView41, zapayContatoClVeiculo);
    }
    // Reached only through a break, with id set to the view that was not found. The failure
    // surfaces as a NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
