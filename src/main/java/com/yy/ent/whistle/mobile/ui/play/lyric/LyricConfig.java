/*
 * Holds the display settings that LyricView copies into its paints and fields: colours,
 * density-scaled text sizes and line spacing, the line limit, and the visible-line count
 * LyricHandler uses to pick a scroll anchor. The view reads these values only in initPaints, so a
 * setter takes effect when the config is passed to setConfig after it.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import android.graphics.Color;

/**
 * LyricView配置项
 */
public final class LyricConfig {

	private int visibleLinesAbove = 3;

	/**
	 * LyricHandler scrolls the highlighted line to the top of the visible area for 1 and to its
	 * centre for 2; any other value leaves the scroll offset at 0.
	 */
	private int visibleLines = 2;// 可视行数

	private int paddingTop = 10;

	/**
	 * Multiplied by display density in LyricView, so 20 at density 3 gives 60 pixels between
	 * lines.
	 */
	private int lineSpacing = 20;

	private boolean showHighlight = true;

	private boolean showNormal = true;

	private boolean smoothScroll = true;

	// 高亮的颜色
	private int highlightColor = Color.argb(255, 255, 255, 255);

	// 正常亮的颜色
	private int normalColor = Color.argb(127, 255, 255, 255);

	// lyric dim color
	private int dimColor = Color.argb(127, 255, 255, 255);

	private int highlightSize = 15;

	private int normalSize = 18;

	private boolean showNoLyric = true;

	private boolean showTitle = true;

	private boolean showArtist = true;

	private boolean showTime = true;

	private boolean showProgress = true;

	private boolean scrollEnabled = true;

	private int scrollDuration = 80;

	/**
	 * Becomes LyricView.lineLimit: 0 stops lyric lines from being drawn, and 1 makes MinLyricView
	 * draw a single centred line.
	 */
	private int maxLines = 7;

	private boolean debug;

	public static synchronized LyricConfig create() {
		return new LyricConfig();
	}

	public final void setHighlightColor(int color) {
		highlightColor = color;
	}

	public final int getVisibleLines() {
		return visibleLines;
	}

	public final void setNormalColor(int color) {
		normalColor = color;
	}

	public final int getLineSpacing() {
		return lineSpacing;
	}

	public final void setHighlightSize(int size) {
		highlightSize = size;
	}

	public final int getHighlightColor() {
		return highlightColor;
	}

	public final int getNormalColor() {
		return normalColor;
	}

	public final int getHighlightSize() {
		return highlightSize;
	}

	public final int getNormalSize() {
		return normalSize;
	}

	public final boolean isDebug() {
		return debug;
	}

	public final int getMaxLines() {
		return maxLines;
	}

	/**
	 * 一行显示
	 */
	public final void setSingleLine() {
		visibleLines = 1;
	}

	/**
	 * 紧行距
	 */
	public final void setTightSpacing() {
		lineSpacing = 10;
	}

	/**
	 * 紧凑模式，最大行数为1行
	 */
	public final void setCompactMode() {
		maxLines = 1;
	}

	public final boolean isScrollEnabled() {
		return scrollEnabled;
	}

	public final void disableScroll() {
		scrollEnabled = false;
	}

}
