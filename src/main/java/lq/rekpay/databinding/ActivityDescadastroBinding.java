/*
 * Maps the activity_descadastro layout onto twelve typed, non-null view fields: two Buttons, a
 * ConstraintLayout, two EditTexts, two ImageViews, a LinearLayout and four TextViews. Construction
 * runs one way: inflate builds the tree, and bind looks up each child by ID in the same order the
 * fields are declared. Only when all twelve are found does the private constructor store them
 * together with the root. The first absent ID aborts the sequence with a NullPointerException
 * carrying its resource name. The root returned by getRoot is the same view given to bind, typed
 * as ConstraintLayout.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityDescadastroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelarDescadastro;

  @NonNull
  public final Button btnConfirmarDescadastro;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final EditText editTextCelularContatoDescadastro;

  @NonNull
  public final EditText editTextEmailContatoDescadastro;

  @NonNull
  public final ImageView imgDescadastroTrashTimer;

  @NonNull
  public final ImageView ivDescadastroHeaderVoltar;

  @NonNull
  public final LinearLayout linearLayoutDescadastroBtns;

  @NonNull
  public final TextView txtCelularDescadastro;

  @NonNull
  public final TextView txtDescadastroSolicitado;

  @NonNull
  public final TextView txtDescastroIntro;

  @NonNull
  public final TextView txtEmailDescadastro;

  /**
   * Private and without checks of its own; it depends on bind having already rejected every null
   * view.
   */
  private ActivityDescadastroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelarDescadastro, @NonNull Button btnConfirmarDescadastro,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull EditText editTextCelularContatoDescadastro,
      @NonNull EditText editTextEmailContatoDescadastro,
      @NonNull ImageView imgDescadastroTrashTimer, @NonNull ImageView ivDescadastroHeaderVoltar,
      @NonNull LinearLayout linearLayoutDescadastroBtns, @NonNull TextView txtCelularDescadastro,
      @NonNull TextView txtDescadastroSolicitado, @NonNull TextView txtDescastroIntro,
      @NonNull TextView txtEmailDescadastro) {
    this.rootView = rootView;
    this.btnCancelarDescadastro = btnCancelarDescadastro;
    this.btnConfirmarDescadastro = btnConfirmarDescadastro;
    this.constraintLayout3 = constraintLayout3;
    this.editTextCelularContatoDescadastro = editTextCelularContatoDescadastro;
    this.editTextEmailContatoDescadastro = editTextEmailContatoDescadastro;
    this.imgDescadastroTrashTimer = imgDescadastroTrashTimer;
    this.ivDescadastroHeaderVoltar = ivDescadastroHeaderVoltar;
    this.linearLayoutDescadastroBtns = linearLayoutDescadastroBtns;
    this.txtCelularDescadastro = txtCelularDescadastro;
    this.txtDescadastroSolicitado = txtDescadastroSolicitado;
    this.txtDescastroIntro = txtDescastroIntro;
    this.txtEmailDescadastro = txtEmailDescadastro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescadastroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no parent-derived layout params, and the result
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescadastroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent, so bind
    // receives the right view even when a parent is given; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_descadastro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescadastroBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path below with id still set to
    // the ID that failed, so no separate flag or per-view message is needed.
    missingId: {
      id = R.id.btnCancelarDescadastro;
      Button btnCancelarDescadastro = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarDescadastro == null) {
        break missingId;
      }

      id = R.id.btnConfirmarDescadastro;
      Button btnConfirmarDescadastro = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarDescadastro == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.editTextCelularContatoDescadastro;
      EditText editTextCelularContatoDescadastro = ViewBindings.findChildViewById(rootView, id);
      if (editTextCelularContatoDescadastro == null) {
        break missingId;
      }

      id = R.id.editTextEmailContatoDescadastro;
      EditText editTextEmailContatoDescadastro = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailContatoDescadastro == null) {
        break missingId;
      }

      id = R.id.imgDescadastroTrashTimer;
      ImageView imgDescadastroTrashTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgDescadastroTrashTimer == null) {
        break missingId;
      }

      // The ID here is written with underscores while the field is ivDescadastroHeaderVoltar, so
      // searching the layout for the field name alone will not find this view.
      id = R.id.iv_descadastro_header_voltar;
      ImageView ivDescadastroHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivDescadastroHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.linearLayoutDescadastroBtns;
      LinearLayout linearLayoutDescadastroBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDescadastroBtns == null) {
        break missingId;
      }

      id = R.id.txtCelularDescadastro;
      TextView txtCelularDescadastro = ViewBindings.findChildViewById(rootView, id);
      if (txtCelularDescadastro == null) {
        break missingId;
      }

      id = R.id.txtDescadastroSolicitado;
      TextView txtDescadastroSolicitado = ViewBindings.findChildViewById(rootView, id);
      if (txtDescadastroSolicitado == null) {
        break missingId;
      }

      id = R.id.txtDescastroIntro;
      TextView txtDescastroIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtDescastroIntro == null) {
        break missingId;
      }

      id = R.id.txtEmailDescadastro;
      TextView txtEmailDescadastro = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailDescadastro == null) {
        break missingId;
      }

      // Cast to ConstraintLayout matches getRoot's return type; a different root element in the
      // layout fails here with ClassCastException, not with the missing-view message.
      return new ActivityDescadastroBinding((ConstraintLayout) rootView, btnCancelarDescadastro,
          btnConfirmarDescadastro, constraintLayout3, editTextCelularContatoDescadastro,
          editTextEmailContatoDescadastro, imgDescadastroTrashTimer, ivDescadastroHeaderVoltar,
          linearLayoutDescadastroBtns, txtCelularDescadastro, txtDescadastroSolicitado,
          txtDescastroIntro, txtEmailDescadastro);
    }
    // If the first eleven views resolve but txtEmailDescadastro is absent, id holds
    // R.id.txtEmailDescadastro and the message ends in id/txtEmailDescadastro; had
    // btnCancelarDescadastro also been absent, only that first one would have been named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
