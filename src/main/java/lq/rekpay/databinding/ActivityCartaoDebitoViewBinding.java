/*
 * Binds the debit-card screen's layout, R.layout.activity_cartao_debito_view, to five typed views:
 * a header layout, a close image, a text view, a progress bar and a WebView. inflate builds the
 * tree and hands it to bind. bind finds each view by id in declaration order and builds the
 * binding only if all five exist. Otherwise it throws a NullPointerException carrying the missing
 * view's resource name.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityCartaoDebitoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDebitCardViewHeader;

  @NonNull
  public final ImageView ivDebitViewClose;

  @NonNull
  public final TextView nroCartaoTextView;

  @NonNull
  public final ProgressBar pbDebitCardView;

  /**
   * Like the other fields, this is fixed at construction. The binding only locates the WebView and
   * does not configure it or load anything into it.
   */
  @NonNull
  public final WebView wvDebitCardView;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after each of
   * the five lookups succeeded.
   */
  private ActivityCartaoDebitoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDebitCardViewHeader, @NonNull ImageView ivDebitViewClose,
      @NonNull TextView nroCartaoTextView, @NonNull ProgressBar pbDebitCardView,
      @NonNull WebView wvDebitCardView) {
    this.rootView = rootView;
    this.clDebitCardViewHeader = clDebitCardViewHeader;
    this.ivDebitViewClose = ivDebitViewClose;
    this.nroCartaoTextView = nroCartaoTextView;
    this.pbDebitCardView = pbDebitCardView;
    this.wvDebitCardView = wvDebitCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartaoDebitoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartaoDebitoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters at this step. Attachment follows separately,
    // so the root is added once.
    View root = inflater.inflate(R.layout.activity_cartao_debito_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartaoDebitoViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    // With wv_debit_card_view absent, the first four lookups pass and the fifth breaks with id
    // equal to R.id.wv_debit_card_view.
    missingId: {
      id = R.id.cl_debit_card_view_header;
      ConstraintLayout clDebitCardViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (clDebitCardViewHeader == null) {
        break missingId;
      }

      id = R.id.iv_debit_view_close;
      ImageView ivDebitViewClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDebitViewClose == null) {
        break missingId;
      }

      id = R.id.nroCartaoTextView;
      TextView nroCartaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (nroCartaoTextView == null) {
        break missingId;
      }

      id = R.id.pb_debit_card_view;
      ProgressBar pbDebitCardView = ViewBindings.findChildViewById(rootView, id);
      if (pbDebitCardView == null) {
        break missingId;
      }

      id = R.id.wv_debit_card_view;
      WebView wvDebitCardView = ViewBindings.findChildViewById(rootView, id);
      if (wvDebitCardView == null) {
        break missingId;
      }

      // The cast of rootView requires the layout's top element to be a ConstraintLayout.
      return new ActivityCartaoDebitoViewBinding((ConstraintLayout) rootView, clDebitCardViewHeader,
          ivDebitViewClose, nroCartaoTextView, pbDebitCardView, wvDebitCardView);
    }
    // Converts the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
