/*
 * Binds the activity_ajuda_resposta layout to six typed, non-null view fields. Callers obtain an
 * instance through inflate, which inflates the layout and delegates to bind, or by calling bind on
 * an existing root. bind looks up each view by id and passes them all to the private constructor.
 * Instances hold no state beyond these references and never change after construction.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityAjudaRespostaBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is cast from the View given to bind, so the layout's top
   * element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView imageViewAjudarespostaVoltar;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textViewAjudarespostaPergunta;

  @NonNull
  public final TextView textViewAjudarespostaResposta;

  @NonNull
  public final ConstraintLayout zapayContatoClProprietario;

  /**
   * Arguments arrive already checked for null by bind, so the constructor stores them without any
   * checks of its own.
   */
  private ActivityAjudaRespostaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull ImageView imageViewAjudarespostaVoltar,
      @NonNull TextView textView34, @NonNull TextView textViewAjudarespostaPergunta,
      @NonNull TextView textViewAjudarespostaResposta,
      @NonNull ConstraintLayout zapayContatoClProprietario) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.imageViewAjudarespostaVoltar = imageViewAjudarespostaVoltar;
    this.textView34 = textView34;
    this.textViewAjudarespostaPergunta = textViewAjudarespostaPergunta;
    this.textViewAjudarespostaResposta = textViewAjudarespostaResposta;
    this.zapayContatoClProprietario = zapayContatoClProprietario;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjudaRespostaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, which suits a root the caller will set as content or
    // add somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjudaRespostaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root. Attaching is decided
    // separately by attachToParent, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_ajuda_resposta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first child id that cannot be found beneath rootView ends the method with an exception. No
   * partial binding is ever returned.
   */
  @NonNull
  public static ActivityAjudaRespostaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before the lookup, so a break leaves id naming exactly the view that
    // failed. For example, if cardView3 is present but imageView_ajudaresposta_voltar is absent,
    // the error reports imageView_ajudaresposta_voltar.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.imageView_ajudaresposta_voltar;
      ImageView imageViewAjudarespostaVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAjudarespostaVoltar == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView_ajudaresposta_pergunta;
      TextView textViewAjudarespostaPergunta = ViewBindings.findChildViewById(rootView, id);
      if (textViewAjudarespostaPergunta == null) {
        break missingId;
      }

      id = R.id.textView_ajudaresposta_resposta;
      TextView textViewAjudarespostaResposta = ViewBindings.findChildViewById(rootView, id);
      if (textViewAjudarespostaResposta == null) {
        break missingId;
      }

      id = R.id.zapay_contato_cl_proprietario;
      ConstraintLayout zapayContatoClProprietario = ViewBindings.findChildViewById(rootView, id);
      if (zapayContatoClProprietario == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new ActivityAjudaRespostaBinding((ConstraintLayout) rootView, cardView3,
          imageViewAjudarespostaVoltar, textView34, textViewAjudarespostaPergunta,
          textViewAjudarespostaResposta, zapayContatoClProprietario);
    }
    // getResourceName turns the numeric id into a readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
