package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.CoreClient;

/**
 * 定义频道下播放记录变更的接口
 * 
 */
public interface LivingListDbClient extends CoreClient {

	public enum ChangeType {
		META_CHANGED, // 频道发生改变
		ADD_ITEMS, // 新增歌曲
		DEL_ITEMS, // 删除歌曲
		ADD_AND_DEL // 新增和删除歌曲
	}

	/**
	 * Dispatch name of onDbItemsChanged; it must stay equal to that method's name.
	 */
	static final String METHOD_NAME = "onDbItemsChanged";

	/**
	 * 处理列表更新
	 * 
	 * @param type
	 *            ChangeType
	 * @param count
	 *            改变条目的总数
	 */
	public void onDbItemsChanged(ChangeType type, int count);
}
