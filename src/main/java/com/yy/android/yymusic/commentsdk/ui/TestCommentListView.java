/*
 * Sample fragment that inflates a layout holding a CommentView, binds the view to this fragment's
 * LoaderManager and activity, and acts as its token provider.
 */
package com.yy.android.yymusic.commentsdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.yymusic.commentsdk.R;
import com.yy.android.yymusic.commentsdk.ui.widget.CommentView;
import com.yy.android.yymusic.commentsdk.ui.widget.CommentContentProvider;

public class TestCommentListView extends Fragment implements CommentContentProvider {

    private CommentView commentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_test_comment_listview, container, false);
        commentView = (CommentView) layout.findViewById(R.id.comment_view);
        // load runs before refresh and hands the view this fragment's loader manager, its activity
        // and the fragment itself as the CommentContentProvider.
        commentView.load(getLoaderManager(), getActivity(), this);
        commentView.refresh();
        return layout;
    }

    @Override
    public final String getAuthToken() {
        // Returns the same literal on every call, and final stops subclasses from supplying
        // another token.
        return "YOUR_AUTH_TOKEN";

    }
}
