/*
 * Keeps the list of past search queries, stored as one string preference under the key
 * search_history. The constructor rebuilds a FixedSet from the stored string. addHistory writes
 * the set's toString form back after every change. clearHistory empties the set and removes the
 * key, so memory and storage stay in step.
 */
package com.yy.ent.whistle.mobile.ui.search;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.prefs.CommonPrefs;

import java.util.List;

public final class SearchHistory {
    private FixedSet history;
    private final String historyKey = "search_history";

    public SearchHistory() {
        // The stored text is read once per instance, and later writes from another instance are
        // not picked up here.
        String raw = CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).getRaw(this.historyKey);
        this.history = new FixedSet(raw);
        if (this.history == null) {
            this.history = new FixedSet();
        }
    }

    public final List<String> getHistory() {
        return this.history.getKeys();
    }

    // Adds the query and persists the whole history.
    public final void addHistory(String query) {
        // Blank queries are dropped without touching storage.
        if (StringUtils2.isNotBlank(query)) {
            this.history.add(query);
            CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).putString2(this.historyKey, this.history.toString());
        }
    }

    public final void clearHistory() {
        this.history.clear();
        // The key is removed rather than saved as an empty set, so the next constructor gets
        // whatever getRaw returns for a missing key.
        CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).remove2(this.historyKey);
    }
}
