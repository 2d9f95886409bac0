/*
 * Keeps the group module's local record of joined groups in step with the server while passing
 * each read straight through to the GroupRemote core. getUserGroups overwrites the whole local
 * GroupStore with the server's joined list, joinGroup saves one freshly fetched group after a
 * successful join, and quitGroup deletes one row after a successful quit. isJoined reads only that
 * store, so its answer is as fresh as the last of those three writes. Login state and the ticket
 * come from LoginSDK, and a LoginException leaves as a CoreException built by ErrorCodeMapper.
 */
package com.yy.android.yymusic.core.musicgroup.group;

import com.yy.android.bass.core.BaseCore;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.HotTopicVo;
import com.yy.android.yymusic.api.vo.musicgroup.SuggestGroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.UserGroupVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.musicgroup.group.db.GroupDbStore;
import com.yy.android.yymusic.core.musicgroup.group.db.GroupStore;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupContent;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;
import com.yy.android.yymusic.core.musicgroup.group.remote.GroupRemote;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

import java.util.ArrayList;
import java.util.List;

public class GroupManagerImpl extends BaseCore implements GroupManager {
    /**
     * 获取组信息
     * 
     * @param attachMember 是否附带组的 member
     * @param limitMember 附加 member 数量
     */
    @Override
    public final GroupVo getGroup(String groupId, boolean attachMember, int limitMember)
            throws CoreException {
        // No validation here; whatever the remote returns, including null, goes back to the caller
        // unchanged.
        GroupVo result =
                CoreManager.getCore(GroupRemote.class).getGroup(groupId, attachMember,
                        limitMember);
        return result;
    }

    /**
     * 获取热门话题
     * 
     * @param page 页码
     */
    @Override
    public final HotTopicVo getHotTopic(int page) throws CoreException {
        HotTopicVo result =
                CoreManager.getCore(GroupRemote.class).getHotTopic(page);
        return result;
    }

    /**
     * 获取用户加入组的信息
     */
    @Override
    public final UserGroupVo getUserGroups() throws CoreException {
        // Stays null for a logged-out user, so this method returns null instead of throwing in
        // that case.
        UserGroupVo gv = null;
        String token;

        try {
            // Checked before asking for a ticket, so a logged-out call makes no request and leaves
            // the local store untouched.
            if (!LoginSDK.INSTANCE.isLogin()) {
                return null;
            }
            token = LoginSDK.INSTANCE.getTicket();
            gv = CoreManager.getCore(GroupRemote.class).getUserGroups(token);

            // Only a non-empty joined list reaches replaceAll; a null result or empty list skips
            // the write, so rows already stored remain.
            if (gv != null && !StringUtils.TextChecker.isEmpty(gv.getJoined())) {
                List<GroupVo> joined = gv.getJoined();
                // Presized to the joined count, because each GroupVo maps to exactly one entity.
                List<GroupEntity> list = new ArrayList<GroupEntity>(joined.size());

                for (GroupVo v : joined) {
                    GroupEntity entity = new GroupEntity();
                    entity.setId(v.getId());
                    entity.setCover(v.getCover());
                    // Every joined group must carry a creator; a null creator throws
                    // NullPointerException, which the LoginException catch does not handle.
                    entity.setCreatorId(v.getCreator().getUserId());
                    entity.setCreatorNick(v.getCreator().getNick());
                    entity.setDesc(v.getDesc());
                    entity.setName(v.getName());
                    entity.setSize(v.getSize());

                    list.add(entity);
                }

                ((GroupStore) DbManager.getInstance(GroupDbStore.class)).replaceAll(list);
            }
        } catch (LoginException e) {
            // Login failures from isLogin or getTicket are mapped here with false, where joinGroup
            // and quitGroup pass true.
            CoreError error = ErrorCodeMapper.toLoginErrorCode(e, false);
            throw new CoreException(error);
        }

        // Returns the server data whether or not the local store was rewritten.
        return gv;
    }

    @Override
    public final GroupContent getGroupContent(String groupId, int page, String dataType) throws CoreException {
        // Plain pass-through; the content may be null, and paging and tab checks happen in the
        // remote layer.
        GroupContent gvc = CoreManager.getCore(GroupRemote.class).getGroupContent(groupId, page, dataType);
        return gvc;
    }

    @Override
    public final boolean joinGroup(String groupId) throws CoreException {
        boolean joined = false;

        try {
            // The ticket is fetched without an isLogin check; any LoginException it raises is
            // mapped in the catch below.
            String token = LoginSDK.INSTANCE.getTicket();
            joined =
                    CoreManager.getCore(GroupRemote.class).joinGroup(token, groupId);

            // The local row is built from a second request for the group, without members (false,
            // 0).
            if (joined) {
                GroupVo v = getGroup(groupId, false, 0);
                // 只有成功请求到组信息才此操作
                if (v != null) {
                    GroupEntity entity = new GroupEntity();
                    entity.setId(v.getId());
                    entity.setName(v.getName());
                    entity.setSize(v.getSize());
                    entity.setCover(v.getCover());
                    entity.setDesc(v.getDesc());
                    entity.setCreatorNick(v.getCreator().getNick());
                    entity.setCreatorId(v.getCreator().getUserId());
                    ((GroupStore) DbManager.getInstance(GroupDbStore.class)).save(entity);
                }
            }
        } catch (LoginException e) {
            CoreError error = ErrorCodeMapper.toLoginErrorCode(e, true);
            throw new CoreException(error);
        }

        // True means the server accepted the join, not that a row was saved; if getGroup returned
        // null nothing was stored, and if getGroup threw, the exception replaces this result.
        return joined;
    }

    @Override
    public final SuggestGroupVo getSuggestGroups() throws CoreException {
        // The login state tells the remote whether to attach a ticket, so logged-out users still
        // get suggestions.
        SuggestGroupVo gv =
                CoreManager.getCore(GroupRemote.class).getSuggestGroups(
                        LoginSDK.INSTANCE.isLogin());
        return gv;
    }

    @Override
    public final boolean quitGroup(String groupId) throws CoreException {
        boolean quited = false;

        try {
            String token = LoginSDK.INSTANCE.getTicket();
            quited =
                    CoreManager.getCore(GroupRemote.class).quitGroup(token, groupId);

            // The local row is removed only when the server confirms the quit; a failed quit keeps
            // it.
            if (quited) {
                ((GroupStore) DbManager.getInstance(GroupDbStore.class)).deleteById(groupId);
            }
        } catch (LoginException e) {
            CoreError error = ErrorCodeMapper.toLoginErrorCode(e, true);
            throw new CoreException(error);
        }

        return quited;
    }

    @Override
    public final boolean isJoined(String groupId) throws CoreException {
        // False whenever the user is logged out, even if the store still holds a row for this
        // group.
        boolean joined = false;

        if (LoginSDK.INSTANCE.isLogin()) {
            // Synchronous local lookup only; no network request is made.
            DbResult r =
                    ((GroupStore) DbManager.getInstance(GroupDbStore.class)).load(groupId);

            // Counts as joined only when the load succeeded and found a row; a null result or
            // failed load gives false.
            if (r != null && r.isSuccess() && r.data != null) {
                joined = true;
            }
        }

        return joined;
    }

}
