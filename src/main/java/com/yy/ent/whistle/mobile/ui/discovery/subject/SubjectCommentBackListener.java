/*
 * Forwards action bar clicks to the fragment: action type 0 calls its goBack, and any other type
 * is ignored.
 */
package com.yy.ent.whistle.mobile.ui.discovery.subject;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SubjectCommentBackListener implements ActionBarListener {
	final SubjectCommentFragment fragment;

	SubjectCommentBackListener(SubjectCommentFragment subjectCommentFragment) {
		fragment = subjectCommentFragment;
	}

	@Override
	public final void onActionClick(int type) {
		switch (type) {
		case 0:
			fragment.goBack();
			break;
		}
	}
}
