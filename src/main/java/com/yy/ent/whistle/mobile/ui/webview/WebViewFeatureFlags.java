/*
 * Bit set of WebView options, checked with hasFlag.
 */
package com.yy.ent.whistle.mobile.ui.webview;

public final class WebViewFeatureFlags {

    private int flags;

    public WebViewFeatureFlags() {
        // JavaScript (1) and cache (16) enabled by default
        this.flags = 17;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final boolean hasFlag(int flag) {
        // A flag counts only when all of its bits are set: with 17, hasFlag(16) is true and
        // hasFlag(8) is false.
        return (this.flags & flag) == flag;
    }
}
