/*
 * Holds an emoticon's drawable, bitmap and text; the bitmap is what it hands out as a
 * BitmapProvider.
 */
package com.yy.ent.whistle.mobile.ui.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.yy.ent.whistle.mobile.ui.widget.emoticons.BitmapProvider;

public final class EmoticonSpan implements BitmapProvider {

	public Drawable drawable;
	public Bitmap bitmap;
	public String text;

	@Override
	public Bitmap getBitmap() {
		return bitmap;
	}
}
