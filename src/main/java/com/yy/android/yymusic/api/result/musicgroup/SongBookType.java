package com.yy.android.yymusic.api.result.musicgroup;

import java.io.Serializable;

/**
 * Names one song book of a list by id and type: 910 is a public song book (looked up in psbooks),
 * 400 a private one (looked up in sbooks).
 */
public class SongBookType implements Serializable {
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
