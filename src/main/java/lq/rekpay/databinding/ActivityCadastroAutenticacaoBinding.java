/*
 * Binds the views of the activity_cadastro_autenticacao layout to typed final fields. Callers
 * either pass an inflated view to bind or use an inflate method that inflates the layout and then
 * calls bind on the result. bind checks each of 16 required children in turn and throws, naming
 * the first absent ID, rather than building a binding with gaps. Afterwards getRoot gives the root
 * ConstraintLayout and the public fields give direct access to buttons, input fields, containers
 * and labels.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Because bind is the only way to build an instance, holding one means every field below refers to
 * a view that existed in the bound tree.
 */
public final class ActivityCadastroAutenticacaoBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is not stored in any public field and is
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCadastroAuthAutenticar;

  @NonNull
  public final Button buttonCadastroAuthConfirmar;

  @NonNull
  public final Button buttonCadastroAuthReenviar;

  @NonNull
  public final ConstraintLayout clHeaderCadastroAutenticacao;

  /**
   * Unlike the boleto binding's constraintLayout, this is a descendant found by its own ID, not an
   * alias of the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAutenticacao;

  @NonNull
  public final EditText editTextAuthCodigo;

  @NonNull
  public final EditText editTextAuthFone;

  @NonNull
  public final ImageView imageViewCadastroAutenticacaoHeaderClose;

  @NonNull
  public final ImageView imageViewLoginLogoAuth;

  @NonNull
  public final ConstraintLayout layoutCadastroAuthCodigo;

  @NonNull
  public final ConstraintLayout layoutCadastroAuthNumero;

  @NonNull
  public final TextView textViewLoginHeaderAutenticacao;

  @NonNull
  public final TextView tvCadastroAuthLbCodigo;

  @NonNull
  public final TextView tvCadastroAuthLbTelefone;

  @NonNull
  public final TextView tvCadastroAuthMsg;

  @NonNull
  public final TextView tvCadastroAuthTitle;

  /**
   * Private constructor that only stores references; all checking happens in bind before it is
   * called.
   */
  private ActivityCadastroAutenticacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCadastroAuthAutenticar, @NonNull Button buttonCadastroAuthConfirmar,
      @NonNull Button buttonCadastroAuthReenviar,
      @NonNull ConstraintLayout clHeaderCadastroAutenticacao,
      @NonNull ConstraintLayout constraintLayoutAutenticacao, @NonNull EditText editTextAuthCodigo,
      @NonNull EditText editTextAuthFone,
      @NonNull ImageView imageViewCadastroAutenticacaoHeaderClose,
      @NonNull ImageView imageViewLoginLogoAuth,
      @NonNull ConstraintLayout layoutCadastroAuthCodigo,
      @NonNull ConstraintLayout layoutCadastroAuthNumero,
      @NonNull TextView textViewLoginHeaderAutenticacao, @NonNull TextView tvCadastroAuthLbCodigo,
      @NonNull TextView tvCadastroAuthLbTelefone, @NonNull TextView tvCadastroAuthMsg,
      @NonNull TextView tvCadastroAuthTitle) {
    this.rootView = rootView;
    this.buttonCadastroAuthAutenticar = buttonCadastroAuthAutenticar;
    this.buttonCadastroAuthConfirmar = buttonCadastroAuthConfirmar;
    this.buttonCadastroAuthReenviar = buttonCadastroAuthReenviar;
    this.clHeaderCadastroAutenticacao = clHeaderCadastroAutenticacao;
    this.constraintLayoutAutenticacao = constraintLayoutAutenticacao;
    this.editTextAuthCodigo = editTextAuthCodigo;
    this.editTextAuthFone = editTextAuthFone;
    this.imageViewCadastroAutenticacaoHeaderClose = imageViewCadastroAutenticacaoHeaderClose;
    this.imageViewLoginLogoAuth = imageViewLoginLogoAuth;
    this.layoutCadastroAuthCodigo = layoutCadastroAuthCodigo;
    this.layoutCadastroAuthNumero = layoutCadastroAuthNumero;
    this.textViewLoginHeaderAutenticacao = textViewLoginHeaderAutenticacao;
    this.tvCadastroAuthLbCodigo = tvCadastroAuthLbCodigo;
    this.tvCadastroAuthLbTelefone = tvCadastroAuthLbTelefone;
    this.tvCadastroAuthMsg = tvCadastroAuthMsg;
    this.tvCadastroAuthTitle = tvCadastroAuthTitle;
  }

  /**
   * Returns the root exactly as bind received it, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false, so the layout is inflated detached and its
   * root's layout parameters are not resolved against a container.
   */
  @NonNull
  public static ActivityCadastroAutenticacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadastroAutenticacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is this layout's root, which is
    // what bind expects; the parent, if any, only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_cadastro_autenticacao, parent, false);
    // Attaching is done separately; attachToParent true requires a non-null parent, otherwise
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView in a fixed order; a root that is not a
   * ConstraintLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ActivityCadastroAutenticacaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the error path,
    // where id still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.button_cadastro_auth_autenticar;
      // Returns null when no descendant of rootView has this ID; the check right after turns that
      // into a jump to the error path.
      Button buttonCadastroAuthAutenticar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCadastroAuthAutenticar == null) {
        break missingId;
      }

      id = R.id.button_cadastro_auth_confirmar;
      Button buttonCadastroAuthConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCadastroAuthConfirmar == null) {
        break missingId;
      }

      id = R.id.button_cadastro_auth_reenviar;
      Button buttonCadastroAuthReenviar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCadastroAuthReenviar == null) {
        break missingId;
      }

      id = R.id.cl_header_cadastro_autenticacao;
      ConstraintLayout clHeaderCadastroAutenticacao = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderCadastroAutenticacao == null) {
        break missingId;
      }

      id = R.id.constraintLayout_autenticacao;
      ConstraintLayout constraintLayoutAutenticacao = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAutenticacao == null) {
        break missingId;
      }

      id = R.id.editTextAuthCodigo;
      EditText editTextAuthCodigo = ViewBindings.findChildViewById(rootView, id);
      if (editTextAuthCodigo == null) {
        break missingId;
      }

      id = R.id.editTextAuthFone;
      EditText editTextAuthFone = ViewBindings.findChildViewById(rootView, id);
      if (editTextAuthFone == null) {
        break missingId;
      }

      id = R.id.imageView_cadastro_autenticacao_header_close;
      ImageView imageViewCadastroAutenticacaoHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCadastroAutenticacaoHeaderClose == null) {
        break missingId;
      }

      id = R.id.imageView_login_logo_auth;
      ImageView imageViewLoginLogoAuth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoginLogoAuth == null) {
        break missingId;
      }

      id = R.id.layout_cadastro_auth_codigo;
      ConstraintLayout layoutCadastroAuthCodigo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCadastroAuthCodigo == null) {
        break missingId;
      }

      id = R.id.layout_cadastro_auth_numero;
      ConstraintLayout layoutCadastroAuthNumero = ViewBindings.findChildViewById(rootView, id);
      if (layoutCadastroAuthNumero == null) {
        break missingId;
      }

      id = R.id.textView_login_header_autenticacao;
      TextView textViewLoginHeaderAutenticacao = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginHeaderAutenticacao == null) {
        break missingId;
      }

      id = R.id.tv_cadastro_auth_lb_codigo;
      TextView tvCadastroAuthLbCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCadastroAuthLbCodigo == null) {
        break missingId;
      }

      id = R.id.tv_cadastro_auth_lb_telefone;
      TextView tvCadastroAuthLbTelefone = ViewBindings.findChildViewById(rootView, id);
      if (tvCadastroAuthLbTelefone == null) {
        break missingId;
      }

      id = R.id.tv_cadastro_auth_msg;
      TextView tvCadastroAuthMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCadastroAuthMsg == null) {
        break missingId;
      }

      id = R.id.tv_cadastro_auth_title;
      TextView tvCadastroAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCadastroAuthTitle == null) {
        break missingId;
      }

      // Reached only once all 16 lookups returned views, so every constructor argument is
      // non-null.
      return new ActivityCadastroAutenticacaoBinding((ConstraintLayout) rootView,
          buttonCadastroAuthAutenticar, buttonCadastroAuthConfirmar, buttonCadastroAuthReenviar,
          clHeaderCadastroAutenticacao, constraintLayoutAutenticacao, editTextAuthCodigo,
          editTextAuthFone, imageViewCadastroAutenticacaoHeaderClose, imageViewLoginLogoAuth,
          layoutCadastroAuthCodigo, layoutCadastroAuthNumero, textViewLoginHeaderAutenticacao,
          tvCadastroAuthLbCodigo, tvCadastroAuthLbTelefone, tvCadastroAuthMsg, tvCadastroAuthTitle);
    }
    // Converts the failing ID to its resource name, for example a missing tv_cadastro_auth_title
    // gives a message ending in id/tv_cadastro_auth_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and both inflate
    // methods; only the first missing view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
