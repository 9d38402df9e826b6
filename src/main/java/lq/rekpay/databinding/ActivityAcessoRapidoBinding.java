/*
 * Binds the views of the activity_acesso_rapido layout to typed fields so an activity can use them
 * without repeated lookups. inflate creates the view tree and hands the root to bind. bind looks
 * up each of the eighteen listed children in a fixed order and builds the binding only if all of
 * them are found; otherwise it throws with the name of the first missing ID. The root must be a
 * ConstraintLayout, and every public field is final, so a binding always reflects the tree it was
 * built from.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityAcessoRapidoBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is a ConstraintLayout because bind casts
   * the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFastAcessAcess;

  @NonNull
  public final ConstraintLayout clFastAcessCity;

  @NonNull
  public final ConstraintLayout clFastAcessHeader;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etFastAcessCpf;

  @NonNull
  public final EditText etFastAcessPlacaFirst;

  @NonNull
  public final EditText etFastAcessPlacaForeign;

  @NonNull
  public final EditText etFastAcessPlacaSecond;

  /**
   * Guideline is a View subclass, so it is looked up and required like the visible widgets even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewLoginLogo2;

  @NonNull
  public final ImageView ivFastAcessBack;

  @NonNull
  public final ScrollView scrollView7;

  /**
   * This is a SwitchCompat from AppCompat rather than the framework Switch. The layout must
   * declare that same class, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat swFastAcessVeicleForeign;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView tvFastAcessCity;

  @NonNull
  public final TextView tvFastAcessHeaderTitle;

  @NonNull
  public final TextView tvFastAcessTextOrientation;

  /**
   * Only bind calls this, and only once every lookup has returned a view, so no field can be null.
   */
  private ActivityAcessoRapidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btFastAcessAcess, @NonNull ConstraintLayout clFastAcessCity,
      @NonNull ConstraintLayout clFastAcessHeader, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText etFastAcessCpf, @NonNull EditText etFastAcessPlacaFirst,
      @NonNull EditText etFastAcessPlacaForeign, @NonNull EditText etFastAcessPlacaSecond,
      @NonNull Guideline guideline33, @NonNull ImageView imageView6,
      @NonNull ImageView imageViewLoginLogo2, @NonNull ImageView ivFastAcessBack,
      @NonNull ScrollView scrollView7, @NonNull SwitchCompat swFastAcessVeicleForeign,
      @NonNull TextView textView37, @NonNull TextView tvFastAcessCity,
      @NonNull TextView tvFastAcessHeaderTitle, @NonNull TextView tvFastAcessTextOrientation) {
    this.rootView = rootView;
    this.btFastAcessAcess = btFastAcessAcess;
    this.clFastAcessCity = clFastAcessCity;
    this.clFastAcessHeader = clFastAcessHeader;
    this.constraintLayout2 = constraintLayout2;
    this.etFastAcessCpf = etFastAcessCpf;
    this.etFastAcessPlacaFirst = etFastAcessPlacaFirst;
    this.etFastAcessPlacaForeign = etFastAcessPlacaForeign;
    this.etFastAcessPlacaSecond = etFastAcessPlacaSecond;
    this.guideline33 = guideline33;
    this.imageView6 = imageView6;
    this.imageViewLoginLogo2 = imageViewLoginLogo2;
    this.ivFastAcessBack = ivFastAcessBack;
    this.scrollView7 = scrollView7;
    this.swFastAcessVeicleForeign = swFastAcessVeicleForeign;
    this.textView37 = textView37;
    this.tvFastAcessCity = tvFastAcessCity;
    this.tvFastAcessHeaderTitle = tvFastAcessHeaderTitle;
    this.tvFastAcessTextOrientation = tvFastAcessTextOrientation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcessoRapidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the root is added with addView, and a
   * null parent raises NullPointerException there.
   */
  @NonNull
  public static ActivityAcessoRapidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes the returned view
    // the inflated root itself, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_acesso_rapido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout and contains all these
   * IDs. Each lookup searches the root's descendants by ID.
   */
  @NonNull
  public static ActivityAcessoRapidoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so a break from this block leaves id
    // naming the first view that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.bt_fast_acess_acess;
      Button btFastAcessAcess = ViewBindings.findChildViewById(rootView, id);
      if (btFastAcessAcess == null) {
        break missingId;
      }

      id = R.id.cl_fast_acess_city;
      ConstraintLayout clFastAcessCity = ViewBindings.findChildViewById(rootView, id);
      if (clFastAcessCity == null) {
        break missingId;
      }

      id = R.id.cl_fast_acess_header;
      ConstraintLayout clFastAcessHeader = ViewBindings.findChildViewById(rootView, id);
      if (clFastAcessHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.et_fast_acess_cpf;
      EditText etFastAcessCpf = ViewBindings.findChildViewById(rootView, id);
      if (etFastAcessCpf == null) {
        break missingId;
      }

      id = R.id.et_fast_acess_placa_first;
      EditText etFastAcessPlacaFirst = ViewBindings.findChildViewById(rootView, id);
      if (etFastAcessPlacaFirst == null) {
        break missingId;
      }

      id = R.id.et_fast_acess_placa_foreign;
      EditText etFastAcessPlacaForeign = ViewBindings.findChildViewById(rootView, id);
      if (etFastAcessPlacaForeign == null) {
        break missingId;
      }

      id = R.id.et_fast_acess_placa_second;
      EditText etFastAcessPlacaSecond = ViewBindings.findChildViewById(rootView, id);
      if (etFastAcessPlacaSecond == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView_login_logo2;
      ImageView imageViewLoginLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoginLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_fast_acess_back;
      ImageView ivFastAcessBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFastAcessBack == null) {
        break missingId;
      }

      id = R.id.scrollView7;
      ScrollView scrollView7 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView7 == null) {
        break missingId;
      }

      id = R.id.sw_fast_acess_veicle_foreign;
      SwitchCompat swFastAcessVeicleForeign = ViewBindings.findChildViewById(rootView, id);
      if (swFastAcessVeicleForeign == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.tv_fast_acess_city;
      TextView tvFastAcessCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAcessCity == null) {
        break missingId;
      }

      id = R.id.tv_fast_acess_header_title;
      TextView tvFastAcessHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAcessHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_fast_acess_text_orientation;
      TextView tvFastAcessTextOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAcessTextOrientation == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast fails with
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityAcessoRapidoBinding((ConstraintLayout) rootView, btFastAcessAcess,
          clFastAcessCity, clFastAcessHeader, constraintLayout2, etFastAcessCpf,
          etFastAcessPlacaFirst, etFastAcessPlacaForeign, etFastAcessPlacaSecond, guideline33,
          imageView6, imageViewLoginLogo2, ivFastAcessBack, scrollView7, swFastAcessVeicleForeign,
          textView37, tvFastAcessCity, tvFastAcessHeaderTitle, tvFastAcessTextOrientation);
    }
    // getResourceName turns the numeric ID into its package-qualified name so the exception says
    // which view is missing. For example, the name ends in id/tv_fast_acess_city if that TextView
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
