/*
 * Gives typed access to twenty child views of the activity_meus_dados layout and to its root,
 * resolving them once into public final fields. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up every id in the order of the id names, and the first one
 * not found aborts with a NullPointerException that names it. Only when every lookup succeeds does
 * the private constructor receive the views, in lookup order, and store them as given.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityMeusDadosBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type from View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is required: bind builds an instance only after each view was found non-null, so
   * the fields can be used without null checks for as long as the binding is kept.
   */
  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final FrameLayout frameMeusDados;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imgMeusDadosRemover;

  @NonNull
  public final ImageView ivMeusDadosHeaderVoltar;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llMeusDadosEndereco;

  @NonNull
  public final LinearLayout llMeusDadosPerfil;

  @NonNull
  public final LinearLayout llMeusDadosRemover;

  @NonNull
  public final LinearLayout llMeusDadosSenha;

  @NonNull
  public final LinearLayout llMeusDadosTelefones;

  @NonNull
  public final TextView mensalidadeObsTextView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView txtMeusDadosRemover;

  /**
   * Private, so instances come only from bind. Arguments arrive in the same order as the lookups,
   * and swapping two of the same type, such as two ImageViews or two TextViews, would still
   * compile but would wire the fields to the wrong views.
   */
  private ActivityMeusDadosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull FrameLayout frameMeusDados,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21,
      @NonNull ImageView imgMeusDadosRemover, @NonNull ImageView ivMeusDadosHeaderVoltar,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout llMeusDadosEndereco,
      @NonNull LinearLayout llMeusDadosPerfil, @NonNull LinearLayout llMeusDadosRemover,
      @NonNull LinearLayout llMeusDadosSenha, @NonNull LinearLayout llMeusDadosTelefones,
      @NonNull TextView mensalidadeObsTextView, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView txtMeusDadosRemover) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.frameMeusDados = frameMeusDados;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imgMeusDadosRemover = imgMeusDadosRemover;
    this.ivMeusDadosHeaderVoltar = ivMeusDadosHeaderVoltar;
    this.linearLayout8 = linearLayout8;
    this.llMeusDadosEndereco = llMeusDadosEndereco;
    this.llMeusDadosPerfil = llMeusDadosPerfil;
    this.llMeusDadosRemover = llMeusDadosRemover;
    this.llMeusDadosSenha = llMeusDadosSenha;
    this.llMeusDadosTelefones = llMeusDadosTelefones;
    this.mensalidadeObsTextView = mensalidadeObsTextView;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.txtMeusDadosRemover = txtMeusDadosRemover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeusDadosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching, giving a detached root
    // whose own XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeusDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent, when given, only supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.activity_meus_dados, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent true requires a non-null
      // parent or this call throws.
      parent.addView(root);
    }
    // Runs bind on the fresh root, so a layout missing any required id fails at inflation time
    // rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityMeusDadosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // code, with id still holding the id being searched.
    missingId: {
      // If constraintLayout10 is absent, the block exits here with id equal to
      // R.id.constraintLayout10, and none of the nineteen later lookups run.
      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.frame_meus_dados;
      FrameLayout frameMeusDados = ViewBindings.findChildViewById(rootView, id);
      if (frameMeusDados == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.img_meus_dados_remover;
      ImageView imgMeusDadosRemover = ViewBindings.findChildViewById(rootView, id);
      if (imgMeusDadosRemover == null) {
        break missingId;
      }

      id = R.id.iv_meus_dados_header_voltar;
      ImageView ivMeusDadosHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivMeusDadosHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // Each step overwrites id before searching, which keeps the error message tied to the view
      // that is actually missing rather than the last one found.
      id = R.id.ll_meus_dados_endereco;
      LinearLayout llMeusDadosEndereco = ViewBindings.findChildViewById(rootView, id);
      if (llMeusDadosEndereco == null) {
        break missingId;
      }

      id = R.id.ll_meus_dados_perfil;
      LinearLayout llMeusDadosPerfil = ViewBindings.findChildViewById(rootView, id);
      if (llMeusDadosPerfil == null) {
        break missingId;
      }

      id = R.id.ll_meus_dados_remover;
      LinearLayout llMeusDadosRemover = ViewBindings.findChildViewById(rootView, id);
      if (llMeusDadosRemover == null) {
        break missingId;
      }

      id = R.id.ll_meus_dados_senha;
      LinearLayout llMeusDadosSenha = ViewBindings.findChildViewById(rootView, id);
      if (llMeusDadosSenha == null) {
        break missingId;
      }

      id = R.id.ll_meus_dados_telefones;
      LinearLayout llMeusDadosTelefones = ViewBindings.findChildViewById(rootView, id);
      if (llMeusDadosTelefones == null) {
        break missingId;
      }

      id = R.id.mensalidadeObsTextView;
      TextView mensalidadeObsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mensalidadeObsTextView == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.txt_meus_dados_remover;
      TextView txtMeusDadosRemover = ViewBindings.findChildViewById(rootView, id);
      if (txtMeusDadosRemover == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout's top element
      // to be a ConstraintLayout, otherwise ClassCastException is thrown instead of the
      // missing-view error.
      return new ActivityMeusDadosBinding((ConstraintLayout) rootView, constraintLayout10,
          frameMeusDados, imageView18, imageView19, imageView20, imageView21, imgMeusDadosRemover,
          ivMeusDadosHeaderVoltar, linearLayout8, llMeusDadosEndereco, llMeusDadosPerfil,
          llMeusDadosRemover, llMeusDadosSenha, llMeusDadosTelefones, mensalidadeObsTextView,
          textView22, textView23, textView24, textView25, txtMeusDadosRemover);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // layout element rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null contract, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
