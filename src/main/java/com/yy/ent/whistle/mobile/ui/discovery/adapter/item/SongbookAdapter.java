/*
 * Shows song books two to a row, filling the left and right cells of a SongbookPairHolder from the
 * first two array entries. A null entry hides its cell but keeps its space. A present entry sets
 * the name, play count, cover and author nick, and its cover carries the song book as its tag,
 * with this adapter as the click listener.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public class SongbookAdapter extends ArrayItemAdapter<SongbookVo> {

	public SongbookAdapter(Context context, Integer requestId, SongbookVo[] songbooks) {
		super(context, requestId, songbooks);
	}

	@Override
	public final ItemPairHolder createHolder(View root) {
		return new SongbookPairHolder(root);
	}
	
	@Override
	public final void bindHolder(ItemPairHolder holder) {
		// The same index picks both the cell and the entry, so cell 0 shows items2[0] and cell 1
		// shows items2[1].
		for (int i = 0; i < SongbookPairHolder.SIZE; i++) {
			SongbookItemHolder singleHolder = holder.getItem(i);
			SongbookVo songbook = items2[i];
			if (songbook != null) {
				try{
				singleHolder.itemView.setVisibility(View.VISIBLE);
				singleHolder.countText.setText(songbook.getSongbookName());
				TextView playCountText = singleHolder.playCountText;
				long playCount = songbook.getPlyCnt();
				// counts of ten thousand and more are shown in units of ten thousand
				float tenThousands = playCount / 10000.0F;
				// For example, 25000 plays gives 2.5 and is shown as 2.50 with the suffix, while
				// 9999 gives 0.9999 and is shown as 9999.
				playCountText.setText(tenThousands >= 1.0F ? String.format("%.2f\u4e07", Float.valueOf(tenThousands)) : String.valueOf(playCount));
				ImageLoaders.displayImage(songbook.getSongbookCover(),
						singleHolder.cover);
				singleHolder.cover.setTag(songbook);
				singleHolder.cover
						.setOnClickListener(this);
				if (songbook.getUser() != null && songbook.getUser().getNick() != null) {
					singleHolder.titleText.setText(songbook.getUser().getNick());
				} else {
					singleHolder.titleText.setText("");
				}
				}catch (NullPointerException e) {
					Logger2.error(this, e.toString());
				}
			} else {
				singleHolder.itemView.setVisibility(View.INVISIBLE);
			}
		}
	}

}
