/*
 * Shows songs the download service is still handling and lets the user cancel them or watch their
 * progress. onStart hands the fragment over as the service connection and registers a local
 * broadcast receiver. onServiceConnected installs a progress listener and fills the list.
 * fetchDataFromService merges the service's downloading queue, paused list and failed list, in
 * that order. initData rebuilds the adapter as one category row followed by one row per song.
 * Change broadcasts refetch the whole list, while progress callbacks update a visible row's bar
 * directly, and onStop undoes the registrations.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;

import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.ui.download.SongDownloadStatus;
import com.yy.ent.whistle.mobile.ui.mine.adapter.DownloadSongItem;
import com.yy.ent.whistle.mobile.ui.mine.adapter.DownloadingMusicCategoryItem;
import com.yy.ent.whistle.mobile.ui.mine.adapter.DownloadingMusicCategoryItem.DownloadBtnState;
import com.yy.ent.whistle.mobile.ui.mine.adapter.DownloadingSongAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.DownloadingSongHolder;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class DownloadingMusicFragment extends BottomBarListViewFragment implements ServiceConnection {

    // ---------------------------------------------------------------------------
    // Fields

    private List<DownloadSongInfo> songBaseInfos;
    /**
     * Created anew on each onStart and unregistered in onStop.
     */
    private BroadcastReceiver receiver;
    private DownloadingListAdapter adapter;

    private PullToRefreshListView listView;


    // ---------------------------------------------------------------------------
    // Controller

    final void cancelAllSongs() {
        if (DownloadServiceManager.service != null) {
            DownloadServiceManager.service.cancelAll();
        }
        // The adapter is cleared even when no service is bound, so the list empties at once.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }


    final void cancelDownload(SongVo songVo) {
        // Only shows a confirm dialog; the cancelling is left to CancelConfirmListener, which gets
        // this fragment and the song.
        new DialogHelper(getActivity())
                .showConfirmDialog(getString(R.string.cancel_download),
                        getString(R.string.cancel),
                        getString(R.string.cancel_download_confirm),
                        false, new CancelConfirmListener(this, songVo));
    }

    final void cancelSingleSong(SongVo song) {
        // Does nothing when the service is not bound, and the list is not refreshed here.
        if (DownloadServiceManager.service != null) {
            DownloadServiceManager.service.cancelTask(SongInfoConverter.toSongInfo(song));
        }

    }

    // ---------------------------------------------------------------------------
    // Loaders


    final void fetchDataFromService() {
        // The service's lists are read without checking the service itself, so callers check
        // DownloadServiceManager.service first. A null or empty list is skipped: two downloading
        // songs and one failed song give three rows in that order.
        List<DownloadSongInfo> songs = new ArrayList<>();
        //from downloading queue
        if (DownloadServiceManager.service.downloadingQueue != null &&
                DownloadServiceManager.service.downloadingQueue.size() > 0) {
            songs.addAll(DownloadServiceManager.service.downloadingQueue);

        }
        //from pause list
        if (DownloadServiceManager.service.pausedList != null && DownloadServiceManager.service.pausedList.size() > 0) {
            songs.addAll(DownloadServiceManager.service.pausedList);

        }
        //from failed list
        if (DownloadServiceManager.service.failedList != null && DownloadServiceManager.service.failedList.size() > 0) {
            songs.addAll(DownloadServiceManager.service.failedList);

        }
        initData(songs);
    }


    private void initData(List<DownloadSongInfo> songInfos) {
        adapter.clearItems();
        // Null or empty input leaves the adapter cleared, with no category row.
        if (songInfos != null && songInfos.size() > 0) {
            DownloadingMusicCategoryItem item = new DownloadingMusicCategoryItem(getActivity(), songInfos.size());
            // The category button shows DOWNLOADING only while a bound service reports its state
            // active, and PAUSED otherwise.
            if (DownloadServiceManager.service != null && DownloadServiceManager.service.state.active) {
                item.setState(DownloadBtnState.DOWNLOADING);
            } else {
                item.setState(DownloadBtnState.PAUSED);
            }
            item.setListener(new DownloadingControlListener(this));
            adapter.addItem(item);

            songBaseInfos = songInfos;
            int size = songBaseInfos.size();
            for (int i = 0; i < size; i++) {
                DownloadSongInfo info = songBaseInfos.get(i);
                // Each row starts with the downloading status, whichever list it came from,
                // together with the song's stored progress.
                final DownloadSongItem downloadSong =
                        new DownloadSongItem(new SongDownloadStatus(info.toSongVo(),
                                SongDownloadStatus.DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING),
                                info.getProgress());
                DownloadingSongAdapter songAdapter = new DownloadingSongAdapter(getActivity(), downloadSong);
                songAdapter.setListener(new SongCancelListener(this));
                adapter.addItem(songAdapter);
            }
        }
        // Runs on both paths, so an emptied list also redraws.
        adapter.notifyDataSetChanged();
    }


    // ---------------------------------------------------------------------------
    // Method

    final void updateListItemProgress(int songPos, int percent) {
        int firstVisiblePosition = listView.getRefreshableView().getFirstVisiblePosition();
        int lastVisiblePosition = listView.getRefreshableView().getLastVisiblePosition();

        // Positions outside the visible range are ignored.
        if (songPos >= firstVisiblePosition && songPos <= lastVisiblePosition) {
            // The child index is songPos minus the first visible position plus one, so songPos 1
            // with first visible 0 gives child 2. Nothing changes unless that view's tag is a
            // DownloadingSongHolder.
            View convertView = listView.getRefreshableView().getChildAt(songPos - firstVisiblePosition + 1);
            if (convertView != null && convertView.getTag() instanceof DownloadingSongHolder) {
                DownloadingSongHolder holder = (DownloadingSongHolder) convertView.getTag();
                holder.progressBar.setProgress(percent);
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Init

    @Override
    protected void findViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
    }

    @Override
    protected void initView() {
        adapter = new DownloadingListAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_downloading;
    }

    @Override
    public ListView onGetListView() {
        return listView.getRefreshableView();
    }


    // ---------------------------------------------------------------------------
    // Callbacks

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder argument is unused; the shared static service is read instead, so it is
        // checked for null here.
        if (DownloadServiceManager.service != null) {
            DownloadServiceManager.service.addDownloadListener(new DownloadingProgressListener(this));
            fetchDataFromService();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onStart() {
        super.onStart();

        // This fragment, itself a ServiceConnection, is handed over here and released again by
        // unRegisterDownload in onStop.
        registerDownload(this);

        IntentFilter mFilter = new IntentFilter();
        // DownloadingReceiver handles only this action; the 3G action registered next is ignored
        // there.
        mFilter.addAction("android.intent.action.download.changed");
        mFilter.addAction("android.intent.action.download.network_changed_3g");

        receiver = new DownloadingReceiver(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, mFilter);
    }


    @Override
    public void onStop() {
        super.onStop();
        // The service keeps one listener; it is dropped here and set again on the next connect.
        if (DownloadServiceManager.service != null) {
            DownloadServiceManager.service.addDownloadListener(null);
        }
        unRegisterDownload();

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }
}
