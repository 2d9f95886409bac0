/*
 * Shows a small untitled popup menu for one comment, with reply, copy and a third item that
 * deletes the user's own comment or reports someone else's. newInstance stores the listener and
 * the ownership flag in plain fields. Each item's click listener is built around this fragment.
 */
package com.yy.android.yymusic.commentsdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.yy.android.yymusic.commentsdk.R;
import com.yy.android.bass.widget.dialog.FixDialogFragment;

public class DialogFragmentCommentMenu extends FixDialogFragment {

    CommentMenuListener menuListener;
    private TextView replyItem, copyItem, deleteItem;

    private boolean isOwnComment;

    /**
     * Use this factory rather than the constructor: a bare instance has a null menuListener and
     * isOwnComment false, so it would show the report item.
     */
    public static DialogFragmentCommentMenu newInstance(boolean ownComment, CommentMenuListener menuListener) {
        DialogFragmentCommentMenu f = new DialogFragmentCommentMenu();
        f.menuListener = menuListener;
        f.isOwnComment = ownComment;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener and the owner flag are no saved state: a menu the system recreates closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside the dialog closes the menu, and the transparent window background leaves
        // only the inflated layout's own background visible.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_edit_comments, container, false);
        replyItem = (TextView) layout.findViewById(R.id.reply_item);
        replyItem.setOnClickListener(new ReplyClickListener(this));
        copyItem = (TextView) layout.findViewById(R.id.copy_item);
        copyItem.setOnClickListener(new CopyClickListener(this));
        deleteItem = (TextView) layout.findViewById(R.id.delete_item);
        // One view serves both roles: for the user's own comment it keeps its layout text and
        // deletes; otherwise its text becomes the report label and a click reports.
        if (isOwnComment) {
            deleteItem.setOnClickListener(new DeleteClickListener(this));
        } else {
            deleteItem.setText(R.string.report_comment_item);
            deleteItem.setOnClickListener(new ReportClickListener(this));
        }
        return layout;
    }

}
