/*
 * Row view inflated from a fixed layout that shows an icon, a title and a count. When built from
 * XML, it reads visibility, title, icon and initial count from the my_music_local styleable.
 * setCount updates the count later.
 */
package com.yy.ent.whistle.mobile.widget;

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
    private TextView titleText;
    private TextView countText;
    private ImageView icon;
    private View container;

    public MyMusicLocalView(Context context) {
        super(context);
        // The code-only constructor inflates the views but applies no attributes, so the icon,
        // title and count keep the layout's own values.
        initViews(context);
    }

    public MyMusicLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MyMusicLocalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initViews(Context context) {
        // Inflating with this view as parent attaches the layout as a child, which is why
        // findViewById below finds its views.
        LayoutInflater.from(context).inflate(R.layout.view_my_music_local, this);
        container = findViewById(R.id.layout);
        icon = (ImageView) findViewById(R.id.icon);
        titleText = (TextView) findViewById(R.id.title);
        countText = (TextView) findViewById(R.id.count);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        initViews(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.my_music_local);
        // Indexes 0 to 3 are positions in the styleable array. A missing visibility attribute
        // counts as visible, a missing icon falls back to zhuangshi_head, and a missing count
        // shows "0".
        boolean visible = typedArray.getBoolean(0, true);
        String text = typedArray.getString(1);
        int drawableId = typedArray.getResourceId(3, R.drawable.zhuangshi_head);
        int count = typedArray.getInteger(2, 0);
        if (visible) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
        icon.setImageResource(drawableId);
        titleText.setText(text);
        countText.setText(String.valueOf(count));
        // The TypedArray is recycled only after all values are read, and must not be used
        // afterwards.
        typedArray.recycle();
    }

    public void setCount(int count) {
        countText.setText(String.valueOf(count));
    }
}
