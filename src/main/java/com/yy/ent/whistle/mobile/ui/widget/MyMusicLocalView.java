/*
 * Compound row that inflates a layout with an icon, a title, a count and a hint view, and fills
 * them from XML attributes. Only the constructors that take an AttributeSet read those attributes;
 * the plain context constructor only inflates, which leaves the icon, title and count as the
 * layout defines them.
 */
package com.yy.ent.whistle.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.android.R;

public class MyMusicLocalView extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView countView;
    private View hintView;

    public MyMusicLocalView(Context context) {
        super(context);
        initView(context);
    }

    public MyMusicLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applyAttributes inflates the layout before reading attributes, because it writes into
        // the views found there.
        applyAttributes(context, attrs);
    }

    public MyMusicLocalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_my_music_local_view, this);
        hintView = findViewById(R.id.rl_next);
        iconView = (ImageView) findViewById(R.id.iv_music_icon);
        titleView = (TextView) findViewById(R.id.music_name);
        countView = (TextView) findViewById(R.id.music_count);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.my_music_local);
        // Indices are positions in R.styleable.my_music_local, so they have to follow that array's
        // order: 0 show hint, 1 title, 2 count, 3 icon.
        boolean showHint = typedArray.getBoolean(0, true);
        String title = typedArray.getString(1);
        // Without an icon attribute the default drawable is used, and a missing count shows "0".
        int icon = typedArray.getResourceId(3, R.drawable.erdong_default_bg);
        int count = typedArray.getInteger(2, 0);
        if (showHint) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.GONE);
        }
        iconView.setImageResource(icon);
        titleView.setText(title);
        countView.setText(String.valueOf(count));
        // The typed array is recycled only after every value has been read from it.
        typedArray.recycle();
    }

    /**
     * The count is shown as plain decimal digits, for example 12 becomes "12", with no label.
     */
    public void setCount(int count) {
        countView.setText(String.valueOf(count));
    }
}
