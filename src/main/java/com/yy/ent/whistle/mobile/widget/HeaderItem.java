package com.yy.ent.whistle.mobile.widget;

import android.view.View;

/**
 * A header row of a {@link HeaderGridView}: its view, and whether it can be clicked.
 */
public class HeaderItem {

    public View view;
    public Object data;
    public boolean isSelectable;
}
