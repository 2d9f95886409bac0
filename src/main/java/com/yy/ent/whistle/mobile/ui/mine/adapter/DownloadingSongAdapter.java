/*
 * Binds one song row in the downloading list: the title, an icon shown only when the download is
 * complete, an optional quality label, a combined artist and album line, and the progress bar. The
 * action button forwards to a DownloadSongListener, which receives the song to cancel.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.ent.whistle.mobile.ui.download.SongDownloadStatus;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;

/**
 * Item showing a downloading song with its progress.
 */
public final class DownloadingSongAdapter extends ListItem implements View.OnClickListener {

  /**
   * If this is null, bindViewHolder sets nothing and the row keeps its previous content.
   */
  private DownloadSongItem downloadItem;

  private DownloadSongListener listener;

  public DownloadingSongAdapter(Context context, DownloadSongItem downloadSong) {
    super(context, 1);
    this.downloadItem = downloadSong;
  }

  @Override
  public ListViewHolder createViewHolder(ViewGroup parent) {
    return new DownloadingSongHolder(
        LayoutInflater.from(getContext()).inflate(R.layout.view_download_song_item, parent, false));
  }

  @Override
  public void bindViewHolder(ListViewHolder viewHolder, int position, int offset) {
    DownloadingSongHolder holder = (DownloadingSongHolder) viewHolder;
    if (null != downloadItem) {
      holder.titleText.setText(downloadItem.getSongStatus().getSong().getSongName());
      // Any status other than DOWNLOAD_STATUS_COMPLETE hides the icon, which also resets recycled
      // rows.
      if (downloadItem.getSongStatus().getStatus() == SongDownloadStatus.DownloadStatus.DOWNLOAD_STATUS_COMPLETE) {
        holder.statusIcon.setVisibility(View.VISIBLE);
      } else {
        holder.statusIcon.setVisibility(View.GONE);
      }

      // The quality label is hidden when empty and otherwise shown with its text.
      if (StringUtils2.isEmpty(downloadItem.getSongStatus().getSong().getQuality())) {
        holder.qualityText.setVisibility(View.GONE);
      } else {
        holder.qualityText.setText(downloadItem.getSongStatus().getSong().getQuality());
        holder.qualityText.setVisibility(View.VISIBLE);
      }
      holder.titleText.setText(downloadItem.getSongStatus().getSong().getSongName());
      SongVo songVo = downloadItem.getSongStatus().getSong();
      StringBuilder nameBuilder = new StringBuilder("");
      boolean artistIsEmpty;
      // Builds the artist and album text: joined artist names, then " - " and the album name in
      // 《》. For example, artist X with album Y gives "X - 《Y》", album only gives "《Y》", and
      // neither gives an empty string, which hides the view.
      artistIsEmpty = songVo == null;
      if (!artistIsEmpty && !TextChecker.isEmpty(songVo.getArtistList())) {
        nameBuilder.append(ArtistTextUtils.joinArtistNames(songVo.getArtistList()));
      }

      artistIsEmpty = songVo == null;
      // Short-circuiting keeps getAlbum from being called on a null song.
      artistIsEmpty = artistIsEmpty || songVo.getAlbum() == null;
      if (!artistIsEmpty && !TextChecker.isEmpty(songVo.getAlbum().getAlbumName())) {
        if (nameBuilder.length() > 0) {
          nameBuilder.append(" - ");
        }
        nameBuilder.append("《").append(songVo.getAlbum().getAlbumName()).append("》");
      }

      String artist = nameBuilder.toString();

      if (StringUtils2.isEmpty(artist)) {
        holder.artistText.setVisibility(View.GONE);
      } else {
        holder.artistText.setText(artist);
        holder.artistText.setVisibility(View.VISIBLE);
      }
      // The progress is cast to int, dropping any fractional part.
      holder.progressBar.setProgress((int) downloadItem.getProgress());
      // The click listener is attached only if a listener was set before this bind; setting one
      // later needs a rebind.
      if (null != listener) {
        holder.actionButton.setOnClickListener(this);
      }
    }
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  public void setListener(DownloadSongListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    if (null != listener) {
      listener.cancelSong(downloadItem.getSongStatus().getSong());
    }
  }
}
