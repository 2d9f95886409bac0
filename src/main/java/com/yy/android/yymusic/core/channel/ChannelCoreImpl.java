/*
 * Connects the app's core layer to a native channel SDK, covering channel login, joining and
 * leaving rooms, chat, control signals and channel properties. Outgoing requests are posted to a
 * dedicated send thread through sendHandler. SDK callbacks are handled by the final package-level
 * on* methods: each one unmarshals a byte payload into an event object, updates shared state such
 * as currentSid, channel, isLogined, isLeaved and gloryUid, and passes results to IChannelClient
 * or ChannelLoginClient through CoreDispatcher. A successful channel login must come before
 * joinChannel is accepted. Once quitCurrent sets isLeaved, several callbacks and outgoing calls
 * resend the leave request instead of doing their work, until a successful join clears the flag.
 */
package com.yy.android.yymusic.core.channel;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.yy.android.bass.core.BaseCore;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.LooperHandler;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.GuestFetchClient;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.CoreDispatcher;
import com.yy.ent.whistle.mobile.receiver.connective.ConnectiveChangedReceiver;
import com.yy.ent.whistle.mobile.receiver.connective.ConnectiveListener;
import com.bratevik.api.SdkListener;
import com.bratevik.base.SdkFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GuestFetchClient and LoginClient callbacks (onGetGuestId, onLogin, onLogout) drive the
 * channel login. The ConnectiveListener callbacks (connectNet, change2NoConnection) react to
 * changes in network reachability.
 */
public class ChannelCoreImpl extends BaseCore implements GuestFetchClient, LoginClient, ChannelCore,
        ConnectiveListener {

    /**
     * Obtained once in the constructor; pingMyState, signalOnChannel and signalOffChannel simply
     * delegate to it.
     */
    private ChannelSignalApi channelApiCore;

    /**
     * Zero means no channel is joined, and isJoinedChannel tests exactly that. A successful
     * onJoinChannel sets it; logout, kicks, leave callbacks and the logout callback reset it to 0.
     */
    private int currentSid;

    private HandlerThread receiveThread;

    /**
     * Created with this core and the receive thread's looper, then registered with SdkFacade so
     * that SDK events are handled off the caller's thread.
     */
    private SdkListener receiveHandler;

    /**
     * Every request is posted here, so requests run one at a time, in posting order, on
     * sendThread.
     */
    private Handler sendHandler;

    private HandlerThread sendThread;

    /**
     * Host uid taken from the room in joinChannel. It is matched against online-user pushes and
     * compared with the user's own uid to decide whether listening statistics are recorded.
     * quitCurrent and a failed join reset it to 0.
     */
    private long gloryUid;

    /** 当前是否在线 */
    private boolean isGloryOnline;

    /**
     * Becomes true only on a successful onChannelLogin. joinChannel refuses to proceed while it is
     * false.
     */
    private boolean isLogined;

    /** 是否已经离开频道，直接静默 */
    private boolean isLeaved;

    /**
     * The uid from the last successful channel login; quitCurrent compares it with the current
     * user before reporting an exit.
     */
    private long loginUid;

    /**
     * Channel properties built up across info pushes; it stays null until the first info arrives
     * after a join, and kicks or leaves reset it to null.
     */
    private ChannelUserProps channel;

    private RoomInfo mRoom;

    /**
     * Starts true and afterwards follows the closed flag of the latest ChannelClosedEvent.
     */
    private boolean isConnected = true;

    private final int NEAREST_CHAT_MSG_COUNT;

    /**
     * 获取当前房间的链接信息，包括主播uid等信息
     *
     * @return
     */
    @Override
    public RoomInfo getRoomInfo() {
        // Returns the room stored by joinChannel; it is null before any join, after quitCurrent,
        // or when the join request could not be posted.
        return mRoom;
    }

    public ChannelCoreImpl() {
        super();
        NEAREST_CHAT_MSG_COUNT = 30;
        // Both threads exist before this core registers with SdkFacade, EventBus and the
        // connectivity receiver, so sendHandler is ready by the time a callback or network event
        // triggers autoLogin or a request.
        initSendThread();
        initReceiveThread();

        channelApiCore = CoreManager.getCore(ChannelSignalApi.class);

        EventBus.register(this);
        ConnectiveChangedReceiver.getInstance().addListener(this);
    }

    private boolean amIAudience() {
        // Compares the user's room id with the joined sid; onGetChannelInfo broadcasts channel
        // info only when the two differ.
        return UserManager.getInstance().getRoomId() == currentSid;
    }

    /**
     * 获取资源加密token
     *
     * @param opType
     * @param uid 用户id
     * @return
     */
    final String getYcToken(String opType, long uid) {
        ChannelTokenRequest appAuthReq = new ChannelTokenRequest("YOUR_APP_KEY");
        // opType wins over uid: a non-empty opType adds only OPTYPE, and a nonzero uid adds UID64
        // only when opType is empty. For example, (null, 42) yields UID64=42, while (null, 0) adds
        // no property at all.
        if (!TextUtils.isEmpty(opType)) {
            appAuthReq.addProp(new Str2StrProp("OPTYPE", opType));
        } else if (uid != 0){
            appAuthReq.addProp(new Str2U64Prop("UID64", uid));
        }
        Log.i("YCSDK", "tokenReq.getBytes():" + appAuthReq.toString());
        // The request's string form is sent as bytes, and the returned bytes are decoded with the
        // platform default charset.
        byte[] loginToken = SdkFacade.getInstance().getYCTokenHex(appAuthReq.toString().getBytes());
        return new String(loginToken);
    }

    /**
     * 判断当前频道人数推送列表中，是否包含上麦的昵称主播
     *
     * @param onlineUsers
     * @return
     */
    private boolean includeGlory(long[] onlineUsers) {
        // A linear scan; a null array counts as not found. With gloryUid 7, the array {3, 7}
        // returns true.
        if (onlineUsers != null) {
            for (long uid : onlineUsers) {
                if (uid == gloryUid) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private boolean includeGlory(OnlineUser[] onlineUsers) {
        if (onlineUsers != null) {
            for (OnlineUser ou : onlineUsers) {
                // Null entries in the array are skipped rather than dereferenced.
                if (ou != null && ou.uid == gloryUid) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private void initReceiveThread() {
        receiveThread = new HandlerThread("receive");
        receiveThread.start();
        receiveHandler = new ChannelEventHandler(this, receiveThread.getLooper());
        SdkFacade.getInstance().addListener(receiveHandler);
    }

    private void initSendThread() {
        sendThread = new HandlerThread(ChannelCoreImpl.class.getName());
        sendThread.start();
        sendHandler = new LooperHandler(sendThread.getLooper());
    }

    /**
     * 离开频道静默
     */
    private void leaveCurrentSilence() {
        // Does nothing when no sid is set. Otherwise it queues the same request that quitCurrent
        // sends for the current sid. A send failure is only logged, and the info line is written
        // either way.
        if (currentSid != 0) {
            try {
                SessionSignOnRequest request = new SessionSignOnRequest(currentSid);
                sendRequest(request);
            } catch (CoreException e) {
                Logger2.error(this, "调用退出频道", e);
            }
            Logger2.info(this, "调用退出频道");
        }
    }

    final void onChannelClosed(byte[] input) {
        ChannelClosedEvent event = new ChannelClosedEvent();
        event.unmarshal(input);
        // The reconnect request below is sent whatever the closed flag says.
        isConnected = !event.closed;

        reOpenConnection();
    }

    final void onChannelLogin(byte[] input) {
        ChannelLoginResEvent event = new ChannelLoginResEvent();
        event.unmarshal(input);
        // The uid and login flag are recorded only on success, but listeners hear the result
        // either way.
        if (event.isSuccess()) {
            loginUid = event.uid;
            isLogined = true;
        }
        CoreManager.getCore(CoreDispatcher.class).invoke(ChannelLoginClient.class,
                ChannelLoginClient.LOGIN_METHOD, event.isSuccess());
        Logger2.info("yysdk login", event.toString() + " 成功？：" + event.isSuccess());
    }

    final void onChannelLogout() {
        // Only the sid and login flag are reset; channel, isLeaved and the room are kept.
        currentSid = 0;
        isLogined = false;
        Logger2.info(this, "频道退出登录回调");
        CoreManager.getCore(CoreDispatcher.class).invoke(ChannelLoginClient.class,
                ChannelLoginClient.LOGOUT_METHOD, true);
    }

    final void onGetChannelInfo(byte[] input) {

        SessionFetchChannelInfoResponse resp = new SessionFetchChannelInfoResponse();
        resp.unmarshal(input);

        // When info is present, updateChannelInfo merges it and may itself request a refetch if it
        // is still incomplete. When it is absent, the info is re-requested for currentSid, which
        // can repeat for as long as the SDK keeps sending null.
        if (resp.sessionInfos != null) {
            updateChannelInfo(resp.sessionInfos.toJsonArray());

            if (!amIAudience() && channel.isComplete()) {
                CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                        "onReceiveChannel", channel);
            }
        } else {
            Logger2.warn(this, "收到sinfos为null");
            try {
                fetchChannelInfo(currentSid);
            } catch (CoreException e) {
                Logger2.error(this, "无法获取频道信息", e);
            }
        }
    }

    final void onGetChatMsgs(byte[] input) {
        // After a leave the payload is discarded, and the leave request is sent again instead.
        if (isLeaved) {
            leaveCurrentSilence();
        } else {
            UnicastMsgEvent event = new UnicastMsgEvent();
            event.unmarshal(input);

            // The recent chats reach the clients as chats received, parsed as onReceiveBatchChat
            // parses them.
            List<ChatMsg> list = new ArrayList<ChatMsg>();
            // With a null msgs array the loop is skipped, and an empty list is still dispatched,
            // unlike onReceiveBatchChat.
            for (int i = 0; event.msgs != null && i < event.msgs.length; i++) {
                ChannelMsg cm = JsonUtils.fromJson(event.msgs[i], ChannelMsg.class);
                // Entries that parse to null and control signals are both dropped from the chat
                // history.
                if (cm != null && !cm.isCmdSignal()) {
                    list.add(cm.getChat());
                }
            }
            CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                    "onReceiveChat", list);
        }
    }

    final void onGetLoginStatus(byte[] input) {

        LoginStatusResEvent event = new LoginStatusResEvent();
        event.unmarshal(input);
        Logger2.info(this, "登录状态通知：" + event.status);
    }

    final void onGetUserChanged(byte[] input) {
        if (isLeaved) {
            leaveCurrentSilence();
        } else {
            PushOnlineUserEvent event = new PushOnlineUserEvent();
            event.unmarshal(input);

            // Reports offline only if the host was online and now appears in removes. Otherwise,
            // the host appearing in updates reports online, even if the host was already online.
            // With isGloryOnline false and the host only in removes, nothing is dispatched.
            if (isGloryOnline && includeGlory(event.removes)) { // 原在线，现在下线
                isGloryOnline = false;
                CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                        "onGloryOnlineChanged", false);
            } else if (includeGlory(event.updates.onlineUsers)) { // 新上线
                isGloryOnline = true;
                CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                        "onGloryOnlineChanged", true);
            }
        }
    }

    final void onGetUsersCount(byte[] input) {
        if (isLeaved) {
            leaveCurrentSilence();
        } else {
            UpdateChannelUserCountEvent event = new UpdateChannelUserCountEvent();
            event.unmarshal(input);

            // The top sid and total count are forwarded unchanged.
            long sid = event.topSid;
            int count = event.totalCount;
            CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                    "onReceiveUserCount", sid, count);
        }
    }

    final void onJoinChannel(byte[] input) {
        JoinChannelEvent event = new JoinChannelEvent();
        event.unmarshal(input);

        if (event.success) {
            isLeaved = false;
            currentSid = event.sid;
        }
        // currentSid is taken from the event and isLeaved is cleared only on success.
        CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                "onJoinChannel", (long) event.sid, event.success);
        // The listening statistics run only on success, while the join result statistic is
        // recorded in both cases.
        if (event.success) {
            ////统计,主播房间监听音频
            statisticListenBegin();
            ////监听人数统计
            statisticListenCount();
        }
        ////统计用户进房间结果
        statisticJoinChannel(event.success, event.errorCode);
    }

    final void onKickOfChannel(byte[] input) {
        MultiKickEvent event = new MultiKickEvent();
        event.unmarshal(input);

        Logger2.error(this, "被踢出频道了！");
        // The sid and properties are dropped, but isLeaved, mRoom and gloryUid are left as they
        // were, and no client is notified.
        currentSid = 0;
        channel = null;
    }

    final void onKickOfLogin(byte[] input) {
        Logger2.error(this, "被踢出登录了！");

        currentSid = 0;
        channel = null;
        // Because the login flag is also cleared, the next joinChannel call schedules autoLogin
        // and throws.
        isLogined = false;
    }

    final void onLeaveChannel(byte[] input) {

        SessionLeaveChannelEvent event = new SessionLeaveChannelEvent();
        event.unmarshal(input);

        // Ends the listening-duration timer that a successful join started.
        currentSid = 0;
        channel = null;
        statisticListenEnd();
    }

    /**
     * 返回请求处理结果
     *
     * @param input
     */
    final void onOprateResp(byte[] input) {

        OperateRespEvent event = new OperateRespEvent();
        event.unmarshal(input);

        Logger2.info("MessageHandler", event.toString());
    }

    /**
     * 接收批量聊天回调消息
     *
     * @param input
     */
    final void onReceiveBatchChat(byte[] input) {
        TextChatBroadcastEvent event = new TextChatBroadcastEvent();
        event.unmarshal(input);

        // A null chatInfo is treated as an empty batch. Only a non-empty list is dispatched, so a
        // batch that contains only control signals produces no callback.
        int length = event.chatInfo == null ? 0 : event.chatInfo.length;
        List<ChatMsg> list = new ArrayList<ChatMsg>(length);
        for (int i = 0; i < length; i++) {
            ChannelMsg cm = parseProtoTextChat(event.chatInfo[i]);

            if (cm != null && !cm.isCmdSignal()) {
                list.add(cm.getChat());
            }
        }
        if (!list.isEmpty()) {
            CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                    "onReceiveChat", list);
        }
    }

    /**
     * 接收单个聊天回调消息
     *
     * @param input
     */
    final void onReceiveChat(byte[] input) {
        TextChatEvent event = new TextChatEvent();
        event.unmarshal(input);

        // Control signals go to onReceiveCmd unless this client sent them. Plain chats get their
        // send time reset and are dispatched as a single ChannelMsg, whereas the batch path
        // dispatches a list.
        ChannelMsg channelMsg = parseProtoTextChat(event.extProps, event.chatJson);
        if (channelMsg != null) {
            if (channelMsg.isCmdSignal()) { // is a cmd,need control by ourself
                if (!channelMsg.sendBySelf()) {
                    // handle control msg myself if not i send it myself
                    CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                            "onReceiveCmd", channelMsg);
                }

            } else {
                channelMsg.resetSendTime();
                CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                        "onReceiveChat", channelMsg);
            }
        }
    }

    /**
     * 更新频道信息回调
     *
     * @param input
     */
    final void onUpdateChannelInfo(byte[] input) {

        UpdateChannelInfoEvent event = new UpdateChannelInfoEvent();
        event.unmarshal(input);

        // Unlike onGetChannelInfo, a null sinfo here is only logged and not refetched.
        if (event.sinfo != null) {
            updateChannelInfo(event.sinfo.toJsonArray());
            // The broadcast is gated by shouldBroadChannelInfo rather than by amIAudience.
            if (shouldBroadChannelInfo(channel)) {
                CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                        "onReceiveChannel", channel);
            }
        } else {
            Logger2.warn(this, "收到sinfo为null");
        }
    }

    /**
     * 解析聊天是否属于控制信令
     *
     * @param info
     * @return
     */
    private ChannelMsg parseProtoTextChat(TextChatInfo info) {
        // A null info or null extProps yields null. extProps only gates parsing: the message JSON
        // comes from the chat string alone.
        return info == null || info.extProps == null ? null : parseProtoTextChat(info.extProps,
                info.chat);
    }

    /**
     * 解析聊天是否属于控制信令
     *
     * @param extProps
     * @param chatStr
     * @return
     */
    private ChannelMsg parseProtoTextChat(Int2StrPropArray extProps, String chatStr) {
        return chatStr == null || extProps == null ? null : JsonUtils.fromJson(chatStr,
                ChannelMsg.class);
    }

    /**
     * 重连频道
     */
    private void reOpenConnection() {
        ChannelRequest request = new FixedTypeRequest();
        // Sent straight through SdkFacade, bypassing both the send thread and the network check.
        SdkFacade.getInstance().sendRequest(request.toString().getBytes());
    }

    /**
     * 发送请求
     *
     * @param request
     * @throws CoreException
     */
    private void sendRequest(ChannelRequest request) throws CoreException {

        // The network check throws before anything is queued, so a failed check posts nothing.
        if (!request.requiresSignOn()) {
            CoreErrorHandler.checkNetworkAccessableThrowException();
        }
        sendHandler.post(new SendChannelCommandRunnable(this, request));
    }

    private void sendTokenRequest(ChannelRequest request, ChannelOptType reqType, long uid)
            throws CoreException {
        // Token requests always require network access, whatever the request type.
        CoreErrorHandler.checkNetworkAccessableThrowException();
        sendHandler.post(new SendRequestRunnable(this, reqType, uid, request));
    }

    /**
     * 判断下是否上报频道信息，在线，并且是管理员主播，并且频道信息不完整的情况下才不向上层广播频道信息
     *
     * @param channel
     * @return
     */
    private boolean shouldBroadChannelInfo(ChannelUserProps channel) {
        // The room core's signal state is read fresh on every call.
        MyRoomCore roomCore = CoreManager.getCore(MyRoomCore.class);
        boolean isOnline = roomCore.isSignalOn();
        boolean isAdmin = channel == null ? true : channel.isAdmin();
        // Broadcast is suppressed only when signal is on, the user is admin and the info is
        // incomplete.
        boolean shouldBroad = !isOnline || !isAdmin || channel.isComplete();
        return shouldBroad;
    }

    private void statisticListenBegin() {
        // Listening statistics are skipped when the user is the host. Begin starts the
        // ListenShowDuration timer on a successful join, and statisticListenEnd closes it on
        // leave.
        if (gloryUid != UserManager.getInstance().getUid()) {
            CoreManager.getCore(StatisticsApi.class).startTimer("ListenShowDuration");
        }
    }

    private void statisticListenCount() {
        if (gloryUid != UserManager.getInstance().getUid()) {
            Map<String, String> params = new HashMap<String, String>(1);
            params.put("cid", String.valueOf(currentSid));
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                    UserManager.getInstance().getUid(), "ListenShow", "",
                    params);
        }
    }

    private void statisticListenEnd() {
        if (gloryUid != UserManager.getInstance().getUid()) {
            CoreManager.getCore(StatisticsApi.class).endTimer(UserManager.getInstance().getUid(),
                    "ListenShowDuration");
        }
    }

    private void statisticJoinChannel(boolean success, int errorCode) {
        // A successful join ends the living_join_suc_rate timer. A failure reports the error code
        // as text, so code 5 is sent as "5".
        if (success) {
            CoreManager.getCore(StatisticsApi.class).endTimer(UserManager.getInstance().getUid(),
                    "living_join_suc_rate");
        } else {
            CoreManager.getCore(StatisticsApi.class).reportEventRaw(UserManager.getInstance().getUid(),
                    "living_join_suc_rate", String.valueOf(errorCode), "", "");
        }
    }

    /**
     * 更新频道信息,频道信息可能分多次发上来，暂时在本地更新，并且判断本地的频道信息是否是完成状态，如果未完成，就再次进行频道信息的获取
     *
     * @param sinfo
     */
    private void updateChannelInfo(JSONArray sinfo) {
        // The first info builds the properties from the whole array and the current sid. Later
        // pushes merge the recognised keys into the existing object, and unknown keys are ignored.
        if (channel == null) {
            Logger2.info("获取频道：", "channel == null");
            ChannelUserProps cu = new ChannelUserProps(sinfo, currentSid);
            channel = cu;
        } else {
            ChannelUserProps cu = channel;
            if (sinfo != null) {
                Logger2.info(cu, "before update:" + JsonUtils.toJson(sinfo));
                Logger2.info(cu, "before update:" + JsonUtils.toJson(cu));

                for (int i = 0; i < sinfo.length(); i++) {
                    JSONObject obj;
                    try {
                        // Each element holds a propKey and a string propVal, which is converted to
                        // the field's type. A JSONException only skips that element.
                        obj = (JSONObject) sinfo.get(i);
                        int i1 = obj.optInt("propKey");
                        String s = obj.optString("propVal");
                        if (i1 == 40960) {
                            cu.level = Integer.parseInt(s);
                        } else if (i1 == 40961) {
                            cu.sid = Long.parseLong(s);
                        } else if (i1 == 40962) {
                            cu.chatId = Long.parseLong(s);
                        } else if (i1 == 40963) {
                            cu.name = s;
                        } else if (i1 == 40964) {
                            cu.status = Integer.parseInt(s);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Logger2.info(cu, "before update:" + JsonUtils.toJson(cu));
            }
        }

        Logger2.info("获取频道：", "" + JsonUtils.toJson(channel));
        // Incomplete info triggers another fetch for currentSid, so pushes keep being requested
        // until isComplete holds.
        if (!channel.isComplete()) {
            Logger2.info("获取频道：", "未初始化完全，再取一次频道信息！");
            try {
                fetchChannelInfo(currentSid);
            } catch (CoreException e) {
                Logger2.error(this, "无法获取频道信息", e);
            }
        }
    }

    @Override
    public void autoLogin() {
        // The login runs at least one second later on the send thread; each call queues another
        // login runnable.
        sendHandler.postDelayed(new ChannelLoginRunnable(this), 1000);
    }

    @Override
    public void change2NoConnection() {
    }

    @Override
    public void connectNet() {
        // A restored connection logs in again only when no channel login is active.
        if (!isLogined) {
            autoLogin();
        }
    }

    @Override
    public void destroyChannel() {
        // The leave is sent only if quitCurrent has not already sent it; the room is destroyed in
        // either case.
        if (!isLeaved) {
            leaveCurrentSilence();
        }
        CoreManager.getCore(MyRoomCore.class).destroyRoom();
    }

    @Override
    public void fetchChannelInfo(int sid) throws CoreException {
        // After a leave this resends the leave instead of asking for state, and the same pattern
        // repeats in the methods below.
        if (isLeaved) {
            leaveCurrentSilence();
        } else {
            ChannelStateRequest request = new ChannelStateRequest(sid);
            sendRequest(request);
        }
    }

    @Override
    public void fetchUserCount(long sid) throws CoreException {
        if (isLeaved) {
            leaveCurrentSilence();
        } else {
            // The sid is narrowed to int for the request.
            ChannelUserCountRequest request = new ChannelUserCountRequest((int) sid);
            sendRequest(request);
        }
    }

    @Override
    public long getChannelId() {
        return currentSid;
    }

    @Override
    public void getNearestChatMsg() throws CoreException {
        if (isLeaved) {
            leaveCurrentSilence();
        } else {
            // Without a joined channel this throws rather than sending anything.
            if (currentSid == 0) {
                throw new JoinChannelException(new CoreError(4106));
            } else {
                UnicastTestRequest request = new UnicastTestRequest(currentSid);
                sendRequest(request);
            }
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public boolean isJoinedChannel() {
        return currentSid != 0;
    }

    @Override
    public boolean isOnline() {
        // True only when a channel is joined, its properties have arrived and they mark the user
        // as admin.
        return isJoinedChannel() && channel != null && channel.isAdmin();
    }

    @Override
    public void joinChannel(RoomInfo room) throws CoreException {
        // The checks run in this order: login, then room validity, then whether this room is
        // already joined. A missing login also schedules autoLogin before throwing.
        if (!isLogined) {
            autoLogin();
            throw new JoinChannelException(new CoreError(4002));
        } else {
            if (room == null || room.getHostId() == 0 || room.getRoomId() == 0) {
                throw new JoinChannelException(new CoreError(4001));
            } else {
                if (this.currentSid == room.getRoomId()) {
                    throw new JoinChannelException(new CoreError(4000));
                } else {
                    // This local variable shadows the field. The field itself is set only when
                    // onJoinChannel reports success.
                    int currentSid = (int) room.getRoomId();
                    // The room and host are stored before sending so that online-user pushes can
                    // be matched. Both are rolled back if the request cannot be queued.
                    this.mRoom = room;
                    gloryUid = room.getHostId();
                    Int2StrPropArray extProps = new Int2StrPropArray();
                    extProps.addProp(new Int2StrProp(3, "1")); // 设置客户端类型
                    SessionJoinRequest request = new SessionJoinRequest(currentSid, extProps);
                    try {
                        sendTokenRequest(request, ChannelOptType.JOIN_CHANNEL, 0);
                    } catch (CoreException e) {
                        this.mRoom = null;
                        this.gloryUid = 0;
                        throw e;
                    }
                }
            }
        }
    }

    @Override
    public void leaveChannel(int sid) throws CoreException {
        // Throws when no channel is joined, or when the given sid is not the joined one. For
        // example, leaving 200 while in 100 fails.
        if (currentSid == 0) {
            throw new LeaveChannlException(new CoreError(4011));
        } else if (currentSid != sid) {
            throw new LeaveChannlException(new CoreError(4010));
        } else {
            quitCurrent();
        }
    }

    public void loginByUid(long uid) {
        LoginByUidRequest request = new LoginByUidRequest(uid);
        try {
            sendTokenRequest(request, ChannelOptType.NONE, uid);
        } catch (CoreException e) {
            Logger2.error(this, "频道登录失败", e);
        }
    }

    /**
     * 登出频道，结束后重新获取临时Id
     */
    public void logout() {
        // Clears the channel login state, then logs in again under the guest id.
        currentSid = 0;
        isLogined = false;
        loginByUid(UserManager.getInstance().getGuestId());
    }

    @Override
    public void onGetGuestId(long uId) throws CoreException {
        // A zero guest id is ignored.
        if (uId != 0) {
            loginByUid(uId);
        }
    }

    @Override
    public void onLogin(UserInfo user) {
        if (user != null) {
            // The user id string is parsed to a long and used for the channel login.
            long uid = Long.parseLong(user.getUserId());
            loginByUid(uid);
        }
    }

    @Override
    public void onLogout(boolean desire) {
        // Only logouts flagged as desired reset the channel login.
        if (desire) {
            logout();
        }
    }

    @Override
    public void pingMyState() throws CoreException {
        channelApiCore.resetChannel();
    }

    @Override
    public void quitCurrent() throws CoreException {
        // The host and room are cleared, and isLeaved is set before sending. From then on,
        // callbacks resend the leave, even if the send below throws.
        gloryUid = 0;
        mRoom = null;
        isLeaved = true;
        // The sid left: onLeaveChannel may clear currentSid on the receive thread before the
        // dispatch below.
        long sid = currentSid;
        SessionSignOnRequest request = new SessionSignOnRequest(currentSid);
        sendRequest(request);
        Logger2.info(this, "调用退出频道");
        // Clients hear about the exit only if the current user's uid matches the uid of the last
        // successful channel login.
        if (UserManager.getInstance().getExistUid() == loginUid) {
            CoreManager.getCore(CoreDispatcher.class).invoke(IChannelClient.class,
                    "onExitChannel", sid, true);
        }
    }

    @Override
    public void sendChatBatchMsg(int cmdType, ChatMsg chat) throws CoreException {
        if (isLeaved) {
            leaveCurrentSilence();
        } else {
            if (chat == null) {
                throw new NullPointerException("ChatMsg cannot be null");
            }

            // The chat is wrapped in a ChannelMsg and serialized to JSON, with an empty property
            // array.
            ChannelMsg msg = new ChannelMsg(chat);
            Int2StrPropArray array = new Int2StrPropArray();

            TextChatBatchRequest request = new TextChatBatchRequest(cmdType, msg.toJson(), array);
            sendRequest(request);
        }
    }

    @Override
    public void sendControlMsg(int cmdType, ControlSignal signal) throws CoreException {
        if (isLeaved) {
            leaveCurrentSilence();
        } else {
            if (signal == null) {
                throw new NullPointerException("ControlSignal cannot be null");
            }

            // The signal JSON goes out as a single-message request, not a batch.
            Int2StrPropArray array = new Int2StrPropArray();

            TextChatRequest request = new TextChatRequest(cmdType, signal.toJson(), array);
            sendRequest(request);
        }
    }

    @Override
    public void signalOffChannel() throws CoreException {
        channelApiCore.signalOffChannel();
    }

    @Override
    public void signalOnChannel() throws CoreException {
        channelApiCore.signalOnChannel();
    }

    /**
     * 将新属性中已设置的值合并到本地频道信息后，提交频道信息更新
     */
    @Override
    public void updateChannel(long topSid, ChannelUserProps chNew) throws CoreException {
        // Returns silently when no channel is joined or when chNew is null.
        if (isLeaved) {
            leaveCurrentSilence();
        } else {
            if (currentSid == 0 || chNew == null) {
                return;
            }

            Int2StrPropArray props = null;
            // A value of -1 in a numeric field, or a null name, means "leave unchanged". The merge
            // mutates the local channel before the server confirms. For example, chNew with level
            // 3 and everything else -1 changes only level and sends all of the channel's
            // properties. With no local channel, chNew's properties are sent as they are.
            if (channel != null) {
                ChannelUserProps ch = channel;
                if (chNew != null) {
                    // update ch's props
                    if (chNew.level != -1) {
                        ch.level = chNew.level;
                    }

                    if (chNew.chatId != -1) {
                        ch.chatId = chNew.chatId;
                    }

                    if (chNew.status != -1) {
                        ch.status = chNew.status;
                    }

                    if (chNew.sid != -1) {
                        ch.sid = chNew.sid;
                    }

                    if (chNew.name != null) {
                        ch.name = chNew.name;
                    }

                    props = ch.toProps();
                }
            } else {
                props = chNew.toProps();
            }

            Logger2.info("更新频道：", JsonUtils.toJson(props));
            ChannelInfoUpdateRequest request = new ChannelInfoUpdateRequest(currentSid, props);
            // topSid is passed as the uid argument of the token request.
            sendTokenRequest(request, ChannelOptType.UPDATE_SESSION, topSid);
        }
    }
}
