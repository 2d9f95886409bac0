/*
 * Declares an interface with no methods, so it adds no behaviour to implementing classes.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

public interface AddSongsCallback {
}
