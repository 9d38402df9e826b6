/*
 * Holds typed references to the views of the activity_login2 layout: two buttons, several image
 * and text views, linear and constraint containers, and a nested ActivityLoginBinding for the
 * included frameLogin section. The inflate methods build the tree and pass it to bind, and bind
 * alone also works on a view that is already inflated. bind finds each required child in a fixed
 * order and only then calls the private constructor. Binding the nested section delegates to
 * ActivityLoginBinding.bind, so the included layout must hold every view that class requires. Any
 * missing view stops construction with an exception rather than yielding a partly filled binding.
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

import lq.rekpay.R;

public final class ActivityLogin2Binding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. The cast in bind requires the activity_login2 layout to
   * start with a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRekCadastrese;

  @NonNull
  public final Button btnRekLogin;

  /**
   * A nested binding rather than a view: it wraps the included section found under
   * R.id.frameLogin, and its own fields reach that section's inputs and buttons.
   */
  @NonNull
  public final ActivityLoginBinding frameLogin;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout loginBoxEstacionamento;

  @NonNull
  public final ConstraintLayout loginBoxPedagio;

  @NonNull
  public final LinearLayout loginBtns;

  @NonNull
  public final ImageView loginImgHelp;

  @NonNull
  public final ConstraintLayout rekpayLoginClIpva;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  private ActivityLogin2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnRekCadastrese,
      @NonNull Button btnRekLogin, @NonNull ActivityLoginBinding frameLogin,
      @NonNull ImageView imageView34, @NonNull ImageView imageView35,
      @NonNull ImageView imageView36, @NonNull ImageView imageView38,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout loginBoxEstacionamento,
      @NonNull ConstraintLayout loginBoxPedagio, @NonNull LinearLayout loginBtns,
      @NonNull ImageView loginImgHelp, @NonNull ConstraintLayout rekpayLoginClIpva,
      @NonNull TextView textView100, @NonNull TextView textView15, @NonNull TextView textView98,
      @NonNull TextView textView99) {
    this.rootView = rootView;
    this.btnRekCadastrese = btnRekCadastrese;
    this.btnRekLogin = btnRekLogin;
    this.frameLogin = frameLogin;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.imageView38 = imageView38;
    this.linearLayout3 = linearLayout3;
    this.loginBoxEstacionamento = loginBoxEstacionamento;
    this.loginBoxPedagio = loginBoxPedagio;
    this.loginBtns = loginBtns;
    this.loginImgHelp = loginImgHelp;
    this.rekpayLoginClIpva = rekpayLoginClIpva;
    this.textView100 = textView100;
    this.textView15 = textView15;
    this.textView98 = textView98;
    this.textView99 = textView99;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by hand
    // afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break exits with the first missing id and leaves the
    // later views unsearched. For example, if both buttons and frameLogin are found but
    // imageView34 is not, id holds R.id.imageView34 at the throw.
    missingId: {
      id = R.id.btnRekCadastrese;
      Button btnRekCadastrese = ViewBindings.findChildViewById(rootView, id);
      if (btnRekCadastrese == null) {
        break missingId;
      }

      id = R.id.btnRekLogin;
      Button btnRekLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnRekLogin == null) {
        break missingId;
      }

      id = R.id.frameLogin;
      // Taken as a plain View because here only its presence is checked. Its children are resolved
      // by ActivityLoginBinding.bind, which also casts it to ConstraintLayout.
      View frameLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameLogin == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own NullPointerException, naming the inner
      // missing id, straight out of this method. It never passes through the missingId exit below,
      // so the rest of this layout's views are not searched.
      ActivityLoginBinding binding_frameLogin = ActivityLoginBinding.bind(frameLogin);

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.login_box_estacionamento;
      ConstraintLayout loginBoxEstacionamento = ViewBindings.findChildViewById(rootView, id);
      if (loginBoxEstacionamento == null) {
        break missingId;
      }

      id = R.id.login_box_pedagio;
      ConstraintLayout loginBoxPedagio = ViewBindings.findChildViewById(rootView, id);
      if (loginBoxPedagio == null) {
        break missingId;
      }

      id = R.id.login_btns;
      LinearLayout loginBtns = ViewBindings.findChildViewById(rootView, id);
      if (loginBtns == null) {
        break missingId;
      }

      id = R.id.login_img_help;
      ImageView loginImgHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginImgHelp == null) {
        break missingId;
      }

      id = R.id.rekpay_login_cl_ipva;
      ConstraintLayout rekpayLoginClIpva = ViewBindings.findChildViewById(rootView, id);
      if (rekpayLoginClIpva == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The argument order must mirror the
      // constructor's parameters, since many neighbours share a type and a swap would still
      // compile.
      return new ActivityLogin2Binding((ConstraintLayout) rootView, btnRekCadastrese, btnRekLogin,
          binding_frameLogin, imageView34, imageView35, imageView36, imageView38, linearLayout3,
          loginBoxEstacionamento, loginBoxPedagio, loginBtns, loginImgHelp, rekpayLoginClIpva,
          textView100, textView15, textView98, textView99);
    }
    // The resource name replaces the int id in the message, e.g. a string ending in
    // :id/imageView34 for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
