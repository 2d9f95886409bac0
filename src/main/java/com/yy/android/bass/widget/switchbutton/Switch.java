package com.yy.android.bass.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The on/off switch of the settings rows: the platform switch, with the track, thumb and texts
 * the rows give it.
 */
public class Switch extends android.widget.Switch {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
