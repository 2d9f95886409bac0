/*
 * Base for fragments that show the bottom play bar and wrap their own layout in a shared template
 * holding a placeholder view. An inner helper registers on the EventBus so that bar show and hide
 * broadcasts toggle that placeholder. updatePlaceHolder resyncs it with the bar's current
 * visibility on initView, on onResume and when the fragment becomes unhidden. The helper lives
 * only as long as the view: it is created lazily once onGetListView returns non-null, and it is
 * unregistered in onDestroyView.
 */
package com.yy.ent.whistle.mobile.ui.bottombar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.yy.android.bass.core.EventBus;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

public abstract class BottomBarListViewFragment extends BaseFragment{
    private PlaceHolderHelper holderHelper;

    View placeholderView;

    @Override
    protected void initView() {
        super.initView();
        updatePlaceHolder();
    }

    @Override
    public boolean isShowBottomBar() {
        return true;
    }

    @Override
    protected View onGetFragmentView() {
        // Inflates the template, then inflates the subclass layout into its container with
        // attachToRoot true, so the returned root already holds both the placeholder and the
        // subclass content.
        View rootView = View.inflate(getActivity(), R.layout.fragment_template_1, null);
        placeholderView = rootView.findViewById(R.id.placeholder_view);
        FrameLayout templateContainer = (FrameLayout) rootView.findViewById(R.id.template_container);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        inflater.inflate(onGetFragmentLayout(), templateContainer, true);
        return rootView;
    }

    public abstract ListView onGetListView();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if(getBaseActivity() != null){
                updatePlaceHolder();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlaceHolder();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Unregisters so later bar broadcasts no longer reach a helper whose placeholderView
        // belongs to a destroyed layout; nulling it lets updatePlaceHolder build a fresh helper
        // for the next view.
        if (holderHelper != null) {
            holderHelper.removeClient();
            holderHelper = null;
        }
        super.onDestroyView();
    }

    public void updatePlaceHolder() {
        if (holderHelper == null && onGetListView() != null) {
            holderHelper = new PlaceHolderHelper();
            holderHelper.addClient();
        }

        // Shows the placeholder when the bar is visible but the placeholder is not, and hides it
        // when the bar is hidden but the placeholder is shown; any other combination, including a
        // null bar manager, changes nothing.
        if (holderHelper != null) {
            if (isShowBottomBar() && getBaseActivity().getBottomPlayBarViewManager() != null
                    && getBaseActivity().getBottomPlayBarViewManager().isBarVisible()
                    && !holderHelper.isHolderShown()) {
                holderHelper.onAddBottomPlaceHolder();
            } else if ((getBaseActivity().getBottomPlayBarViewManager() != null && !getBaseActivity().getBottomPlayBarViewManager().isBarVisible())
                    && holderHelper.isHolderShown()) {
                holderHelper.onRemoveBottomPlaceHolder();
            }
        }
    }

    public class PlaceHolderHelper implements BottomBarPlaceHolderClient {
        private View mHolder;

        public void addClient() {
            EventBus.register(this);
        }

        public boolean isHolderShown() {
            return mHolder != null;
        }

        @Override
        public void onAddBottomPlaceHolder() {
            if (isShowBottomBar()) {
                placeholderView.setVisibility(View.VISIBLE);
                mHolder = placeholderView;
            }
        }

        @Override
        public void onRemoveBottomPlaceHolder() {
            placeholderView.setVisibility(View.GONE);
            mHolder = null;
        }

        public void removeClient() {
            EventBus.unregister(this);
        }
    }
}
