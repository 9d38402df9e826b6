/*
 * Binds the activity_confirma_telefone layout to an object exposing its eight required child views
 * as final fields. Either inflate overload inflates the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves each id beneath the root in turn and throws
 * on the first one missing, so a returned binding has no null view.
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

public final class ActivityConfirmaTelefoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once from the view bind found under the matching R.id, and it is
   * never null in a binding that bind returns.
   */
  @NonNull
  public final Button btConfirmaTelefone;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final EditText etCodigoVerificador;

  @NonNull
  public final ImageView ivConfirmaTelefoneVoltar;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView tvAddTelefoneTitle;

  @NonNull
  public final TextView tvReenviarCodigo;

  /**
   * Only bind calls this, so its argument order must match bind's call. It stores the views as
   * given, without checks.
   */
  private ActivityConfirmaTelefoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirmaTelefone, @NonNull ConstraintLayout constraintLayout9,
      @NonNull EditText etCodigoVerificador, @NonNull ImageView ivConfirmaTelefoneVoltar,
      @NonNull TextView textView21, @NonNull TextView textView40,
      @NonNull TextView tvAddTelefoneTitle, @NonNull TextView tvReenviarCodigo) {
    this.rootView = rootView;
    this.btConfirmaTelefone = btConfirmaTelefone;
    this.constraintLayout9 = constraintLayout9;
    this.etCodigoVerificador = etCodigoVerificador;
    this.ivConfirmaTelefoneVoltar = ivConfirmaTelefoneVoltar;
    this.textView21 = textView21;
    this.textView40 = textView40;
    this.tvAddTelefoneTitle = tvAddTelefoneTitle;
    this.tvReenviarCodigo = tvReenviarCodigo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmaTelefoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent by hand when attachToParent is true, so parent
   * still supplies LayoutParams either way. A null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static ActivityConfirmaTelefoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirma_telefone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing id throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * The labeled block lets any null lookup break out with id still set to the id that failed.
   * Example: if et_codigo_verificador is absent, bt_confirma_telefone and constraintLayout9
   * resolve, the third lookup fails, and the message names et_codigo_verificador.
   */
  @NonNull
  public static ActivityConfirmaTelefoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirma_telefone;
      Button btConfirmaTelefone = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmaTelefone == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.et_codigo_verificador;
      EditText etCodigoVerificador = ViewBindings.findChildViewById(rootView, id);
      if (etCodigoVerificador == null) {
        break missingId;
      }

      id = R.id.iv_confirma_telefone_voltar;
      ImageView ivConfirmaTelefoneVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmaTelefoneVoltar == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.tv_add_telefone_title;
      TextView tvAddTelefoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTelefoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_reenviar_codigo;
      TextView tvReenviarCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvReenviarCodigo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityConfirmaTelefoneBinding((ConstraintLayout) rootView, btConfirmaTelefone,
          constraintLayout9, etCodigoVerificador, ivConfirmaTelefoneVoltar, textView21, textView40,
          tvAddTelefoneTitle, tvReenviarCodigo);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
