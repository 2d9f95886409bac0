/*
 * Runs on a background thread to fetch the user's groups and the suggested groups from
 * GroupManager, then converts them into UI items. loadInBackground delegates to loadGroupResult.
 * That method merges joined and created groups into one list through toJoinedUiGroups and maps the
 * suggestions through toUiGroups. A CoreException from these steps turns the whole result into an
 * error ResultHolder. The current user id is read once in the constructor and decides whether
 * toUiGroups asks for joined state. Clients are registered only with EventBus, and a
 * JoinGroupObserver is attached when observers are created.
 */
package com.yy.android.yymusic.core.musicgroup.group.loader;

import android.text.TextUtils;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupListData;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.android.yymusic.core.musicgroup.group.observer.JoinGroupObserver;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.UserGroupVo;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loader.LoaderObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one GroupListData from the user's joined and created groups plus the recommended groups.
 */
public class GroupListLoader extends AsyncDataLoader {

    /**
     * Assigned only in the constructor, so a change of user after construction does not affect
     * this loader instance.
     */
    private String currentUserId;
    private JoinGroupObserver joinGroupObserver;

    private LoaderResult<ResultHolder<GroupListData>> loadGroupResult() {
        ResultHolder<GroupListData> result;
        try {
            GroupListData uiGroupList = new GroupListData();

            UserGroupVo userGroupVo = CoreManager.getCore(GroupManager.class).getUserGroups();
            List<GroupVo> joined = userGroupVo.getJoined();
            List<GroupVo> created = userGroupVo.getCreated();

            // Joined groups come first, then created ones, all marked joined with type 1. For
            // example, 2 joined and 1 created give 3 items.
            List<UiGroupVo> myuiGroups = new ArrayList<>();
            if (joined != null) {
                myuiGroups.addAll(toJoinedUiGroups(joined));
            }

            if (created != null) {
                myuiGroups.addAll(toJoinedUiGroups(created));
            }
            // When both lists are null or empty, setMyGroups is not called and the my-groups value
            // stays whatever GroupListData starts with.
            if (myuiGroups.size() > 0) {
                uiGroupList.setMyGroups(myuiGroups);
            }

            // Suggestions are fetched only after the user groups load without a CoreException.
            List<GroupVo> groups = CoreManager.getCore(GroupManager.class).getSuggestGroups().getGroups();
            List<UiGroupVo> uiGroups = toUiGroups(groups);
            uiGroupList.setRecommendGroups(uiGroups);
            result = ResultHolder.ofData(uiGroupList);
        } catch (CoreException e) {
            // A CoreException discards the partly built GroupListData; only the error is carried
            // in the result.
            result = ResultHolder.ofError(e.getError());
        }

        return new LoaderResult<>(result);
    }

    /**
     * Static mapping for the user's own groups. It sets an empty menu title, type 1 and joined
     * true, and copies no creator or member count.
     */
    private static List<UiGroupVo> toJoinedUiGroups(List<GroupVo> groupVos) {
        List<UiGroupVo> uiGroups = new ArrayList<>();
        for (GroupVo vo : groupVos) {
            UiGroupVo uiGroupVo = new UiGroupVo();

            uiGroupVo.setId(vo.getId());
            uiGroupVo.setMenuTitle("");
            uiGroupVo.setDescription(vo.getDesc());
            uiGroupVo.setIconUrl(vo.getCover());
            uiGroupVo.setTitle(vo.getName());
            uiGroupVo.setType(1);
            uiGroupVo.setJoined(true);

            uiGroups.add(uiGroupVo);
        }
        return uiGroups;

    }

    /**
     * An instance method because it reads currentUserId; it declares CoreException for the
     * per-group isJoined call.
     */
    private List<UiGroupVo> toUiGroups(List<GroupVo> groupVos) throws CoreException {
        List<UiGroupVo> uiGroups = new ArrayList<>();
        for (GroupVo vo : groupVos) {
            UiGroupVo uiGroupVo = new UiGroupVo();

            uiGroupVo.setDescription(vo.getDesc());
            uiGroupVo.setId(vo.getId());
            uiGroupVo.setIconUrl(vo.getCover());
            uiGroupVo.setTitle(vo.getName());
            uiGroupVo.setType(0);
            // Creator nick and member count are copied only when present, and the count is the
            // size of the members list.
            if (vo.getCreator() != null)
                uiGroupVo.setCreatorNick(vo.getCreator().getNick());
            if (vo.getMembers() != null)
                uiGroupVo.setMembersSize(vo.getMembers().size());
            // Joined state is asked of GroupManager once per group, and only when currentUserId is
            // non-empty. Otherwise setJoined is never called here.
            if(!TextUtils.isEmpty(currentUserId)){
                boolean created = CoreManager.getCore(GroupManager.class).isJoined(vo.getId());
                uiGroupVo.setJoined(created);
            }

            // Every suggested group gets the same menu label, whatever its joined state.
            uiGroupVo.setMenuTitle("加入");

            uiGroups.add(uiGroupVo);
        }
        return uiGroups;
    }

    @Override
    protected final void registerObserver(LoaderObserver client) {
        // Registration goes only to EventBus, not to the base loader, and the cast requires each
        // client to be a CoreClient.
        EventBus.register((CoreClient) client);
    }

    @Override
    protected final void unregisterObserver(LoaderObserver client) {
        EventBus.unregister((CoreClient) client);
    }

    @Override
    protected final void onCreateObserver() {
        // The base setup runs before the JoinGroupObserver is created and added.
        super.onCreateObserver();
        joinGroupObserver = new JoinGroupObserver(this);
        addObserver(joinGroupObserver);
    }

    @Override
    public Object loadInBackground() {
        return loadGroupResult();
    }

    protected GroupListLoader() {
        super(null);
        // The id may be empty, in which case suggested groups are built without joined state.
        currentUserId = UserManager.getInstance().getUserId();
    }

}
