package com.yy.ent.whistle.mobile.widget.dialog;

/**
 * Set on a ChooseGenderDialog; while it is set, picking a gender closes the dialog.
 */
public interface GenderChangeListener {
}
