/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform. No platform client or OAuth server can
 * be reached here, so authorize() reports an error to the listener.
 */
package cn.sharesdk.framework;

import android.content.Context;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    protected final Context context;
    private PlatformActionListener listener;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (listener != null) {
            listener.onError(this, ACTION_AUTHORIZING, new IllegalStateException(getName() + " cannot be reached"));
        }
    }
}
