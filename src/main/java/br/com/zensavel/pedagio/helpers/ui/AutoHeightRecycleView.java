/*
 * Measures itself tall enough for all its items and writes that height into its own layout params.
 */
package br.com.zensavel.pedagio.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AutoHeightRecycleView extends RecyclerView {
    public AutoHeightRecycleView(Context context) {
        super(context);
    }

    public AutoHeightRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits. AT_MOST lets the content pick its height up to that bound.
        Integer expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, android.view.View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = getMeasuredHeight();
    }
}
