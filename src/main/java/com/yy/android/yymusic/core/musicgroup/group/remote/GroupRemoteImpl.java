/*
 * Performs the group HTTP calls: each method fills RequestParams, adds the common parameters for
 * the context, sends a GET, or a POST for join and quit, through HttpRequestManager, and passes
 * the response to checkResponseThrowException inherited from CoreErrorHandler before reading it.
 * Data is unwrapped only when the response reports success; otherwise the result stays null or
 * false. Invalid input such as an empty id or token or a negative page skips the request entirely.
 * getGroupContent also merges the server's ordered subject list with its topic and songbook
 * lookups into GroupSubject entries, and join and quit report a statistics event before sending.
 */
package com.yy.android.yymusic.core.musicgroup.group.remote;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.result.base.GroupResult;
import com.yy.ent.whistle.api.result.musicgroup.GroupContentResult;
import com.yy.ent.whistle.api.result.musicgroup.HotTopicResult;
import com.yy.ent.whistle.api.result.musicgroup.SuggestGroupResult;
import com.yy.ent.whistle.api.result.musicgroup.UserGroupResult;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SubjectVo;
import com.yy.android.yymusic.api.vo.base.TopicVo;
import com.yy.android.yymusic.api.vo.musicgroup.GroupContentVo;
import com.yy.android.yymusic.api.vo.musicgroup.HotTopicVo;
import com.yy.android.yymusic.api.vo.musicgroup.SuggestGroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.UserGroupVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupContent;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupSubject;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupSubjectType;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.framework.util.CommonParams;
import com.yy.android.bass.core.CoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupRemoteImpl extends CoreErrorHandler implements GroupRemote {

    /**
     * 获取组信息
     * 
     * @param groupId 组ID
     * @param attachMember 是否附带组的 member
     * @param limitMember 附加 member 数量
     * @return 结果
     * @throws CoreException
     */
    @Override
    public final GroupVo getGroup(String groupId, boolean attachMember, int limitMember)
            throws CoreException {
        GroupVo data = null;

        // An empty groupId returns null without any request.
        if (StringUtils2.isEmpty(groupId) != true) {
            final String url = ApiUrls.GROUP_INFO;
            RequestParams params = new BasicRequestParams();
            params.put("id", groupId);
            // Booleans go out as "1" or "0"; subjects are always excluded (attachSubject 0,
            // limitSubject 0), so only group data and optional members come back.
            params.put("attachMember", attachMember ? "1" : "0");
            params.put("limitMember", String.valueOf(limitMember));
            params.put("attachSubject", "0");
            params.put("limitSubject", String.valueOf(0));

            ApiResponse<GroupResult> result =
                    HttpRequestManager.getInstance().get(url,
                            CommonParams.getCommonParams(getContext()), params, GroupResult.class);
            // Runs before the body is read; a response that is not successful leaves data null.
            checkResponseThrowException(result);

            if (result.isSuccess()) {
                // Relies on a successful response carrying a non-null body, since result.data is
                // read without a check.
                data = result.data.getData();
            }
        }

        return data;
    }

    /**
     * 获取热门话题
     * 
     * @param page 页码
     * @return 结果
     * @throws CoreException
     */
    @Override
    public final HotTopicVo getHotTopic(int page) throws CoreException {
        HotTopicVo data = null;

        // A negative page returns null without a request; page 0 is sent as is.
        if (page >= 0) {
            final String url = ApiUrls.HOT_TOPIC;
            RequestParams params = new BasicRequestParams();
            params.put("page", String.valueOf(page));

            ApiResponse<HotTopicResult> result =
                    HttpRequestManager.getInstance().get(url,
                            CommonParams.getCommonParams(getContext()), params, HotTopicResult.class);
            checkResponseThrowException(result);

            // Each level of the response is checked, so a success with no body still yields null.
            if (result.isSuccess() && result.data != null
                    && result.data.getData() != null) {
                data = result.data.getData();
            }
        }

        return data;
    }

    /**
     * 获取推荐音乐组列表
     * 
     * @param hasToken 是否包括token
     * @return 结果
     * @throws CoreException
     */
    @Override
    public final SuggestGroupVo getSuggestGroups(boolean hasToken) throws CoreException {
        SuggestGroupVo data = null;

        final String url = ApiUrls.SUGGEST_GROUP;
        RequestParams params = new BasicRequestParams();

        // The ticket is added only when the caller reports a logged-in user; a LoginException is
        // mapped with false, as in getUserGroups.
        if (hasToken) {
            try {
                params.put("token", LoginSDK.INSTANCE.getTicket());
            } catch (LoginException e) {
                throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, false));
            }
        }

        // Always the first page; this method exposes no paging.
        params.put("page", String.valueOf(1));

        ApiResponse<SuggestGroupResult> result =
                HttpRequestManager.getInstance().get(url,
                        CommonParams.getCommonParams(getContext()), params, SuggestGroupResult.class);
        checkResponseThrowException(result);

        // Unlike getGroup, a missing body leaves the result null.
        if (result.isSuccess() && result.data != null) {
            data = result.data.getData();
        }

        return data;
    }

    /**
     * 获取用户加入组的信息
     * 
     * @param token 用户token
     * @return 结果
     * @throws CoreException
     */
    @Override
    public final UserGroupVo getUserGroups(String token) throws CoreException {
        UserGroupVo data = null;

        final String url = ApiUrls.USER_GROUP;
        RequestParams params = new BasicRequestParams();
        // The token is sent as given, with no empty check, unlike joinGroup and quitGroup.
        params.put("token", token);
        params.put("joined", "1");

        ApiResponse<UserGroupResult> result =
                HttpRequestManager.getInstance().get(url,
                        CommonParams.getCommonParams(getContext()), params, UserGroupResult.class);
        checkResponseThrowException(result);

        if (result.isSuccess()) {
            // Same unwrapping as getGroup: a successful response must carry a body.
            data = result.data.getData();
        }

        return data;
    }

    /**
     * 获取组内容
     * 
     * @param groupId 组ID
     * @param page 页数
     * @return 结果
     * @throws CoreException
     */
    @Override
    public final GroupContent getGroupContent(String groupId, int page,
            String type) throws CoreException {
        GroupContent data = null;

        // An empty id or negative page returns null with no request; type is sent unchecked as the
        // tab parameter.
        if (!StringUtils2.isEmpty(groupId) && page >= 0) {
            final String url = ApiUrls.GROUP_CONTENT;
            RequestParams params = new BasicRequestParams();
            params.put("id", groupId);
            params.put("page", String.valueOf(page));
            params.put("tab", type);

            ApiResponse<GroupContentResult> result =
                    HttpRequestManager.getInstance().get(url,
                            CommonParams.getCommonParams(getContext()), params, GroupContentResult.class);
            checkResponseThrowException(result);

            if (result.isSuccess() && result.data != null
                    && result.data.getData() != null) {
                GroupContentVo sv = result.data.getData();
                // The subject list fixes the display order, while the topic and songbook lookups
                // hold the content, keyed by each subject's dataId.
                List<SubjectVo> subjectVoList = sv.getSubjects();
                // An empty subject list returns null, not an empty GroupContent, so the server's
                // more flag is not read in that case.
                if (!StringUtils.TextChecker.isEmpty(subjectVoList)) {
                    data = new GroupContent();
                    List<GroupSubject> dataList = new ArrayList<GroupSubject>();

                    try {
                        // Example: subjects (900,a), (910,b), (920,c), null, (900,d) give a topic
                        // for a and a songbook for b; c is dropped, and the null stops the loop,
                        // so d is never read.
                        for (SubjectVo v : subjectVoList) {
                            if (v == null) {
                                // A null entry ends the loop rather than being skipped, so every
                                // later entry is lost.
                                break;
                            }

                            // An entry of any other type, or whose dataId finds nothing, leaves gs
                            // null and is not added.
                            GroupSubject gs = null;
                            // 900 为话题，910 为公共歌单
                            if (v.getDataType() == 900 && sv.getTopics() != null) {
                                TopicVo tv = sv.getTopics().get(v.getDataId());

                                if (tv != null) {
                                    // A topic entry carries the topic, no songbook, its top flag,
                                    // tag type and comment count.
                                    gs =
                                            new GroupSubject(GroupSubjectType.TOPIC, tv, null,
                                                    tv.isTop(), tv.getTagType(), tv.getCommentCount());
                                }
                            } else if (v.getDataType() == 910 && sv.getPsbooks() != null) {
                                PSBookVo pv = sv.getPsbooks().get(v.getDataId());

                                if (pv != null) {
                                    // A songbook entry has no topic and its comment count is fixed
                                    // at 0.
                                    gs =
                                            new GroupSubject(GroupSubjectType.PUBLICSONGBOOK, null, pv,
                                                    pv.isTop(), pv.getTagType(), 0);
                                }
                            }

                            if (gs != null) {
                                dataList.add(gs);
                            }
                        }
                    } catch (Exception e) {
                        // 不应当在此出现的异常。非预期异常接住后转发
                        throw new CoreException(CoreError.unknownError());
                    }

                    // 数据收集完毕
                    data.setMore(sv.isMore());
                    // The result is non-null even when no entry matched; the list is then empty.
                    data.setSubjects(dataList);
                }
            }
        }

        return data;
    }

    /**
     * 加入音乐组
     * 
     * @param token 用户Token
     * @param groupId 组ID
     * @return 是否加入成功
     * @throws CoreException
     */
    @Override
    public final boolean joinGroup(String token, String groupId) throws CoreException {
        boolean data = false;

        // An empty token or id returns false with no statistics event and no request.
        if (StringUtils2.isEmpty(token) != true && StringUtils2.isEmpty(groupId) != true) {
            Map<String, String> map = new HashMap<String, String>(1);
            map.put("id", groupId);
            // The event is reported before the request, so it is recorded even when the join later
            // fails.
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "JoinGroupEvent", "Join",
                    map);

            String url = ApiUrls.JOIN_GROUP;
            RequestParams params = new BasicRequestParams();
            params.put("id", groupId);
            params.put("token", token);

            ApiResponse<ServiceResult> result =
                    HttpRequestManager.getInstance().post(url,
                            CommonParams.getCommonParams(getContext()), params, ServiceResult.class);
            checkResponseThrowException(result);

            // The return value reflects only the response's success flag.
            data = result.isSuccess();
        }

        return data;
    }

    /**
     * 退出音乐组
     * 
     * @param token 用户Token
     * @param groupId 组ID
     * @return 结果
     * @throws CoreException
     */
    @Override
    public final boolean quitGroup(String token, String groupId)
            throws CoreException {
        boolean data = false;

        if (StringUtils2.isEmpty(token) != true && StringUtils2.isEmpty(groupId) != true) {
            Map<String, String> map = new HashMap<String, String>(1);
            map.put("id", groupId);
            // Uses the same event name as joinGroup, telling the two apart only by the "Out"
            // action.
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "JoinGroupEvent", "Out",
                    map);

            String url = ApiUrls.QUIT_GROUP;
            RequestParams params = new BasicRequestParams();
            params.put("id", groupId);
            params.put("token", token);

            ApiResponse<ServiceResult> result =
                    HttpRequestManager.getInstance().post(url,
                            CommonParams.getCommonParams(getContext()), params, ServiceResult.class);
            checkResponseThrowException(result);

            // True only when the server reports success; the caller deletes the local row only
            // then.
            data = result.isSuccess();
        }

        return data;
    }
}
