/*
 * Binds the activity_splash_screen layout, whose root is a FrameLayout holding one required image.
 * inflate builds the tree and calls bind, which returns the binding once the image is found by id
 * and throws naming it otherwise.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, unlike the other bindings here, so getRoot returns a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView7;

    private ActivitySplashScreenBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageView7) {
        this.rootView = rootView;
        this.imageView7 = imageView7;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            // The cast needs the root to be a FrameLayout; a root of another type throws
            // ClassCastException here.
            return new ActivitySplashScreenBinding((FrameLayout) rootView, imageView7);
        }
        // With only one lookup, id here is always R.id.imageView7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
