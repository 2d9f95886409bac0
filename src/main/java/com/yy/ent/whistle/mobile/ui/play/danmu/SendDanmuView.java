/*
 * Provides the danmu input bar: an edit text, a send button, and a mode button that opens a popup
 * of four display modes. The chosen mode is kept in a DanmuState and saved to CommonPrefs under
 * "danmu_mode_key", which initView reads back. The mode drives both the mode icon and the input
 * length limit. Popup rows send their clicks back into onClick, which updates the state,
 * preferences, filters and icon. The send button hands trimmed, non-empty text and the mode to the
 * DanmuSendListener, and getState and setViewState let a host save and restore mode and text.
 */
package com.yy.ent.whistle.mobile.ui.play.danmu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.android.bass.util.StringUtils2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.widget.popup.DanmuModePopup;
import com.yy.android.bass.widget.textview.EditTextBackEvent;
import com.yy.android.bass.widget.textview.EditTextBackListener;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SendDanmuView extends FrameLayout implements View.OnClickListener {

    /**
     * Maps each of the four danmu types to its icon; SparseIntArray.get returns 0 for a type not
     * stored here.
     */
    private static final SparseIntArray modeIcons;

    /**
     * Maps popup row view ids to danmu types, so a row click or a row's styling can find its mode
     * from its id alone.
     */
    private static final SparseIntArray modeIds;

    static {
        modeIcons = new SparseIntArray(4);
        modeIcons.put(BaseDanmaku.TYPE_SCROLL_RL, R.drawable.ic_danmu_rtl);
        modeIcons.put(BaseDanmaku.TYPE_SCROLL_LR, R.drawable.ic_danmu_ltr);
        modeIcons.put(BaseDanmaku.TYPE_FIX_TOP, R.drawable.ic_danmu_ctt);
        modeIcons.put(BaseDanmaku.TYPE_FIX_BOTTOM, R.drawable.ic_danmu_ctb);

        modeIds = new SparseIntArray(4);
        modeIds.put(R.id.danmu_rtl, BaseDanmaku.TYPE_SCROLL_RL);
        modeIds.put(R.id.danmu_ltr, BaseDanmaku.TYPE_SCROLL_LR);
        modeIds.put(R.id.danmu_ctt, BaseDanmaku.TYPE_FIX_TOP);
        modeIds.put(R.id.danmu_ctb, BaseDanmaku.TYPE_FIX_BOTTOM);
    }

    private View backgroundView;

    /**
     * When false, the mode button only notifies popModeClickListener and opens no popup.
     */
    private boolean canPopModeSelect = true;

    private Button sendButton;

    private ImageButton modeButton;

    private EditTextBackEvent editText;

    private DanmuSendListener sendCallback;

    /**
     * Holds the current mode, and holds the text only as of the last getState, setInputText or
     * setViewState call; getState returns this same instance.
     */
    private DanmuState state;

    /**
     * Attached only while the mode is TYPE_SCROLL_RL; see applyModeLimit.
     */
    private DanmuTextWatcher textWatcher = new DanmuTextWatcher(this);

    public SendDanmuView(Context context) {
        super(context);
        initView();
    }

    public SendDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SendDanmuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void updateModeIcon(int mode) {
        modeButton.setImageResource(modeIcons.get(mode));
    }

    /**
     * Styles a popup row with its mode icon on the left and the selected marker on the right, and
     * shows the marker only for the current mode. The marker is mutated so that changing its alpha
     * does not affect other drawables sharing its state. Alpha 0 hides it while keeping its
     * bounds, so every row keeps the same text position.
     */
    private void applyModeStyle(TextView textView) {
        int mode = modeIds.get(textView.getId());
        boolean isCurrent = (state.mode == mode);
        int drawableId = modeIcons.get(mode);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_danmu_select_selected)
                .mutate();
        if (!isCurrent)
            drawable.setAlpha(0);
        textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableId),
                null, drawable, null);
    }

    private void initView() {

        // The findViewById lookups below depend on this layout being inflated into the view first.
        inflate(getContext(), R.layout.view_send_danmu, this);

        backgroundView = findViewById(R.id.background);
        // The background starts hidden; hosts show it through setBackgroundVisibility.
        backgroundView.setVisibility(View.INVISIBLE);

        sendButton = (Button) findViewById(R.id.btn_send_danmu);
        sendButton.setOnClickListener(this);

        modeButton = (ImageButton) findViewById(R.id.btn_change_danmu_mode);
        modeButton.setOnClickListener(this);

        editText = (EditTextBackEvent) findViewById(R.id.edittext_send_danmu);
        editText.setOnClickListener(this);

        state = new DanmuState();
        // Restores the last chosen mode, defaulting to BaseDanmaku.TYPE_FIX_BOTTOM, and the icon follows it.
        state.mode = CommonPrefs.getInstance(getContext()).getIntOr(
                "danmu_mode_key", BaseDanmaku.TYPE_FIX_BOTTOM);
        updateModeIcon(state.mode);
        // Runs after the mode is read so that the length limit matches the restored mode.
        applyModeLimit();
    }

    /**
     * Sets the input limit for the current mode: 32 characters plus the text watcher for
     * TYPE_SCROLL_RL, and otherwise effectively no limit and no watcher. The watcher is removed
     * first so that repeated calls never register it twice. Text already in the field is left as
     * it is.
     */
    private void applyModeLimit() {
        editText.removeTextChangedListener(textWatcher);
        if (state.mode == BaseDanmaku.TYPE_SCROLL_RL) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
            editText.addTextChangedListener(textWatcher);
        } else {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
        }
    }

    private DanmuModePopup modePopup;

    private View modeActionParent;

    private View.OnClickListener popModeClickListener;

    public final void dismissModePopup() {
        if (modePopup != null && modePopup.isShowing()) {
            modePopup.dismiss();
        }
    }

    public final void hideKeyboard(Activity activity) {
        InputMethodUtils.hideSoftInput(activity, editText);
    }

    /**
     * Copies the edit text's current text into the state before returning it, so the caller gets
     * text and mode together, for example to pass to setViewState later.
     */
    public final DanmuState getState() {
        if (editText != null) {
            state.text = editText.getText().toString();
        }
        return state;
    }

    public final void showKeyboard(Activity activity) {
        InputMethodUtils.showSoftInput(activity, editText);
    }

    // implements OnClickListener

    @Override
    public void onClick(View view) {
        // Handles three kinds of click: a popup mode row, the send button and the mode button. A
        // click on the edit text matches none of them and does nothing here.
        if (view.getId() == R.id.danmu_ctb || view.getId() == R.id.danmu_ctt
                || view.getId() == R.id.danmu_ltr || view.getId() == R.id.danmu_rtl) {
            state.mode = modeIds.get(view.getId());
            // Saved so that the next view created reads this mode back in initView.
            CommonPrefs.getInstance(getContext()).putInt("danmu_mode_key",
                    state.mode);

            dismissModePopup();

            // setting the max length
            EditText et = editText;
            // Only mode BaseDanmaku.TYPE_SCROLL_RL is capped, at 32 characters.
            if (state.mode == BaseDanmaku.TYPE_SCROLL_RL) {
                et.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(32)
                        });

                // Removing the watcher before adding it keeps a single registration when this mode
                // is picked again.
                et.removeTextChangedListener(textWatcher);
                et.addTextChangedListener(textWatcher);
                // Length filters only act on new edits, so text already longer than the cap is
                // trimmed here. For example, 40 characters lead to delete(32, 40), which keeps the
                // first 32.
                if (et.getEditableText() != null && et.getEditableText().length() > 32) {
                    et.getEditableText().delete(32, et.getEditableText().length());
                }
            } else {
                et.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(Integer.MAX_VALUE)
                        });
                et.removeTextChangedListener(textWatcher);
            }

            updateModeIcon(state.mode);
        } else if (view.getId() == R.id.btn_send_danmu) {
            if (sendCallback != null) {
                // The text is trimmed, so input made only of whitespace counts as empty and is not
                // sent; the edit text is not cleared here.
                String text = editText.getText().toString().trim();
                if (StringUtils2.isEmpty((CharSequence)text))
                    return;
                sendCallback.send(this, text, state.mode);
            }
        } else if (view.getId() == R.id.btn_change_danmu_mode) {
            // The external listener hears every mode button click, even when the popup is
            // disabled.
            if (popModeClickListener != null)
                popModeClickListener.onClick(view);

            if (canPopModeSelect) {
                // A fresh popup layout is built on each click, and each row is wired back to this
                // onClick, which then takes the first branch. The row styles reflect state.mode at
                // the time of building, and modePopup is replaced by the new popup.
                View viewRoot = inflate(getContext(), R.layout.view_danmu_mode_popup, null);

                TextView tv = (TextView) viewRoot.findViewById(R.id.danmu_rtl);
                tv.setOnClickListener(this);
                applyModeStyle(tv);

                tv = (TextView) viewRoot.findViewById(R.id.danmu_ctt);
                tv.setOnClickListener(this);
                applyModeStyle(tv);

                tv = (TextView) viewRoot.findViewById(R.id.danmu_ltr);
                tv.setOnClickListener(this);
                applyModeStyle(tv);

                tv = (TextView) viewRoot.findViewById(R.id.danmu_ctb);
                tv.setOnClickListener(this);
                applyModeStyle(tv);

                // The popup is built from modeButton and the row layout, then shown with
                // modeActionParent, which stays null until setModeActionParent is called.
                modePopup = new DanmuModePopup(modeButton, viewRoot);
                modePopup.prepare();
                modePopup.show(modeActionParent);
            }
        }
    }

    public void setBackgroundVisibility(int visibility) {
        backgroundView.setVisibility(visibility);
    }

    public void setCanPopModeSelect(boolean canSelect) {
        canPopModeSelect = canSelect;
    }

    public void setEditTextOnTouchListener(OnTouchListener touchListener){
        if(editText != null)
            editText.setOnTouchListener(touchListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // View.setEnabled does not pass down to children, so the three controls below are set
        // explicitly.
        super.setEnabled(enabled);
        modeButton.setEnabled(enabled);
        editText.setEnabled(enabled);
        sendButton.setEnabled(enabled);
    }

    /**
     * Sets the text and mirrors it into the state; the cursor moves to the end unless the text is
     * null or empty.
     */
    public void setInputText(String text) {
        if (editText != null) {
            editText.setText(text);
            state.text = text;
            if (!StringUtils2.isEmpty(text)) {
                editText.setSelection(text.length());
            }
        }
    }

    public void setModeActionParent(View parent) {
        modeActionParent = parent;
    }

    public void setOnEditTextImeBackListener(
            EditTextBackListener backListener) {
        if(editText != null)
            editText.setOnEditTextImeBackListener(backListener);
    }

    public void setPopModeClickListener(View.OnClickListener listener) {
        popModeClickListener = listener;
    }

    public void setSendCallback(DanmuSendListener sendCallback) {
        this.sendCallback = sendCallback;
    }

    /**
     * Restores a state saved by getState by copying its fields into this view's own state, and
     * ignores null. The mode limit is applied before the text is set, so the filter and watcher
     * for the restored mode are already in place.
     */
    public void setViewState(DanmuState viewState) {
        if (viewState != null) {
            state.mode = viewState.mode;
            state.text = viewState.text;
            applyModeLimit();
            setInputText(state.text);
            updateModeIcon(state.mode);
        }
    }

}
