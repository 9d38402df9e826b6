/*
 * Gives typed access to every required view of the activity_login layout: the scrolling body, the
 * login and social buttons, the e-mail/CPF and password fields with their TextInputLayout
 * wrappers, the header icons, and a group of biometric views. A binding comes either from inflate,
 * which creates the tree, or from bind on an existing root. Both paths reach the private
 * constructor only after each lookup succeeds. ActivityLogin2Binding also calls bind on its
 * included frameLogin view, so the same views must exist whether this layout is inflated alone or
 * embedded. A missing view aborts with an exception naming it.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import lq.rekpay.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * both the standalone layout and any included copy bound through ActivityLogin2Binding must have
   * one at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found like any other child. Lookups search below the given root, so this view must sit inside
   * it, not be the root itself.
   */
  @NonNull
  public final ScrollView body;

  @NonNull
  public final Button btLoginEntrar;

  @NonNull
  public final Button btLoginFacebook;

  @NonNull
  public final Button btLoginGoogle;

  @NonNull
  public final ConstraintLayout clFastAcessHeader;

  /**
   * Shares the id name R.id.constraintLayout2 with ActivityListagemEmpresasBinding. Each bind
   * searches only the root it is handed, so the shared name does not make the two layouts
   * interfere.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * The text field and its TextInputLayout wrapper are separate required lookups, so renaming or
   * dropping either id in the XML makes bind fail.
   */
  @NonNull
  public final EditText editTextLoginEmailCpf;

  @NonNull
  public final TextInputLayout editTextLoginEmailCpfLayout;

  @NonNull
  public final EditText editTextLoginSenha;

  @NonNull
  public final TextInputLayout editTextLoginSenhaLayout;

  /**
   * A Guideline only positions other views in a ConstraintLayout and is not drawn. It is still a
   * required lookup, so removing it from the XML breaks bind just like removing a visible view.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageViewLoginLogo;

  @NonNull
  public final ImageView ivFastAcessBack;

  @NonNull
  public final ImageView ivFastAcessHelp;

  /**
   * Typed as the platform android.widget.Switch. The XML element at this id must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch rekpayLoginBiometricEnableSwitch;

  @NonNull
  public final ImageView rekpayLoginBiometricImg;

  /**
   * All seven rekpay_login_biometric_* fields are required, so a layout variant without the full
   * biometric block cannot be bound by this class.
   */
  @NonNull
  public final ConstraintLayout rekpayLoginBiometricSwitchLayout;

  @NonNull
  public final ImageView rekpayLoginBiometricUserDown;

  @NonNull
  public final TextView rekpayLoginBiometricUserEmail;

  @NonNull
  public final ConstraintLayout rekpayLoginBiometricUserLayout;

  @NonNull
  public final TextView rekpayLoginBiometricUserName;

  @NonNull
  public final TextView textViewLoginCadastro;

  @NonNull
  public final TextView textViewLoginEsqueceusenha;

  @NonNull
  public final TextView textViewLoginSwitch;

  @NonNull
  public final TextView tvFastAcessHeaderTitle;

  @NonNull
  public final TextView tvLoginFastAcess;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView body,
      @NonNull Button btLoginEntrar, @NonNull Button btLoginFacebook,
      @NonNull Button btLoginGoogle, @NonNull ConstraintLayout clFastAcessHeader,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editTextLoginEmailCpf,
      @NonNull TextInputLayout editTextLoginEmailCpfLayout, @NonNull EditText editTextLoginSenha,
      @NonNull TextInputLayout editTextLoginSenhaLayout, @NonNull Guideline guideline4,
      @NonNull ImageView imageViewLoginLogo, @NonNull ImageView ivFastAcessBack,
      @NonNull ImageView ivFastAcessHelp, @NonNull Switch rekpayLoginBiometricEnableSwitch,
      @NonNull ImageView rekpayLoginBiometricImg,
      @NonNull ConstraintLayout rekpayLoginBiometricSwitchLayout,
      @NonNull ImageView rekpayLoginBiometricUserDown,
      @NonNull TextView rekpayLoginBiometricUserEmail,
      @NonNull ConstraintLayout rekpayLoginBiometricUserLayout,
      @NonNull TextView rekpayLoginBiometricUserName, @NonNull TextView textViewLoginCadastro,
      @NonNull TextView textViewLoginEsqueceusenha, @NonNull TextView textViewLoginSwitch,
      @NonNull TextView tvFastAcessHeaderTitle, @NonNull TextView tvLoginFastAcess) {
    this.rootView = rootView;
    this.body = body;
    this.btLoginEntrar = btLoginEntrar;
    this.btLoginFacebook = btLoginFacebook;
    this.btLoginGoogle = btLoginGoogle;
    this.clFastAcessHeader = clFastAcessHeader;
    this.constraintLayout2 = constraintLayout2;
    this.editTextLoginEmailCpf = editTextLoginEmailCpf;
    this.editTextLoginEmailCpfLayout = editTextLoginEmailCpfLayout;
    this.editTextLoginSenha = editTextLoginSenha;
    this.editTextLoginSenhaLayout = editTextLoginSenhaLayout;
    this.guideline4 = guideline4;
    this.imageViewLoginLogo = imageViewLoginLogo;
    this.ivFastAcessBack = ivFastAcessBack;
    this.ivFastAcessHelp = ivFastAcessHelp;
    this.rekpayLoginBiometricEnableSwitch = rekpayLoginBiometricEnableSwitch;
    this.rekpayLoginBiometricImg = rekpayLoginBiometricImg;
    this.rekpayLoginBiometricSwitchLayout = rekpayLoginBiometricSwitchLayout;
    this.rekpayLoginBiometricUserDown = rekpayLoginBiometricUserDown;
    this.rekpayLoginBiometricUserEmail = rekpayLoginBiometricUserEmail;
    this.rekpayLoginBiometricUserLayout = rekpayLoginBiometricUserLayout;
    this.rekpayLoginBiometricUserName = rekpayLoginBiometricUserName;
    this.textViewLoginCadastro = textViewLoginCadastro;
    this.textViewLoginEsqueceusenha = textViewLoginEsqueceusenha;
    this.textViewLoginSwitch = textViewLoginSwitch;
    this.tvFastAcessHeaderTitle = tvFastAcessHeaderTitle;
    this.tvLoginFastAcess = tvLoginFastAcess;
  }

  /**
   * The covariant ConstraintLayout return lets callers use the root without a cast. It is the same
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes yield no layout params until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done afterwards by hand. That
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each stores its id first, so a break leaves id at the first
    // missing view and skips the rest. For example, if every view up to ivFastAcessHelp is found
    // but the biometric switch is absent, id is R.id.rekpay_login_biometric_enable_switch at the
    // throw.
    missingId: {
      id = R.id.body;
      ScrollView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bt_login_entrar;
      Button btLoginEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btLoginEntrar == null) {
        break missingId;
      }

      id = R.id.bt_login_facebook;
      Button btLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btLoginFacebook == null) {
        break missingId;
      }

      id = R.id.bt_login_google;
      Button btLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btLoginGoogle == null) {
        break missingId;
      }

      id = R.id.cl_fast_acess_header;
      ConstraintLayout clFastAcessHeader = ViewBindings.findChildViewById(rootView, id);
      if (clFastAcessHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.editText_login_email_cpf;
      EditText editTextLoginEmailCpf = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginEmailCpf == null) {
        break missingId;
      }

      id = R.id.editText_login_email_cpf_layout;
      // findChildViewById is generic, so the declared local type causes a cast at this assignment.
      // If the element at this id is not a TextInputLayout, this line throws ClassCastException
      // instead of the missing-view exception below.
      TextInputLayout editTextLoginEmailCpfLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginEmailCpfLayout == null) {
        break missingId;
      }

      id = R.id.editText_login_senha;
      EditText editTextLoginSenha = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginSenha == null) {
        break missingId;
      }

      id = R.id.editText_login_senha_layout;
      TextInputLayout editTextLoginSenhaLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginSenhaLayout == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView_login_logo;
      ImageView imageViewLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_fast_acess_back;
      ImageView ivFastAcessBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFastAcessBack == null) {
        break missingId;
      }

      id = R.id.iv_fast_acess_help;
      ImageView ivFastAcessHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivFastAcessHelp == null) {
        break missingId;
      }

      id = R.id.rekpay_login_biometric_enable_switch;
      Switch rekpayLoginBiometricEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rekpayLoginBiometricEnableSwitch == null) {
        break missingId;
      }

      id = R.id.rekpay_login_biometric_img;
      ImageView rekpayLoginBiometricImg = ViewBindings.findChildViewById(rootView, id);
      if (rekpayLoginBiometricImg == null) {
        break missingId;
      }

      id = R.id.rekpay_login_biometric_switch_layout;
      ConstraintLayout rekpayLoginBiometricSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rekpayLoginBiometricSwitchLayout == null) {
        break missingId;
      }

      id = R.id.rekpay_login_biometric_user_down;
      ImageView rekpayLoginBiometricUserDown = ViewBindings.findChildViewById(rootView, id);
      if (rekpayLoginBiometricUserDown == null) {
        break missingId;
      }

      id = R.id.rekpay_login_biometric_user_email;
      TextView rekpayLoginBiometricUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (rekpayLoginBiometricUserEmail == null) {
        break missingId;
      }

      id = R.id.rekpay_login_biometric_user_layout;
      ConstraintLayout rekpayLoginBiometricUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (rekpayLoginBiometricUserLayout == null) {
        break missingId;
      }

      id = R.id.rekpay_login_biometric_user_name;
      TextView rekpayLoginBiometricUserName = ViewBindings.findChildViewById(rootView, id);
      if (rekpayLoginBiometricUserName == null) {
        break missingId;
      }

      id = R.id.textView_login_cadastro;
      TextView textViewLoginCadastro = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginCadastro == null) {
        break missingId;
      }

      id = R.id.textView_login_esqueceusenha;
      TextView textViewLoginEsqueceusenha = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginEsqueceusenha == null) {
        break missingId;
      }

      id = R.id.textViewLoginSwitch;
      TextView textViewLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tv_fast_acess_header_title;
      TextView tvFastAcessHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAcessHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_fast_acess;
      TextView tvLoginFastAcess = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFastAcess == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The argument order must match the constructor
      // exactly, because many neighbours share a type and a swap would still compile.
      return new ActivityLoginBinding((ConstraintLayout) rootView, body, btLoginEntrar,
          btLoginFacebook, btLoginGoogle, clFastAcessHeader, constraintLayout2,
          editTextLoginEmailCpf, editTextLoginEmailCpfLayout, editTextLoginSenha,
          editTextLoginSenhaLayout, guideline4, imageViewLoginLogo, ivFastAcessBack,
          ivFastAcessHelp, rekpayLoginBiometricEnableSwitch, rekpayLoginBiometricImg,
          rekpayLoginBiometricSwitchLayout, rekpayLoginBiometricUserDown,
          rekpayLoginBiometricUserEmail, rekpayLoginBiometricUserLayout, rekpayLoginBiometricUserName,
          textViewLoginCadastro, textViewLoginEsqueceusenha, textViewLoginSwitch,
          tvFastAcessHeaderTitle, tvLoginFastAcess);
    }
    // Converts the stored int to its resource name, so the message names the view, e.g. ending in
    // :id/rekpay_login_biometric_enable_switch for the example above. When reached through
    // ActivityLogin2Binding, this exception propagates out of that class's bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
