/*
 * Base for text passes that run through apply. applySpan sets a span from start to end unless an
 * existing character style straddles start, and it drops the styles that begin inside the range.
 */
package com.yy.ent.whistle.mobile.ui.richtext;

import android.content.Context;
import android.text.Spannable;
import android.text.style.CharacterStyle;

/**
 * 文本处理的基类
 */
public abstract class SpanProcessor {

	public SpanHighlighter highlighter;

	public abstract void apply(android.content.Context context, Spannable miText);

	protected static void applySpan(Object span, Spannable miText, int start, int end) {

		CharacterStyle[] styles = miText.getSpans(0, miText.length(), CharacterStyle.class);
		boolean overlap = false;
		for (CharacterStyle style : styles) {
			int s = miText.getSpanStart(style);
			int e = miText.getSpanEnd(style);
			// For example, an existing span from 2 to 6 blocks a new span from 4 to 8, while an
			// existing span from 5 to 7 is removed instead.
			if (s < start && start < e) {
				overlap = true;
				break;
			}
		}
		if (!overlap) {
			// spans starting inside the range are removed only when the new span is set
			for (CharacterStyle style : styles) {
				int s = miText.getSpanStart(style);
				if (start <= s && end > s) {
					miText.removeSpan(style);
				}
			}
			miText.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
	}
}
