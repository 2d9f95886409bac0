/*
 * Lets the user edit their nick. The current name arrives in the name argument, and the field is
 * capped at 16 characters. The save button is enabled only while the field is not empty. saveNick
 * hides the keyboard and sends the text through loader 0 under the key nick. The keyboard is shown
 * on resume after a 600 ms delay and hidden on pause.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.widget.textview.EasyClearEditText;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

/**
 * 修改昵称
 */
public class AccountNameEditFragment extends BaseFragment {
    /**
     * initParams reads the literal "name", which must stay equal to this key.
     */
    public static final String USERNAME_KEY = "name";
    public static final String USER_ID_KEY = "userId";
    private ErdActionBar customActionBar;
    private NickLengthWatcher inputTextWatcher;
    private String name;
    private EasyClearEditText nameText;
    private View progress;
    private NickUpdateCallback updateLoaderCallback;

    final void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    final void onPrepareRightBar() {
        // Example: an empty field gives length 0 and disables save, while one character enables
        // it. Needs customActionBar, so the action bar must exist before onResume calls this.
        boolean isEnable = nameText.getText().length() > 0;
        customActionBar.setRightEnabled(isEnable);
    }

    final void saveNick() {
        InputMethodUtils.hideSoftInput(getActivity());
        Bundle bundle = new Bundle(1);
        bundle.putString("nick", nameText.getText().toString());
        restartLoader(true, 0, bundle, updateLoaderCallback);
    }

    final void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void findViews(View root) {
        nameText = (EasyClearEditText) root.findViewById(R.id.edit_nick);
        // LengthFilter counts chars, so input beyond 16 UTF-16 units is dropped.
        nameText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        progress = root.findViewById(R.id.loading_view);
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            name = getArguments().getString("name");
        }
        this.updateLoaderCallback = new NickUpdateCallback(this, getActivity());
        this.inputTextWatcher = new NickLengthWatcher(this);
    }

    @Override
    protected void initView() {
        // Without a name argument the field starts empty, so save stays disabled.
        if (name != null) {
            nameText.setText(name);
        }
        nameText.requestFocus();
        nameText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
        nameText.addTextChangedListener(inputTextWatcher);
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        this.customActionBar = new ErdActionBar(getActivity());
        // Save starts disabled until onPrepareRightBar checks the text.
        customActionBar.setRightEnabled(false);
        customActionBar.showTitleAndRight(R.string.title_nick_name, R.string.save_btn);
        customActionBar.setActionListener(new NickEditListener(this));
        return customActionBar;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_nick_name;
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        onPrepareRightBar();
        InputMethodUtils.showSoftInput(getActivity(), nameText, 600L);
    }
}
