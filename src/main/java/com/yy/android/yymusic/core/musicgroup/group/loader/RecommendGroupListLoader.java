/*
 * Asks GroupManager once for the suggested groups and maps each GroupVo, in server order, to a
 * UiGroupVo of type 0. It sets only recommendGroups on a fresh AllGroupData.
 */
package com.yy.android.yymusic.core.musicgroup.group.loader;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.SuggestGroupVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.musicgroup.group.model.AllGroupData;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups the server recommends, as AllGroupData.recommendGroups, each with its creator and
 * member count and the menu title 加入; for a signed-in user (userId set) each says whether the
 * user has joined it.
 */
public class RecommendGroupListLoader extends UIResponseAsyncDataLoader<AllGroupData> {

    private final String userId;

    public RecommendGroupListLoader(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    protected LoaderResult<ResultHolder<AllGroupData>> loadInBackgroundSafety() throws CoreException {
        GroupManager manager = CoreManager.getCore(GroupManager.class);
        SuggestGroupVo suggest = manager.getSuggestGroups();
        List<UiGroupVo> groups = new ArrayList<UiGroupVo>();
        // No answer, or an answer without a group list, gives an empty list rather than an error.
        if (suggest != null && suggest.getGroups() != null) {
            for (GroupVo vo : suggest.getGroups()) {
                UiGroupVo group = new UiGroupVo();
                group.setId(vo.getId());
                group.setDescription(vo.getDesc());
                group.setIconUrl(vo.getCover());
                group.setTitle(vo.getName());
                // Type 0 here, while MyGroupListLoader sets 1 for the user's own groups.
                group.setType(0);
                if (vo.getCreator() != null) {
                    group.setCreatorNick(vo.getCreator().getNick());
                }
                // When the members list is present, its size wins over getSize even if smaller: 3
                // listed members against a size of 50 shows 3.
                group.setMembersSize(vo.getMembers() != null ? vo.getMembers().size() : vo.getSize());
                // isEmpty treats null and "" alike. For a signed-out user no isJoined call is
                // made, and joined keeps UiGroupVo's default.
                if (!TextUtils.isEmpty(userId)) {
                    // One GroupManager query per group, so the cost grows with the number of
                    // suggestions.
                    group.setJoined(manager.isJoined(vo.getId()));
                }
                group.setMenuTitle("加入");
                groups.add(group);
            }
        }
        AllGroupData data = new AllGroupData();
        data.setRecommendGroups(groups);
        return new LoaderResult<ResultHolder<AllGroupData>>(ResultHolder.ofData(data));
    }
}
