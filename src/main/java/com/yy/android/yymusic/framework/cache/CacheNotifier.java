/*
 * Keeps one registry of cache listeners, grouped by the key each listener reports and held through
 * weak references, so registering a listener does not keep it alive. addListener and
 * removeListener edit the per-key lists. notifyListeners first stores the result in the
 * CacheClient from CacheClientFactory. It then calls onResult on each live listener for that key
 * and prunes cleared references as it goes. The map is read and changed without any locking.
 */
package com.yy.android.yymusic.framework.cache;

import android.text.TextUtils;

import com.yy.android.yymusic.cache.CacheClient;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.android.bass.util.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CacheNotifier {
    /**
     * Created lazily on the first getInstance call.
     */
    private static CacheNotifier instance = null;
    /**
     * Maps each key to the references registered under it; adding the same listener twice stores
     * it twice.
     */
    private Map<String, List<WeakReference<CacheListener>>> listeners;

    private CacheNotifier() {
        listeners = new HashMap<String, List<WeakReference<CacheListener>>>();
    }

    public static CacheNotifier getInstance() {
        if (instance == null) {
            instance = new CacheNotifier();
        }
        return instance;
    }

    public final void addListener(CacheListener cacheListener) {
        if (cacheListener != null) {
            String key = cacheListener.getKey();
            if (listeners.containsKey(key)) {
                List<WeakReference<CacheListener>> list = listeners.get(key);
                list.add(new WeakReference<CacheListener>(cacheListener));
            } else {
                List<WeakReference<CacheListener>> list = new ArrayList<WeakReference<CacheListener>>(1);
                list.add(new WeakReference<CacheListener>(cacheListener));
                listeners.put(key, list);
            }
        }
    }

    public final void notifyListeners(String key, Object result) {
        CacheClient cacheClient = CacheClientFactory.getClient();
        // Nothing happens, not even the cache write, when the key is empty, the result is null or
        // no CacheClient is available.
        if (!TextUtils.isEmpty(key) && result != null && cacheClient != null) {
            cacheClient.put(key, result);

            List<WeakReference<CacheListener>> list = listeners.get(key);
            if (list != null) {
                // Walks backwards so that removing a cleared entry does not shift the entries
                // still to be visited.
                for (int i = list.size() - 1; i >= 0; --i) {
                    WeakReference<CacheListener> listener = list.get(i);
                    if (listener == null || listener.get() == null) {
                        list.remove(listener);
                    } else {
                        // An exception from one listener is logged and does not stop the remaining
                        // listeners.
                        try {
                            listener.get().onResult(result);
                        } catch(Exception e) {
                            Logger2.error(CacheNotifier.this, e);
                        }
                    }
                }
            }
        }
    }

    public final void removeListener(CacheListener cacheListener) {
        if (cacheListener != null) {
            String key = cacheListener.getKey();
            if (listeners.containsKey(key)) {
                List<WeakReference<CacheListener>> list = listeners.get(key);
                // Removes every reference to this listener, plus any already cleared, again
                // walking backwards.
                for (int i = list.size() - 1; i >= 0; --i) {
                    WeakReference<CacheListener> listener = list.get(i);
                    if (listener == null || listener.get() == null) {
                        list.remove(listener);
                    } else if (listener.get() == cacheListener) {
                        list.remove(listener);
                    }
                }

                // Drops the key once its list is empty, so a later addListener starts a fresh
                // list.
                if (list.size() == 0) {
                    listeners.remove(key);
                }
            }
        }
    }
}
