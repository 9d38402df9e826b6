/*
 * Gives typed access to the help_dialog layout: a ConstraintLayout root holding three Buttons, an
 * ImageView, a ProgressBar, a LinearLayout and a TextView. inflate builds the tree from
 * R.layout.help_dialog and passes its root to bind. bind resolves all seven children by id in a
 * set order and only then constructs the binding. If any child is missing, no instance is created,
 * and the NullPointerException names the first missing id.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class HelpDialogBinding implements ViewBinding {
  /**
   * Private root of the bound tree, handed out by getRoot. Its ConstraintLayout type relies on the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button helpDialogBtnEmail;

  @NonNull
  public final Button helpDialogBtnFaq;

  @NonNull
  public final Button helpDialogBtnFone;

  @NonNull
  public final ImageView helpDialogImgClose;

  @NonNull
  public final ProgressBar helpDialogProgress;

  @NonNull
  public final LinearLayout helpDialogSpacer;

  @NonNull
  public final TextView helpDialogTitle;

  /**
   * The only constructor is private, so a HelpDialogBinding always comes from bind with all seven
   * views present.
   */
  private HelpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button helpDialogBtnEmail,
      @NonNull Button helpDialogBtnFaq, @NonNull Button helpDialogBtnFone,
      @NonNull ImageView helpDialogImgClose, @NonNull ProgressBar helpDialogProgress,
      @NonNull LinearLayout helpDialogSpacer, @NonNull TextView helpDialogTitle) {
    this.rootView = rootView;
    this.helpDialogBtnEmail = helpDialogBtnEmail;
    this.helpDialogBtnFaq = helpDialogBtnFaq;
    this.helpDialogBtnFone = helpDialogBtnFone;
    this.helpDialogImgClose = helpDialogImgClose;
    this.helpDialogProgress = helpDialogProgress;
    this.helpDialogSpacer = helpDialogSpacer;
    this.helpDialogTitle = helpDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params; the inflater is always told not to attach,
    // leaving that to the next step.
    View root = inflater.inflate(R.layout.help_dialog, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed.
    int id;
    // Each lookup first sets id and then breaks out if the view is null. As a result, the id left
    // after a break names exactly the view that was not found.
    missingId: {
      id = R.id.help_dialog_btn_email;
      Button helpDialogBtnEmail = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogBtnEmail == null) {
        break missingId;
      }

      id = R.id.help_dialog_btn_faq;
      Button helpDialogBtnFaq = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogBtnFaq == null) {
        break missingId;
      }

      id = R.id.help_dialog_btn_fone;
      Button helpDialogBtnFone = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogBtnFone == null) {
        break missingId;
      }

      id = R.id.help_dialog_img_close;
      ImageView helpDialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogImgClose == null) {
        break missingId;
      }

      id = R.id.help_dialog_progress;
      ProgressBar helpDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogProgress == null) {
        break missingId;
      }

      // For example, if the buttons, close image and progress bar are all present but
      // help_dialog_spacer is not, the break comes here and the title lookup never runs.
      id = R.id.help_dialog_spacer;
      LinearLayout helpDialogSpacer = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogSpacer == null) {
        break missingId;
      }

      id = R.id.help_dialog_title;
      TextView helpDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HelpDialogBinding((ConstraintLayout) rootView, helpDialogBtnEmail,
          helpDialogBtnFaq, helpDialogBtnFone, helpDialogImgClose, helpDialogProgress,
          helpDialogSpacer, helpDialogTitle);
    }
    // The id where the search stopped is turned into its full resource name and included in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
