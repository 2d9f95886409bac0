/*
 * Wraps one song model with checked and enabled flags as a list row. It inflates the row, binds
 * the title, the subtitle, the checked look and the enabled states, and attaches itself as click
 * listener only to enabled rows. A click does not change the check state itself. It reports the
 * opposite state to checkListener, which decides what to apply.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.mine.model.SongItemWrapper;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;

public final class ManageItem extends ListItem implements View.OnClickListener {
  /**
   * bindViewHolder and isChecked tolerate a null model; setChecked, toggleChecked, isEnabled and
   * onClick need it non-null.
   */
  SongItemWrapper<SongBaseInfo> songModel;
  Context context;
  /**
   * Assigned from outside; while null, clicks are ignored.
   */
  public ItemCheckListener checkListener;
  /**
   * Index in the adapter's list, rewritten by the adapter's notifyDataSetChanged.
   */
  int position;

  public ManageItem(Context context, SongItemWrapper<SongBaseInfo> songModel) {
    this.context = context;
    this.songModel = songModel;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public ListViewHolder createViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // The ListView attaches the row itself, so attachToRoot is false.
    View view = inflater.inflate(R.layout.layout_manage_item, parent, false);
    return new ItemViewHolder(view);
  }

  public void setPosition(int position) {
    this.position = position;
  }

  @Override
  public void bindViewHolder(ListViewHolder holder, int position, int viewType) {
    ItemViewHolder vh = (ItemViewHolder) holder;
    if (songModel == null)
      return;
    // A selected container shows the row as checked.
    vh.container.setSelected(songModel.isChecked());
    vh.titleView.setText(songModel.getData().getSongName());
    vh.checkView.setEnabled(songModel.isEnabled());
    // subtitle: "artists - 《album》", each part only when present
    SongBaseInfo info = songModel.getData();
    String subtitle = "";
    if (info != null && !TextChecker.isEmpty(info.getArtistNames())) {
      subtitle = "".concat(ArtistTextUtils.formatArtistNames(info.getArtistNames()));
    }
    // Example: formatted artists F and album B give "F - 《B》"; album only gives "《B》"; neither
    // gives an empty subtitle.
    if (info != null && !StringUtils2.isEmpty(info.getAlbumName())) {
      if (!StringUtils2.isEmpty(subtitle)) {
        subtitle = subtitle.concat(" - ");
      }
      subtitle = subtitle.concat("《").concat(info.getAlbumName()).concat("》");
    }
    vh.subtitleView.setText(subtitle);
    vh.titleView.setEnabled(songModel.isEnabled());
    vh.subtitleView.setEnabled(songModel.isEnabled());
    vh.container.setEnabled(songModel.isEnabled());
    // Disabled rows get no click listener from this bind, so they cannot report a check change.
    if (songModel.isEnabled()) {
      vh.container.setOnClickListener(this);
      vh.checkView.setOnClickListener(this);
    }
  }

  public void setChecked(boolean isChecked) {
    songModel.setChecked(isChecked);
  }

  public int getPosition() {
    return position;
  }

  @Override
  public boolean isEnabled() {
    return songModel.isEnabled();
  }

  public boolean isChecked() {
    return songModel == null ? false : songModel.isChecked();
  }

  public void toggleChecked() {
    songModel.setChecked(!songModel.isChecked());
  }

  public SongItemWrapper<SongBaseInfo> getSongModel() {
    return songModel;
  }

  @Override
  public void onClick(View v) {
    if (checkListener != null) {
      // Reports the inverted state without applying it; e.g. an unchecked row reports true and
      // stays unchecked until someone calls setChecked.
      checkListener.onCheckedChanged(!songModel.isChecked());
    }
  }
}
