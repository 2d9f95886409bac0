package com.yy.ent.whistle.mobile.utils;

import android.content.Context;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.song.MusicTypeVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The music tags song books and albums are filed under, read from the music_types array: one
 * "groupId|groupName|id|name" line each, the "all" entry (id 0) first and the tags of a group
 * next to each other.
 */
public final class MusicTypeProvider {

    private MusicTypeProvider() {
    }

    /**
     * A new list on every call, so callers may rename entries.
     */
    public static List<MusicTypeVo> getMusicTypes(Context context) {
        String[] lines = context.getResources().getStringArray(R.array.music_types);
        List<MusicTypeVo> types = new ArrayList<MusicTypeVo>(lines.length);
        Map<Long, MusicTypeVo> groups = new LinkedHashMap<Long, MusicTypeVo>();
        for (String line : lines) {
            String[] parts = line.split("\\|");
            Long groupId = Long.valueOf(parts[0]);
            MusicTypeVo group = groups.get(groupId);
            if (group == null) {
                group = new MusicTypeVo(groupId, parts[1], null);
                groups.put(groupId, group);
            }
            types.add(new MusicTypeVo(Long.valueOf(parts[2]), parts[3], group));
        }
        return types;
    }
}
