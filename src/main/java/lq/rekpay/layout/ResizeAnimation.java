/*
 * Animation that changes a view's layout width in a straight line between two pixel values,
 * writing each frame's width into the layout params and asking for a new layout.
 */
package lq.rekpay.layout;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's width from one size to another (the plate field of AddVeiculoActivity grows for a
 * foreign plate and shrinks back for a Brazilian one).
 */
public class ResizeAnimation extends Animation {

    private final View view;
    private final int larguraInicial;
    private final int larguraFinal;

    public ResizeAnimation(View view, int larguraInicial, int larguraFinal) {
        this.view = view;
        this.larguraInicial = larguraInicial;
        this.larguraFinal = larguraFinal;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // interpolatedTime runs from 0 to 1: going from 100 to 300, at 0.5 the width is 100 + 200
        // × 0.5 = 200, and the cast drops any fraction.
        view.getLayoutParams().width = (int) (larguraInicial + (larguraFinal - larguraInicial) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Declares that the animation changes the view's bounds, not only how it is drawn.
        return true;
    }
}
