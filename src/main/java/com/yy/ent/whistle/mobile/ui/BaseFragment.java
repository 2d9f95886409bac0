/*
 * Base class for the app's fragment screens. It builds the content view once and keeps it in a
 * soft reference, optionally wrapping it with a custom action bar, a toolbar manager and a
 * swipe-back layout, then runs the subclass hooks findViews, initParams and initView in that
 * order. It shows loading, no-data, reload and network-error screens as child fragments placed in
 * the view with id fragment_layout, all under one tag. Network, traffic and connectivity callbacks
 * reach those screens only while this fragment is the top visible one. Loaders go through one
 * filtering callback adapter per loader id, and the first load starts from the enter animation or
 * from onActivityCreated. Nested fragments push their index onto the parent's stack so the parent
 * can pass onActivityResult down to them.
 */
package com.yy.ent.whistle.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.FilterDataLoaderCallbackAdapter;
import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.util.ActivityUtils;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.android.yymusic.core.common.CommonFilterClient;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.WhistleApp;
import com.yy.ent.whistle.mobile.receiver.connective.ConnectiveChangedReceiver;
import com.yy.ent.whistle.mobile.receiver.connective.WifiMobileListener;
import com.yy.ent.whistle.mobile.service.DownloadServiceBinder;
import com.yy.ent.whistle.mobile.ui.common.AbsStatusFragment;
import com.yy.ent.whistle.mobile.ui.common.LoadingFragment;
import com.yy.ent.whistle.mobile.ui.common.NetworkErrorFragment;
import com.yy.ent.whistle.mobile.ui.common.NoDataFragment;
import com.yy.ent.whistle.mobile.ui.common.ReloadFragment;
import com.yy.ent.whistle.mobile.ui.common.SwipeBackLayout;
import com.yy.ent.whistle.mobile.ui.common.business.AddSongsCallback;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.ui.widget.ToolbarManager;
import com.yy.ent.whistle.mobile.utils.FragmentStack;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.StatusLayout;
import com.yy.ent.whistle.mobile.widget.dialog.AutoDismissDialogHelper;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Stack;

/**
 * Subclasses must supply onGetFragmentLayout. The other protected hooks have empty or default
 * bodies and are meant to be overridden as needed.
 */
public abstract class BaseFragment extends PagerFragment implements
        FragmentManager.OnBackStackChangedListener, KeyEvent.Callback,
        CommonFilterClient, WifiMobileListener, LoaderHost {
    protected boolean requested = false;
    /**
     * Set from onCreateCustomActionBar each time the view is built. When it is null, the content
     * is not wrapped and the toolbar's custom bar is hidden.
     */
    private ErdActionBar actionBar;
    /**
     * Created once, the first time a view with R.id.toolbar is seen. It is reused when a cached
     * view is returned.
     */
    protected ToolbarManager toolbarManager;

    /**
     * Holds the cached root view. The garbage collector may clear a soft reference, and
     * onCreateView then builds a new view.
     */
    private SoftReference<View> mViewReference;
    /**
     * Null until onCreateView runs, so showProgressBar and hideProgressBar both check for null.
     */
    private AutoDismissDialogHelper timeOutProgressDialog;
    /**
     * One adapter per loader id, shared by initLoader and restartLoader.
     */
    private SparseArray<FilterDataLoaderCallbackAdapter> mFilterDataLoaderCallbackAdapters = new SparseArray<>();
    private SwipeBackLayout mSwipeBackLayout;

    /**
     * Returning true makes onCreateView wrap the root view in a SwipeBackLayout and return that
     * layout instead.
     */
    protected boolean isSwipeEnable() {
        return false;
    }

    /**
     * 待转发 onActivityResult 的子fragment索引栈
     */
    public Stack<Integer> activityForResult = new Stack<>();

    /**
     * Creates an adapter only when the id is new. Later calls return the stored adapter and ignore
     * the callback and manager passed in. For example, initLoader(3, cb1) followed by
     * restartLoader(true, 3, b, cb2) still delivers to cb1.
     */
    @SuppressWarnings("rawtypes")
    private FilterDataLoaderCallbackAdapter getFilterDataLoaderCallbackAdapter(
            int id, LoaderCallback callback, LoaderManager lm) {
        int index = mFilterDataLoaderCallbackAdapters.indexOfKey(id);
        if (index < 0) {
            mFilterDataLoaderCallbackAdapters.put(id,
                    new FilterDataLoaderCallbackAdapter(callback, lm));
        }
        return mFilterDataLoaderCallbackAdapters.get(id);
    }

    /**
     * restartLoader uses this to skip reloading a loader that already has data.
     */
    public static boolean haveDataInLoader(Loader loader) {
        return BaseActivity.haveDataInLoader(loader);
    }

    /**
     * Runs on every onCreateView, including the cached-view return, so the custom bar's visibility
     * always follows the actionBar field.
     */
    protected void applyActionBar(View view) {
        initToolbar(view);
        if (toolbarManager != null) {
            if (actionBar != null) {
                toolbarManager.setCustomActionBarVisible(true);
                toolbarManager.setCustomActionBar(actionBar);
            } else {
                toolbarManager.setCustomActionBarVisible(false);
            }
        }
    }

    /**
     * These connectivity callbacks only log, and only while the fragment is top-active.
     */
    @Override
    public void change2NoConnection() {
        if (isTopActive())
            Logger2.debug(this, "change2NoConnection");
    }

    /**
     * Guard used by every show* method before it touches views or child fragments.
     */
    public boolean checkActivityValid() {
        return ActivityUtils.isAlive(getActivity());
    }

    /**
     * Returns true when the network is available. Otherwise it shows the error_no_net toast and
     * returns false, so callers can write `if (!checkNetToast()) return;`.
     */
    public boolean checkNetToast() {
        if (isNetworkAvailable()) {
            return true;
        } else {
            toast(R.string.error_no_net);
            return false;
        }
    }

    @Override
    public void connectNet() {
    }

    @Override
    public void connectiveMobileData() {
        if (isTopActive())
            Logger2.debug(this, "connectiveMobileData");
    }

    @Override
    public void connectiveWifi() {
        if (isTopActive())
            Logger2.debug(this, "connectiveWifi");
    }

    /**
     * First of the three build hooks. It receives the unwrapped root view, before any swipe layout
     * is added.
     */
    protected void findViews(View view) {

    }

    /**
     * Throws ClassCastException if the host activity is not a BaseActivity. Dialogs, the bottom
     * bar and the login dialog are all reached through this cast.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public DialogHelper getDialogManager() {
        return getBaseActivity().getDialogManager();
    }

    /**
     * When nested, this finds its own index in the parent's child list and pushes it onto the
     * parent's activityForResult stack, then returns the parent. For example, the third child
     * pushes 2. At top level it returns null and pushes nothing.
     */
    protected Fragment getFragmentInParent() {
        Fragment fragment = getParentFragment();
        List<Fragment> list;
        if (fragment != null) {
            list = fragment.getChildFragmentManager().getFragments();
        } else {
            list = getFragmentManager().getFragments();
        }
        if (list != null) {
            int index = list.indexOf(this);
            // Only a BaseFragment parent keeps the stack. Any other parent still receives the
            // request, but without a recorded index.
            if (fragment != null && fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).activityForResult.push(index);
            }
        }
        return fragment;
    }

    /**
     * A new listener is made on every call. The no-data, reload and network-error screens use it
     * as their click handler.
     */
    public View.OnClickListener getLoadListener() {
        return new ReloadClickListener(this);
    }

    /**
     * Passed to StatusLayout.showErrorState by showPageError. Null by default.
     */
    public View.OnClickListener getLoadMoreListener() {
        return null;
    }

    public Toolbar getToolbar() {
        return toolbarManager==null?null:toolbarManager.getToolbar();
    }

    /**
     * Dismisses the progress dialog first. The back press is then posted to the main handler, so
     * it runs on a later pass of the main loop rather than inside the current call.
     */
    public void goBack() {
        Logger2.debug(this, "goBack");
        hideProgressBar();
        WhistleApp.mainHandler.post(new BackPressTask(this));
    }

    /**
     * Same as goBack(), but the posted task pops back to the fragment named by the tag.
     */
    public void goBack(String tag) {
        Logger2.debug(this, "goBack fragment:%s", tag);
        hideProgressBar();
        WhistleApp.mainHandler.post(new PopToTabRunnable(this, tag));
    }

    protected void hideOptionsMenu() {
    }

    public void hideProgressBar() {
        if (null != timeOutProgressDialog) {
            timeOutProgressDialog.dismissDialog();
        }
    }

    /**
     * All status screens share this tag, so each replace swaps out the previous status fragment
     * and hideStatus can find whichever one is showing.
     */
    private static final String STATUS_TAG = "STATUS_TAG";

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state.
     */
    public void hideStatus() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(
                STATUS_TAG);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment)
                    .commitAllowingStateLoss();
        } else {
            Logger2.warn(this, "devuser, status fragment is NULL");
        }
    }

    /**
     * The LoaderManager calls the shared per-id adapter, which in turn calls cb.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public void initLoader(int id, Bundle bundle, LoaderCallback cb) {
        getLoaderManager().initLoader(id, bundle,
                getFilterDataLoaderCallbackAdapter(id, cb, getLoaderManager()));
    }

    protected void initParams() {

    }

    /**
     * Does nothing if the layout has no R.id.toolbar or a manager already exists.
     */
    protected void initToolbar(View view) {
        View toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null && toolbarManager == null) {
            toolbarManager = new ToolbarManager((Toolbar) toolbar,getActivity());
        }
    }

    protected void initView() {

    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(getActivity());
    }

    /**
     * Read by onResume and onBackStackChanged to show or hide the activity's bottom bar.
     */
    public boolean isShowBottomBar() {
        return true;
    }

    /**
     * The fragment must be resumed, visible and user-visible. Its children are then scanned in
     * list order. A null entry or a status fragment gives true, a visible ordinary child gives
     * false, and no visible child gives true. For example, [hidden A, visible B] gives false,
     * while [LoadingFragment, visible B] gives true because the status fragment is checked first.
     */
    public boolean isTopActive() {
        boolean isCurrent = isResumed() && isVisible() && getUserVisibleHint();
        if (!isCurrent)
            return false;
        // getFragments() may return null, so a null list counts as zero children.
        if (getChildFragmentManager() != null && (getChildFragmentManager().getFragments() == null ? 0 : getChildFragmentManager().getFragments().size()) > 0) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            int count = fragments.size();
            for (int i = 0; i < count; i++) {
                Fragment fragment = fragments.get(i);
                if (fragment == null) {
                    return true;
                } else if (fragment instanceof AbsStatusFragment) {
                    return true;
                } else if (fragment.isVisible()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void mobileDataChange2Wifi() {
        if (isTopActive())
            Logger2.debug(this, "mobileDataChange2Wifi");
    }

    /**
     * Starts the loaders that onCreateAnimation deferred by setting shouldInitLoader. The flag is
     * cleared first so onInitLoader runs at most once from here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (shouldInitLoader) {
            shouldInitLoader = false;
            onInitLoader();
        }
    }

    /**
     * Pops recorded child indices in last-in, first-out order and forwards the result to each
     * child still present at that index. A child that is also a BaseFragment drains its own stack
     * in turn, so the result can travel several levels down. super is called last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The loop drains the whole stack, so indices from this request cannot carry over into a
        // later result.
        while (!activityForResult.isEmpty()) {
            Integer index = activityForResult.pop();
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager == null) {
                childFragmentManager = getFragmentManager();
            }
            if (childFragmentManager != null) {
                List<Fragment> list = childFragmentManager.getFragments();
                if (list == null) {
                    continue;
                }
                // An index beyond the current list, or a slot that is null, is skipped without
                // error.
                if (list.size() > index && list.get(index) != null) {
                    list.get(index).onActivityResult(requestCode, resultCode,
                            data);
                }
            } else {
                Logger2.error(this, "嵌套fragment出现问题");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When FragmentStack is enabled, the fragment at its top is hidden after an animation ends.
     * This uses commit, so it must not run after state is saved.
     */
    protected void onAnimationEnded(boolean enter) {
        Fragment fragment = FragmentStack.peekFragment();
        if (FragmentStack.enabled && fragment != null) {
            getFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }

    protected void onAnimationRepeated(boolean enter) {

    }

    protected void onAnimationStarted(boolean enter) {

    }

    /**
     * Paired with the unregister in onDetach, so the fragment gets EventBus events only while
     * attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.register(this);
    }

    /**
     * Registered from onStart to onStop. Only the top-active fragment updates the bottom bar.
     */
    @Override
    public void onBackStackChanged() {
        Logger2.debug(this, "onBackStackChanged");
        if (isTopActive()) {
            getBaseActivity().updateBottomBar(isShowBottomBar());
        }

    }

    /**
     * Set by onCreateAnimation when it cannot start the loaders yet. Read and cleared in
     * onActivityCreated.
     */
    private boolean shouldInitLoader = false;

    /**
     * From API 11 up, this makes sure the loaders start exactly once, either from the animation
     * listener, right here, or from onActivityCreated. Below API 11 it only returns super's
     * animation.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        if (Build.VERSION.SDK_INT >= 11) {
            if (animation == null && nextAnim != 0) {
                // When super returns no animation but a transition resource id was given, the
                // animation is loaded from that resource.
                animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            }
            if (animation != null) {
                animation.setAnimationListener(new FragmentAnimationListener(this, enter));
            } else if (enter && getView() != null) {
                // The support library asks for the enter animation only after onActivityCreated,
                // so without one the loaders start here.
                onInitLoader();
            } else {
                // Reached with no animation on an exit, or on an enter before the view exists. The
                // loaders then wait for onActivityCreated.
                shouldInitLoader = true;
            }
        }
        return animation;
    }

    /**
     * Returning a non-null bar makes onCreateView inflate fragment_wrap_layout and place the
     * content inside it.
     */
    protected ErdActionBar onCreateCustomActionBar() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Either a cached view is reused, or a new view is built, the hooks are run and the result
        // is cached.
        View view = null;
        // A cached view is removed from its old parent because a view can have only one parent. It
        // is then returned at once, so findViews, initParams and initView run only when a view is
        // first built.
        if (shouldCacheView()) {
            if (mViewReference != null) {
                view = mViewReference.get();
                if (view != null) {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    applyActionBar(view);
                    return view;
                }
            }
        }
        actionBar = onCreateCustomActionBar();

        if (null == actionBar) {
            // A view built in code goes inside a FrameLayout with the common_bb background.
            // Otherwise the layout resource is inflated against the container without attaching
            // it.
            if (null != onGetFragmentView()) {
                FrameLayout frameLayout = new FrameLayout(getActivity());
                frameLayout.addView(onGetFragmentView());
                frameLayout.setBackgroundColor(getResources().getColor(
                        R.color.common_bb));
                view = frameLayout;
            } else {
                Logger2.debug(this, "DEVTAG", "this.getClass().getName()--->"
                        + this.getClass().getName());
                view = inflater
                        .inflate(onGetFragmentLayout(), container, false);
            }
        } else { // 添加actionbar,并读取fragment_wrap_layout.xml
            View viewRoot = inflater.inflate(R.layout.fragment_wrap_layout,
                    container, false);
            FrameLayout layout_fram = (FrameLayout) viewRoot
                    .findViewById(R.id.fragment_container);
            // fragment_wrap_layout must contain R.id.fragment_container, or view creation fails
            // with this exception.
            if (layout_fram == null) {
                throw new RuntimeException("The fragment layout is null.");
            } else {
                if (null != onGetFragmentView()) {
                    layout_fram.addView(onGetFragmentView());
                } else {
                    inflater.inflate(onGetFragmentLayout(), layout_fram, true);
                }
                view = viewRoot;
            }
        }

        // A new dialog helper is made on every full build. The duration passed is 1000 * 10 =
        // 10000.
        timeOutProgressDialog = new AutoDismissDialogHelper(getActivity(),
                getString(R.string.get_net_data), 1000 * 10l);
        mViewReference = new SoftReference<View>(view);
        applyActionBar(view);
        findViews(view);
        initParams();
        initView();
        // Only the unwrapped view is cached, so the hooks above always see the content and never
        // the swipe layout.
        if (isSwipeEnable()) {
            mSwipeBackLayout = new SwipeBackLayout<>(getActivity(), this);
            mSwipeBackLayout.attachTo(view);
            return mSwipeBackLayout;
        }
        return view;
    }

    /**
     * Shows the default no-data screen, but only while this fragment is top-active.
     */
    @Override
    public void onDataNotFound() {
        if (isTopActive()) {
            showNoData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgressBar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.unregister(this);
    }

    /**
     * Used whenever onGetFragmentView returns null.
     */
    protected abstract int onGetFragmentLayout();

    protected View onGetFragmentView() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger2.debug(this, "onHiddenChanged " + hidden);
    }

    /**
     * Subclasses start their loaders here. The call comes from the animation listener, from
     * onCreateAnimation, or from onActivityCreated.
     */
    public void onInitLoader ()  {

    }

    /**
     * The menu key returns showOptionsMenu's result, which is true by default and so consumes the
     * key. All other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return showOptionsMenu();
            default:
                return false;
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Handles only the codes listed. 1002 shows the reload screen, while 1000, 1003 and 1006 show
     * the network-error screen, each after its own toast. Any other code is ignored.
     */
    @Override
    public void onNetworkError(int error) {
        if (isTopActive()) {
            switch (error) {
                case 1000: {
                    toast(R.string.error_no_net);
                    showNetworkErr();
                    break;
                }
                case 1002: {
                    toast(R.string.error_connect_timeout);
                    showReload();
                    break;
                }
                case 1003: {
                    toast(R.string.error_server_busy);
                    showNetworkErr();
                    break;
                }
                case 1006: {
                    toast(R.string.error_traffic_warning);
                    showNetworkErr();
                    break;
                }
            }
        }
    }

    /**
     * While top-active, shows the timeout toast and offers reload.
     */
    @Override
    public void onNetworkTimeout(int error) {
        if (isTopActive()) {
            toastTimeout();
            showReload();
        }
    }

    protected boolean onNewIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes what onResume registered. The connectivity listener is removed, and the page pause is
     * reported only when statistics are enabled.
     */
    @Override
    public void onPause() {
        super.onPause();
        ConnectiveChangedReceiver.getInstance().removeListener(this);
        if (shouldHiidoStatistic()) {
            CoreManager.getCore(StatisticsApi.class).onPagePause(this);
        }
        hideOptionsMenu();
    }

    public void onReloadData() {

    }

    /**
     * Registers for connectivity changes, which onPause removes, and updates the bottom bar. When
     * shouldHiidoStatistic is true, it reports the page view with the current user id.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug(this, "onResume");
        ConnectiveChangedReceiver.getInstance().addListener(this);
        getBaseActivity().updateBottomBar(isShowBottomBar());
        if (shouldHiidoStatistic()) {
            CoreManager.getCore(StatisticsApi.class).reportPageView(
                    UserManager.getInstance().getUid(), this);
        }
    }

    /**
     * Paired with the removal in onStop, so back-stack changes reach this fragment only while it
     * is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(this);
    }

    /**
     * While top-active, shows the traffic-forbidden toast and offers reload.
     */
    @Override
    public void onTrafficForbidden(int category) {
        if (isTopActive()) {
            toastTraffic();
            showReload();
        }
    }

    /**
     * The binder returned by either registerDownload. unRegisterDownload passes it back to
     * DownloadServiceManager.
     */
    private DownloadServiceBinder downloadToken;

    public void registerDownload() {
        downloadToken = DownloadServiceManager.bindService(getActivity());
    }

    public void registerDownload(ServiceConnection conn) {
        downloadToken = DownloadServiceManager.bindServiceWithConnection(getActivity(), conn);
    }

    /**
     * Does nothing unless the fragment is added. With force false, a loader that already has data
     * is kept. For example, restartLoader(false, 2, b, cb) on a loaded loader 2 does not restart
     * it.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public <D> void restartLoader(boolean force, int loaderId, Bundle bundle,
                                  LoaderCallback<D> callback) {
        if (isAdded()) {
            Loader loader = getLoaderManager().getLoader(loaderId);
            if (force || !haveDataInLoader(loader)) {
                getLoaderManager().restartLoader(
                        loaderId,
                        bundle,
                        getFilterDataLoaderCallbackAdapter(loaderId, callback,
                                getLoaderManager()));
            }
        }
    }

    /**
     * When true, later onCreateView calls reuse the softly held view.
     */
    protected boolean shouldCacheView() {
        return true;
    }

    /**
     * When true, onResume reports page views and onPause reports page pauses.
     */
    protected boolean shouldHiidoStatistic() {
        return false;
    }

    /**
     * All showLoading overloads end in the four-argument version. Their resource ids and padding
     * default to 0.
     */
    public void showLoading() {
        showLoading(0, 0);
    }

    public void showLoading(int primaryTipResId, int drawableResId) {
        showLoading(getView(), primaryTipResId, drawableResId);
    }

    public void showLoading(View view) {
        showLoading(view, 0, 0);
    }

    public void showLoading(View view, int primaryTipResId, int drawableResId) {
        showLoading(view, primaryTipResId, drawableResId, 0);
    }

    /**
     * Needs a fragment_layout view with a positive id. Without one it returns silently, whereas
     * the other show* methods log an error. A padding of 0 selects the two-argument factory.
     */
    protected void showLoading(View view, int primaryTipResId,
                               int drawableResId, int mPaddingBottom) {
        if (checkActivityValid() && view != null) {
            View layout = view.findViewById(R.id.fragment_layout);
            if (layout != null && layout.getId() > 0) {
                LoadingFragment fragment;
                if (mPaddingBottom == 0) {
                    fragment = LoadingFragment.newInstance(primaryTipResId,
                            drawableResId);
                } else {
                    fragment = LoadingFragment.newInstance(primaryTipResId,
                            drawableResId, mPaddingBottom);
                }
                getChildFragmentManager().beginTransaction()
                        .replace(layout.getId(), fragment, STATUS_TAG)
                        .commitAllowingStateLoss();
            }
        }

    }

    public void showLoginDialog() {
        getBaseActivity().showLoginDialog();
    }

    /**
     * Replaces any current status screen with a network-error screen whose click runs
     * getLoadListener().
     */
    public void showNetworkErr() {
        if (checkActivityValid()) {
            if (getView() == null) {
                Logger2.error(this, "devuser, showNetworkErr view is NULL");
            } else {
                View layout = getView().findViewById(R.id.fragment_layout);
                if (layout != null && layout.getId() > 0) {
                    NetworkErrorFragment fragment = new NetworkErrorFragment();
                    fragment.setClickListener(getLoadListener());

                    getChildFragmentManager().beginTransaction()
                            .replace(layout.getId(), fragment, STATUS_TAG)
                            .commitAllowingStateLoss();
                } else {
                    Logger2.error(this, "devuser, had not set layout id ");
                }
            }
        }
    }

    public void showNoData() {
        showNoData(0, 0);
    }

    public void showNoData(int primaryTipResId, int drawableResId) {
        showNoData(getView(), primaryTipResId, drawableResId);
    }

    /**
     * Shows a NoDataFragment built from the given resource ids, with the reload listener attached.
     */
    public void showNoData(View view, int primaryTipResId, int drawableResId) {
        if (checkActivityValid()) {
            if (view == null) {
                Logger2.error(this, "devuser, showNoData view is NULL");
            } else {
                View layout = view.findViewById(R.id.fragment_layout);
                if (layout != null && layout.getId() > 0) {
                    NoDataFragment fragment = NoDataFragment.newInstance(
                            primaryTipResId, drawableResId);
                    fragment.setClickListener(getLoadListener());
                    getChildFragmentManager().beginTransaction()
                            .replace(layout.getId(), fragment, STATUS_TAG)
                            .commitAllowingStateLoss();
                } else {
                    Logger2.error(this, "devuser, had not set layout id ");
                }
            }
        }
    }

    protected boolean showOptionsMenu() {
        return true;
    }

    public void showPageError(int errorCode) {
        showPageError(getView(), errorCode);
    }

    /**
     * Targets more_layout, not fragment_layout. Its parent must be a StatusLayout, or the cast
     * throws ClassCastException.
     */
    public void showPageError(View view, int errorCode) {
        if (checkActivityValid()) {
            if (view == null) {
                Logger2.error(this, "devuser, showReload view is NULL");
            } else {
                View layout = view.findViewById(R.id.more_layout);
                if (layout == null) {
                    Logger2.error(this, "devuser, showReload more is NULL");
                } else {
                    StatusLayout status = (StatusLayout) layout.getParent();
                    status.showErrorState(errorCode, getLoadMoreListener());
                }
            }
        }
    }

    /**
     * Same lookup as showPageError, but switches the StatusLayout to its loading state.
     */
    public void showPageLoading() {
        if (checkActivityValid()) {
            if (getView() == null) {
                Logger2.error(this, "devuser, showReload view is NULL");
            } else {
                View layout = getView().findViewById(R.id.more_layout);
                if (layout == null) {
                    Logger2.error(this, "devuser, showReload more is NULL");
                } else {
                    StatusLayout status = (StatusLayout) layout.getParent();
                    status.showLoadingState();
                }
            }
        }
    }

    /**
     * Does nothing before onCreateView has created the dialog helper.
     */
    public void showProgressBar() {
        if (null != timeOutProgressDialog) {
            timeOutProgressDialog.showDialog();
        }
    }

    public void showReload() {
        showReload(0, 0);
    }

    public void showReload(int primaryTipResId, int drawableResId) {
        showReload(getView(), primaryTipResId, drawableResId);
    }

    /**
     * Shows a ReloadFragment in fragment_layout, with the reload listener attached.
     */
    public void showReload(View view, int primaryTipResId, int drawableResId) {
        if (checkActivityValid()) {
            if (view == null) {
                Logger2.error(this, "devuser, showReload view is NULL");
            } else {
                View layout = view.findViewById(R.id.fragment_layout);
                if (layout != null && layout.getId() > 0) {
                    ReloadFragment fragment = ReloadFragment.newInstance(
                            primaryTipResId, drawableResId);
                    fragment.setClickListener(getLoadListener());
                    getChildFragmentManager().beginTransaction()
                            .replace(layout.getId(), fragment, STATUS_TAG)
                            .commitAllowingStateLoss();
                } else {
                    Logger2.error(this, "devuser, had not set layout id ");
                }
            }
        }
    }

    public void showSongBooksDialog(PlaySong song, AddSongsCallback callback) {
        getBaseActivity().showSongBooksDialog(song, callback);
    }

    protected void showSongBooksDialog(List<PlaySong> songs,
                                       AddSongsCallback addSongsCallback) {
        getBaseActivity().showSongBooksDialog(songs, addSongsCallback);
    }

    /**
     * A nested fragment sends the request through its parent after getFragmentInParent records its
     * index. The result then arrives at the parent, whose onActivityResult passes it down to this
     * fragment.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Fragment fragment = getFragmentInParent();
        if (fragment == null) {
            super.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public void toast(int resID) {
        toast(resID, 0);
    }

    /**
     * Skipped when the fragment is detached and getActivity() returns null. A duration of 0 is
     * passed unchanged to ToastUtil.
     */
    public void toast(int resID, int duration) {
        Activity activity = getActivity();
        if (activity != null) {
            ToastUtil.show(activity, activity.getString(resID), duration);
        }
    }

    public void toast(String text) {
        toast(text, 0);
    }

    /**
     * Unlike the resource-id version, this passes getActivity() straight through without a null
     * check.
     */
    public void toast(String text, int duration) {
        ToastUtil.show(getActivity(), text, duration);
    }

    public void toastTimeout() {
        toast(R.string.error_connect_timeout);
    }

    public void toastTraffic() {
        toast(R.string.error_traffic_forbidden);
    }

    /**
     * Unbinds only while DownloadServiceManager.service is non-null.
     */
    public void unRegisterDownload() {
        if (DownloadServiceManager.service != null)
            DownloadServiceManager.unbindService(downloadToken);
    }

    @Override
    public void wifiChange2MobileData() {
    }
}
