/*
 * A vertical comment input bar, inflated from a layout, with an EditText and a send button. Helper
 * listeners read and write its package fields. The text watcher toggles the button and warns at
 * the length limit, the key listener leaves reply mode, and the click listener hands the text and
 * replyId to callback. replyTo enters reply mode for one comment, and resetInput returns to
 * direct-comment mode and hides the keyboard.
 */
package com.yy.android.bass.commentsdk.ui.widget;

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

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.util.InputMethodUtils;

/**
 * 评论条
 * 
 * 
 */
public class QuickCommentBar extends LinearLayout {

	CommentSubmitListener callback;
	EditText inputText;
	Button sendButton;

	/**
	 * Id of the comment being replied to; empty means a direct comment.
	 */
	String replyId = "";

	/**
	 * Default used when no maxTextCount attribute is given; the one-argument constructor never
	 * reads attributes.
	 */
	int maxLength = 140;
	
	private TextWatcher textWatcher = new CommentTextWatcher(this);

	public QuickCommentBar(Context context) {
		super(context);
		initView(context);
	}

	public QuickCommentBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QuickCommentBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.QuickCommentBar, defStyle, 0);
		// maxLength must be read before initView, which builds the LengthFilter from it.
		maxLength = values.getInt(R.styleable.QuickCommentBar_maxTextCount, 140);
		values.recycle();
		
		initView(context);
	}
	
	private void initView(Context context) {
		this.setOrientation(LinearLayout.VERTICAL);

		LayoutInflater.from(context).inflate(R.layout.quick_comment_bar, this, true);

		sendButton = (Button) findViewById(R.id.comment_send_btn);
		inputText = (EditText) findViewById(R.id.comment_input_text);
		inputText.addTextChangedListener(textWatcher);
		inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)}); // 限制输入文本长度
		inputText.setOnKeyListener(new CommentInputKeyListener(this)); // 监听删除键

		sendButton.setOnClickListener(new CommentSendClickListener(this)); // 监听发送按钮
	}

	public void setCommentCallback(CommentSubmitListener l) {
		callback = l;
	}

	public final void showSending() {
		sendButton.setText(R.string.comment_bar_btn_sending);
		sendButton.setEnabled(false);
	}
	
	public final void resetInput(Activity activity) {
		inputText.setText("");
		replyId = "";
		inputText.setHint(R.string.comment_hint_text);
		inputText.clearFocus();
		inputText.postDelayed(new HideKeyboardTask(this, activity), 200);
	}
	
	/**
	 * 回复评论
	 * 
	 */
	public final void replyTo(Activity activity, String replyId, String commentNick) {
		// The hint shows the replied nick, and the next send carries this id.
		this.replyId = replyId;
		inputText.setHint(String.format("回复@%s：", commentNick));
		inputText.requestFocus();
		
		// 弹出键盘
		InputMethodUtils.showSoftInput(activity, inputText, 300);
	}

	public final void showIdle() {
		sendButton.setText(R.string.comment_bar_btn_text);
		sendButton.setEnabled(true);
	}

	public final void hideKeyboard(Activity activity) {
		InputMethodUtils.hideSoftInput(activity, inputText);
	}

}
