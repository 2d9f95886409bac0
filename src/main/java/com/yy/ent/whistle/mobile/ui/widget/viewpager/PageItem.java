package com.yy.ent.whistle.mobile.ui.widget.viewpager;

import android.content.Context;
import android.view.View;

/**
 * One cell of a {@link ViewMultiPager} page: it makes its view once and shows one data item in
 * it.
 */
public interface PageItem {

    View createView(Context context);

    void bindData(Object item);
}
