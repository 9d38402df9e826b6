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
 * Animates a view's width from one size to another (the plate field of AddVeiculoActivity grows for a
 * foreign plate and shrinks back for a Brazilian one).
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
        target.getLayoutParams().width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
        target.requestLayout();
        view.getLayoutParams().width = (int) (larguraInicial + (larguraFinal - larguraInicial) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
