/*
 * Edits the name of a song book. The existing name arrives in the arguments under NAME_KEY and the
 * song book id under ID_KEY. The right (save) action in the custom action bar is enabled only
 * while the field holds text. On save, doActionAfterSelected restarts loader 0 with
 * songBookNameCallback when an id is present. Without an id, it hands the name to the summary
 * screen through CacheNotifier and closes.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.widget.textview.EasyClearEditText;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.framework.cache.CacheNotifier;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.songbook.SbkSummaryFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

/**
 * 
 * 功能说明：歌单输入名称类<br>
 * 
 */
public class SongBookNameFragment extends BaseFragment {
    
    /**
     * Also used as a key of the loader bundle built in updateName, as is NAME_KEY.
     */
    final public static String ID_KEY = "songBookId";
    
    final public static String NAME_KEY = "songBookName";

    private SongBookNameUpdateCallbacks songBookNameCallback = new SongBookNameUpdateCallbacks(this, (byte) 0);

    private String songBookId;

    private String songBookName;

    EasyClearEditText nameText;

    private ProgressBar progressBar;

    private ErdActionBar customActionBar;

    private SongBookNameWatcher textWatcher;

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected void findViews(final View rootView) {
        nameText = (EasyClearEditText)rootView.findViewById(R.id.songbook_name);
        progressBar = (ProgressBar)rootView.findViewById(R.id.sbk_loading);
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            songBookId = getArguments().getString(ID_KEY);
            songBookName = getArguments().getString(NAME_KEY);
            // Relies on nameText having been found already. A missing name leaves the field empty,
            // and the cursor is placed after the last character so typing appends.
            if (songBookName != null) {
                nameText.setText(songBookName);
                nameText.setSelection(songBookName.length());
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Input past 40 characters is cut off, so the name can never be longer than that.
        InputFilter[] filter = { new InputFilter.LengthFilter(40) };
        textWatcher = new SongBookNameWatcher(this);
        nameText.setFilters(filter);
        nameText.addTextChangedListener(textWatcher);
        nameText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_songbook_name;
    }
    
    @Override
    protected boolean isSwipeEnable() {
        return true;
    }
    
    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        // Starts disabled; onPrepareActionBar re-enables it once the field has text.
        customActionBar.setRightEnabled(false);
        customActionBar.showTitleAndRight(R.string.title_activity_songbook_name,
            R.string.txt_save);
        customActionBar.setActionListener(new SongBookNameKeyboardListener(this));
        return customActionBar;
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checks the button on each resume, since the field may already hold the name set in
        // initParams.
        onPrepareActionBar();
        
        nameText.requestFocus();
        // The keyboard is shown after a 600 ms delay, once focus is on the field.
        InputMethodUtils.showSoftInput(getActivity(), nameText, 600L);
        // Paired with the unregister in onPause, so events reach this fragment only while it is
        // resumed.
        EventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }

    final void onPrepareActionBar() {
        boolean isEnabled = !TextChecker.isEmpty(nameText.getText().toString());
        customActionBar.setRightEnabled(isEnabled);
    }

    private void updateName(final String name) {
        // An empty name only shows a toast and starts no loader.
        if (StringUtils2.isEmpty((CharSequence) name)) {
            Toast.makeText(getActivity(), "请输入歌单名称", Toast.LENGTH_LONG).show();
        } else {
            // Sized for its two entries, the id and the new name.
            Bundle param = new Bundle(2);
            param.putString(ID_KEY, songBookId);
            param.putString(NAME_KEY, name);
            restartLoader(true, 0, param, songBookNameCallback);
        }
    }

    private void backSbkDetails(final String name) {
        SongBookInfo input = new SongBookInfo();
        input.setSongBookName(name);
        // The SongBookInfo carries only the name. Listeners registered under the summary
        // fragment's class name plus "tags" receive it before this screen closes.
        CacheNotifier.getInstance().notifyListeners(SbkSummaryFragment.class.getName() + "tags",
            input);
        goBack();
    }

    final void doActionAfterSelected(final String name) {
        // The empty-name check in updateName applies only when an id is present; without an id,
        // the name goes back to the summary screen as typed.
        if (songBookId == null) {
            backSbkDetails(name);
        } else {
            updateName(name);
        }
    }

}
