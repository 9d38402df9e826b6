/*
 * Binds the views of the activity_boleto layout to typed final fields so that callers reach each
 * view without repeated lookups. Callers either hand an already inflated view to bind, or call one
 * of the inflate methods, which inflate the layout and then pass its root to bind. bind looks up
 * every required child by resource ID, and if any one is absent it throws instead of returning a
 * partly filled binding. A finished instance holds the root ConstraintLayout, returned by getRoot,
 * plus 25 public view references that never change afterwards.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Instances exist only after every required view was found, so each public field can be used
 * without a null check for as long as the view tree lives.
 */
public final class ActivityBoletoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, so the ViewBinding
   * contract returns exactly the object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCopyCodeBoleto;

  @NonNull
  public final ImageView buttonDownloadBoleto;

  @NonNull
  public final ConstraintLayout clBoletocodeHeader;

  @NonNull
  public final ConstraintLayout clBoletocodeMain;

  @NonNull
  public final ConstraintLayout clCopyCodeBoleto;

  @NonNull
  public final ConstraintLayout clDownloadBoleto;

  @NonNull
  public final ConstraintLayout clShareBoleto;

  /**
   * Refers to the same object as rootView, not to a separate child: bind fills it by casting the
   * root instead of by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A Guideline is a ConstraintLayout helper that only positions other views and draws nothing,
   * yet it is bound and checked like every other child.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewBoletocodeVoltar;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textViewCodigoBoleto;

  @NonNull
  public final TextView tvBoletoDataVencimento;

  @NonNull
  public final TextView tvBoletoValor;

  /**
   * Private so that instances come only from bind, which has already proven every argument
   * non-null; the body just stores each reference once.
   */
  private ActivityBoletoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCopyCodeBoleto, @NonNull ImageView buttonDownloadBoleto,
      @NonNull ConstraintLayout clBoletocodeHeader, @NonNull ConstraintLayout clBoletocodeMain,
      @NonNull ConstraintLayout clCopyCodeBoleto, @NonNull ConstraintLayout clDownloadBoleto,
      @NonNull ConstraintLayout clShareBoleto, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline guideline7, @NonNull ImageView imageView3,
      @NonNull ImageView imageViewBoletocodeVoltar, @NonNull LinearLayout linearLayout6,
      @NonNull ScrollView scrollView4, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull TextView textView39, @NonNull TextView textView42, @NonNull TextView textView50,
      @NonNull TextView textView55, @NonNull TextView textView59, @NonNull TextView textView60,
      @NonNull TextView textView63, @NonNull TextView textViewCodigoBoleto,
      @NonNull TextView tvBoletoDataVencimento, @NonNull TextView tvBoletoValor) {
    this.rootView = rootView;
    this.buttonCopyCodeBoleto = buttonCopyCodeBoleto;
    this.buttonDownloadBoleto = buttonDownloadBoleto;
    this.clBoletocodeHeader = clBoletocodeHeader;
    this.clBoletocodeMain = clBoletocodeMain;
    this.clCopyCodeBoleto = clCopyCodeBoleto;
    this.clDownloadBoleto = clDownloadBoleto;
    this.clShareBoleto = clShareBoleto;
    this.constraintLayout = constraintLayout;
    this.guideline7 = guideline7;
    this.imageView3 = imageView3;
    this.imageViewBoletocodeVoltar = imageViewBoletocodeVoltar;
    this.linearLayout6 = linearLayout6;
    this.scrollView4 = scrollView4;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView39 = textView39;
    this.textView42 = textView42;
    this.textView50 = textView50;
    this.textView55 = textView55;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView63 = textView63;
    this.textViewCodigoBoleto = textViewCodigoBoleto;
    this.tvBoletoDataVencimento = tvBoletoDataVencimento;
    this.tvBoletoValor = tvBoletoValor;
  }

  /**
   * Returns the view passed to bind, already narrowed to ConstraintLayout by the cast made there,
   * so no further cast is needed by the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityBoletoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoletoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_boleto, parent, false);
    // Attaching is done by hand after inflation; passing attachToParent true with a null parent
    // throws NullPointerException at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and either returns a complete binding or throws;
   * the root must be a ConstraintLayout, otherwise the cast in this method throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityBoletoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the first view that was not found, and the views after it are never looked
    // up.
    missingId: {
      id = R.id.button_copy_code_boleto;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // this ID, which sends control to the error path below.
      ImageView buttonCopyCodeBoleto = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyCodeBoleto == null) {
        break missingId;
      }

      id = R.id.button_download_boleto;
      ImageView buttonDownloadBoleto = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadBoleto == null) {
        break missingId;
      }

      id = R.id.cl_boletocode_header;
      ConstraintLayout clBoletocodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (clBoletocodeHeader == null) {
        break missingId;
      }

      id = R.id.cl_boletocode_main;
      ConstraintLayout clBoletocodeMain = ViewBindings.findChildViewById(rootView, id);
      if (clBoletocodeMain == null) {
        break missingId;
      }

      id = R.id.cl_copy_code_boleto;
      ConstraintLayout clCopyCodeBoleto = ViewBindings.findChildViewById(rootView, id);
      if (clCopyCodeBoleto == null) {
        break missingId;
      }

      id = R.id.cl_download_boleto;
      ConstraintLayout clDownloadBoleto = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadBoleto == null) {
        break missingId;
      }

      id = R.id.cl_share_boleto;
      ConstraintLayout clShareBoleto = ViewBindings.findChildViewById(rootView, id);
      if (clShareBoleto == null) {
        break missingId;
      }

      // No lookup and no update of id here: the root itself serves as constraintLayout, so this
      // step cannot take the missing-view path.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView_boletocode_voltar;
      ImageView imageViewBoletocodeVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBoletocodeVoltar == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView_codigo_boleto;
      TextView textViewCodigoBoleto = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodigoBoleto == null) {
        break missingId;
      }

      id = R.id.tv_boleto_data_vencimento;
      TextView tvBoletoDataVencimento = ViewBindings.findChildViewById(rootView, id);
      if (tvBoletoDataVencimento == null) {
        break missingId;
      }

      id = R.id.tv_boleto_valor;
      TextView tvBoletoValor = ViewBindings.findChildViewById(rootView, id);
      if (tvBoletoValor == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the root is cast once more for the rootView
      // parameter.
      return new ActivityBoletoBinding((ConstraintLayout) rootView, buttonCopyCodeBoleto,
          buttonDownloadBoleto, clBoletocodeHeader, clBoletocodeMain, clCopyCodeBoleto,
          clDownloadBoleto, clShareBoleto, constraintLayout, guideline7, imageView3,
          imageViewBoletocodeVoltar, linearLayout6, scrollView4, textView35, textView36, textView39,
          textView42, textView50, textView55, textView59, textView60, textView63, textViewCodigoBoleto,
          tvBoletoDataVencimento, tvBoletoValor);
    }
    // Turns the numeric ID left in id into its resource name, so that a missing tv_boleto_valor,
    // for example, gives a message ending in id/tv_boleto_valor instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the NonNull promise of bind and of both inflate methods, since no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
