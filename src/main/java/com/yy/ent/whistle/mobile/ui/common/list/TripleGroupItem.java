/*
 * A group row that requires exactly three values, so binders can index slots 0 to 2 without
 * checking length; any other length or null throws.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;

public class TripleGroupItem<T> extends BaseGroupItem<T> {

	public TripleGroupItem(Context context, Integer viewType, T[] vos) {
		super(context, viewType, vos);
		if (vos == null || vos.length != 3) {
			throw new IllegalArgumentException("The length of vos should be 3");
		}
	}

}
