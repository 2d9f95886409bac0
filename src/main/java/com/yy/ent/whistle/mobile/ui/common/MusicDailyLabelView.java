/*
 * A compound label that inflates a two-text layout into itself and shows a timestamp as a month
 * name above a day-of-month number. Every constructor runs initView, so both text views exist
 * before setTime is called.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.bass.util.DateUtils;
import com.yy.ent.whistle.mobile.R;

public class MusicDailyLabelView extends LinearLayout {

    private TextView dateText;

    private TextView timeText;

    public MusicDailyLabelView(Context context) {
        super(context);
        initView(context);
    }

    public MusicDailyLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MusicDailyLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true puts the layout's views under this LinearLayout, which is
     * why findViewById on this view finds them.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_music_daily_label, this, true);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        dateText = (TextView) findViewById(R.id.music_daily_date);
        timeText = (TextView) findViewById(R.id.music_daily_time);
    }

    /**
     * The same millisecond time feeds both helpers. The day number goes through String.valueOf so
     * that setText treats it as text, not as a resource id.
     */
    public void setTime(long time) {
        String month = DateUtils.getMonthName(getContext(), time);
        dateText.setText(month);
        timeText.setText(String.valueOf(DateUtils.getDayOfMonth(time)));
    }

}
