/*
 * Binds the activity_convide_amigos layout to an object whose final fields hold its fourteen
 * required child views, including a CardView from the androidx cardview library. Either inflate
 * overload inflates the layout, optionally attaches it to a parent, and passes the root to bind.
 * bind finds each id beneath the root in a fixed order, stops at the first missing one, and throws
 * with that resource's name. The private constructor therefore only ever receives non-null views,
 * and the root is cast to ConstraintLayout once all lookups pass.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityConvideAmigosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once from bind's lookup of the matching R.id and is non-null in
   * any binding bind returns.
   */
  @NonNull
  public final Button btConvideAmigosCompartilhar;

  /**
   * bind requires both cl_convide_amigos_main and cl_convide_amigos_sem_dados to be present in the
   * layout. Visibility plays no part in the lookup, so a hidden view still satisfies it.
   */
  @NonNull
  public final ConstraintLayout clConvideAmigosMain;

  @NonNull
  public final ConstraintLayout clConvideAmigosSemDados;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * Typed as CardView, so the view under cv_convide_amigos_codigo must be a CardView or a subclass
   * of it.
   */
  @NonNull
  public final CardView cvConvideAmigosCodigo;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView ivConvideAmigosBack;

  @NonNull
  public final TextView nroCartaoTextView;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView tvConvideAmigosCodigo;

  @NonNull
  public final TextView tvConvideAmigosNome;

  @NonNull
  public final TextView tvConvideAmigosRegras;

  @NonNull
  public final TextView tvConvideAmigosTermosUso;

  /**
   * Private and called only from bind, so this argument order must stay in step with bind's call.
   * Each view is stored as given.
   */
  private ActivityConvideAmigosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConvideAmigosCompartilhar, @NonNull ConstraintLayout clConvideAmigosMain,
      @NonNull ConstraintLayout clConvideAmigosSemDados,
      @NonNull ConstraintLayout constraintLayout11, @NonNull CardView cvConvideAmigosCodigo,
      @NonNull ImageView imageView29, @NonNull ImageView ivConvideAmigosBack,
      @NonNull TextView nroCartaoTextView, @NonNull TextView textView86,
      @NonNull TextView textView88, @NonNull TextView tvConvideAmigosCodigo,
      @NonNull TextView tvConvideAmigosNome, @NonNull TextView tvConvideAmigosRegras,
      @NonNull TextView tvConvideAmigosTermosUso) {
    this.rootView = rootView;
    this.btConvideAmigosCompartilhar = btConvideAmigosCompartilhar;
    this.clConvideAmigosMain = clConvideAmigosMain;
    this.clConvideAmigosSemDados = clConvideAmigosSemDados;
    this.constraintLayout11 = constraintLayout11;
    this.cvConvideAmigosCodigo = cvConvideAmigosCodigo;
    this.imageView29 = imageView29;
    this.ivConvideAmigosBack = ivConvideAmigosBack;
    this.nroCartaoTextView = nroCartaoTextView;
    this.textView86 = textView86;
    this.textView88 = textView88;
    this.tvConvideAmigosCodigo = tvConvideAmigosCodigo;
    this.tvConvideAmigosNome = tvConvideAmigosNome;
    this.tvConvideAmigosRegras = tvConvideAmigosRegras;
    this.tvConvideAmigosTermosUso = tvConvideAmigosTermosUso;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is left for the
   * caller to attach.
   */
  @NonNull
  public static ActivityConvideAmigosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then calls addView itself when attachToParent is
   * true. A non-null parent still shapes the root's LayoutParams. attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityConvideAmigosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_convide_amigos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing id the root is already in parent when the
    // exception propagates.
    return bind(root);
  }

  /**
   * Uses the labeled block missingId so any failed lookup skips the remaining ones with id holding
   * the failed resource. Example: if cv_convide_amigos_codigo is absent, the first four lookups
   * succeed, the fifth returns null, and the exception names cv_convide_amigos_codigo. When
   * several ids are missing, only the earliest in this sequence is reported.
   */
  @NonNull
  public static ActivityConvideAmigosBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last assigned value is still available after a break.
    int id;
    missingId: {
      id = R.id.bt_convide_amigos_compartilhar;
      Button btConvideAmigosCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (btConvideAmigosCompartilhar == null) {
        break missingId;
      }

      id = R.id.cl_convide_amigos_main;
      ConstraintLayout clConvideAmigosMain = ViewBindings.findChildViewById(rootView, id);
      if (clConvideAmigosMain == null) {
        break missingId;
      }

      id = R.id.cl_convide_amigos_sem_dados;
      ConstraintLayout clConvideAmigosSemDados = ViewBindings.findChildViewById(rootView, id);
      if (clConvideAmigosSemDados == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.cv_convide_amigos_codigo;
      CardView cvConvideAmigosCodigo = ViewBindings.findChildViewById(rootView, id);
      if (cvConvideAmigosCodigo == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.iv_convide_amigos_back;
      ImageView ivConvideAmigosBack = ViewBindings.findChildViewById(rootView, id);
      if (ivConvideAmigosBack == null) {
        break missingId;
      }

      id = R.id.nroCartaoTextView;
      TextView nroCartaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (nroCartaoTextView == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.tv_convide_amigos_codigo;
      TextView tvConvideAmigosCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvConvideAmigosCodigo == null) {
        break missingId;
      }

      id = R.id.tv_convide_amigos_nome;
      TextView tvConvideAmigosNome = ViewBindings.findChildViewById(rootView, id);
      if (tvConvideAmigosNome == null) {
        break missingId;
      }

      id = R.id.tv_convide_amigos_regras;
      TextView tvConvideAmigosRegras = ViewBindings.findChildViewById(rootView, id);
      if (tvConvideAmigosRegras == null) {
        break missingId;
      }

      id = R.id.tv_convide_amigos_termos_uso;
      TextView tvConvideAmigosTermosUso = ViewBindings.findChildViewById(rootView, id);
      if (tvConvideAmigosTermosUso == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityConvideAmigosBinding((ConstraintLayout) rootView,
          btConvideAmigosCompartilhar, clConvideAmigosMain, clConvideAmigosSemDados,
          constraintLayout11, cvConvideAmigosCodigo, imageView29, ivConvideAmigosBack,
          nroCartaoTextView, textView86, textView88, tvConvideAmigosCodigo, tvConvideAmigosNome,
          tvConvideAmigosRegras, tvConvideAmigosTermosUso);
    }
    // getResourceName yields the package:type/entry form of the failing id, which makes the
    // message readable, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
