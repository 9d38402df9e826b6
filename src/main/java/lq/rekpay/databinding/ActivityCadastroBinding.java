/*
 * Connects the registration screen's layout to typed view fields. The inflate methods turn
 * R.layout.activity_cadastro into a view tree and pass it to bind, which looks up sixteen child
 * views by id and hands them, with the root, to the private constructor. Every path to an instance
 * goes through bind, so a binding exists only once each required view has been found. The first
 * failed lookup stops the search and throws a NullPointerException naming that view's resource id,
 * so no partly filled binding is returned.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Holds the root plus one public final field per looked-up view. Nothing changes after
 * construction, so callers read the fields directly instead of searching the tree again.
 */
public final class ActivityCadastroBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be of that type or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCadastroCadastrar;

  @NonNull
  public final CheckBox cbTermosDeUso;

  @NonNull
  public final ConstraintLayout clHeaderCadastro;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTextCadastroConfirmacaoSenha;

  @NonNull
  public final EditText editTextCadastroCpf;

  @NonNull
  public final EditText editTextCadastroEmail;

  @NonNull
  public final EditText editTextCadastroNome;

  @NonNull
  public final EditText editTextCadastroSenha;

  @NonNull
  public final ImageView imageViewCadastroHeaderClose;

  @NonNull
  public final ImageView imageViewLoginLogo3;

  @NonNull
  public final Spinner spinnerTipoPessoa;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textViewLoginHeaderLogin2;

  @NonNull
  public final TextView tvCadastroTermosDeUso;

  @NonNull
  public final TextView tvCadastroTextoCpf;

  private ActivityCadastroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCadastroCadastrar, @NonNull CheckBox cbTermosDeUso,
      @NonNull ConstraintLayout clHeaderCadastro, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText editTextCadastroConfirmacaoSenha, @NonNull EditText editTextCadastroCpf,
      @NonNull EditText editTextCadastroEmail, @NonNull EditText editTextCadastroNome,
      @NonNull EditText editTextCadastroSenha, @NonNull ImageView imageViewCadastroHeaderClose,
      @NonNull ImageView imageViewLoginLogo3, @NonNull Spinner spinnerTipoPessoa,
      @NonNull TextView textView26, @NonNull TextView textViewLoginHeaderLogin2,
      @NonNull TextView tvCadastroTermosDeUso, @NonNull TextView tvCadastroTextoCpf) {
    this.rootView = rootView;
    this.buttonCadastroCadastrar = buttonCadastroCadastrar;
    this.cbTermosDeUso = cbTermosDeUso;
    this.clHeaderCadastro = clHeaderCadastro;
    this.constraintLayout2 = constraintLayout2;
    this.editTextCadastroConfirmacaoSenha = editTextCadastroConfirmacaoSenha;
    this.editTextCadastroCpf = editTextCadastroCpf;
    this.editTextCadastroEmail = editTextCadastroEmail;
    this.editTextCadastroNome = editTextCadastroNome;
    this.editTextCadastroSenha = editTextCadastroSenha;
    this.imageViewCadastroHeaderClose = imageViewCadastroHeaderClose;
    this.imageViewLoginLogo3 = imageViewLoginLogo3;
    this.spinnerTipoPessoa = spinnerTipoPessoa;
    this.textView26 = textView26;
    this.textViewLoginHeaderLogin2 = textViewLoginHeaderLogin2;
    this.tvCadastroTermosDeUso = tvCadastroTermosDeUso;
    this.tvCadastroTextoCpf = tvCadastroTextoCpf;
  }

  /**
   * Returns the same top-level view that bind received, giving the caller the whole tree to
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCadastroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays unattached until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadastroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested. Here the parent only
    // supplies layout parameters, and the addView below attaches the root once.
    View root = inflater.inflate(R.layout.activity_cadastro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind, so a layout lacking any expected id fails at inflation time
    // rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityCadastroBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // id that was not found. The order of the steps decides which absence is reported when several
    // views are missing. Example: with button_cadastro_cadastrar present and cb_termos_de_uso
    // absent, the second check breaks out with id equal to R.id.cb_termos_de_uso.
    missingId: {
      id = R.id.button_cadastro_cadastrar;
      // findChildViewById searches the tree under rootView and returns null when no view carries
      // this id. The target type comes from the variable, so a view of another class under this id
      // fails with ClassCastException at the assignment.
      Button buttonCadastroCadastrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCadastroCadastrar == null) {
        break missingId;
      }

      id = R.id.cb_termos_de_uso;
      CheckBox cbTermosDeUso = ViewBindings.findChildViewById(rootView, id);
      if (cbTermosDeUso == null) {
        break missingId;
      }

      id = R.id.cl_header_cadastro;
      ConstraintLayout clHeaderCadastro = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderCadastro == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.editText_cadastro_confirmacao_senha;
      EditText editTextCadastroConfirmacaoSenha = ViewBindings.findChildViewById(rootView, id);
      if (editTextCadastroConfirmacaoSenha == null) {
        break missingId;
      }

      id = R.id.editText_cadastro_cpf;
      EditText editTextCadastroCpf = ViewBindings.findChildViewById(rootView, id);
      if (editTextCadastroCpf == null) {
        break missingId;
      }

      id = R.id.editText_cadastro_email;
      EditText editTextCadastroEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextCadastroEmail == null) {
        break missingId;
      }

      id = R.id.editText_cadastro_nome;
      EditText editTextCadastroNome = ViewBindings.findChildViewById(rootView, id);
      if (editTextCadastroNome == null) {
        break missingId;
      }

      id = R.id.editText_cadastro_senha;
      EditText editTextCadastroSenha = ViewBindings.findChildViewById(rootView, id);
      if (editTextCadastroSenha == null) {
        break missingId;
      }

      id = R.id.imageView_cadastro_header_close;
      ImageView imageViewCadastroHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCadastroHeaderClose == null) {
        break missingId;
      }

      id = R.id.imageView_login_logo3;
      ImageView imageViewLoginLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoginLogo3 == null) {
        break missingId;
      }

      id = R.id.spinner_tipo_pessoa;
      Spinner spinnerTipoPessoa = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoPessoa == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView_login_header_login2;
      TextView textViewLoginHeaderLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginHeaderLogin2 == null) {
        break missingId;
      }

      id = R.id.tv_cadastro_termos_de_uso;
      TextView tvCadastroTermosDeUso = ViewBindings.findChildViewById(rootView, id);
      if (tvCadastroTermosDeUso == null) {
        break missingId;
      }

      id = R.id.tv_cadastro_texto_cpf;
      TextView tvCadastroTextoCpf = ViewBindings.findChildViewById(rootView, id);
      if (tvCadastroTextoCpf == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The root itself is cast, not looked
      // up.
      return new ActivityCadastroBinding((ConstraintLayout) rootView, buttonCadastroCadastrar,
          cbTermosDeUso, clHeaderCadastro, constraintLayout2, editTextCadastroConfirmacaoSenha,
          editTextCadastroCpf, editTextCadastroEmail, editTextCadastroNome, editTextCadastroSenha,
          imageViewCadastroHeaderClose, imageViewLoginLogo3, spinnerTipoPessoa, textView26,
          textViewLoginHeaderLogin2, tvCadastroTermosDeUso, tvCadastroTextoCpf);
    }
    // Turns the numeric id into a resource name of the form package:id/entry, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
