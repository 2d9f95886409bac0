package com.yy.ent.whistle.mobile.ui.widget;

/**
 * Hears the search bar: a submitted query and each change of the typed text.
 */
public interface SearchListener {

    void onSearch(String query);

    void onQueryChange(String query);
}
