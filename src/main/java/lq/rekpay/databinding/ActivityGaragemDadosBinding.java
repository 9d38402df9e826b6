/*
 * Binds the activity_garagem_dados layout to nine typed child views: a Button, an ImageView and
 * seven TextViews. inflate builds the tree from the layout resource and passes its root to bind.
 * bind resolves each id in a fixed order and calls the private constructor only after every view
 * is found. The first missing id ends binding with a NullPointerException carrying that id's
 * resource name, and the root must be a ConstraintLayout for the final cast to succeed.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * A binding object holds only view references set once in the constructor. Nothing is shared
 * between instances, and each bind call returns a new one.
 */
public final class ActivityGaragemDadosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is final and never null, because bind checks each lookup
   * before construction.
   */
  @NonNull
  public final Button garagemBtnPagar;

  @NonNull
  public final ImageView garagemDadosImg;

  @NonNull
  public final TextView garagemDadosTitle;

  @NonNull
  public final TextView garagemTxtChegada;

  @NonNull
  public final TextView garagemTxtChegadaTitle;

  @NonNull
  public final TextView garagemTxtPlaca;

  @NonNull
  public final TextView garagemTxtPlacaTitle;

  @NonNull
  public final TextView garagemTxtValor;

  @NonNull
  public final TextView garagemTxtValorTitle;

  /**
   * The constructor stores its arguments without checking them. Only bind calls it, and bind
   * passes views it has already confirmed are non-null.
   */
  private ActivityGaragemDadosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button garagemBtnPagar, @NonNull ImageView garagemDadosImg,
      @NonNull TextView garagemDadosTitle, @NonNull TextView garagemTxtChegada,
      @NonNull TextView garagemTxtChegadaTitle, @NonNull TextView garagemTxtPlaca,
      @NonNull TextView garagemTxtPlacaTitle, @NonNull TextView garagemTxtValor,
      @NonNull TextView garagemTxtValorTitle) {
    this.rootView = rootView;
    this.garagemBtnPagar = garagemBtnPagar;
    this.garagemDadosImg = garagemDadosImg;
    this.garagemDadosTitle = garagemDadosTitle;
    this.garagemTxtChegada = garagemTxtChegada;
    this.garagemTxtChegadaTitle = garagemTxtChegadaTitle;
    this.garagemTxtPlaca = garagemTxtPlaca;
    this.garagemTxtPlacaTitle = garagemTxtPlacaTitle;
    this.garagemTxtValor = garagemTxtValor;
    this.garagemTxtValorTitle = garagemTxtValorTitle;
  }

  /**
   * The return type is narrowed to ConstraintLayout, which matches the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGaragemDadosBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the inflated root detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGaragemDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches to it. Attaching happens by hand below, so
    // the returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_garagem_dados, parent, false);
    // addView requires a non-null parent, so a true attachToParent with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach has already happened, so a failing bind leaves the inflated tree inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGaragemDadosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // All nine lookups share one failure path: a null at any step breaks out of this block before
    // the constructor is reached.
    missingId: {
      id = R.id.garagem_btn_pagar;
      // The looked-up view is cast to the declared type, so a view of a different class with this
      // id throws ClassCastException instead of breaking out.
      Button garagemBtnPagar = ViewBindings.findChildViewById(rootView, id);
      if (garagemBtnPagar == null) {
        break missingId;
      }

      id = R.id.garagem_dados_img;
      ImageView garagemDadosImg = ViewBindings.findChildViewById(rootView, id);
      if (garagemDadosImg == null) {
        break missingId;
      }

      id = R.id.garagem_dados_title;
      TextView garagemDadosTitle = ViewBindings.findChildViewById(rootView, id);
      if (garagemDadosTitle == null) {
        break missingId;
      }

      id = R.id.garagem_txt_chegada;
      TextView garagemTxtChegada = ViewBindings.findChildViewById(rootView, id);
      if (garagemTxtChegada == null) {
        break missingId;
      }

      id = R.id.garagem_txt_chegada_title;
      TextView garagemTxtChegadaTitle = ViewBindings.findChildViewById(rootView, id);
      if (garagemTxtChegadaTitle == null) {
        break missingId;
      }

      id = R.id.garagem_txt_placa;
      TextView garagemTxtPlaca = ViewBindings.findChildViewById(rootView, id);
      if (garagemTxtPlaca == null) {
        break missingId;
      }

      id = R.id.garagem_txt_placa_title;
      TextView garagemTxtPlacaTitle = ViewBindings.findChildViewById(rootView, id);
      if (garagemTxtPlacaTitle == null) {
        break missingId;
      }

      // Order matters for reporting: if both garagem_txt_valor and garagem_dados_img are missing,
      // garagem_dados_img is checked first and is the only one named in the message.
      id = R.id.garagem_txt_valor;
      TextView garagemTxtValor = ViewBindings.findChildViewById(rootView, id);
      if (garagemTxtValor == null) {
        break missingId;
      }

      id = R.id.garagem_txt_valor_title;
      TextView garagemTxtValorTitle = ViewBindings.findChildViewById(rootView, id);
      if (garagemTxtValorTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root cast to ConstraintLayout happens
      // here.
      return new ActivityGaragemDadosBinding((ConstraintLayout) rootView, garagemBtnPagar,
          garagemDadosImg, garagemDadosTitle, garagemTxtChegada, garagemTxtChegadaTitle,
          garagemTxtPlaca, garagemTxtPlacaTitle, garagemTxtValor, garagemTxtValorTitle);
    }
    // id still holds the value of the lookup that broke out, and getResourceName expands it to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
