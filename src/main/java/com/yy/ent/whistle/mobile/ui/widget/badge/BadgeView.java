package com.yy.ent.whistle.mobile.ui.widget.badge;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.yy.ent.whistle.mobile.R;

/**
 * A view with a small red dot at its top right corner. The content is the child with id
 * badge_content (a tab's label, say); show() and hide() switch the dot. A badge without content
 * is the dot itself: show() and hide() switch the whole view.
 */
public class BadgeView extends FrameLayout {

    private View contentView;
    private View dotView;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.badge_content);
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        if (contentView != null) {
            dotView = findViewById(R.id.badge_dot);
            if (dotView == null) {
                dotView = createDot();
            }
            dotView.setVisibility(GONE);
        }
    }

    private View createDot() {
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFE53935);
        View view = new View(getContext());
        view.setId(R.id.badge_dot);
        view.setBackgroundDrawable(dot);
        addView(view, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        return view;
    }

    /**
     * The content the badge sits on, or null for a badge without content.
     */
    public View getContentView() {
        return contentView;
    }

    public void show() {
        if (dotView != null) {
            dotView.setVisibility(VISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        if (dotView != null) {
            dotView.setVisibility(GONE);
        } else {
            setVisibility(GONE);
        }
    }
}
