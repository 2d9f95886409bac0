/*
 * Image source that cuts the URL at its last '?', so a/b.jpg?w=1 becomes a/b.jpg; the URL must
 * contain a '?'.
 */
package com.yy.ent.whistle.mobile.ui.common;

final class QueryStrippedUrlSource extends ImageSource {

    public QueryStrippedUrlSource(String url) {
        super(url);
    }

    @Override
    public final String getSource() {
        int ind = url.lastIndexOf("?");
        return url.substring(0, ind);
    }

}
