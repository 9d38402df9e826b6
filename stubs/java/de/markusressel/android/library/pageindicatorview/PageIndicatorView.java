package de.markusressel.android.library.pageindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the unserved de.markusressel PageIndicatorView: a row of dots, one per page, with
 * the current page's dot highlighted. Only the members the app calls.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float gap;
    private int pageCount = 1;
    private int currentPage = 0;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 8 * density;
        gap = 6 * density;
    }

    /** Values below 1 are ignored, as in the library. */
    public void setPageCount(int pageCount) {
        if (pageCount <= 0) return;
        this.pageCount = pageCount;
        if (currentPage >= pageCount) currentPage = pageCount - 1;
        requestLayout();
        invalidate();
    }

    /** Pages outside 0..pageCount-1 are ignored; the dot moves at once (no animation here). */
    public void setCurrentPage(int page, boolean animate) {
        if (page < 0 || page >= pageCount) return;
        currentPage = page;
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (pageCount * dotSize + (pageCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = pageCount * dotSize + (pageCount - 1) * gap;
        float x = (getWidth() - total) / 2f + dotSize / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x, y, dotSize / 2f, paint);
            x += dotSize + gap;
        }
    }
}
