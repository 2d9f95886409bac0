/*
 * Holds one chat message: a random id and the creation time, set at construction, plus a sender,
 * an integer type, text and an extension map, all serializable to JSON. Values taken from the
 * sender, such as the uid, fall back to 0 or false when no sender is set, and setUid writes
 * through to the sender object.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.util.UuidUtils;
import com.yy.android.bass.util.json.JsonUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * @功能描述：聊天消息
 *
 */
public class ChatMsg implements Serializable {
	/*
	 * 用唯一标示符区分每条消息
	 */
	private String id;

	/**
	 * 消息发送者
	 */
	private ChatSender sender;

	/**
	 * 消息发送时本地时间
	 */
	private long time;

	/**
	 * 消息类型
	 */
	private int type;

	/**
	 * 消息内容
	 */
	private String txt;

	/**
	 * 扩展字段
	 */
	private Map<String, String> ext;

	/**
	 * 根据消息类型创建新消息
	 */
	public ChatMsg(ChannelChatType msgType) {
		// A null type leaves type at its default of 0.
		if (msgType != null) {
			type = msgType.value;
		}
		id = UuidUtils.randomUuid();
		time = System.currentTimeMillis();
	}

	/**
	 * @return 扩展字段
	 */
	public Map<String, String> getExt() {
		return ext;
	}

	/**
	 * @return 消息id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return 消息发送者
	 */
	public ChatSender getSender() {
		return sender;
	}

	/**
	 * @return 消息内容
	 */
	public String getText() {
		return txt;
	}

	/**
	 * @return 消息时间
	 */
	public long getTime() {
		return time;
	}

	/**
	 * @return 消息类型
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return 消息发送者的uid
	 */
	public long getUid() {
		return sender != null ? sender.getUid() : 0;
	}

	/**
	 * 根据uid，判断是否是该用户发送的消息
	 */
	public boolean isBelongsGlory(long uid) {
		// A zero uid never counts as a match, so a message from a sender with uid 0 belongs to no
		// one.
		return uid != 0 && sender != null && sender.getUid() == uid;
	}

	public boolean isSameMsg(String msgId) {
		// Compares the argument against this message's id; a null argument gives false.
		return msgId != null ? msgId.equals(id) : false;
	}

	public void setExt(Map<String, String> ext) {
		this.ext = ext;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSender(ChatSender sender) {
		this.sender = sender;
	}

	/**
	 * setText and setTxt both write the same txt field.
	 */
	public void setText(String text) {
		this.txt = text;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUid(long uid) {
		if (sender != null){
			sender.setUid(uid);
		}
	}

	/**
	 * @return 将消息转换成json字符串
	 */
	public String toJson() {
		return JsonUtils.toJson(this);
	}
}
