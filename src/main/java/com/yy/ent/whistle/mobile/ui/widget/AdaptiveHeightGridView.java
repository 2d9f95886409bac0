/*
 * Grid view that, when its layout height is wrap_content, is measured at its full content height
 * instead of a scrolling window of rows.
 */
package com.yy.ent.whistle.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 当android:height="wrap_content"时，按全部内容的高度来测量
 */
public class AdaptiveHeightGridView extends GridView {

    public AdaptiveHeightGridView(Context context) {
        super(context);
    }

    public AdaptiveHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(getLayoutParams().height == LayoutParams.WRAP_CONTENT){
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because the top
            // two bits store the mode. Passing it with AT_MOST lets the grid measure every row.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
