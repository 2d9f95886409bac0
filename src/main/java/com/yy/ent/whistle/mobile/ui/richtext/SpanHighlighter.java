/*
 * Type of SpanProcessor's highlighter field; it declares no methods.
 */
package com.yy.ent.whistle.mobile.ui.richtext;

public interface SpanHighlighter {
}
