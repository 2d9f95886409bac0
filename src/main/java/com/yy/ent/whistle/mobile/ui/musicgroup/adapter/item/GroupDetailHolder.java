/*
 * Caches the six views that a group detail row binds, looked up once from the inflated
 * group_detail_item view.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class GroupDetailHolder extends ListViewHolder {

    TextView title;
    TextView subtitle;
    TextView status;
    ImageView cover;
    View clickArea;
    View badge;

    /**
     * Field names do not match the ids: subtitle comes from english_description, status from
     * chinese_description, cover from thumbnail and clickArea from container_join.
     */
    public GroupDetailHolder(View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.txt_name);
        subtitle = (TextView) view.findViewById(R.id.english_description);
        status = (TextView) view.findViewById(R.id.chinese_description);
        cover = (ImageView) view.findViewById(R.id.thumbnail);
        clickArea = view.findViewById(R.id.container_join);
        badge = view.findViewById(R.id.badge);
    }

}
