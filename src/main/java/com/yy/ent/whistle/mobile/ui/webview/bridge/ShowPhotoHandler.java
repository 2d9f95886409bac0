/*
 * Handles the "showPhoto" call: it takes the image URL from the "img" member and shows it in
 * PhotoViewHelper's photo viewer over the hosting activity.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.ui.common.PhotoViewHelper;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;

public final class ShowPhotoHandler extends BaseJsHandler {
    private UiBridge mBridge;

    public ShowPhotoHandler(UiBridge ui) {
        mBridge = ui;
    }

    @Override
    public String getName() {
        return "showPhoto";
    }

    @Override
    public Object execute(String inParams, JsCallback callback) throws Exception {
        final JsonObject jobj = JsonUtils.parseObject(inParams);
        String imgUrl = jobj.get("img").getAsString();
        // Parsing comes first, so a missing "img" fails before the fragment is looked up; a
        // recycled fragment raises WebViewException instead of showing anything.
        WebViewFragment fragment = mBridge.getFragmentRef().get();
        if (null == fragment) {
            throw new WebViewException("Out of memory,fragment was recycled!");
        }

        PhotoViewHelper.INSTANCE.showPhotoView(fragment.getActivity(), imgUrl);
        return new Object();
    }
}
