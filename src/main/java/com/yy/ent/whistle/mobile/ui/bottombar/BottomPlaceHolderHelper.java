/*
 * Pads a ListView with a blank footer as tall as the bottom play bar while the bar shows, and
 * removes it when the bar hides. EventBus broadcasts drive both steps once addClient has been
 * called, and removeClient stops them.
 */
package com.yy.ent.whistle.mobile.ui.bottombar;

import android.content.res.Resources;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.yy.android.bass.core.EventBus;
import com.yy.ent.whistle.mobile.R;

public class BottomPlaceHolderHelper implements BottomBarPlaceHolderClient {
    private ListView mListView;
    private View mFooterView;

    public BottomPlaceHolderHelper(ListView listView) {
        this.mListView = listView;
    }

    public void addClient() {
        EventBus.register(this);
    }

    public boolean isHolderShown() {
        return mFooterView != null;
    }

    @Override
    public void onAddBottomPlaceHolder() {
        // The mFooterView check keeps repeated show broadcasts from stacking several footers.
        if (this.mListView != null && mFooterView == null) {
            View emptyView = new View(this.mListView.getContext());
            Resources r = mListView.getResources();
            float bottomPlayBarHeight = r.getDimensionPixelSize(R.dimen.bottom_play_bar_height);
            emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) bottomPlayBarHeight));
            mFooterView = emptyView;
            mListView.addFooterView(emptyView);
        }
    }

    @Override
    public void onRemoveBottomPlaceHolder() {
        // Needs a footer that was added earlier; clearing mFooterView lets a later show add a new
        // one.
        if (this.mListView != null && mFooterView != null && this.mListView.getFooterViewsCount() > 0) {
            this.mListView.removeFooterView(mFooterView);
            mFooterView = null;
        }
    }

    public void removeClient() {
        EventBus.unregister(this);
    }
}
