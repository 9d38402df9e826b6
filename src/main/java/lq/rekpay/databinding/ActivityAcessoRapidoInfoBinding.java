/*
 * Gives typed access to the views of the layout `activity_acesso_rapido_info`. `inflate` builds
 * the view tree from that layout and hands it to `bind`. `bind` looks up every required child by
 * its resource ID and, only if all of them are present, builds one immutable holder. The holder
 * exposes each child as a public final field and the layout root through `getRoot`. A missing
 * child stops binding with a `NullPointerException` that names the absent ID, so no caller ever
 * sees a partly bound object.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Instances come only from `bind`, because the constructor is private. Each field is fixed at
 * construction, so a binding stays tied to the one view tree it was made from.
 */
public final class ActivityAcessoRapidoInfoBinding implements ViewBinding {
  /**
   * This is the same view that was passed to `bind`, cast to `ConstraintLayout`. It is kept
   * private and exposed only through `getRoot`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFastAcessInfoAddCredit;

  @NonNull
  public final Button btFastAcessInfoEstacionar;

  @NonNull
  public final ConstraintLayout clFastAcessInfoCreditos;

  @NonNull
  public final ConstraintLayout clFastAcessInfoHeader;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CardView cvFastAcessInfoPlaca;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageViewLoginLogo4;

  @NonNull
  public final ImageView ivFastAcessInfoBack;

  @NonNull
  public final TextView onbLabelDataNasc;

  @NonNull
  public final ConstraintLayout placaCor;

  @NonNull
  public final ScrollView scrollView8;

  @NonNull
  public final TextView tvFastAcessInfoCidade;

  @NonNull
  public final TextView tvFastAcessInfoHeaderTitle;

  @NonNull
  public final TextView tvFastAcessInfoPlaca;

  @NonNull
  public final TextView tvFastAcessInfoSaldo;

  @NonNull
  public final TextView zapayDialogPlacaPlaca;

  private ActivityAcessoRapidoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btFastAcessInfoAddCredit, @NonNull Button btFastAcessInfoEstacionar,
      @NonNull ConstraintLayout clFastAcessInfoCreditos,
      @NonNull ConstraintLayout clFastAcessInfoHeader, @NonNull ConstraintLayout constraintLayout2,
      @NonNull CardView cvFastAcessInfoPlaca, @NonNull ImageView imageView9,
      @NonNull ImageView imageViewLoginLogo4, @NonNull ImageView ivFastAcessInfoBack,
      @NonNull TextView onbLabelDataNasc, @NonNull ConstraintLayout placaCor,
      @NonNull ScrollView scrollView8, @NonNull TextView tvFastAcessInfoCidade,
      @NonNull TextView tvFastAcessInfoHeaderTitle, @NonNull TextView tvFastAcessInfoPlaca,
      @NonNull TextView tvFastAcessInfoSaldo, @NonNull TextView zapayDialogPlacaPlaca) {
    this.rootView = rootView;
    this.btFastAcessInfoAddCredit = btFastAcessInfoAddCredit;
    this.btFastAcessInfoEstacionar = btFastAcessInfoEstacionar;
    this.clFastAcessInfoCreditos = clFastAcessInfoCreditos;
    this.clFastAcessInfoHeader = clFastAcessInfoHeader;
    this.constraintLayout2 = constraintLayout2;
    this.cvFastAcessInfoPlaca = cvFastAcessInfoPlaca;
    this.imageView9 = imageView9;
    this.imageViewLoginLogo4 = imageViewLoginLogo4;
    this.ivFastAcessInfoBack = ivFastAcessInfoBack;
    this.onbLabelDataNasc = onbLabelDataNasc;
    this.placaCor = placaCor;
    this.scrollView8 = scrollView8;
    this.tvFastAcessInfoCidade = tvFastAcessInfoCidade;
    this.tvFastAcessInfoHeaderTitle = tvFastAcessInfoHeaderTitle;
    this.tvFastAcessInfoPlaca = tvFastAcessInfoPlaca;
    this.tvFastAcessInfoSaldo = tvFastAcessInfoSaldo;
    this.zapayDialogPlacaPlaca = zapayDialogPlacaPlaca;
  }

  /**
   * Narrows the `View` return type of `ViewBinding` to `ConstraintLayout`, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned tree belongs to no view group until
   * the caller adds `getRoot()` somewhere.
   */
  @NonNull
  public static ActivityAcessoRapidoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcessoRapidoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, even when the caller asked to attach.
    // `LayoutInflater` returns the parent rather than the layout root when it attaches, and `bind`
    // needs the layout root. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_acesso_rapido_info, parent, false);
    // Attaching is done by hand here instead. A true flag therefore requires a non-null parent, or
    // `addView` is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcessoRapidoInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID of the lookup that
    // failed.
    int id;
    // Each failed lookup breaks out of this labeled block. The return at the end of the block is
    // reached only when all 17 lookups succeed, in the order written.
    missingId: {
      id = R.id.bt_fast_acess_info_add_credit;
      // `findChildViewById` searches the descendants of rootView. Its generic result takes the
      // type of the variable it is assigned to, so a view of another class under this ID would
      // fail with a `ClassCastException` rather than a null.
      Button btFastAcessInfoAddCredit = ViewBindings.findChildViewById(rootView, id);
      if (btFastAcessInfoAddCredit == null) {
        break missingId;
      }

      id = R.id.bt_fast_acess_info_estacionar;
      Button btFastAcessInfoEstacionar = ViewBindings.findChildViewById(rootView, id);
      if (btFastAcessInfoEstacionar == null) {
        break missingId;
      }

      id = R.id.cl_fast_acess_info_creditos;
      ConstraintLayout clFastAcessInfoCreditos = ViewBindings.findChildViewById(rootView, id);
      if (clFastAcessInfoCreditos == null) {
        break missingId;
      }

      id = R.id.cl_fast_acess_info_header;
      ConstraintLayout clFastAcessInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (clFastAcessInfoHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.cv_fast_acess_info_placa;
      CardView cvFastAcessInfoPlaca = ViewBindings.findChildViewById(rootView, id);
      if (cvFastAcessInfoPlaca == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView_login_logo4;
      ImageView imageViewLoginLogo4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoginLogo4 == null) {
        break missingId;
      }

      id = R.id.iv_fast_acess_info_back;
      ImageView ivFastAcessInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFastAcessInfoBack == null) {
        break missingId;
      }

      id = R.id.onbLabelDataNasc;
      TextView onbLabelDataNasc = ViewBindings.findChildViewById(rootView, id);
      if (onbLabelDataNasc == null) {
        break missingId;
      }

      id = R.id.placaCor;
      ConstraintLayout placaCor = ViewBindings.findChildViewById(rootView, id);
      if (placaCor == null) {
        break missingId;
      }

      id = R.id.scrollView8;
      ScrollView scrollView8 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView8 == null) {
        break missingId;
      }

      id = R.id.tv_fast_acess_info_cidade;
      TextView tvFastAcessInfoCidade = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAcessInfoCidade == null) {
        break missingId;
      }

      id = R.id.tv_fast_acess_info_header_title;
      TextView tvFastAcessInfoHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAcessInfoHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_fast_acess_info_placa;
      TextView tvFastAcessInfoPlaca = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAcessInfoPlaca == null) {
        break missingId;
      }

      id = R.id.tv_fast_acess_info_saldo;
      TextView tvFastAcessInfoSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAcessInfoSaldo == null) {
        break missingId;
      }

      id = R.id.zapay_dialog_placa_placa;
      TextView zapayDialogPlacaPlaca = ViewBindings.findChildViewById(rootView, id);
      if (zapayDialogPlacaPlaca == null) {
        break missingId;
      }

      // The root itself is never looked up by ID. It is cast directly, so `bind` requires the view
      // passed in to be a `ConstraintLayout`. Because the cast comes after the lookups, a missing
      // child is reported before a wrong root type.
      return new ActivityAcessoRapidoInfoBinding((ConstraintLayout) rootView,
          btFastAcessInfoAddCredit, btFastAcessInfoEstacionar, clFastAcessInfoCreditos,
          clFastAcessInfoHeader, constraintLayout2, cvFastAcessInfoPlaca, imageView9,
          imageViewLoginLogo4, ivFastAcessInfoBack, onbLabelDataNasc, placaCor, scrollView8,
          tvFastAcessInfoCidade, tvFastAcessInfoHeaderTitle, tvFastAcessInfoPlaca,
          tvFastAcessInfoSaldo, zapayDialogPlacaPlaca);
    }
    // Turns the numeric ID into its full resource name, such as `lq.rekpay:id/placaCor` when the
    // placaCor lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps every public field non-null for the life of any binding that is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
