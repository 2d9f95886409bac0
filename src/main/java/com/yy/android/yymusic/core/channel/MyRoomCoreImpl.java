/*
 * Drives the user's own room going live and off. signalOn runs a series of checks, captures the
 * own room id and joins that room through ChannelCore; the join callback then calls the live api,
 * whose result arrives in onSignalApiOn. signalOff either updates the channel properties and
 * leaves once onReceiveChannel sees the reply, or leaves at once when not live; the exit callback
 * clears the state and announces the shutdown. The signalOn, signalOnSid and readyForShutDown
 * fields are shared across these calls and callbacks, and failures are reported to StatisticsApi
 * with numeric codes.
 */
package com.yy.android.yymusic.core.channel;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.bass.core.BaseCore;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.task.TaskExecutor;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCache;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCacheImpl;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.CoreDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRoomCoreImpl extends BaseCore implements IChannelClient,
ISignalClient, MyRoomCore {
    private TaskExecutor asyncTask;

    /**
     * 标记是否已发出关闭频道请求，等待频道信息回调
     */
    private boolean readyForShutDown;

    /**
     * Set only by onSignalApiOn and cleared on exit or by destroyRoom; isSignalOn also requires a
     * nonzero signalOnSid.
     */
    private boolean signalOn;

    /**
     * The own room id stored by prepareSid; callbacks carrying any other channel id are ignored,
     * and 0 means no room is tracked.
     */
    private int signalOnSid;

    RoomInfo myRoom;

    public MyRoomCoreImpl() {
        super();
        EventBus.register(this);
        initRoomInfo();
    }

    private boolean hasSongs() {
        LivingListCache cache = (LivingListCache) DbManager
                .getInstance(LivingListCacheImpl.class);
        return cache.hasSongs();
    }

    private boolean hasTopic() {
        LivingListCache cache = (LivingListCache) DbManager
                .getInstance(LivingListCacheImpl.class);
        return cache.hasSubject();
    }

    /**
     * Creates the executor on first use, then submits a fresh MyRoomInitRunnable on every call, so
     * each signalOn reloads the room info.
     */
    private void initRoomInfo() {
        if (asyncTask == null) {
            asyncTask = new TaskExecutor();
        }
        asyncTask.execute(new MyRoomInitRunnable(this));
    }

    private boolean isAtOtherRoom() {
        long channelId = CoreManager.getCore(ChannelCore.class).getChannelId();
        // For example, own room 100 and current channel 200 gives true; a current channel of 0, or
        // no stored sid, gives false.
        if (channelId != 0 && signalOnSid != 0 && channelId != signalOnSid) {
            return true;
        }
        return false;
    }

    private boolean isInMyRoomAlready() {
        return  signalOnSid != 0 && CoreManager.getCore(ChannelCore.class).getChannelId() == signalOnSid;
    }
    private void joinChannel(boolean ignoreError) throws CoreException {
        // If the user is already in the own room, the join is skipped and the live api is called
        // directly, which is the step onJoinChannel would otherwise take.
        if (isInMyRoomAlready()) {
            signalOn();
            return;
        }
        try {
            // Without ignoreError this fails with 4101 when already live; otherwise it goes on to
            // the join.
            if (!ignoreError && isSignalOn()) {
                statisticLivingOnFail(4101,
                        "加入频道前检测到的异常");
                throw new SignalOnException(4101);
            }

            // If no room info is loaded yet, nothing is joined and no error is thrown; only a
            // loading toast is posted to the main looper.
            if (myRoom == null ) {
                showNotReady();
            } else {
                CoreManager.getCore(ChannelCore.class).joinChannel(myRoom);
            }

        } catch (JoinChannelException e) {
            statisticLivingOnFail(4105, "加入频道前检测到的异常");
            // A join failure is rethrown as a SignalOnException: code 4002 becomes 4100 and any
            // other code becomes 4105, while the statistic records 4105 in both cases.
            if (e.getCode() == 4002) {
                throw new SignalOnException(4100);
            } else {
                throw new SignalOnException(4105);
            }
        }
    }

    private void leaveChannel() {
        try {
            CoreManager.getCore(ChannelCore.class).leaveChannel(UserManager.getInstance()
                    .getRoomId());
        } catch (CoreException e) {
            // On failure, the exit callback runs directly with signalOnSid, which clears the live
            // state and sends the shutdown notices as a real exit would.
            onExitChannel(signalOnSid, true);
            statisticLivingOffFail(e.getCode(), "退出信令云频道失败");
        }
    }

    private void notifyBizShutdown() {
        // Listeners hear of a successful stop before the live api is told to go off; if that call
        // fails, the failure is only counted.
        notifySignalOff(true, null);
        try {
            CoreManager.getCore(ChannelCore.class).signalOffChannel();
        } catch (CoreException e) {
            statisticLivingOffFail(e.getCode(), "退出信令云频道接口失败");
        }
    }

    private void notifyPrepareOff() {
        CoreManager.getCore(CoreDispatcher.class).invoke(ISignalClient.class,
                ISignalClient.PREPARE_OFF);
    }

    private void notifySignalOff(boolean result, SignalOnException error) {
        CoreManager.getCore(CoreDispatcher.class).invoke(ISignalClient.class,
                ISignalClient.SIGNAL_OFF, result, error);
    }

    private void notifySignalOn(boolean result, SignalOnException error) {
        Logger2.info(this, "调用开播接口成功！");
        CoreManager.getCore(CoreDispatcher.class).invoke(ISignalClient.class, ISignalClient.SIGNAL_ON,
                result, error);
    }

    private void prepareSid() {
        signalOnSid = UserManager.getInstance().getRoomId();
    }

    private void showNotReady() {
        Handler handler = new Handler(Looper.getMainLooper());
        ShowLoadingToastRunnable toastRunnable = new ShowLoadingToastRunnable(this);
        handler.post(toastRunnable);
    }

    private void signalOn() {
        try {
            CoreManager.getCore(ChannelCore.class).signalOnChannel();
        } catch (CoreException e) {
            // A failed live call is counted as 4105 but reported to listeners as 4106.
            statisticLivingOnFail(4105, "开播接口调用异常");
            notifySignalOn(false, new SignalOnException(4106));
        }

    }

    private void statisticLivingOffFail(int code, String message) {
        CoreManager.getCore(StatisticsApi.class).reportEventRaw(
                UserManager.getInstance().getUid(),
                "living_off_suc_rate", String.valueOf(code),
                message, "");
    }

    private void statisticLivingOffSuc() {
        // 数据统计：记录下播成功
        CoreManager.getCore(StatisticsApi.class).reportEvent(UserManager.getInstance().getUid(),
                "living_off_suc_rate", "");
    }

    private void statisticLivingOnFail(int code, String message) {
        CoreManager.getCore(StatisticsApi.class).reportEventRaw(
                UserManager.getInstance().getUid(),
                "living_on_suc_rate", String.valueOf(code),
                message, "");
    }

    private void statisticLivingOnSuc() {
        CoreManager.getCore(StatisticsApi.class).reportEvent(UserManager.getInstance().getUid(),
                "living_on_suc_rate", "");
    }

    private void statisticLivingShowBegin() {
        // 数据统计：记录直播的时间，开始记时
        CoreManager.getCore(StatisticsApi.class).startTimer(
                "LivingShowDuration");
    }

    private void statisticLivingShowCount() {
        // 数据统计：开播计数
        long cid = myRoom != null ? myRoom.getRoomId() : 0;
        Map<String, String> param = new HashMap<String, String>(1);
        param.put("cid", String.valueOf(cid));
        CoreManager.getCore(StatisticsApi.class).reportEvent(UserManager.getInstance().getUid(),
                "LivingShow");
    }

    private void statisticLivingShowEnd() {
        CoreManager.getCore(StatisticsApi.class).endTimer(UserManager.getInstance().getUid(),
                "LivingShowDuration");
    }

    private void turnOffChannel() throws CoreException {
        // The pending shutdown is marked before the channel update, so the properties reply is
        // handled by onReceiveChannel; the actual leave happens there.
        readyForShutDown = true;
        notifyPrepareOff();

        ChannelCore userManager = CoreManager.getCore(ChannelCore.class);
        long uid = UserManager.getInstance().getUid();
        ChannelUserProps props = new ChannelUserProps();
        props.level = 0;
        userManager.updateChannel(uid, props);
        Logger2.info(this, "更新关闭频道信息");
    }

    @Override
    public void destroyRoom() {
       signalOn = false;
       signalOnSid = 0;
    }

    @Override
    public boolean isSignalOn() {
        return signalOn && signalOnSid != 0;
    }

    @Override
    public void onExitChannel(long cid, boolean isMaster) {
        if (cid == signalOnSid) {
           signalOn = false;
           signalOnSid = 0;
            notifyBizShutdown();// notify signaloff sucess；
        }
    }

    @Override
    public void onGloryOnlineChanged(boolean isOnline) {
    }

    @Override
    public void onJoinChannel(long cid, boolean result) {
        if (cid == signalOnSid) {
            // A successful join goes on to the live api. A failed one is counted and passed to
            // listeners as result true with a 4105 error.
            if (result) {
                signalOn(); // api signal on;
            } else {
                statisticLivingOnFail(4105,
                        "收到信令云加入频道不成功");
                notifySignalOn(true,
                                new SignalOnException(4105));
            }
        }
    }

    @Override
    public void onPrepareShutdown() {
    }

    @Override
    public void onReceiveChannel(ChannelUserProps uProp) {

        // Acts only while live and waiting for shutdown. The flag is cleared after the first
        // reply, even a null one, so a single reply decides whether to leave.
        if (signalOn && readyForShutDown) { // 仅在等待关闭频道时处理
            if (uProp != null) {
                if (!uProp.isAdmin()) { // 非管理员，退出频道
                    Logger2.info(this, "退出频道" + ",因为频道信息关闭：" + uProp.isAdmin());
                    leaveChannel();
                }
            }
            readyForShutDown = false;
        }
    }

    @Override
    public void onReceiveChat(ChatMsg chatMsg) {
    }

    @Override
    public void onReceiveChat(List<ChatMsg> chatMsgList) {
    }

    @Override
    public void onReceiveCmd(ControlSignal cmd) {
    }

    @Override
    public void onReceiveUserCount(long cid, int userCount) {
    }

    @Override
    public void onSignalApiOn(boolean isOn) {
       // True starts the duration timer and counts a show; false reports 4106 to listeners.
       signalOn = isOn;

        if (signalOn) {
            notifySignalOn(true, null);
            statisticLivingShowBegin(); // live show on begin; 开始计时
            statisticLivingShowCount(); // 频道显示计数
        } else {
            notifySignalOn(true, new SignalOnException(4106));
        }
    }

    @Override
    public void onSignalOff(boolean result, SignalOnException error) {

        // A successful stop ends the duration timer started in onSignalApiOn; a failure is counted
        // with the error's code, or 0 if there is none.
        if (result) {
            statisticLivingShowEnd();
            statisticLivingOffSuc();
        } else {
            statisticLivingOffFail(error == null ? 0 : error.getCode(),
                    "停播接口调用失败");
        }

    }

    @Override
    public void onSignalOn(boolean result, SignalOnException error) {
        // Success and failure are counted separately: a true result counts a success, and a false
        // result or a non-null error counts a failure, so one call can record both.
        if (result) {
            statisticLivingOnSuc();
        }
        if (!result || error != null) {
            statisticLivingOnFail(error == null ? 0 : error.getCode(),
                    "开播接口调用失败");
        }
    }

    @Override
    public void signalOff() throws CoreException {
        // When live, the stop goes through the channel properties; if that update throws, the
        // channel is left anyway and the error is rethrown.
        if (signalOn) {
            try {
                turnOffChannel();
            } catch (CoreException error) {
                // 这里做一次补偿
                leaveChannel();
                throw error;
            }
        } else {
            // When not live, listeners are still warned and the channel is left, and the call is
            // counted as a failure with code 0.
            notifyPrepareOff();
            leaveChannel();
            statisticLivingOffFail(0, "记录当前没开播，调用停播接口");
        }
    }

    @Override
    public void signalOn(boolean ignoreError) throws CoreException {

        // The checks run in a fixed order, each counted and thrown with its own code: not logged
        // in 4100, already live 4101, in another room 4102, no topic 4103, no songs 4104.
        if (!UserManager.getInstance().isLogin()) {// 如果是未登录状态，界面是不能接受开播请求
            statisticLivingOnFail(4100,
                    "没登录就开播了");
            throw new SignalOnException(4100);
        }

        if (isSignalOn()) {
            statisticLivingOnFail(4101,
                    "显示当前已经开播了");
            throw new SignalOnException(4101);
        }

        // The sid must be stored before isAtOtherRoom and the join, since both compare against it.
        // It stays set if a later check throws, while isSignalOn still reads false.
        prepareSid();
        if (!ignoreError && isAtOtherRoom()) {
            statisticLivingOnFail(4102,
                    "在其他房间没退出");
            throw new SignalOnException(4102);
        }

        // The room info reload is submitted before the topic and song checks; joinChannel uses
        // whatever myRoom holds at that moment.
        initRoomInfo();

        if (!hasTopic()) {
            statisticLivingOnFail(4103,
                    "开播时，没设主题");
            throw new SignalOnException(4103);
        }

        if (!hasSongs()) {
            statisticLivingOnFail(4104, "开播时没有歌曲");
            throw new SignalOnException(4104);
        }

        // Without ignoreError this fails with 4101 when already live.
        joinChannel(ignoreError);

    }
}
