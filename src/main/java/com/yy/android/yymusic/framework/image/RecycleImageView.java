/*
 * An ImageView that tells RecyclingBitmapDrawable instances whether they are on screen. Each
 * setImageDrawable call marks the incoming drawable as displayed and the replaced one as not
 * displayed, looking inside LayerDrawable layers. Detaching from the window clears the image, so
 * the last drawable is marked not displayed as well.
 */
package com.yy.android.yymusic.framework.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecycleImageView extends ImageView{

	public RecycleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RecycleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecycleImageView(Context context) {
		super(context);
	}

	/**
	 * 根据drawable的类型是否实现Recycler,如果是就执行Recycler接口
	 * 
	 */
	private static void setRecycling(Drawable drawable, boolean isInstance) {
		// Drawables of any other type are left untouched.
		if (drawable instanceof RecyclingBitmapDrawable) {
			((RecyclingBitmapDrawable) drawable).setIsDisplayed(isInstance);
		} else if (drawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) drawable;
			// Layers that are themselves LayerDrawables are handled by the recursion, however deep
			// they nest.
			for (int i = 0, z = layerDrawable.getNumberOfLayers(); i < z; i++) {
				// 遍历
				setRecycling(layerDrawable.getDrawable(i), isInstance);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Goes through the overridden setImageDrawable, so the current drawable gets
		// setIsDisplayed(false) before the view leaves the window.
		setImageDrawable(null);
		super.onDetachedFromWindow();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// 清除被替换的drawable
		Drawable oldDrawable = getDrawable();
		super.setImageDrawable(drawable);
		// A null drawable, as passed on detach, matches neither instanceof check and is skipped.
		setRecycling(drawable, true);
		setRecycling(oldDrawable, false);
	}

}
