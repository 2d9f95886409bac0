/*
 * Animates a row's detail view inside a LinearLayout by changing its bottom margin each frame and
 * then requesting layout. The constructor sets the start margin and makes the view visible, so the
 * view should already be measured when this is built.
 */
package com.yy.ent.whistle.mobile.widget.listView;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Slides a row's detail view open (type 0) or shut (type 1) by moving its bottom margin between
 * minus its height and 0.
 */
final class ExpandAnimation extends Animation {

    private final View animatedView;
    private final int endHeight;
    private final int type;
    private final LinearLayout.LayoutParams layoutParams;

    ExpandAnimation(View view, int type) {
        this.animatedView = view;
        this.type = type;
        // The height is read once here; a view not yet measured gives 0, and then the margin never
        // moves.
        this.endHeight = view.getMeasuredHeight();
        this.layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (type == 0) {
            layoutParams.bottomMargin = -endHeight;
        } else {
            layoutParams.bottomMargin = 0;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            if (type == 0) {
                // Opening with a height of 200 at time 0.25 gives a margin of -200 + 50 = -150.
                layoutParams.bottomMargin = -endHeight + (int) (endHeight * interpolatedTime);
            } else {
                // Closing runs from 0 down to minus the height; with a height of 200 at time 0.5
                // the margin is -100.
                layoutParams.bottomMargin = -(int) (endHeight * interpolatedTime);
            }
            animatedView.requestLayout();
        } else {
            if (type == 0) {
                layoutParams.bottomMargin = 0;
            } else {
                layoutParams.bottomMargin = -endHeight;
                // A closed view is also set GONE at the end, so it takes no space in the row.
                animatedView.setVisibility(View.GONE);
            }
            animatedView.requestLayout();
        }
    }
}
