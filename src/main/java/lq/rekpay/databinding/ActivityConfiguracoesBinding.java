/*
 * Wraps the inflated activity_configuracoes layout in an object whose final fields point straight
 * at its child views, so callers reach them without repeated lookups. Control runs from either
 * inflate overload, which inflates the layout and may attach it to a parent, into bind. bind
 * resolves twenty-four ids beneath the root and hands the views to the private constructor. If any
 * id is absent, bind stops at the first missing one and throws, so a returned binding never holds
 * a null view. The root must also be a ConstraintLayout, because bind casts it once every lookup
 * has succeeded.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityConfiguracoesBinding implements ViewBinding {
  /**
   * The root of the inflated layout: the very view that was passed to bind, cast to
   * ConstraintLayout. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public field after it is assigned once in the constructor, from the view
   * bind found for the matching R.id. bind throws before construction if any lookup fails, so none
   * of them is null in a binding it returns.
   */
  @NonNull
  public final ConstraintLayout clConfAlertSound;

  @NonNull
  public final ConstraintLayout clConfiguracoesHeader;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView erroTextView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivConfiguracoesHeaderVoltar;

  @NonNull
  public final TextView mensalidadeObsTextView;

  @NonNull
  public final SeekBar sbConfAlert1;

  @NonNull
  public final SeekBar sbConfAlert2;

  @NonNull
  public final SeekBar sbConfAlert3;

  @NonNull
  public final Switch swConfAlert1;

  @NonNull
  public final Switch swConfAlert2;

  @NonNull
  public final Switch swConfAlert3;

  @NonNull
  public final Switch swConfiguracoesAlerta;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView tvConfAlert1;

  @NonNull
  public final TextView tvConfAlert2;

  @NonNull
  public final TextView tvConfAlert3;

  @NonNull
  public final TextView tvConfAlertSound;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * does no lookups or checks of its own, which means the argument order must match bind's call
   * exactly.
   */
  private ActivityConfiguracoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfAlertSound, @NonNull ConstraintLayout clConfiguracoesHeader,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ConstraintLayout constraintLayout7,
      @NonNull TextView erroTextView, @NonNull ImageView imageView15,
      @NonNull ImageView ivConfiguracoesHeaderVoltar, @NonNull TextView mensalidadeObsTextView,
      @NonNull SeekBar sbConfAlert1, @NonNull SeekBar sbConfAlert2, @NonNull SeekBar sbConfAlert3,
      @NonNull Switch swConfAlert1, @NonNull Switch swConfAlert2, @NonNull Switch swConfAlert3,
      @NonNull Switch swConfiguracoesAlerta, @NonNull TextView textView20,
      @NonNull TextView textView75, @NonNull TextView textView79, @NonNull TextView tvConfAlert1,
      @NonNull TextView tvConfAlert2, @NonNull TextView tvConfAlert3,
      @NonNull TextView tvConfAlertSound) {
    this.rootView = rootView;
    this.clConfAlertSound = clConfAlertSound;
    this.clConfiguracoesHeader = clConfiguracoesHeader;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout7 = constraintLayout7;
    this.erroTextView = erroTextView;
    this.imageView15 = imageView15;
    this.ivConfiguracoesHeaderVoltar = ivConfiguracoesHeaderVoltar;
    this.mensalidadeObsTextView = mensalidadeObsTextView;
    this.sbConfAlert1 = sbConfAlert1;
    this.sbConfAlert2 = sbConfAlert2;
    this.sbConfAlert3 = sbConfAlert3;
    this.swConfAlert1 = swConfAlert1;
    this.swConfAlert2 = swConfAlert2;
    this.swConfAlert3 = swConfAlert3;
    this.swConfiguracoesAlerta = swConfiguracoesAlerta;
    this.textView20 = textView20;
    this.textView75 = textView75;
    this.textView79 = textView79;
    this.tvConfAlert1 = tvConfAlert1;
    this.tvConfAlert2 = tvConfAlert2;
    this.tvConfAlert3 = tvConfAlert3;
    this.tvConfAlertSound = tvConfAlertSound;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object for the binding's whole
   * life.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The layout is inflated detached, so its root gets no LayoutParams
   * from any parent, and the caller must place it in a window or view hierarchy itself.
   */
  @NonNull
  public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root by hand.
   * Passing a parent still lets the inflater build LayoutParams suited to that parent's type. With
   * attachToParent true and a null parent, addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_configuracoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order with ViewBindings.findChildViewById, which searches beneath
   * rootView. The labeled block missingId lets any failed lookup jump to the error path while id
   * still holds the failing resource. Example: if sb_conf_alert_2 is absent, the first eleven
   * lookups succeed, the twelfth returns null, id equals R.id.sb_conf_alert_2, and the exception
   * names that resource.
   */
  @NonNull
  public static ActivityConfiguracoesBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and identifies the missing
    // view.
    int id;
    missingId: {
      // This order decides which id the error reports when several are missing: only the first
      // failure in this sequence is named.
      id = R.id.cl_conf_alert_sound;
      ConstraintLayout clConfAlertSound = ViewBindings.findChildViewById(rootView, id);
      if (clConfAlertSound == null) {
        break missingId;
      }

      id = R.id.cl_configuracoes_header;
      ConstraintLayout clConfiguracoesHeader = ViewBindings.findChildViewById(rootView, id);
      if (clConfiguracoesHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.erroTextView;
      TextView erroTextView = ViewBindings.findChildViewById(rootView, id);
      if (erroTextView == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.iv_configuracoes_header_voltar;
      ImageView ivConfiguracoesHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (ivConfiguracoesHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.mensalidadeObsTextView;
      TextView mensalidadeObsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mensalidadeObsTextView == null) {
        break missingId;
      }

      id = R.id.sb_conf_alert_1;
      SeekBar sbConfAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (sbConfAlert1 == null) {
        break missingId;
      }

      id = R.id.sb_conf_alert_2;
      SeekBar sbConfAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (sbConfAlert2 == null) {
        break missingId;
      }

      id = R.id.sb_conf_alert_3;
      SeekBar sbConfAlert3 = ViewBindings.findChildViewById(rootView, id);
      if (sbConfAlert3 == null) {
        break missingId;
      }

      id = R.id.sw_conf_alert_1;
      Switch swConfAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (swConfAlert1 == null) {
        break missingId;
      }

      id = R.id.sw_conf_alert_2;
      Switch swConfAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (swConfAlert2 == null) {
        break missingId;
      }

      id = R.id.sw_conf_alert_3;
      Switch swConfAlert3 = ViewBindings.findChildViewById(rootView, id);
      if (swConfAlert3 == null) {
        break missingId;
      }

      id = R.id.sw_configuracoes_alerta;
      Switch swConfiguracoesAlerta = ViewBindings.findChildViewById(rootView, id);
      if (swConfiguracoesAlerta == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.tv_conf_alert_1;
      TextView tvConfAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfAlert1 == null) {
        break missingId;
      }

      id = R.id.tv_conf_alert_2;
      TextView tvConfAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfAlert2 == null) {
        break missingId;
      }

      id = R.id.tv_conf_alert_3;
      TextView tvConfAlert3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfAlert3 == null) {
        break missingId;
      }

      id = R.id.tv_conf_alert_sound;
      TextView tvConfAlertSound = ViewBindings.findChildViewById(rootView, id);
      if (tvConfAlertSound == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout, a condition bind does not check beforehand.
      return new ActivityConfiguracoesBinding((ConstraintLayout) rootView, clConfAlertSound,
          clConfiguracoesHeader, constraintLayout12, constraintLayout15, constraintLayout16,
          constraintLayout7, erroTextView, imageView15, ivConfiguracoesHeaderVoltar,
          mensalidadeObsTextView, sbConfAlert1, sbConfAlert2, sbConfAlert3, swConfAlert1,
          swConfAlert2, swConfAlert3, swConfiguracoesAlerta, textView20, textView75, textView79,
          tvConfAlert1, tvConfAlert2, tvConfAlert3, tvConfAlertSound);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable. getResourceName throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout that lacks a required view
    // fails here at binding time, not at a later dereference of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
