package com.yy.ent.whistle.mobile.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.FilterDataLoaderCallbackAdapter;
import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomPlayBarViewManager;
import com.yy.ent.whistle.mobile.ui.common.app.SwipeBackActivity;
import com.yy.ent.whistle.mobile.ui.common.business.AddSongsCallback;
import com.yy.ent.whistle.mobile.ui.common.business.AddSongsHelper;
import com.yy.ent.whistle.mobile.ui.common.listener.DialogActions;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.utils.FragmentStack;
import com.yy.ent.whistle.mobile.widget.dialog.BottomActionDialog;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

import java.util.List;

/**
 * Base of every activity. onCreate gives the activity the container layout (activity_container:
 * the fragment container and the bottom play bar's place); an activity that sets its own content
 * calls onOverrideCreate and setOverrideContentView instead. Fragments are attached into the
 * container from the intent's extras (attachFragment) or pushed on the back stack (navigateTo).
 */
public class BaseActivity extends SwipeBackActivity {

    private DialogHelper dialogManager;

    private Handler handler;

    private DownloadForbidReceiver forbidReceiver;

    /**
     * True between onResume and onPause.
     */
    private boolean topActivity;

    /**
     * Whether the loader holds a delivered result.
     */
    public static boolean haveDataInLoader(Loader loader) {
        return loader instanceof BaseAsyncLoader && !loader.isReset()
                && ((BaseAsyncLoader) loader).haveData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onOverrideCreate(savedInstanceState);
        setOverrideContentView(R.layout.activity_container);
    }

    /**
     * Creates the activity without a content view; the caller sets its own with
     * setOverrideContentView.
     */
    protected void onOverrideCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        dialogManager = new DialogHelper(this);
        if (shouldConfigStatusBar()) {
            configStatusBar();
        }
        forbidReceiver = new DownloadForbidReceiver(this);
        DownloadServiceManager.registerForbidReceiver(this, forbidReceiver);
    }

    protected void setOverrideContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        topActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        topActivity = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (forbidReceiver != null) {
            DownloadServiceManager.unregisterForbidReceiver(this, forbidReceiver);
        }
        if (dialogManager != null) {
            dialogManager.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Colours the status bar like the title bar.
     */
    protected void configStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.titlebar_bg_color));
        }
    }

    protected boolean shouldConfigStatusBar() {
        return true;
    }

    /**
     * The id of the view that holds the activity's fragments.
     */
    public int getContainerResId() {
        return R.id.container;
    }

    /**
     * Puts the named fragment, with the intent's extras as its arguments, into the container in
     * place of the one there.
     */
    protected void attachFragment(String className) {
        Fragment fragment = Fragment.instantiate(this, className, getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(getContainerResId(), fragment, className)
                .commitAllowingStateLoss();
    }

    /**
     * Shows the named fragment over the current one and pushes it on the back stack under its
     * class name; back returns to the one beneath.
     */
    public void navigateTo(String className, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = Fragment.instantiate(this, className, args);
        Fragment top = getTopFragment();
        android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(getContainerResId(), fragment, className)
                .addToBackStack(className)
                .commitAllowingStateLoss();
        FragmentStack.push(className, fragment);
    }

    /**
     * Pops the fragment pushed under tag, with the ones above it. Does nothing when it is not on
     * the back stack.
     */
    public void popFragment(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                if (FragmentStack.popToTag(tag) != null) {
                    FragmentStack.pop();
                }
                return;
            }
        }
    }

    /**
     * The fragment on top of the container, or null.
     */
    public Fragment getTopFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerResId());
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentStack.pop();
        }
        super.onBackPressed();
    }

    /**
     * Restarts the loader with the given id on this activity; without force only when it has no
     * data yet.
     */
    public <D> void restartLoader(boolean force, int loaderId, Bundle bundle, LoaderCallback<D> callback) {
        Loader loader = getSupportLoaderManager().getLoader(loaderId);
        if (force || !haveDataInLoader(loader)) {
            getSupportLoaderManager().restartLoader(loaderId, bundle,
                    new FilterDataLoaderCallbackAdapter(callback, getSupportLoaderManager()));
        }
    }

    /**
     * Shows or hides the bottom play bar; activities that have one override this.
     */
    public void updateBottomBar(boolean isShow) {
    }

    /**
     * The activity's bottom play bar, or null when it has none.
     */
    public BottomPlayBarViewManager getBottomPlayBarViewManager() {
        return null;
    }

    /**
     * Asks a logged-out user to register or log in.
     */
    public void showLoginDialog() {
        if (!isFinishing()) {
            new BottomActionDialog(this, new DialogActions(this)).show();
        }
    }

    public void showSongBooksDialog(PlaySong song, AddSongsCallback callback) {
        new AddSongsHelper(this).addSong(song);
    }

    public void showSongBooksDialog(List<PlaySong> songs, AddSongsCallback callback) {
        new AddSongsHelper(this).addSongs(songs);
    }

    public DialogHelper getDialogManager() {
        return dialogManager;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isTopActivity() {
        return topActivity;
    }

    public void toast(int resId) {
        ToastUtil.show(this, resId);
    }

    public void toast(String text) {
        ToastUtil.show(this, text, 0);
    }
}
