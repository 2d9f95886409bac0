/*
 * Records, per group id, when the user last viewed a group's activity. As a cache callback,
 * onResult receives the value stored under "cache_music_group_dynimic_time". It adds or overwrites
 * this group's entry with the current time as a string and writes the whole map back. It then
 * stamps the same time on the in-memory group and clears its new-activity flag.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import com.google.gson.internal.LinkedTreeMap;
import com.yy.android.yymusic.cache.CacheCallback;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;

/**
 * @Description: 更新上次查看动态的缓存中的时间
 */
final class CacheTimeUpdater implements CacheCallback {
    final GroupFragment fragment;
    /**
     * The group whose id keys the map entry and whose time and flag are updated.
     */
    final UiGroupVo groupVo;

    CacheTimeUpdater(GroupFragment fragment, UiGroupVo groupVo) {
        this.fragment = fragment;
        this.groupVo = groupVo;
    }

    @Override
    public final void onResult(Object result) throws Exception {
        LinkedTreeMap lastDynaTimes = null;
        // When nothing is cached yet, or the cached value is some other type, a fresh map is
        // started, so a first visit produces a one-entry map instead of a failed cast.
        if (result == null || !(result instanceof LinkedTreeMap)) {
            lastDynaTimes = new LinkedTreeMap<String, String>();
        } else {
            lastDynaTimes = (LinkedTreeMap) result;
        }
        long time = System.currentTimeMillis();
        // Put replaces any earlier time for the same group id, so the map keeps one timestamp per
        // group.
        lastDynaTimes.put(groupVo.getId(), System.currentTimeMillis() + "");
        // The map is written back under the same key that MyGroupListCallback passes to
        // MyGroupListLoader.
        CacheClientFactory.getClient().put("cache_music_group_dynimic_time", lastDynaTimes);
        groupVo.setTime(time);
        groupVo.setHasNewDynimic(false);
    }

}
