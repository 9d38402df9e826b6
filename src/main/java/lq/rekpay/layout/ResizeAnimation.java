package lq.rekpay.layout;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's width from one value to another (AddVeiculoActivity widens and narrows the plate field).
 */
public class ResizeAnimation extends Animation {

    private final View target;
    private final int fromWidth;
    private final int toWidth;

    public ResizeAnimation(View target, int fromWidth, int toWidth) {
        this.target = target;
        this.fromWidth = fromWidth;
        this.toWidth = toWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        target.getLayoutParams().width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
        target.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
