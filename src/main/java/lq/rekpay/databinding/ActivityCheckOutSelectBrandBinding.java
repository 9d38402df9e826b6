/*
 * Binds R.layout.activity_check_out_select_brand to five views: a header layout, a back image, a
 * title text, a brand-list RecyclerView and a further text view. inflate builds the tree and
 * passes it to bind. bind checks the five ids in order and either returns a binding with every
 * field set or throws a NullPointerException naming the first id it could not find.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityCheckOutSelectBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectBrandHeader;

  @NonNull
  public final ImageView selectBrandHeaderBack;

  @NonNull
  public final TextView selectBrandHeaderTitle;

  /**
   * Only located here. The binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView selectBrandList;

  @NonNull
  public final TextView selectBrandText;

  /**
   * Private and reached only from bind after all five lookups returned a view.
   */
  private ActivityCheckOutSelectBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectBrandHeader, @NonNull ImageView selectBrandHeaderBack,
      @NonNull TextView selectBrandHeaderTitle, @NonNull RecyclerView selectBrandList,
      @NonNull TextView selectBrandText) {
    this.rootView = rootView;
    this.selectBrandHeader = selectBrandHeader;
    this.selectBrandHeaderBack = selectBrandHeaderBack;
    this.selectBrandHeaderTitle = selectBrandHeaderTitle;
    this.selectBrandList = selectBrandList;
    this.selectBrandText = selectBrandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this step. Attaching is done separately below,
    // so it happens once.
    View root = inflater.inflate(R.layout.activity_check_out_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutSelectBrandBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id changes before each lookup, so a break leaves it naming the missing view. Example: with
    // select_brand_list absent, the first three checks pass and the fourth breaks with id equal to
    // R.id.select_brand_list.
    missingId: {
      id = R.id.select_brand_header;
      ConstraintLayout selectBrandHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandHeader == null) {
        break missingId;
      }

      id = R.id.select_brand_header_back;
      ImageView selectBrandHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandHeaderBack == null) {
        break missingId;
      }

      id = R.id.select_brand_header_title;
      TextView selectBrandHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandHeaderTitle == null) {
        break missingId;
      }

      id = R.id.select_brand_list;
      RecyclerView selectBrandList = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandList == null) {
        break missingId;
      }

      id = R.id.select_brand_text;
      TextView selectBrandText = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandText == null) {
        break missingId;
      }

      // All five views were found. The root is cast, so the layout's top element must be a
      // ConstraintLayout.
      return new ActivityCheckOutSelectBrandBinding((ConstraintLayout) rootView, selectBrandHeader,
          selectBrandHeaderBack, selectBrandHeaderTitle, selectBrandList, selectBrandText);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
