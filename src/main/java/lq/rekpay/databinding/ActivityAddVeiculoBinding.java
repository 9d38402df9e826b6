/*
 * Holds direct, typed references to the views of the activity_add_veiculo layout, so callers do
 * not look them up by id themselves. A caller gets an instance in one of two ways: an inflate
 * method inflates the layout and hands its root to bind, or the caller calls bind directly on a
 * root that was inflated elsewhere. bind finds all fourteen child views and passes them to the
 * private constructor, which stores them in final fields. The binding never changes after
 * construction, and the layout root must be a ConstraintLayout.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityAddVeiculoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRemoverVeiculo;

  @NonNull
  public final Button buttonAddVeiculo;

  @NonNull
  public final ConstraintLayout clAddveiculoHeader;

  @NonNull
  public final EditText editTextAddveiculoPlaca1;

  @NonNull
  public final EditText editTextAddveiculoPlaca2;

  @NonNull
  public final ImageView imageViewAddveiculoHeaderVoltar;

  @NonNull
  public final TextView lbApelido;

  @NonNull
  public final TextView lbApelidoSub;

  @NonNull
  public final Switch switchAddveiculoPlacaestrangeira;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textViewAddveiculoTracinho;

  @NonNull
  public final EditText txtApelido;

  @NonNull
  public final TextView zapayTxtTitulo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAddVeiculoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRemoverVeiculo, @NonNull Button buttonAddVeiculo,
      @NonNull ConstraintLayout clAddveiculoHeader, @NonNull EditText editTextAddveiculoPlaca1,
      @NonNull EditText editTextAddveiculoPlaca2, @NonNull ImageView imageViewAddveiculoHeaderVoltar,
      @NonNull TextView lbApelido, @NonNull TextView lbApelidoSub,
      @NonNull Switch switchAddveiculoPlacaestrangeira, @NonNull TextView textView28,
      @NonNull TextView textView29, @NonNull TextView textViewAddveiculoTracinho,
      @NonNull EditText txtApelido, @NonNull TextView zapayTxtTitulo) {
    this.rootView = rootView;
    this.btnRemoverVeiculo = btnRemoverVeiculo;
    this.buttonAddVeiculo = buttonAddVeiculo;
    this.clAddveiculoHeader = clAddveiculoHeader;
    this.editTextAddveiculoPlaca1 = editTextAddveiculoPlaca1;
    this.editTextAddveiculoPlaca2 = editTextAddveiculoPlaca2;
    this.imageViewAddveiculoHeaderVoltar = imageViewAddveiculoHeaderVoltar;
    this.lbApelido = lbApelido;
    this.lbApelidoSub = lbApelidoSub;
    this.switchAddveiculoPlacaestrangeira = switchAddveiculoPlacaestrangeira;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textViewAddveiculoTracinho = textViewAddveiculoTracinho;
    this.txtApelido = txtApelido;
    this.zapayTxtTitulo = zapayTxtTitulo;
  }

  /**
   * Returns the view that was passed to bind, the top of the hierarchy that holds all the public
   * fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere until the caller attaches it.
   */
  @NonNull
  public static ActivityAddVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always uses false for attachToRoot. This lets the inflater build
    // layout parameters from the parent while attaching happens only through the addView below.
    // With a null parent, no parameters are derived.
    View root = inflater.inflate(R.layout.activity_add_veiculo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id beneath rootView, in the order written, and builds the
   * binding only if all of them are found. The first lookup that returns null ends the search.
   */
  @NonNull
  public static ActivityAddVeiculoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. At that point id
    // still holds the id that was not found, and all later lookups are skipped.
    missingId: {
      id = R.id.btnRemoverVeiculo;
      Button btnRemoverVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoverVeiculo == null) {
        break missingId;
      }

      id = R.id.button_add_veiculo;
      Button buttonAddVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddVeiculo == null) {
        break missingId;
      }

      id = R.id.cl_addveiculo_header;
      ConstraintLayout clAddveiculoHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAddveiculoHeader == null) {
        break missingId;
      }

      id = R.id.editText_addveiculo_placa1;
      EditText editTextAddveiculoPlaca1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddveiculoPlaca1 == null) {
        break missingId;
      }

      id = R.id.editText_addveiculo_placa2;
      EditText editTextAddveiculoPlaca2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddveiculoPlaca2 == null) {
        break missingId;
      }

      id = R.id.imageView_addveiculo_header_voltar;
      ImageView imageViewAddveiculoHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddveiculoHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.lbApelido;
      TextView lbApelido = ViewBindings.findChildViewById(rootView, id);
      if (lbApelido == null) {
        break missingId;
      }

      id = R.id.lbApelidoSub;
      TextView lbApelidoSub = ViewBindings.findChildViewById(rootView, id);
      if (lbApelidoSub == null) {
        break missingId;
      }

      id = R.id.switch_addveiculo_placaestrangeira;
      Switch switchAddveiculoPlacaestrangeira = ViewBindings.findChildViewById(rootView, id);
      if (switchAddveiculoPlacaestrangeira == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView_addveiculo_tracinho;
      TextView textViewAddveiculoTracinho = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddveiculoTracinho == null) {
        break missingId;
      }

      id = R.id.txtApelido;
      EditText txtApelido = ViewBindings.findChildViewById(rootView, id);
      if (txtApelido == null) {
        break missingId;
      }

      id = R.id.zapay_txtTitulo;
      TextView zapayTxtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (zapayTxtTitulo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout.
      return new ActivityAddVeiculoBinding((ConstraintLayout) rootView, btnRemoverVeiculo,
          buttonAddVeiculo, clAddveiculoHeader, editTextAddveiculoPlaca1, editTextAddveiculoPlaca2,
          imageViewAddveiculoHeaderVoltar, lbApelido, lbApelidoSub, switchAddveiculoPlacaestrangeira,
          textView28, textView29, textViewAddveiculoTracinho, txtApelido, zapayTxtTitulo);
    }
    // Turns the missing id into its full resource name. For example, if button_add_veiculo were
    // absent, the message would end with a name of the form package:id/button_add_veiculo. This
    // name lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
