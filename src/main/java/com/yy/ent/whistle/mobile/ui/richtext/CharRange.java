/*
 * Orders slices of char arrays lexicographically by char value, putting the shorter of two slices
 * that share a prefix first, so ab sorts before abc. A comparison that reaches equality stores the
 * sentinel's partner, or null, in lastOwner and resets the sentinel's length to 0.
 */
package com.yy.ent.whistle.mobile.ui.richtext;

public final class CharRange implements Comparable {
	static CharRange lastOwner;
	static CharRange sentinel;
	public char[] chars;

	public int offset;

	public int length;

	EmoticonSpan emoticon;

	static {
		lastOwner = new CharRange();
		sentinel = new CharRange();
	}

	public final int compareTo(Object o) {

		CharRange another = (CharRange) o;

		CharRange thatRange = null;
		CharRange thisRange = null;

		thatRange = CharRange.sentinel != null ? (this == CharRange.sentinel ? another : (another == CharRange.sentinel ? this : null)) : null;

		thisRange = thatRange;

		for (int i = 0; (i < length) && (i < another.length); ++i) {
			if (chars[offset + i] > another.chars[another.offset + i]) {
				return 1;
			}
			if (chars[offset + i] < another.chars[another.offset + i]) {
				return -1;
			}
		}
		// When one side is the sentinel and the prefixes match, the sentinel sorts below a partner
		// that is longer than it.
		if ((thisRange != null) && (thisRange.length > sentinel.length))
			return (thisRange == this) ? 1 : -1;
		if ((thisRange == null) && (length != another.length))
			return (length > another.length) ? 1 : -1;
		 if (sentinel != null) {
				lastOwner = thisRange;
				sentinel.length = 0;
				return 0;
			}else{
				lastOwner = null;
				return 0;
			}
		
	}
}
