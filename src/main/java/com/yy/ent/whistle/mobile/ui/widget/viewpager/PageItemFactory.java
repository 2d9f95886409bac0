package com.yy.ent.whistle.mobile.ui.widget.viewpager;

/**
 * Makes the cells of a {@link ViewMultiPager}.
 */
public interface PageItemFactory {

    PageItem createItem();
}
