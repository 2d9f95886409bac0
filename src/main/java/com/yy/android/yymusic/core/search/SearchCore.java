package com.yy.android.yymusic.core.search;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreComponent;

public interface SearchCore extends CoreComponent {

    public String search(String key, String functionTag, Class<? extends CoreClient> clientInterface);

}
