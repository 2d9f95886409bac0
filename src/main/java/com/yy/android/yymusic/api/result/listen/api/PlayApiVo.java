package com.yy.android.yymusic.api.result.listen.api;

import java.io.Serializable;

/**
 * The play list a room's host is playing: its name, and the id of the user it belongs to.
 */
public class PlayApiVo implements Serializable {
    private String name;
    private long userId;

    public String getName() {
        return name;
    }

    public long getUserId() {
        return userId;
    }
}
