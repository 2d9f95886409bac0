/*
 * Receives the finished album-cover load started by RemoteControlController.updateMetadata. When
 * the result's request URL matches the cover that was asked for, it puts the bitmap into the
 * waiting metadata editor and applies it, so the title, album text and duration set earlier are
 * committed together with the artwork in one apply.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.graphics.Bitmap;

import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.framework.image.ImageResult;

final class AlbumCoverCallback implements ResponseListener {

    final String mAlbumCoverUrl;
    final MetadataEditorWrapper mMetadataEditor;

    final RemoteControlController mOuter;

    AlbumCoverCallback(RemoteControlController outer, String bigPictureUri, MetadataEditorWrapper metadataEditor) {
        mOuter = outer;

        mAlbumCoverUrl = bigPictureUri;
        mMetadataEditor = metadataEditor;
    }

    /**
     * 去提交这次的图片请求数据 bitmap 加载到RemoteControlClient中
     */
    @Override
    public final void onResponse(Object object) {
        ImageResult result = (ImageResult) object;
        Logger2.info(this, "updateRemoteControlMetadata onResponse");
        // A null result or a result for another URL returns without calling apply. The editor's
        // pending text is then never committed by this callback.
        if (result != null && result.request.getUrl().equals(mAlbumCoverUrl)) {
            if (result.drawable != null) {
                Bitmap bitmap = result.drawable.getBitmap();
                // Recycled bitmaps are skipped, since their pixel data is gone and cannot be
                // handed to the editor.
                if (null != bitmap && !bitmap.isRecycled()) {
                    mMetadataEditor.putBitmap(bitmap);
                    mMetadataEditor.apply();
                    Logger2.info(this, "MetadataEditorCompat apply!");
                }
            }
        }
    }

}
