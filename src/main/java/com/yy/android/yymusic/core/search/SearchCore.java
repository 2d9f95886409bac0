package com.yy.android.yymusic.core.search;

import com.yy.android.yymusic.core.CoreClient;
import com.yy.android.yymusic.core.Core;

public interface SearchCore extends Core {

    public String search(String key, String functionTag, Class<? extends CoreClient> clientInterface);

}
