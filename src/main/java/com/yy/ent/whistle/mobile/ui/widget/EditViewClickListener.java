package com.yy.ent.whistle.mobile.ui.widget;

/**
 * Hears a tap on the search bar's text field when the field only shows the query.
 */
public interface EditViewClickListener {

    void onEditViewClick();
}
