/*
 * Fetches the user's groups through GroupManager and reads a view-time map from the cache once per
 * load. Each GroupVo becomes a type-1, joined UiGroupVo, with the joined list added before the
 * created one. The result is a fresh AllGroupData whose myGroups holds that list. On creation the
 * loader adds a JoinGroupObserver. Every observer the base class registers or unregisters is also
 * put on or taken off EventBus.
 */
package com.yy.android.yymusic.core.musicgroup.group.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.UserGroupVo;
import com.yy.android.yymusic.cache.CacheClient;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.musicgroup.group.model.AllGroupData;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.android.yymusic.core.musicgroup.group.observer.JoinGroupObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's groups, joined first and then created, as AllGroupData.myGroups. Each group
 * carries the time its page was last viewed, from the map cached under cacheKey. Reloads after any
 * join or exit.
 */
public class MyGroupListLoader extends UIResponseAsyncDataLoader<AllGroupData> {

    private final String userId;
    /**
     * One cache key holds the whole map of group id to view time.
     */
    private final String cacheKey;

    public MyGroupListLoader(Context context, String userId, String cacheKey) {
        super(context);
        this.userId = userId;
        this.cacheKey = cacheKey;
    }

    @Override
    protected LoaderResult<ResultHolder<AllGroupData>> loadInBackgroundSafety() throws CoreException {
        UserGroupVo userGroups = CoreManager.getCore(GroupManager.class).getUserGroups();
        // Read once and used for both the joined and the created groups.
        Map<?, ?> viewTimes = viewTimes();
        List<UiGroupVo> myGroups = new ArrayList<UiGroupVo>();
        // A null answer gives an empty myGroups rather than a failure.
        if (userGroups != null) {
            addGroups(myGroups, userGroups.getJoined(), viewTimes);
            addGroups(myGroups, userGroups.getCreated(), viewTimes);
        }
        AllGroupData data = new AllGroupData();
        data.setMyGroups(myGroups);
        return new LoaderResult<ResultHolder<AllGroupData>>(ResultHolder.ofData(data));
    }

    private static void addGroups(List<UiGroupVo> into, List<GroupVo> groups, Map<?, ?> viewTimes) {
        if (groups == null) {
            return;
        }
        for (GroupVo vo : groups) {
            UiGroupVo group = new UiGroupVo();
            group.setId(vo.getId());
            // Left blank, while RecommendGroupListLoader sets 加入 on its groups.
            group.setMenuTitle("");
            group.setDescription(vo.getDesc());
            group.setIconUrl(vo.getCover());
            group.setTitle(vo.getName());
            group.setType(1);
            // These are the user's own groups, so joined is set without asking GroupManager.
            group.setJoined(true);
            group.setMembersSize(vo.getSize());
            if (vo.getCreator() != null) {
                group.setCreatorNick(vo.getCreator().getNick());
            }
            // The map is looked up with vo.getId() itself, so a key of another type simply misses.
            // A found value is parsed from its string form: Long 12345 and String "12345" both
            // give 12345, while text that is not a long throws NumberFormatException.
            Object time = viewTimes == null ? null : viewTimes.get(vo.getId());
            if (time != null) {
                group.setTime(Long.parseLong(time.toString()));
            }
            // A group shown twice (joined and created) is listed once.
            boolean listed = false;
            for (UiGroupVo other : into) {
                // A group with a null id never matches, so it is added again if it appears in both
                // lists. The scan always runs over the whole list.
                listed |= other.getId() != null && other.getId().equals(group.getId());
            }
            if (!listed) {
                into.add(group);
            }
        }
    }

    /**
     * The cached map of group id to the last time its page was viewed; null when there is none.
     */
    private Map<?, ?> viewTimes() {
        // Any exception, including one from the cache client, reads as no map, so the load still
        // succeeds, only without times.
        try {
            CacheClient client = CacheClientFactory.getClient();
            Object value = client == null ? null : client.get(cacheKey);
            // A missing client, a missing value or a value that is not a Map all give null.
            return value instanceof Map ? (Map<?, ?>) value : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        addObserver(new JoinGroupObserver(this));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // The cast requires every observer that reaches here to also implement CoreClient;
        // otherwise it throws ClassCastException.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        EventBus.unregister((CoreClient) observer);
    }
}
