/*
 * Header row for a songbook that shows name, description, cover, an author and group line, and
 * favor and share buttons, and routes their clicks to a SongBookListener. The mode field drives
 * the favor button, and setFavored changes it so that the next bind shows the new state. When a
 * group is given, the author line pairs the user name with the group's name and id; otherwise it
 * carries the user name alone. A null songbook binds nothing and disables the row and its buttons.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class SongBookItem extends ListItem implements View.OnClickListener {
    private SongBookInfo songBook;
    private SongBookListener listener;
    /**
     * 1 hides the favor button, 2 shows it selected, and any other value shows it unselected;
     * setFavored switches between 2 and 0.
     */
    private int mode = 0;
    /**
     * Optional; null makes the author line show only the user name.
     */
    private GroupVo group;

    public SongBookItem(Context context, SongBookInfo info, int mode, SongBookListener listener, GroupVo group) {
        super(context);
        this.songBook = info;
        this.listener = listener;
        this.mode = mode;
        this.group = group;
    }

    /**
     * Trims the name and cuts it to 5 characters followed by "..".
     */
    private static String truncate(String name) {
        String result;
        if (name == null) {
            result = "";
        } else {
            result = name.trim();
            // For example "  Alexander " trims to "Alexander", nine characters, and becomes
            // "Alexa.."; names of five or fewer characters pass unchanged, and null gives "".
            if (result.length() > 5) {
                result = result.substring(0, 5).concat("..");
            }
        }
        return result;
    }

    @Override
    public final int getViewType() {
        // View type 3 separates this row's recycling pool from the other row kinds.
        return 3;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.songbook_section_header_item_full_view, parent, false);
        SongBookHolder viewHolder = new SongBookHolder(this, v);
        return viewHolder;
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int selected_position) {
        SongBookHolder songBookHolder = (SongBookHolder) holder;

        if (songBook != null) {
            songBookHolder.titleView.setText(songBook.getSongBookName());
            songBookHolder.subtitleView.setText(songBook.getDescription());
            ImageLoaders.displayImage(songBook.getCover(), songBookHolder.coverView);
            // The same cover address is also loaded into the avatar view through the image cache.
            ImageCacheManager.getInstance().loadImage(songBook.getCover(), songBookHolder.avatar, 0, 0);
            View favorView = songBookHolder.favorButton;
            switch (mode) {
                case 1:
                    favorView.setVisibility(View.GONE);
                    break;
                case 2:
                    favorView.setVisibility(View.VISIBLE);
                    favorView.setSelected(true);
                    break;
                default:
                    favorView.setVisibility(View.VISIBLE);
                    favorView.setSelected(false);
                    break;
            }
            favorView.setOnClickListener(this);
            if (group != null) {
                // The context must be a BaseActivity, or this cast throws.
                BaseActivity activity = (BaseActivity) getContext();
                TextView authorView = songBookHolder.countView;
                String userName = truncate(songBook.getUserName());
                String groupName = group.getName();
                String shortGroupName;
                if (groupName == null) {
                    shortGroupName = "";
                } else {
                    // group names are cut to 8 characters
                    shortGroupName = groupName.trim();
                    // Group names are cut at eight characters: "Morning Singers" is 15 long after
                    // trimming and becomes "Morning ..".
                    if (shortGroupName.length() > 8) {
                        shortGroupName = shortGroupName.substring(0, 8).concat("..");
                    }
                }
                ArtistTextUtils.setArtistSpan(activity, authorView, userName, shortGroupName, 0, group.getId());
            } else {
                // Without a group, the call passes an empty group name, 1 and an empty id, where
                // the group case passes 0 and the group's id.
                ArtistTextUtils.setArtistSpan((BaseActivity) getContext(), songBookHolder.countView,
                        truncate(songBook.getUserName()), "", 1, "");
            }

            songBookHolder.shareButton.setOnClickListener(this);
            songBookHolder.root.setOnClickListener(this);
            songBookHolder.coverView.setOnClickListener(this);
            // Re-enabled on every bind, because a holder recycled from a null songbook arrives
            // disabled.
            songBookHolder.root.setEnabled(true);
            songBookHolder.shareButton.setEnabled(true);
            favorView.setEnabled(true);
        } else {
            // Only the enabled states change here; texts and images from a recycled row's previous
            // bind remain.
            songBookHolder.favorButton.setEnabled(false);
            songBookHolder.shareButton.setEnabled(false);
            songBookHolder.root.setEnabled(false);
        }
    }

    /**
     * Only stores the mode, so the button changes at the next bind; false gives 0, which also
     * clears mode 1.
     */
    public void setFavored(boolean selected) {
        if (selected) {
            mode = 2;
        } else {
            mode = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, every click is dropped.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.songbook_cover_iv:
                    listener.onSongBookClick(songBook);
                    break;
                case R.id.favor_button:
                    // Passes the opposite of the button's current selection, e.g. a selected
                    // button (mode 2) gives false; the item's mode stays as it is until setFavored
                    // is called.
                    listener.onFavorToggled(!v.isSelected());
                    break;
                case R.id.share_button:
                    listener.onShare();
                    break;
                // Clicks on the root row, and on any other id, fall through to onMoreClick.
                default:
                    listener.onMoreClick();
            }
        }
    }
}
