/*
 * Holds typed references to the four child views of the activity_mapa layout plus its root.
 * inflate inflates the layout and passes the root to bind. bind resolves each view by ID and
 * builds the instance through the private constructor, the only place the fields are set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivityMapaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mapaHeader;

  @NonNull
  public final ImageView mapaHeaderBack;

  @NonNull
  public final ImageView mapaHeaderConfig;

  @NonNull
  public final TextView mapaHeaderTitle;

  private ActivityMapaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapaHeader, @NonNull ImageView mapaHeaderBack,
      @NonNull ImageView mapaHeaderConfig, @NonNull TextView mapaHeaderTitle) {
    this.rootView = rootView;
    this.mapaHeader = mapaHeader;
    this.mapaHeaderBack = mapaHeaderBack;
    this.mapaHeaderConfig = mapaHeaderConfig;
    this.mapaHeaderTitle = mapaHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached to any
   * view group.
   */
  @NonNull
  public static ActivityMapaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mapa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapaBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and any null jumps past the return to the exception below.
    // With both mapa_header_config and mapa_header_title missing, only mapa_header_config is
    // reported.
    missingId: {
      id = R.id.mapa_header;
      ConstraintLayout mapaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapaHeader == null) {
        break missingId;
      }

      id = R.id.mapa_header_back;
      ImageView mapaHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (mapaHeaderBack == null) {
        break missingId;
      }

      id = R.id.mapa_header_config;
      ImageView mapaHeaderConfig = ViewBindings.findChildViewById(rootView, id);
      if (mapaHeaderConfig == null) {
        break missingId;
      }

      id = R.id.mapa_header_title;
      TextView mapaHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapaHeaderTitle == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a ConstraintLayout. It runs only after all
      // four lookups succeed, so a root of the wrong type that also lacks a child fails on the
      // missing ID first.
      return new ActivityMapaBinding((ConstraintLayout) rootView, mapaHeader, mapaHeaderBack,
          mapaHeaderConfig, mapaHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
