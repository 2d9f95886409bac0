package com.yy.ent.whistle.mobile.ui.widget.emoticons;

import android.graphics.Bitmap;

/**
 * Something that has a bitmap to show, such as an emoticon.
 */
public interface BitmapProvider {

    Bitmap getBitmap();
}
