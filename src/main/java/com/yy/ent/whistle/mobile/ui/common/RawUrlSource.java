/*
 * Image source that returns the stored URL unchanged.
 */
package com.yy.ent.whistle.mobile.ui.common;

final class RawUrlSource extends ImageSource {

    public RawUrlSource(String url) {
        super(url);
    }

    @Override
    public final String getSource() {
        return url;
    }
}
