/*
 * Declares a search taking a key, a function tag and the client interface to call back;
 * SearchClient.METHOD must stay equal to its onQueryResult method name.
 */
package com.yy.android.yymusic.core.search;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreComponent;

public interface SearchCore extends CoreComponent {

    public String search(String key, String functionTag, Class<? extends CoreClient> clientInterface);

    interface SearchClient<T> extends CoreClient {
        public static final String METHOD = "onQueryResult";

        public void onQueryResult(String clientTag, T songList);
    }

}
