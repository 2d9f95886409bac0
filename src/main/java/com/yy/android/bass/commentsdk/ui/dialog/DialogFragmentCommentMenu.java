/*
 * Shows the menu for a single comment as a title-less dialog with a transparent window.
 * newInstance stores the caller's listener and ownership flag directly in fields. onCreateView
 * wires each of the three item views to a small listener class, which calls back through the
 * package-private callback field and then dismisses the dialog. The third item is delete for an
 * owner and report for anyone else.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.widget.dialog.FixDialogFragment;

public class DialogFragmentCommentMenu extends FixDialogFragment {

	/**
	 * Read directly by the item listeners in this package; it may be null, in which case a tap
	 * only dismisses the menu.
	 */
	CommentMenuListener callback;
	private TextView replyView;
	private TextView copyView;
	private TextView deleteView;
	private boolean isOwner;

	public static DialogFragmentCommentMenu newInstance(boolean isOwner, CommentMenuListener callback) {
		DialogFragmentCommentMenu fragment = new DialogFragmentCommentMenu();
		fragment.callback = callback;
		fragment.isOwner = isOwner;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The callback and the owner flag are no saved state: a menu the system recreates closes.
		if (savedInstanceState != null) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), getTheme());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A tap outside the window cancels the menu, so no callback method runs in that case.
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.dialog_edit_comments, container, false);

		replyView = (TextView)v.findViewById(R.id.reply_item);
		replyView.setOnClickListener(new ReplyClickListener(this));

		copyView = (TextView)v.findViewById(R.id.copy_item);
		copyView.setOnClickListener(new CopyClickListener(this));

		deleteView = (TextView)v.findViewById(R.id.delete_item);
		// The same view serves both roles: owners get the delete listener, others see the report
		// text and a report listener.
		if (isOwner) {
			deleteView.setOnClickListener(new DeleteClickListener(this));
		} else {
			deleteView.setText(R.string.report_comment_item);
			deleteView.setOnClickListener(new ReportClickListener(this));
		}

		return v;
	}



}
