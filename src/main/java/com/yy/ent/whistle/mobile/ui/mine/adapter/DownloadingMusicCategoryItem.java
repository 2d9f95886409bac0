/*
 * Binds the header of the downloading list. The header text shows how many downloads there are,
 * one button toggles between pausing and resuming, and another deletes all. Each bind stores an
 * action code as a string tag on the buttons, and onClick reads the tag back to choose a
 * DownloadingActionCallback call. The state set before the last bind therefore decides what the
 * next tap does.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;

/**
 * 下载列表
 */
public final class DownloadingMusicCategoryItem extends ListItem implements View.OnClickListener {
	/**
	 * Fixed at construction and shown in full-width parentheses after the label; for example, 3
	 * gives the label followed by "（3）".
	 */
	private int count;
	/**
	 * Null until setState is called. While it is null, bind leaves the button's text and tag as
	 * they were.
	 */
	private DownloadBtnState state;
	private DownloadingActionCallback listener;

	public DownloadingMusicCategoryItem(Context context, int count) {
		super(context, 0);
		this.count = count;
	}

	@Override
	public ListViewHolder createViewHolder(ViewGroup parent) {
		return new DownloadingItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.downloading_category_item, parent, false));
	}

	@Override
	public void bindViewHolder(ListViewHolder viewHolder, int section, int offset) {
		DownloadingItemHolder holder = (DownloadingItemHolder) viewHolder;
		// Button tags: "0" pause, "1" resume, "2" delete all
		if (state == DownloadBtnState.DOWNLOADING) {
			holder.downloadButton.setText(getContext().getResources().getString(R.string.text_pause_music));
			holder.downloadButton.setTag("0");
		} else if (state == DownloadBtnState.PAUSED) {
			holder.downloadButton.setText(getContext().getResources().getString(R.string.text_resume_music));
			holder.downloadButton.setTag("1");
		}
		holder.infoText.setText(getContext().getResources().getString(R.string.text_downloading_music) + "（" + count + "）");
		holder.downloadButton.setOnClickListener(this);
		holder.deleteButton.setTag("2");
		holder.deleteButton.setOnClickListener(this);
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	public void setState(DownloadBtnState state) {
		this.state = state;
	}

	public void setListener(DownloadingActionCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Views without a tag are ignored, such as a download button bound before any state was
		// set.
		if (listener != null && v.getTag() != null) {
			if ("0".equals(v.getTag().toString())) {
				listener.pauseAllDownloads();
			} else if ("2".equals(v.getTag().toString())) {
				listener.cancelAllDownloads();
			} else if ("1".equals(v.getTag().toString())) {
				listener.startAllDownloads();
			}
		}
	}

	/**
	 * What the header's download button offers: pause while downloading, resume while paused.
	 */
	public enum DownloadBtnState {
		DOWNLOADING, PAUSED
	}
}
