package com.yy.ent.whistle.mobile.ui.bottombar;

import android.support.v4.app.Fragment;
import android.view.View;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.StringUtils;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.utils.FragmentStack;

/**
 * This class is responsible for managing the bottom play bar view instance.
 *
 */
public final class BottomPlayBarViewManager implements BottomPlayBarCallback {

    private BaseActivity activity;

    private BottomPlayBar bottomPlayBar;

    private int containerId;

    /**
     * Adds the bar fragment to play_bar_container when the manager is created, so the activity
     * layout must contain that container.
     */
    public BottomPlayBarViewManager(BaseActivity activity) {
        StringUtils.checker.checkNotNull("BottomPlayBarViewManager", new Object[]{activity});
        StringUtils.checker.checkNotEqual(R.id.bottom_action_bar_holder, 0);
        StringUtils.checker.checkNotEqual(R.id.play_bar_container, 0);

        this.activity = activity;

        bottomPlayBar = new BottomPlayBar();
        bottomPlayBar.setCallback(this);

        containerId = R.id.play_bar_container;

        this.activity.getSupportFragmentManager().beginTransaction().
                add(containerId, bottomPlayBar).
                commit();
    }

    /**
     * Shows the bar only if the top fragment allows it. The fragment stack's top is checked first,
     * then the activity's top fragment.
     */
    private void showBottomPlayBar() {
        BaseFragment fragment;
        Fragment topFragment = FragmentStack.getCurrentFragment();
        if (topFragment != null && topFragment instanceof BaseFragment) { // In case fragment stack is empty
            fragment = (BaseFragment)topFragment;
        } else {
            topFragment = activity.getTopFragment();
            if (topFragment != null && topFragment instanceof BaseFragment) {
                fragment = (BaseFragment)topFragment;
            } else {
                fragment = null;
            }
        }

        if (fragment != null && fragment.isShowBottomBar() && bottomPlayBar != null) {
            View view = bottomPlayBar.getView();
            view.setVisibility(View.VISIBLE);

            // inform clients that now the bottom play bar is showing
            EventBus.notifyClients(BottomBarPlaceHolderClient.class, BottomBarPlaceHolderClient.METHOD_ADD);
        }
    }

    private void hideBottomPlayBar() {
        if (bottomPlayBar != null) {
            View view = bottomPlayBar.getView();
            // INVISIBLE keeps the bar's layout space, unlike GONE.
            view.setVisibility(View.INVISIBLE);

            // inform clients that now the bottom play bar is disappearing
            EventBus.notifyClients(BottomBarPlaceHolderClient.class, BottomBarPlaceHolderClient.METHOD_REMOVE);
        }
    }

    @Override
    public final void onStatusChanged() {
        if (bottomPlayBar.hasSong()) {
            showBottomPlayBar();
        } else {
            hideBottomPlayBar();
        }
    }

    /**
     * Shows the bar if it is enabled and a song is loaded, otherwise hides it.
     *
     * @param enabled Whether the bar may be shown.
     */
    public final void updateVisibility(boolean enabled) {
        if (enabled && bottomPlayBar.hasSong()) {
            showBottomPlayBar();
        } else {
            hideBottomPlayBar();
        }
    }

    /**
     * Whether the bottom bar is currently showing.
     */
    public final boolean isBarVisible() {
        // Fragment.isVisible() checks the root view's visibility, so the INVISIBLE set by
        // hideBottomPlayBar makes this false.
        return bottomPlayBar != null && bottomPlayBar.isVisible();
    }

}
