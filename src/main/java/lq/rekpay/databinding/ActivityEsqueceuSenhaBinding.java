/*
 * Gives typed access to the ten child views of activity_esqueceu_senha: a Button, two
 * ConstraintLayouts, an EditText, two ImageViews and four TextViews. inflate creates the tree and
 * defers to bind, which looks each child up by ID in a fixed sequence. bind stops at the first
 * absent child and throws NullPointerException with its resource name; otherwise it builds the
 * binding through the private constructor. The public fields are final, so a binding stays tied to
 * the views it was built with.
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

public final class ActivityEsqueceuSenhaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnviarEmailSenha;

  /**
   * One of two ConstraintLayout children looked up by ID; the root, also a ConstraintLayout, is
   * not looked up but taken from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout clHeaderEsqueceuSenha;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTextEmailEsqueceuSenha;

  @NonNull
  public final ImageView imageViewEsqueceuSenhaHeaderClose;

  @NonNull
  public final ImageView imageViewEsqueceuSenhaLogo;

  @NonNull
  public final TextView textViewEsqueceuSenhaHeaderLogin;

  @NonNull
  public final TextView textViewTexto;

  @NonNull
  public final TextView textViewTexto2;

  @NonNull
  public final TextView textViewTexto3;

  /**
   * Private, so callers cannot supply arbitrary views; bind is the only path and passes it ten
   * views it has already checked for null.
   */
  private ActivityEsqueceuSenhaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnviarEmailSenha, @NonNull ConstraintLayout clHeaderEsqueceuSenha,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editTextEmailEsqueceuSenha,
      @NonNull ImageView imageViewEsqueceuSenhaHeaderClose,
      @NonNull ImageView imageViewEsqueceuSenhaLogo,
      @NonNull TextView textViewEsqueceuSenhaHeaderLogin, @NonNull TextView textViewTexto,
      @NonNull TextView textViewTexto2, @NonNull TextView textViewTexto3) {
    this.rootView = rootView;
    this.buttonEnviarEmailSenha = buttonEnviarEmailSenha;
    this.clHeaderEsqueceuSenha = clHeaderEsqueceuSenha;
    this.constraintLayout2 = constraintLayout2;
    this.editTextEmailEsqueceuSenha = editTextEmailEsqueceuSenha;
    this.imageViewEsqueceuSenhaHeaderClose = imageViewEsqueceuSenhaHeaderClose;
    this.imageViewEsqueceuSenhaLogo = imageViewEsqueceuSenhaLogo;
    this.textViewEsqueceuSenhaHeaderLogin = textViewEsqueceuSenhaHeaderLogin;
    this.textViewTexto = textViewTexto;
    this.textViewTexto2 = textViewTexto2;
    this.textViewTexto3 = textViewTexto3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsqueceuSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsqueceuSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs; attachment
    // happens afterwards via addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_esqueceu_senha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsqueceuSenhaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be turned
    // into a resource name after the block.
    int id;
    missingId: {
      id = R.id.button_enviar_email_senha;
      Button buttonEnviarEmailSenha = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnviarEmailSenha == null) {
        break missingId;
      }

      id = R.id.cl_header_esqueceu_senha;
      ConstraintLayout clHeaderEsqueceuSenha = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderEsqueceuSenha == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The ID mixes camel case and underscores, as do the imageView_ and textView_ IDs below;
      // each field name is the camel-case form, which matters when matching a field to its layout
      // entry.
      id = R.id.editText_email_esqueceu_senha;
      EditText editTextEmailEsqueceuSenha = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailEsqueceuSenha == null) {
        break missingId;
      }

      id = R.id.imageView_esqueceu_senha_header_close;
      ImageView imageViewEsqueceuSenhaHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEsqueceuSenhaHeaderClose == null) {
        break missingId;
      }

      id = R.id.imageView_esqueceu_senha_logo;
      ImageView imageViewEsqueceuSenhaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEsqueceuSenhaLogo == null) {
        break missingId;
      }

      id = R.id.textView_esqueceu_senha_header_login;
      TextView textViewEsqueceuSenhaHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewEsqueceuSenhaHeaderLogin == null) {
        break missingId;
      }

      id = R.id.textView_texto;
      TextView textViewTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewTexto == null) {
        break missingId;
      }

      id = R.id.textView_texto2;
      TextView textViewTexto2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTexto2 == null) {
        break missingId;
      }

      id = R.id.textView_texto3;
      TextView textViewTexto3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTexto3 == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new ActivityEsqueceuSenhaBinding((ConstraintLayout) rootView, buttonEnviarEmailSenha,
          clHeaderEsqueceuSenha, constraintLayout2, editTextEmailEsqueceuSenha,
          imageViewEsqueceuSenhaHeaderClose, imageViewEsqueceuSenhaLogo,
          textViewEsqueceuSenhaHeaderLogin, textViewTexto, textViewTexto2, textViewTexto3);
    }
    // With textView_texto2 absent and everything before it present, the break leaves id at
    // R.id.textView_texto2, so the message ends in id/textView_texto2, and textView_texto3 is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
