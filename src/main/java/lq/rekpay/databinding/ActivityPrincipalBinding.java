/*
 * Binds the activity_principal layout, whose root is a DrawerLayout holding an included app bar
 * layout. bind uses the root itself as the drawer and finds the included view by id. It then
 * passes that view to AppBarPrincipalBinding.bind and stores the result as a nested binding in
 * includeMain.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityPrincipalBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, because the drawer is the layout's root rather than a child found
   * by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Access to the included layout's views goes through this nested binding.
   */
  @NonNull
  public final AppBarPrincipalBinding includeMain;

  private ActivityPrincipalBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull AppBarPrincipalBinding includeMain) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.includeMain = includeMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching stays under the attachToParent check that follows.
    View root = inflater.inflate(R.layout.activity_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrincipalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // With a single id no labeled block is needed. The cast above runs first, so a root that is
    // not a DrawerLayout fails with ClassCastException before this lookup.
    View includeMain;
    includeMain = ViewBindings.findChildViewById(rootView, R.id.include_main);
    if (includeMain == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.include_main)
          ));
    }
    // Called only after the null check, so AppBarPrincipalBinding.bind never receives a null view.
    AppBarPrincipalBinding binding_includeMain = AppBarPrincipalBinding.bind(includeMain);

    // rootView is passed twice, once as the root and once as drawerLayout.
    return new ActivityPrincipalBinding((DrawerLayout) rootView, drawerLayout, binding_includeMain);
  }
}
