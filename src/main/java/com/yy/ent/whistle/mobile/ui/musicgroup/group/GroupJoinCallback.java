/*
 * Joins a recommended group from the group list screen and moves it into the user's own groups.
 * onCreateLoader shows a progress dialog and starts a join for the "groupId" argument with type 0.
 * When the result arrives the dialog is dismissed. If the user joined, fragment.joinedGroupVo is
 * removed from the recommended list, marked joined and given a cached view time. Its member count
 * is raised by one, it is put first in my groups, and createItem rebuilds the list. The fragment
 * must set joinedGroupVo before starting this loader, since every step on success uses it.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.group.loader.JoinGroupLoader;
import com.yy.android.yymusic.core.musicgroup.group.model.JoinResult;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.ArrayList;
import java.util.List;

final class GroupJoinCallback extends ResultLoaderCallback<JoinResult> {
    final GroupFragment fragment;

    GroupJoinCallback(GroupFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<JoinResult>>> onCreateLoader(int id, Bundle args) {
        fragment.getDialogManager().showProgress("加入中");
        // With no arguments, or no "groupId" key, the id passed to the loader is the empty string.
        String groupId = "";
        if (args != null) {
            groupId = args.getString("groupId", "");
        }
        return new JoinGroupLoader(fragment.getActivity(), groupId, 0);
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<JoinResult>>> loader,
                                  CoreError error) {
        super.handleError(loader, error);
        fragment.getDialogManager().dismiss();
    }

    @Override
    public final void handleData(ResultHolder<JoinResult> data) {
        fragment.getDialogManager().dismiss();
        // A null holder only closes the dialog; no toast is shown.
        if (data == null) return;
        JoinResult J = data.getData();
        if (J.isJoined()) {
            // The joined group leaves the recommended list so that, after createItem rebuilds the
            // screen, it appears only among my groups.
            if (fragment.allGroupContentVo.getRecommendGroups().contains(fragment.joinedGroupVo)) {
                fragment.allGroupContentVo.getRecommendGroups().remove(fragment.joinedGroupVo);
            }
            List<UiGroupVo> temp = fragment.allGroupContentVo.getMyGroups();
            // When the user had no groups yet, a new list is created and attached to
            // allGroupContentVo first, so the insert below lands in the list the fragment renders.
            if (temp == null) {
                temp = new ArrayList<UiGroupVo>();
                fragment.allGroupContentVo.setMyGroups(temp);
            }
            fragment.joinedGroupVo.setJoined(true);
            //缓存时间
            fragment.putCacheValue(fragment.joinedGroupVo);

            // These flags are set on the local model only; nothing from the join result is read
            // for them.
            fragment.joinedGroupVo.setHasNewDynimic(false);
            fragment.joinedGroupVo.setType(1);

            // The member count is raised locally rather than reloaded, e.g. 20 becomes 21.
            fragment.joinedGroupVo.setMembersSize(fragment.joinedGroupVo.getMembersSize() + 1);
            // Index 0 puts the joined group at the top of my groups.
            temp.add(0, fragment.joinedGroupVo);
            fragment.createItem(fragment.allGroupContentVo);
            fragment.toast(R.string.music_group_join_success_tip);
        } else {
            // Any result whose isJoined is false shows the failure tip, and the lists stay
            // unchanged.
            fragment.toast(R.string.music_group_join_failth_tip);
        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

}
