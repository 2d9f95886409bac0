package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * Item showing a local music category with its icon and title.
 */
public class LocalMusicBaseAdapter extends ListItem implements View.OnClickListener {

  protected LocalMusicItem dataSource;
  private LocalMusicTypeListener listener;

  /**
   * Constructor.
   *
   * @param dataSource Local music item model.
   */
  private LocalMusicBaseAdapter(Context context, LocalMusicItem dataSource) {
    // Private, so every instance goes through the public constructor that also sets the listener.
    // Type 1.
    super(context, 1);
    this.dataSource = dataSource;
  }

  /**
   * Constructor.
   *
   * @param context Context.
   * @param dataSource Local music item model.
   * @param listener Listener for music type clicking.
   */
  public LocalMusicBaseAdapter(Context context, LocalMusicItem dataSource, LocalMusicTypeListener listener) {
    this(context, dataSource);
    this.listener = listener;
  }

  @Override
  public final ListViewHolder createViewHolder(ViewGroup parent) {
    // Final, so every subclass shares this layout and holder and only customises bindExtraInfo.
    return new LocalMusicHolder(
        LayoutInflater.from(getContext()).inflate(R.layout.view_local_music_info, parent, false));
  }

  /**
   * Passes the count on to the data source, if any.
   */
  public final void setCount(int index) {
    // The index is kept on the model. LocalMusicCountAdapter shows it as the song count.
    if (null != dataSource) {
      dataSource.setIndex(index);
    }
  }

  @Override
  public final void bindViewHolder(ListViewHolder viewHolder, int section, int offset) {
    LocalMusicHolder holder = (LocalMusicHolder) viewHolder;
    if (null != dataSource) {
      ImageLoaders.displayResource(dataSource.getResourceId(), holder.coverView);
      holder.titleText.setText(dataSource.getName());
      // Called on every bind. The base version clears the subtitle so a recycled row shows no
      // stale count.
      bindExtraInfo(holder);
      // Only LOCAL_MUSIC hides the extra icon. Every other type shows it.
      if (dataSource.getMusicType() == LocalMusicType.LOCAL_MUSIC) {
        holder.extraIcon.setVisibility(View.GONE);
      } else {
        holder.extraIcon.setVisibility(View.VISIBLE);
      }
      holder.clickArea.setOnClickListener(this);
    }
  }

  /**
   * Binds the subtitle; subclasses may override.
   *
   * @param holder View holder.
   */
  protected void bindExtraInfo(LocalMusicHolder holder) {
    holder.subtitleText.setText("");
  }

  @Override
  public void onClick(View view) {
    // Clicks are dropped when there is no listener or no data source.
    if (null != listener && null != dataSource) {
      listener.onMusicTypeSelected(dataSource.getMusicType());
    }
  }
}
