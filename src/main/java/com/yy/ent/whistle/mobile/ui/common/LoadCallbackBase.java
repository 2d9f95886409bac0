/*
 * Base image-loading listener that holds the PhotoItemView a subclass updates as loading moves on;
 * the owner is fixed when the listener is built.
 */
package com.yy.ent.whistle.mobile.ui.common;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

abstract class LoadCallbackBase extends SimpleImageLoadingListener {

    final PhotoItemView owner;

    LoadCallbackBase(PhotoItemView photoItemView) {
        owner = photoItemView;
    }
}
