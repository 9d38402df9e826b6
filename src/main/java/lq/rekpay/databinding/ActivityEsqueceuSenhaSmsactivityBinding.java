/*
 * Binds the activity_esqueceu_senha_smsactivity layout, including a MaskedEditText from the
 * maskedEditText library, three buttons, two containers, an ImageView and two TextViews. inflate
 * always builds the view tree without attaching it through the inflater, optionally adds the tree
 * to a parent, and then passes it to bind. bind resolves the nine children one after another and
 * fails fast with a NullPointerException naming the first missing id. The finished object only
 * stores references; it sets no listeners, text or masks.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import lq.rekpay.R;

public final class ActivityEsqueceuSenhaSmsactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuarEsqueceuSenhaSms;

  @NonNull
  public final Button btnDadosPessoaFisicaEsqueceuSenhaSms;

  @NonNull
  public final Button btnDadosPessoaJuridicaEsqueceuSenhaSms;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Declared as a LinearLayout despite its name, because the type comes from the view in the
   * layout; code expecting a ConstraintLayout here will not compile.
   */
  @NonNull
  public final LinearLayout constraintLayout5;

  /**
   * Typed as the library's MaskedEditText, so callers get its API directly without casting.
   */
  @NonNull
  public final MaskedEditText edittextCpfCnpjEsqueceuSenhaSms;

  @NonNull
  public final ImageView ivEsqueceuSenhaSmsHeaderVoltar;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView txtEsqueceuSenhaSms;

  private ActivityEsqueceuSenhaSmsactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuarEsqueceuSenhaSms,
      @NonNull Button btnDadosPessoaFisicaEsqueceuSenhaSms,
      @NonNull Button btnDadosPessoaJuridicaEsqueceuSenhaSms,
      @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout constraintLayout5,
      @NonNull MaskedEditText edittextCpfCnpjEsqueceuSenhaSms,
      @NonNull ImageView ivEsqueceuSenhaSmsHeaderVoltar, @NonNull TextView textView105,
      @NonNull TextView txtEsqueceuSenhaSms) {
    this.rootView = rootView;
    this.btnContinuarEsqueceuSenhaSms = btnContinuarEsqueceuSenhaSms;
    this.btnDadosPessoaFisicaEsqueceuSenhaSms = btnDadosPessoaFisicaEsqueceuSenhaSms;
    this.btnDadosPessoaJuridicaEsqueceuSenhaSms = btnDadosPessoaJuridicaEsqueceuSenhaSms;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout5 = constraintLayout5;
    this.edittextCpfCnpjEsqueceuSenhaSms = edittextCpfCnpjEsqueceuSenhaSms;
    this.ivEsqueceuSenhaSmsHeaderVoltar = ivEsqueceuSenhaSmsHeaderVoltar;
    this.textView105 = textView105;
    this.txtEsqueceuSenhaSms = txtEsqueceuSenhaSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so any layout_ attributes on it are ignored until a
    // container supplies its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the value returned below is always this
    // layout's binding and not one wrapping the parent.
    View root = inflater.inflate(R.layout.activity_esqueceu_senha_smsactivity, parent, false);
    // Only this flag decides attachment; passing a parent with false just lends its layout params
    // to the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsqueceuSenhaSmsactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id first, so the code after the block can report exactly which of the
    // nine views was absent.
    missingId: {
      id = R.id.btn_continuar_esqueceu_senha_sms;
      Button btnContinuarEsqueceuSenhaSms = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuarEsqueceuSenhaSms == null) {
        break missingId;
      }

      id = R.id.btn_dados_pessoa_fisica_esqueceu_senha_sms;
      Button btnDadosPessoaFisicaEsqueceuSenhaSms = ViewBindings.findChildViewById(rootView, id);
      if (btnDadosPessoaFisicaEsqueceuSenhaSms == null) {
        break missingId;
      }

      id = R.id.btn_dados_pessoa_juridica_esqueceu_senha_sms;
      Button btnDadosPessoaJuridicaEsqueceuSenhaSms = ViewBindings.findChildViewById(rootView, id);
      if (btnDadosPessoaJuridicaEsqueceuSenhaSms == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // Found as a LinearLayout; if the view with this id is another class, a ClassCastException
      // is thrown instead of a break.
      id = R.id.constraintLayout5;
      LinearLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.edittext_cpf_cnpj_esqueceu_senha_sms;
      // The lookup result is cast to MaskedEditText at this assignment, so the view with this id
      // must be that class or a subclass.
      MaskedEditText edittextCpfCnpjEsqueceuSenhaSms = ViewBindings.findChildViewById(rootView, id);
      if (edittextCpfCnpjEsqueceuSenhaSms == null) {
        break missingId;
      }

      id = R.id.iv_esqueceu_senha_sms_header_voltar;
      ImageView ivEsqueceuSenhaSmsHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivEsqueceuSenhaSmsHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.txt_esqueceu_senha_sms;
      TextView txtEsqueceuSenhaSms = ViewBindings.findChildViewById(rootView, id);
      if (txtEsqueceuSenhaSms == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must be a ConstraintLayout, or
      // this cast throws a ClassCastException.
      return new ActivityEsqueceuSenhaSmsactivityBinding((ConstraintLayout) rootView,
          btnContinuarEsqueceuSenhaSms, btnDadosPessoaFisicaEsqueceuSenhaSms,
          btnDadosPessoaJuridicaEsqueceuSenhaSms, constraintLayout3, constraintLayout5,
          edittextCpfCnpjEsqueceuSenhaSms, ivEsqueceuSenhaSmsHeaderVoltar, textView105,
          txtEsqueceuSenhaSms);
    }
    // For example, if the first six views are found but ivEsqueceuSenhaSmsHeaderVoltar is not, the
    // seventh id is in place and the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
