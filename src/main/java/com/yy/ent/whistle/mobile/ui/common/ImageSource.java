/*
 * Base for image sources: it holds a url, and every concrete subclass turns that url into the
 * string that is actually loaded.
 */
package com.yy.ent.whistle.mobile.ui.common;

abstract class ImageSource {

    protected String url;

    public ImageSource(String url) {
        this.url = url;
    }

    public abstract String getSource();
}
