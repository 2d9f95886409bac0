/*
 * Opens the video page for one favourite entry when it is clicked, using the MvInfo captured when
 * createItem built the row.
 */
package com.yy.ent.whistle.mobile.ui.mv;

import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.ent.whistle.mobile.ui.mv.list.item.OnMvClickListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class FavorItemActionListener implements OnMvClickListener {
    final MvFavorFragment fragment;
    final MvInfo vo;

    FavorItemActionListener(MvFavorFragment fragment, MvInfo vo) {
        this.fragment = fragment;
        this.vo = vo;
    }

    @Override
    public final void onMvClick() {
        AppNavigator.openMv(fragment.getActivity(), vo.getId());
    }
}
