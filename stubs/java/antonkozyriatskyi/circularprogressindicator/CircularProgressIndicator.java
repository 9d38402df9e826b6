/*
 * Draws a grey ring, the progress arc from twelve o'clock with a dot at its end, and the progress
 * text centred, easing the arc to each new value over one second unless animation is off. Colours,
 * stroke width and text size are fixed defaults here, while the library's view also reads them
 * from XML attributes.
 */
package antonkozyriatskyi.circularprogressindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Stand-in for the unserved antonkozyriatskyi CircularProgressIndicator: a ring with the progress
 * arc drawn clockwise from the top, a dot at the arc's end and the progress text in the middle
 * (formatted by a ProgressTextAdapter). Only the members the app calls.
 */
public class CircularProgressIndicator extends View {

    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float stroke;

    private double progress = 0;
    private double maxProgress = 100;
    private double drawnProgress = 0;
    private ProgressTextAdapter textAdapter;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private boolean animationEnabled = true;
    private ValueAnimator animator;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        stroke = 8 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3F51B5"));
        dotPaint.setColor(Color.parseColor("#3F51B5"));
        textPaint.setColor(Color.parseColor("#3F51B5"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    public void setProgress(double current, double max) {
        maxProgress = max;
        setCurrentProgress(current);
    }

    public void setCurrentProgress(double current) {
        double from = drawnProgress;
        progress = current;
        if (animator != null) animator.cancel();
        if (!animationEnabled) {
            drawnProgress = current;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat((float) from, (float) current);
        animator.setDuration(1000);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            drawnProgress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public double getProgress() {
        return progress;
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    public void setProgressTextAdapter(ProgressTextAdapter adapter) {
        textAdapter = adapter;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setDotColor(int color) {
        dotPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(oval, ringPaint);
        float sweep = maxProgress > 0 ? (float) (360 * Math.min(drawnProgress, maxProgress) / maxProgress) : 0;
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), stroke, dotPaint);
        String text = textAdapter != null ? textAdapter.formatText(progress) : String.valueOf((int) progress);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
