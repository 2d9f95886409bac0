/*
 * Three states for a thumb mark: not ready, favored, and not favored.
 */
package com.yy.android.bass.commentsdk.api.vo.musicgroup;

public enum ThumbState
{
  STATE_NOT_READY,  STATE_FAVORED,  STATE_NOT_FAVORED;
  
  private ThumbState() {}
}
