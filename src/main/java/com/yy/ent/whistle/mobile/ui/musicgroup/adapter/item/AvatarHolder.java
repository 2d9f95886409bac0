/*
 * Holds the avatar ImageView, looked up once from an inflated avatar cell, so that AvatarItem can
 * set the image on each bind without searching the view again.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;
import android.widget.ImageView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class AvatarHolder extends ListViewHolder {

    ImageView avatar;
    
    public AvatarHolder(View view) {
        super(view);
        avatar = (ImageView) view.findViewById(R.id.avatar);
    }
    
}
