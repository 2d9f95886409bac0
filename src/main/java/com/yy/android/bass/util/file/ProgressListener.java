/*
 * Callback that receives per-file progress and is polled for cancellation.
 */
package com.yy.android.bass.util.file;

public interface ProgressListener
{
  void onProgress(String file, float progress);
  boolean isCancelled();
}
