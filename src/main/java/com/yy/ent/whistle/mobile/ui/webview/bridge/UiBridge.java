/*
 * Registers the "ui" module's JavaScript handlers, one per call the page can make, and gives each
 * of them the hosting WebViewFragment. The fragment is held weakly, so each handler shown fetches
 * it per call and throws WebViewException once it has been collected or the bridge released.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.yy.ent.whistle.mobile.ui.webview.AbstractJsApiModule;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;

import java.lang.ref.WeakReference;

public final class UiBridge extends AbstractJsApiModule {

    /**
     * Weak so that the bridge and its handlers do not keep a destroyed fragment alive.
     */
    private WeakReference<WebViewFragment> fragmentRef = null;

    public UiBridge(WebViewFragment fragment) {
        fragmentRef = new WeakReference<WebViewFragment>(fragment);
        // 注册各接口处理器
        registerHandler(new AlertHandler(this));
        registerHandler(new HideProgressHandler(this));
        registerHandler(new OpenAlbumHandler(this));
        registerHandler(new OpenArtistHandler(this));
        registerHandler(new OpenLoginHandler(this));
        registerHandler(new OpenTopicHandler(this));
        registerHandler(new OpenGroupHandler(this));
        registerHandler(new OpenSongbookHandler(this));
        registerHandler(new OpenPsbookHandler(this));
        registerHandler(new OpenWebViewHandler(this));
        registerHandler(new PlayAlbumHandler(this));
        registerHandler(new PlayMvHandler(this));
        registerHandler(new PlaySongbookHandler(this));
        registerHandler(new PlaySongHandler(this));
        registerHandler(new PlayPsbookHandler(this));
        registerHandler(new ShowProgressHandler(this));
        registerHandler(new ToastHandler(this));
        registerHandler(new ResponseShareHandler(this));
        registerHandler(new ControlPlayerHandler(this));
        registerHandler(new OpenOuterViewHandler(this));
        registerHandler(new ShowPhotoHandler(this));
    }

    @Override
    public void release() {
        super.release();
        // Cleared after the base release, so later handler calls find a null fragment and fail
        // rather than touch a finished screen.
        fragmentRef.clear();
    }

    @Override
    public String getModuleName() {
        return "ui";
    }

    public WeakReference<WebViewFragment> getFragmentRef() {
        // The reference itself is returned, so callers see the effect when release clears it.
        return fragmentRef;
    }
}
