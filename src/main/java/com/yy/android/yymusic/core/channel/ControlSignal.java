/*
 * Describes one playback control command: song id, song name, command string and position in ms.
 * toJson packs the four values into a PLAY_CMD chat message's extension map under the ChannelMsg
 * keys, and the ChatMsg constructor reads back the same keys, so both sides must use the same key
 * names.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * @功能描述：播放界面的控制消息
 *
 */
public class ControlSignal implements Serializable {
	private String id;
	private String cmd; // 控制命令： Command类型的实例化为String的值
	private String name; // 歌曲名
	private long rate = 0;

	public enum Command {
		PLAY("play"), // 播放
		PAUSE("pause"), // 暂停
		NEXT("next"), // 下一首
		SEEK("seek"); // seek
		String value;

		Command(String value) {
			this.value = value;
		}

		public final String getString() {
			return value;
		}
	};

	/**
	 * Defaults to a paused command with an empty id and name at position 0.
	 */
	public ControlSignal() {
		id = "";
		name = "";
		cmd = Command.PAUSE.getString();
		rate = 0;
	}

	/**
	 * With no extension map, every field keeps its Java default. When a map is present, its rate
	 * entry must hold a long as decimal text, or Long.parseLong throws NumberFormatException.
	 */
	public ControlSignal(ChatMsg chatMsg) {
		Map<String, String> ext = chatMsg.getExt();
		if (ext != null) {
			id = ext.get(ChannelMsg.EXT_SONG_ID);
			name = ext.get(ChannelMsg.EXT_SONG_NAME);
			cmd = ext.get(ChannelMsg.EXT_CMD);
			rate = Long.parseLong(ext.get(ChannelMsg.EXT_RATE));
		}
	}

	public ControlSignal(PlaySong song, Command command, long rate) {
		id = song.getPlaySongId();
		name = song.getName();
		cmd = command.getString();
		this.rate = rate;
	}

	public int getChatType() {
		return ChannelChatType.PLAY_CMD.value;
	}

	public String getCmd() {
		return cmd;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return ms为单位
	 */
	public long getRate() {
		return rate;
	}

	public void setCmd(Command command) {
		this.cmd = command.getString();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRate(long rate) {
		this.rate = rate;
	}

	/**
	 * Each call builds a fresh wrapper with a new id and timestamp; the rate is stored as decimal
	 * text, so 15000 becomes "15000".
	 */
	public String toJson() {
		ChannelMsg channelMsg = new ChannelMsg();
		ChatMsg chatMsg = new ChatMsg(ChannelChatType.PLAY_CMD);
		Map<String, String> ext = new HashMap<String, String>();
		ext.put(ChannelMsg.EXT_SONG_ID, id);
		ext.put(ChannelMsg.EXT_SONG_NAME, name);
		ext.put(ChannelMsg.EXT_CMD, cmd);
		ext.put(ChannelMsg.EXT_RATE, String.valueOf(rate));
		chatMsg.setExt(ext);
		channelMsg.msg = chatMsg;
		return JsonUtils.toJson(channelMsg);
	}
}
