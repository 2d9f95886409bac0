package com.yy.ent.whistle.mobile.widget.dialog;

public interface OnTitleConfirmedListener {
	
	/**
	 * 
	 * @param editable {@link android.text.Editable}
	 */
	public abstract void onTitleConfirmed(Object editable);
}
