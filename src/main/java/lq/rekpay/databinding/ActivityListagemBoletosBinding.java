/*
 * Holds typed references to the nine required views of the activity_listagem_boletos layout plus
 * its ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and
 * delegates to bind. bind resolves each view by id in order and builds the object, or throws
 * naming the first id that is absent.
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

/**
 * Instances come only from bind, so every public field is non-null once an object exists.
 */
public final class ActivityListagemBoletosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCreditosBoletosFooter;

  @NonNull
  public final ConstraintLayout clListagemBoletosHeader;

  @NonNull
  public final ImageView imageViewListagemBoletosHeaderVoltar;

  @NonNull
  public final TextView lbAddCredito;

  @NonNull
  public final RecyclerView listBoletosBoletos;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textViewNumBoletos;

  @NonNull
  public final TextView textViewNumTotalBoletos;

  /**
   * Private; bind calls it only after all nine lookups have returned non-null views.
   */
  private ActivityListagemBoletosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreditosBoletosFooter,
      @NonNull ConstraintLayout clListagemBoletosHeader,
      @NonNull ImageView imageViewListagemBoletosHeaderVoltar, @NonNull TextView lbAddCredito,
      @NonNull RecyclerView listBoletosBoletos, @NonNull TextView textView19,
      @NonNull TextView textView47, @NonNull TextView textViewNumBoletos,
      @NonNull TextView textViewNumTotalBoletos) {
    this.rootView = rootView;
    this.clCreditosBoletosFooter = clCreditosBoletosFooter;
    this.clListagemBoletosHeader = clListagemBoletosHeader;
    this.imageViewListagemBoletosHeaderVoltar = imageViewListagemBoletosHeaderVoltar;
    this.lbAddCredito = lbAddCredito;
    this.listBoletosBoletos = listBoletosBoletos;
    this.textView19 = textView19;
    this.textView47 = textView47;
    this.textViewNumBoletos = textViewNumBoletos;
    this.textViewNumTotalBoletos = textViewNumTotalBoletos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListagemBoletosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the returned root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListagemBoletosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attaching stays manual. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_listagem_boletos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListagemBoletosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups stop at the first null. The id left in the variable is the one reported, so with
    // both textView19 and textView47 missing, textView19 is named.
    missingId: {
      id = R.id.cl_creditos_boletos_footer;
      ConstraintLayout clCreditosBoletosFooter = ViewBindings.findChildViewById(rootView, id);
      if (clCreditosBoletosFooter == null) {
        break missingId;
      }

      id = R.id.cl_listagem_boletos_header;
      ConstraintLayout clListagemBoletosHeader = ViewBindings.findChildViewById(rootView, id);
      if (clListagemBoletosHeader == null) {
        break missingId;
      }

      id = R.id.imageView_listagem_boletos_header_voltar;
      ImageView imageViewListagemBoletosHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListagemBoletosHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.lbAddCredito;
      TextView lbAddCredito = ViewBindings.findChildViewById(rootView, id);
      if (lbAddCredito == null) {
        break missingId;
      }

      // If list_boletos_boletos exists but is not a RecyclerView, the assignment throws
      // ClassCastException instead of breaking out.
      id = R.id.list_boletos_boletos;
      RecyclerView listBoletosBoletos = ViewBindings.findChildViewById(rootView, id);
      if (listBoletosBoletos == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView_num_boletos;
      TextView textViewNumBoletos = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumBoletos == null) {
        break missingId;
      }

      id = R.id.textView_num_total_boletos;
      TextView textViewNumTotalBoletos = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumTotalBoletos == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityListagemBoletosBinding((ConstraintLayout) rootView,
          clCreditosBoletosFooter, clListagemBoletosHeader, imageViewListagemBoletosHeaderVoltar,
          lbAddCredito, listBoletosBoletos, textView19, textView47, textViewNumBoletos,
          textViewNumTotalBoletos);
    }
    // Converts the failing numeric id into its package:type/entry name, for example one ending in
    // id/textView_num_boletos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
