package com.yy.android.yymusic.core.base;

import com.yy.android.yymusic.core.CoreException;
import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.core.common.model.ResultWrapper;
import com.yy.ent.whistle.api.result.base.SongbookResult;

public interface SongbookCore extends CoreComponent {
    /**
     * The songbook is looked up by name, not by id; failures surface as CoreException.
     */
    ResultWrapper<SongbookResult> getSongbook(String name)
            throws CoreException;

    void createSongbook(String token, String name, String id);

    String getSongbookName(String songbookId);
}
