/*
 * Host activity that picks one song-list or song-management fragment from the fragment_type intent
 * extra and adds it to the container. A missing intent, a missing extra or an unknown value all
 * fall back to the local-songs management fragment. Each chosen fragment receives the intent's
 * extras as its arguments, so callers pass the song list and other parameters through the same
 * intent. On recreation nothing is added, and the fragment manager restores the fragment it
 * already holds.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.mine.RecentlySongsListFragment;
import com.yy.ent.whistle.mobile.ui.mine.SongBookSongsListFragment;
import com.yy.ent.whistle.mobile.ui.mine.download.DownloadSongsListFragment;

public class SongsManageActivity
        extends BaseActivity {

    /**
     * Intent extra key read in onCreate to choose which fragment to show.
     */
    public static final String FRAGMENT_TYPE_KEY = "fragment_type";

    /**
     * These type values map one-to-one to the cases in onCreate; a new screen needs both a
     * constant and a case.
     */
    public static final int FRAGMENT_TYPE_LOCAL_MANAGE = 0;
    public static final int FRAGMENT_TYPE_SBK_LIST = 1;
    public static final int FRAGMENT_TYPE_FAVOR_SONGS_MANAGE = 2;
    public static final int FRAGMENT_TYPE_DOWNLOADED_LIST = 3;
    public static final int FRAGMENT_TYPE_DOWNLOADED_MANAGE = 4;
    public static final int FRAGMENT_TYPE_RECENTLY_LIST = 5;
    public static final int FRAGMENT_TYPE_RECENTLY_MANAGE = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_sbk);

        // Skipped on recreation so the restored fragment is not added a second time.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Used when there is no intent, and also as getIntExtra's default when the extra is
            // absent.
            int type = FRAGMENT_TYPE_LOCAL_MANAGE;
            if (intent != null) {
                // For example, an intent with fragment_type 4 leads to
                // initDownloadedSongsManageFragment.
                type = intent.getIntExtra(
                        FRAGMENT_TYPE_KEY,
                        FRAGMENT_TYPE_LOCAL_MANAGE);
            }
            switch (type) {
            case FRAGMENT_TYPE_LOCAL_MANAGE:
                // initLocalSongsListFragment adds LocalSongsManageFragment, the management screen,
                // not a plain list.
                initLocalSongsListFragment();
                break;
            case FRAGMENT_TYPE_SBK_LIST:
                initSbkSongsListFragment();
                break;
            case FRAGMENT_TYPE_FAVOR_SONGS_MANAGE:
                initFavorSongsManageFragment();
                break;
            case FRAGMENT_TYPE_DOWNLOADED_LIST:
                initDownloadedSongsListFragment();
                break;
            case FRAGMENT_TYPE_DOWNLOADED_MANAGE:
                initDownloadedSongsManageFragment();
                break;
            case FRAGMENT_TYPE_RECENTLY_LIST:
                initRecentlySongsListFragment();
                break;
            case FRAGMENT_TYPE_RECENTLY_MANAGE:
                initRecentlySongsManageFragment();
                break;
            default:
                // Any other value, for example 7, falls back to the local-songs management screen.
                initLocalSongsListFragment();
                break;
            }
        }

    }

    private void initSbkSongsListFragment() {
        Fragment fragment = new SongBookSongsListFragment();
        // The extras may be null, which leaves the fragment without arguments;
        // SongsManageFragment.initParams skips loading in that case.
        fragment.setArguments(getIntent().getExtras());
        // The class name serves as the fragment tag, so each screen type gets its own tag in the
        // container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        R.id.container,
                        fragment,
                        SongBookSongsListFragment.class.getName())
                .commit();
    }

    private void initLocalSongsListFragment() {
        // Same pattern as the other init methods: a new instance, the intent extras as arguments,
        // and a tag equal to the class name.
        Fragment fragment = new LocalSongsManageFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        R.id.container,
                        fragment,
                        LocalSongsManageFragment.class.getName())
                .commit();
    }

    private void initFavorSongsManageFragment() {
        Fragment fragment = new FavorSongsManageFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        R.id.container,
                        fragment,
                        FavorSongsManageFragment.class.getName())
                .commit();
    }

    private void initDownloadedSongsListFragment() {
        // The plain downloaded-songs list, as opposed to the downloaded management screen added in
        // initDownloadedSongsManageFragment.
        Fragment fragment = new DownloadSongsListFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        R.id.container,
                        fragment,
                        DownloadSongsListFragment.class.getName())
                .commit();
    }

    private void initDownloadedSongsManageFragment() {
        Fragment fragment = new DownloadSongManageFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        R.id.container,
                        fragment,
                        DownloadSongManageFragment.class.getName())
                .commit();
    }

    private void initRecentlySongsListFragment() {
        // The plain recent-songs list; the recent management screen is added by
        // initRecentlySongsManageFragment.
        Fragment fragment = new RecentlySongsListFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        R.id.container,
                        fragment,
                        RecentlySongsListFragment.class.getName())
                .commit();
    }

    private void initRecentlySongsManageFragment() {
        Fragment fragment = new RecentlySongManageFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        R.id.container,
                        fragment,
                        RecentlySongManageFragment.class.getName())
                .commit();
    }
}
