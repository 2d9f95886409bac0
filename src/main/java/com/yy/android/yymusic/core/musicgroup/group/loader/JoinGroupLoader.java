/*
 * Joins or quits a group in the background and reports the outcome in a JoinResult. After a
 * successful change it broadcasts onGroupJoined through EventBus so listeners such as
 * GroupInfoLoader's observer reload.
 */
package com.yy.android.yymusic.core.musicgroup.group.loader;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.musicgroup.group.client.JoinGroupClient;
import com.yy.android.yymusic.core.musicgroup.group.model.JoinResult;

public class JoinGroupLoader extends UIResponseAsyncDataLoader<JoinResult> {

    /**
     * 0 means join; every other value is treated as a quit.
     */
    private int joinType;//0:join 1:exit
    private String groupId;

    public JoinGroupLoader(Context context, String groupId, int joinType) {
        super(context);
        this.groupId = groupId;
        this.joinType = joinType;
    }

    @Override
    protected LoaderResult<ResultHolder<JoinResult>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<JoinResult> resultHolder = new ResultHolder<JoinResult>();
        // An empty or null group id skips the request and returns a holder with no JoinResult.
        if (!TextUtils.isEmpty(groupId)) {
            JoinResult joinResult = new JoinResult();
            boolean isSuccess;
            if (joinType == 0) {
                isSuccess = CoreManager.getCore(GroupManager.class).joinGroup(groupId);
                joinResult.setJoined(isSuccess);
            } else {
                isSuccess = CoreManager.getCore(GroupManager.class).quitGroup(groupId);
                joinResult.setExited(isSuccess);
            }
            if (isSuccess) {
                // The same event is sent for a quit as for a join, so listeners must re-read the
                // group state rather than assume the user joined.
                EventBus.notifyClients(JoinGroupClient.class, JoinGroupClient.METHOD_ON_GROUP_JOINED, groupId);
            }
            // The join type is copied into the result so the caller can tell whether the joined or
            // exited flag applies.
            joinResult.setJoinType(joinType);
            resultHolder = ResultHolder.ofData(joinResult);
        }
        return new LoaderResult<ResultHolder<JoinResult>>(resultHolder);
    }

}
