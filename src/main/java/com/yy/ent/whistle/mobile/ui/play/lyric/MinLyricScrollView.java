/*
 * Supplies a MinLyricView with the theme highlight colour and size 15; other settings keep the
 * LyricConfig defaults, including a line limit of 7, so the view draws the current and next lines.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import android.content.Context;
import android.util.AttributeSet;

import com.yy.ent.whistle.mobile.R;

/**
 * minimum lyric view
 */
public class MinLyricScrollView extends LyricScrollView {

	public MinLyricScrollView(Context context) {
		super(context);
	}

	public MinLyricScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MinLyricScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override protected final LyricView createLyricView() {
		LyricView lyricView = new MinLyricView(getContext());

		final LyricConfig config = LyricConfig.create();
        config.setHighlightColor(getContext().getResources().getColor(R.color.main_theme));
		config.setHighlightSize(15);
		lyricView.setConfig(config);

		return lyricView;
	}

}
