/*
 * Declares no methods; SongBookListDialog keeps an instance in a package-visible field.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface SongBookListener {
}
