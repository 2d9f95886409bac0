/*
 * Lets other code switch the music group tab; METHOD_SETCURRENTTAB holds the method's name as a
 * string.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup;

import com.yy.android.bass.core.CoreClient;

public abstract interface MusicGroupTabChangeClient extends CoreClient
{
  public static final String METHOD_SETCURRENTTAB = "setCurrentTab";

  public abstract void setCurrentTab(MusicGroupMainFragment.MusicGroupTab tab);
}
