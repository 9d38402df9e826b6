/*
 * Ties the activity_cupons layout to typed fields so callers reach its nine child views directly.
 * Either inflate overload builds the view tree from that layout and passes the root to bind. bind
 * resolves each child by ID in a fixed order and constructs the object only once all are found. A
 * missing child ends the lookups and raises NullPointerException naming that ID, so no field of a
 * built binding is null.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lq.rekpay.R;

public final class ActivityCuponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCuponsConfirmar;

  @NonNull
  public final ImageButton btCuponsQrcode;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final EditText etCuponsCupom;

  @NonNull
  public final ImageView ivCuponsBack;

  @NonNull
  public final TextView nroCartaoTextView;

  @NonNull
  public final ProgressBar pbCupons;

  @NonNull
  public final TabLayout tlCupons;

  @NonNull
  public final ViewPager vpCupons;

  /**
   * Private, so the only route to an instance is bind, after every view has passed its null check.
   */
  private ActivityCuponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCuponsConfirmar, @NonNull ImageButton btCuponsQrcode,
      @NonNull ConstraintLayout constraintLayout11, @NonNull EditText etCuponsCupom,
      @NonNull ImageView ivCuponsBack, @NonNull TextView nroCartaoTextView,
      @NonNull ProgressBar pbCupons, @NonNull TabLayout tlCupons, @NonNull ViewPager vpCupons) {
    this.rootView = rootView;
    this.btCuponsConfirmar = btCuponsConfirmar;
    this.btCuponsQrcode = btCuponsQrcode;
    this.constraintLayout11 = constraintLayout11;
    this.etCuponsCupom = etCuponsCupom;
    this.ivCuponsBack = ivCuponsBack;
    this.nroCartaoTextView = nroCartaoTextView;
    this.pbCupons = pbCupons;
    this.tlCupons = tlCupons;
    this.vpCupons = vpCupons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so LayoutInflater returns the layout's own root, not the
    // parent, which is what bind needs; attaching is done by addView instead, so a true
    // attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_cupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCuponsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup; after a break it still names the view that was not found,
    // which the code after the block reads.
    int id;
    missingId: {
      id = R.id.bt_cupons_confirmar;
      Button btCuponsConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btCuponsConfirmar == null) {
        break missingId;
      }

      id = R.id.bt_cupons_qrcode;
      ImageButton btCuponsQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btCuponsQrcode == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.et_cupons_cupom;
      EditText etCuponsCupom = ViewBindings.findChildViewById(rootView, id);
      if (etCuponsCupom == null) {
        break missingId;
      }

      id = R.id.iv_cupons_back;
      ImageView ivCuponsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCuponsBack == null) {
        break missingId;
      }

      id = R.id.nroCartaoTextView;
      TextView nroCartaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (nroCartaoTextView == null) {
        break missingId;
      }

      id = R.id.pb_cupons;
      ProgressBar pbCupons = ViewBindings.findChildViewById(rootView, id);
      if (pbCupons == null) {
        break missingId;
      }

      id = R.id.tl_cupons;
      TabLayout tlCupons = ViewBindings.findChildViewById(rootView, id);
      if (tlCupons == null) {
        break missingId;
      }

      id = R.id.vp_cupons;
      ViewPager vpCupons = ViewBindings.findChildViewById(rootView, id);
      if (vpCupons == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a ConstraintLayout; any other root
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityCuponsBinding((ConstraintLayout) rootView, btCuponsConfirmar,
          btCuponsQrcode, constraintLayout11, etCuponsCupom, ivCuponsBack, nroCartaoTextView,
          pbCupons, tlCupons, vpCupons);
    }
    // If the first four views exist but iv_cupons_back does not, id was last set to
    // R.id.iv_cupons_back, so the message ends in id/iv_cupons_back; later views are never
    // checked, so only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
