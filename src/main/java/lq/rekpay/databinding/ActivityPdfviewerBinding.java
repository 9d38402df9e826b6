/*
 * Binds the activity_pdfviewer layout, which holds three required children including a PDFView
 * from the barteksc pdfviewer library, to typed fields. inflate builds the view tree and calls
 * bind. bind resolves the ids in order and throws on the first one that is absent; otherwise the
 * private constructor stores the views with the ConstraintLayout root.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import lq.rekpay.R;

public final class ActivityPdfviewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as the library's PDFView, so the layout must declare that class or a subclass under this
   * id for the assignment in bind to succeed.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView pdfviewImgClose;

  private ActivityPdfviewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull PDFView pdfView,
      @NonNull ImageView pdfviewImgClose) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.pdfView = pdfView;
    this.pdfviewImgClose = pdfviewImgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, and attaching is done only by the explicit check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdfviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the id being searched, so the
    // error names the first absent view.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pdfview_img_close;
      ImageView pdfviewImgClose = ViewBindings.findChildViewById(rootView, id);
      if (pdfviewImgClose == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires a ConstraintLayout as the
      // layout's top element.
      return new ActivityPdfviewerBinding((ConstraintLayout) rootView, constraintLayout3, pdfView,
          pdfviewImgClose);
    }
    // Converts the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
