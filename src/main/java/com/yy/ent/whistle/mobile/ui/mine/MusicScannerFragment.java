/*
 * Lets the user scan the device for local songs and import them. On setup it reads the default
 * shared preferences and asks MineSongStore for the songs stored by earlier scans. It keeps the
 * request id so that onGetSongsList accepts only the reply to its own request, and it keeps that
 * list for the next scan. Scan button clicks go to the current ScanState, which starts as
 * ScanStartState. scanFromMedia runs a LocalSongScanTask with the stored songs and a minimum value
 * taken from the short-audio toggle. onDestroy stops the turner animation and cancels any running
 * task.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.MineSongsListDBClient;
import com.yy.android.yymusic.core.mine.song.db.MineSongStore;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.utils.media.LocalSongScanTask;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.List;

public class MusicScannerFragment extends BaseFragment implements View.OnClickListener, MineSongsListDBClient {
    /**
     * Preference flag; when it is absent or false, isFirstScanMusic reports that no scan has been
     * completed yet.
     */
    public static final String IMPORTED_MUSIC_KEY = "import_songs";

    /**
     * Each scan-button click calls this object's handle(); initView sets it to ScanStartState.
     */
    ScanState scanState;

    private Animation rotateAnimation;

    ImageView scanTurner;
    ImageView phoneModel;
    Button scanBtn;
    TextView progressText;
    TextView songsCountText;

    /**
     * Null until scanFromMedia runs; exitScanMedia cancels it.
     */
    LocalSongScanTask scanMediaTask;
    private SharedPreferences prefs;

    View filterView;
    View importTipView;

    // 没有取到MineSongsListDBClient的回调，未拿到已经扫到的歌曲列表
    boolean isReady = false;
    View topBlank;
    View bottomBlank;
    /**
     * Stays null until the database reply arrives; it is passed unchanged to every later scan
     * task.
     */
    private List<LocalSongInfo> lastScannedSongs;
    private String requestId;

    /**
     * Stops the animation even when no task exists; the task is cancelled with interruption only
     * when one was created and is not already cancelled.
     */
    private void exitScanMedia() {
        stopAnimation();

        if (scanMediaTask != null && !scanMediaTask.isCancelled()) {
            scanMediaTask.cancel(true);
        }

    }

    private void fetchDataFromDb() {
        // 从数据库中拉去以前扫描到的歌曲
        MineSongStore mineStore = DbManager.getInstance(MineSongStore.class);
        // Keeps the id so that onGetSongsList can ignore lists delivered for other requests.
        requestId = mineStore.requestLocalSongs();
    }

    /**
     * With the toggle selected this returns 60, and when it is cleared it returns 0; scanFromMedia
     * hands the value to the scan task.
     */
    private int getFilterMinAudioInterval() {
        return isFilterShortAudio() ? 60 : 0;
    }

    /**
     * Only the first completed scan writes the flag; apply() saves it in the background without
     * blocking the caller.
     */
    final void handleCompleteFirstScanMusic() {
        if (isFirstScanMusic()) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(IMPORTED_MUSIC_KEY, true);
            editor.apply();
        }
    }

    private boolean isFilterShortAudio() {
        return filterView.isSelected();
    }

    private boolean isFirstScanMusic() {
        boolean isImported = prefs.getBoolean(IMPORTED_MUSIC_KEY, false);
        return !isImported;
    }

    private void ready() {
        isReady = true;
    }

    /**
     * Builds a new task on every call, because an AsyncTask can execute only once;
     * lastScannedSongs is still null if the database reply has not arrived yet.
     */
    final void scanFromMedia() {
        scanMediaTask = new LocalSongScanTask(getActivity(), getFilterMinAudioInterval(),
                new MusicScanListener(this), lastScannedSongs);
        scanMediaTask.execute(getActivity());
    }

    final void startAnimation() {
        scanTurner.startAnimation(rotateAnimation);

    }

    /**
     * scanTurner is null before findViews. Both the view animation and any property animator are
     * cleared.
     */
    final void stopAnimation() {
        if (scanTurner != null) {
            scanTurner.clearAnimation();
            scanTurner.animate().cancel();
        }
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        scanTurner = (ImageView) view.findViewById(R.id.scan_turner);
        phoneModel = (ImageView) view.findViewById(R.id.phone_model);
        scanBtn = (Button) view.findViewById(R.id.scan_btn);
        progressText = (TextView) view.findViewById(R.id.progress_text);
        songsCountText = (TextView) view.findViewById(R.id.song_num);
        filterView = view.findViewById(R.id.importShortMusic);
        importTipView = view.findViewById(R.id.import_tip_text);
        topBlank = view.findViewById(R.id.topBlackView);
        bottomBlank = view.findViewById(R.id.bottomBlackView);
    }

    @Override
    protected void initParams() {
        super.initParams();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // The database request starts during setup, so its reply can arrive before the user taps
        // scan.
        fetchDataFromDb();
    }

    @Override
    protected void initView() {
        super.initView();

        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scan_animation);

        scanState = new ScanStartState(this);

        scanBtn.setOnClickListener(this);
        filterView.setOnClickListener(this);

        // The filter starts selected, so a first scan uses a minimum of 60.
        filterView.setSelected(true);
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == scanBtn) {
            scanState.handle();
        } else if (v == filterView) {
            // The toggle is read only when scanFromMedia builds a task, so changing it does not
            // affect a task that is already running.
            boolean selected = !filterView.isSelected();
            filterView.setSelected(selected);
        }
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar actionBar = new ErdActionBar(getActivity());
        actionBar.showTitle(R.string.scan_music_title);
        actionBar.setActionListener(new MusicScannerBackListener(this));
        return actionBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        exitScanMedia();
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.music_scanner_frag;
    }

    @Override
    public void onGetSongsList(String identifier, List<SongBaseInfo> songsList) {

        // A null requestId means no request has been issued yet, so every reply is ignored.
        if (requestId == null || !requestId.equals(identifier)) {
            return;
        }

        // The step through the raw List lets the compiler accept the change of element type;
        // elements are not checked at this point.
        lastScannedSongs = (List<LocalSongInfo>)(List)songsList;
        ready();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment receives EventBus events only between onResume and onPause.
        EventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(this);
    }

}
