package com.yy.ent.whistle.mobile.ui.mine.adapter;

import android.content.Context;

/**
 * Local music item that shows its song count.
 */
public final class LocalMusicCountAdapter extends LocalMusicBaseAdapter {

  /**
   * Constructor.
   *
   * @param data     Local music item model.
   * @param listener Listener for music type clicking.
   */
  public LocalMusicCountAdapter(Context context, LocalMusicItem data, LocalMusicTypeListener listener) {
    super(context, data, listener);
  }

  @Override
  protected void bindExtraInfo(LocalMusicHolder holder) {
    if (null != dataSource) {
      // Shows the index stored by setCount as the count, e.g. 12 gives "12首". Nothing is set
      // when dataSource is null.
      holder.subtitleText.setText(String.format("%d首", dataSource.getIndex()));
    }
  }
}
