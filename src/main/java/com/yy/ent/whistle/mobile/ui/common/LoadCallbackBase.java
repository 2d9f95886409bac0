package com.yy.ent.whistle.mobile.ui.common;

import com.nostra13.universalimageloader.core.d.a;

/**
 * Base for load callbacks that update one PhotoItemView.
 */
abstract class LoadCallbackBase implements a {

    final PhotoItemView owner;

    LoadCallbackBase(PhotoItemView photoItemView) {
        owner = photoItemView;
    }
}
