/*
 * Maps a channel user's level, sid, chatId, name and status to and from propKey/propVal pairs
 * keyed 40960 to 40964. The no-argument constructor takes uid from UserManager; the JSONArray
 * constructor takes it as a parameter. -1 marks an unset level, status or sid, and null marks an
 * unset name.
 */
package com.yy.android.yymusic.core.channel;

import android.text.TextUtils;

import com.yy.android.yymusic.core.common.UserManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelUserProps {

	public int level;
	public int status;
	public long sid;
	public long chatId;
	public long uid;
	public String name;
	
	public ChannelUserProps() {
		level = -1;
		status = -1;
		sid = -1;
		uid = UserManager.getInstance().getUid();
	}
	
	/**
	 * Elements are read in order, so a repeated key keeps its last value. Keys outside 40960 to
	 * 40964 are ignored, including a missing propKey, which optInt reads as 0. A JSONException on
	 * one element is printed and the loop goes on. A non-numeric value makes parseInt or parseLong
	 * throw NumberFormatException out of the constructor. Example:
	 * [{"propKey":40960,"propVal":"1"}] gives level 1, so isAdmin is true.
	 */
	public ChannelUserProps(JSONArray object,long uid) {
		level = -1;
		status = -1;
		sid = -1;
		if(object != null) {
			for(int i = 0;i < object.length();i++){
				try {
					JSONObject json = (JSONObject)object.get(i);
					int propKey = json.optInt("propKey");
					String propVal = json.optString("propVal");
					if(propKey == 40960){
						level = Integer.parseInt(propVal);
					}else if(propKey == 40961){
						sid = Long.parseLong(propVal);
					}else if(propKey == 40962){
						chatId = Long.parseLong(propVal);
					}else if(propKey == 40963){
						name = propVal;
					}else if(propKey == 40964){
						status = Integer.parseInt(propVal);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		this.uid = uid;
	}
	
	/**
	 * 等级、子频道、状态和昵称都有值
	 */
	public final boolean isComplete() {
		// chatId and uid play no part in this check.
		return status != -1 && level != -1 && sid != -1 && !TextUtils.isEmpty(name);
	}
	
	/**
	 * Emits only the fields that are set. Neither constructor sets chatId to -1; it stays 0 unless
	 * key 40962 is parsed. So unless a caller sets it to -1, chatId is always emitted, for example
	 * as "0".
	 */
	public final Int2StrPropArray toProps() {
		Int2StrPropArray props = new Int2StrPropArray();
		if (level != -1) {
			props.addProp(new Int2StrProp(40960, String.valueOf(level)));
		}
		if (sid != -1) {
			props.addProp(new Int2StrProp(40961, String.valueOf(sid)));
		}
		if (chatId != -1) {
			props.addProp(new Int2StrProp(40962, String.valueOf(chatId)));
		}
		if (name != null) {
			props.addProp(new Int2StrProp(40963, name));
		}
		if (status != -1) {
			props.addProp(new Int2StrProp(40964, String.valueOf(status)));
		}
		return props;
	}
	
	public final boolean isAdmin() {
		return level == 1;
	}
	
	public final boolean isActiveAdmin() {
		return isAdmin() && status == 1;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChannelUserProps that = (ChannelUserProps) o;

        if (level != that.level) return false;
        if (sid != that.sid) return false;
        if (chatId != that.chatId) return false;
        if (status != that.status) return false;
        return name != null ? name.equals(that.name) : that.name == null;
	}
}
