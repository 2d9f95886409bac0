package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.model.RoomInfo;

/**
 * Channel ids are int in join, leave, fetchChannelInfo and the send methods, but long in
 * fetchUserCount, updateChannel and getChannelId. Values beyond int range cannot reach the int
 * methods.
 */
public interface ChannelCore extends CoreComponent {

    /**
     * 开启频道
     * @param room
     * @throws CoreException
     */
    void joinChannel(RoomInfo room) throws CoreException;

    /**
     * 关闭频道
     * @param channelId
     * @throws CoreException
     */
    void leaveChannel(int channelId) throws CoreException;

    /**
     * 获取频道信息
     * @param channelId
     * @throws CoreException
     */
    void fetchChannelInfo(int channelId) throws CoreException;

    /**
     * 获取频道人数
     * @param channelId
     * @throws CoreException
     */
    void fetchUserCount(long channelId) throws CoreException;
    
    /**
     * 开播
     * @throws CoreException
     */
    void signalOnChannel() throws CoreException;
    
    /**
     * 上报我的状态
     * @throws CoreException
     */
    void pingMyState() throws CoreException;
    
    /**
     * Counterpart of signalOnChannel.
     */
    void signalOffChannel() throws CoreException;
    
    /**
     * 编辑房间信息
     * @param roomId
     * @param userProps
     */
    void updateChannel(long roomId, ChannelUserProps userProps) throws CoreException;
    
    /**
     * 获取历史消息
     * @throws CoreException
     */
    void getNearestChatMsg() throws CoreException;
    
    /**
     * 发送广播消息
     * @throws CoreException
     */
    void sendChatBatchMsg(int channelId,
            ChatMsg chatmsg) throws CoreException;
    
    /**
     * 发送控制类型的消息
     * @param channelId
     * @param controlSignal
     * @throws CoreException
     */
    void sendControlMsg(int channelId,
            ControlSignal controlSignal) throws CoreException;
    
    /**
     * 获取当前房间ID
     */
    long getChannelId();
    
    /**
     * 获取当前房间的信息
     */
    RoomInfo getRoomInfo();
    
    /**
     * 自动恢复频道
     */
    void autoLogin();
    
    /**
     * 是否已经在频道
     */
    boolean isJoinedChannel();
    
    /**
     * 是否已经连接信令
     */
    boolean isOnline();
    
    /**
     * 退出并销毁当前频道
     */
    void quitCurrent() throws CoreException;
    /**
     * 清楚当前频道信息
     */
    void destroyChannel();
    
}
