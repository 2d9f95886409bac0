/*
 * Bottom input bar made of an EditText capped at maxLength characters and a send button, whose
 * text, key and click listeners are each constructed with this bar. replyTarget holds the ID of
 * the comment being answered; setReplyTarget sets it and clearInput empties it and restores the
 * default hint. showSending and showSendReady switch the button between a disabled sending label
 * and the normal enabled label.
 */
package com.yy.android.yymusic.commentsdk.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.yy.android.yymusic.commentsdk.R;
import com.yy.android.bass.util.InputMethodUtils;

/**
 * 底部简单的评论框UI,暴露对外的接口 {@link CommentBarCallback} 用来处理回调接口。
 *
 */
public class QuickCommentBar extends LinearLayout {

    private TextWatcher textWatcher = new InputTextWatcher(this);

    Button sendButton;
    EditText inputText;

    /**
     * Set by setCommentCallback; null until then.
     */
    CommentBarCallback commentCallback;

    /**
     * Empty means a top-level comment rather than a reply.
     */
    String replyTarget = "";

    /**
     * Applied once in initViews, so changing it later does not alter the input filter.
     */
    int maxLength;

    public QuickCommentBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // maxLength is read before initViews because the filter built there uses it; the attribute
        // defaults to 140.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuickCommentBar,
                                                            defStyle, 0);

        maxLength = a.getInt(R.styleable.QuickCommentBar_maxTextCount, 140);
        a.recycle();
        initViews(context);
    }

    public QuickCommentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attributes the limit falls back to 140.
     */
    public QuickCommentBar(Context context) {
        super(context);
        maxLength = 140;
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.quick_comment_bar, this, true);

        sendButton = (Button) findViewById(R.id.comment_send_btn);
        inputText = (EditText) findViewById(R.id.comment_input_text);

        inputText.addTextChangedListener(textWatcher);

        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        InputFilter[] filters = new InputFilter[]{lengthFilter};
        // setFilters replaces any filters set in the layout, so this length limit is the only one.
        inputText.setFilters(filters);

        inputText.setOnKeyListener(new InputKeyListener(this));

        sendButton.setOnClickListener(new SendClickListener(this));
    }

    public void setCommentCallback(CommentBarCallback callback) {
        this.commentCallback = callback;
    }


    public final void showSending() {
        sendButton.setText(R.string.comment_bar_btn_sending);
        sendButton.setEnabled(false);
    }


    /**
     * Restores the empty reply target and default hint along with the text.
     */
    public final void clearInput(Activity activity) {
        inputText.setText("");
        replyTarget = "";
        inputText.setHint(R.string.comment_hint_text);
        hideKeyboard(activity);
    }

    public final void setReplyTarget(Activity activity, String replyId, String nickName) {
        this.replyTarget = replyId;
        // For a nickname "Ann" the hint becomes the reply prefix followed by @Ann; the keyboard is
        // requested with a delay argument of 300.
        inputText.setHint(String.format("回复@%s：", nickName));

        inputText.requestFocus();
        InputMethodUtils.showSoftInput(activity, inputText, 300L);
    }

    public final void showSendReady() {
        sendButton.setText(R.string.comment_bar_btn_text);
        sendButton.setEnabled(true);
    }

    public final void hideKeyboard(Activity activity) {
        InputMethodUtils.hideSoftInput(activity, inputText);
    }
}
