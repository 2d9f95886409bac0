/*
 * List item that shows one album in the shared group header layout. It fills the cover, the name,
 * and the artist names joined by "/" behind a fixed label. It also fills a song count in
 * full-width parentheses. Play, more and cover views are tagged with the base class ids. A single
 * onClick reads the tag back and forwards the matching action to the PlaybackCallback. Nothing is
 * bound when the album is null.
 */
package com.yy.ent.whistle.mobile.ui.common.group.adapter;

import android.content.Context;
import android.view.View;

import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.listener.PlaybackCallback;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class AlbumItemAdapter extends BaseItemAdapter {

    private AlbumVo album;

    public AlbumItemAdapter(Context context, AlbumVo album, PlaybackCallback listener) {
        super(context, listener);
        this.album = album;
    }

    @Override
    protected void bindItemView(ItemViewHolder holder) {
        if (album != null) {
            ImageLoaders.displayImage(album.getAlbumCover(), R.drawable.cover_default, holder.coverView);
            // The cover is tagged so onClick can tell it apart from the play and more buttons,
            // which share this listener.
            holder.coverView.setTag(ID_COVER);
            holder.coverView.setOnClickListener(this);
            holder.titleView.setText(trimToEmpty(album.getAlbumName()));
            holder.titleView.requestFocus();
            // artist names joined by "/"
            String artists;
            // For artists A and B the loop builds "A/B" with no trailing separator. An empty list
            // leaves names empty, so only the label shows. A null list yields empty text.
            if (album.getArtistList() != null) {
                String names = "";
                int count = album.getArtistList().size();
                for (int i = 0; i < count; i++) {
                    if (i != 0) {
                        names = names + "/";
                    }
                    names = names + album.getArtistList().get(i).getArtistName();
                }
                artists = "歌手：" + names;
            } else {
                artists = "";
            }
            holder.artistView.setText(artists);
            holder.moreButton.setOnClickListener(this);
            // A null song list counts as zero songs, so 0 shows as "（0）" and 12 as "（12）".
            int size = album.getSongList() == null ? 0 : album.getSongList().size();
            holder.countText.setText(String.format("（%d）", size)); // song size
            ImageCacheManager.getInstance().loadImage(album.getAlbumCover(), holder.coverImage, 0, 0);

            // buttons
            holder.playButton.setOnClickListener(this);
            holder.playButton.setTag(ID_PLAY);
            holder.moreButton.setOnClickListener(this);
            holder.moreButton.setTag(ID_MORE);
            // The divider is hidden on every bind of this item.
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            // Tags are set as Integer values, so toString followed by parseInt recovers 100, 300
            // or 400. A view without a tag would throw here, so only tagged views may use this
            // listener.
            int id = Integer.parseInt(v.getTag().toString());
            // The ID constants can be case labels because they are final int fields with constant
            // initializers, which Java treats as constant variables.
            switch (id) {
            case ID_MORE:
                listener.onMoreClick();
                break;
            case ID_PLAY:
                listener.onPlayClick();
                break;
            case ID_COVER:
                if (album != null) {
                    listener.onCoverClick(album.getAlbumCover());
                }
                break;
            }
        }
    }
}
