/*
 * Sets up and hands out two databases through the library DbManager: a shared public one and a
 * personal one chosen by user id. initDatabases must run first. It registers entity classes, then
 * starts the library with both helper factories and a callback. getInstance binds DB objects to
 * the matching DB thread and caches personal ones, so PersonalDbCallback can rebind them whenever
 * a personal DB becomes ready. releaseAll closes both threads and empties the cache.
 */
package com.yy.android.yymusic.core.database;

import android.content.Context;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.BaseDbHelper;
import com.yy.android.bass.db.ClassRegistry;
import com.yy.android.bass.db.DbCallback;
import com.yy.android.bass.db.PersonalDbCreator;
import com.yy.android.bass.db.PublicDbCreator;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.business.data.model.DataDeadline;
import com.yy.android.yymusic.core.mine.account.AccountPreferences;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;
import com.yy.android.yymusic.core.mv.model.MvInfo;
import com.yy.android.yymusic.core.play.LastPlaySong;
import com.yy.android.yymusic.core.play.PlayListInfo;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.yy.android.bass.core.CoreManager;

@SuppressWarnings("unchecked")
public final class DbManager {
    /** 缓存实例 */
    static final Map<Class<? extends BaseMineDB>, BaseMineDB> instanceCache =
            new ConcurrentHashMap<Class<? extends BaseMineDB>, BaseMineDB>();

    /** 创建DB变更监听器 */
    static final class PersonalDbCallback implements DbCallback {
        @Override
        public final void onReady() {
            // DB创建完毕后，更新缓存的DB实例引用的DB模块
            Set<Entry<Class<? extends BaseMineDB>, BaseMineDB>> entries =
                    instanceCache.entrySet();
            BaseMineDB instance;
            for (Entry<Class<? extends BaseMineDB>, BaseMineDB> entry : entries) {
                instance = entry.getValue();
                // userDbThread is read when the callback fires, so objects handed out before
                // openPersonalDb switched users now point at the new user's DB.
                instance.setDbContext(com.yy.android.bass.db.DbManager.userDbThread);
            }
        }
        @Override
        public final void onFinished(boolean result) {
            // Only logs the result; nothing here reacts to a failure.
            Logger2.info(this, "create personal db success ? " + result);
        }
    }
    /** 公共DB模块使用的工厂 */
    static final class CoreDbProvider implements PublicDbCreator {
        final Context context;
        CoreDbProvider(Context context) {
            this.context = context;
        }
        @Override
        public final BaseDbHelper createHelper() {
            // The public DB always uses the file name core.db, whatever user id is in play.
            return new PublicDbHelper(context, "core.db");
        }
    }
    /** 个人DB模块使用的工厂 */
    static final class PersonalDbProvider implements PersonalDbCreator {
        final Context context;
        final String userId;

        PersonalDbProvider(Context context, String userId) {
            this.context = context;
            this.userId = userId;
        }

        @Override
        public final BaseDbHelper createHelper() {
            // Each user id gets its own helper, and so its own DB file name.
            return new PersonalDbHelper(context, userId);
        }
    }

    
    private static PersonalDbCreator createProvider(Context context, String userId) {
        return new PersonalDbProvider(context, userId);
    }
    
    /**
     * 获取DB实例，个人DB实例会被缓存
     */
    public static <T extends BaseMineDB> T getInstance(Class<T> object) {
        T instance = CoreManager.getCore(object);
        // Personal DB objects get the user DB thread and are kept so onReady can rebind them;
        // public ones get the core DB thread and are not tracked.
        if (instance.isPrivateDB()) {
            instance.setDbContext(com.yy.android.bass.db.DbManager.userDbThread);
            // Only the first instance stored per class is kept.
            if (!instanceCache.containsKey(object)) {
                instanceCache.put(object, instance);
            }
        } else {
            instance.setDbContext(com.yy.android.bass.db.DbManager.coreDbThread);
        }
        return instance;
    }
    /** 释放数据库 */
    public static void releaseAll() {
        // Each thread is closed only if non-null. Clearing the cache means getInstance will cache
        // objects afresh.
        if (com.yy.android.bass.db.DbManager.userDbThread != null) {
            com.yy.android.bass.db.DbManager.userDbThread.close();
        }
        if (com.yy.android.bass.db.DbManager.coreDbThread != null) {
            com.yy.android.bass.db.DbManager.coreDbThread.close();
        }
        if (instanceCache != null) {
            instanceCache.clear();
        }
    }

    /** 初始化数据库模块 */
    public static void initDatabases(Context context) {
        // Registered classes become the tables of each personal DB, and unregistered ones the
        // tables of the public DB, because the two helpers' onCreate read these lists.
        // Registration must therefore come before init.
        ClassRegistry.addRegisteredClass(SongBookInfo.class);
        ClassRegistry.addRegisteredClass(SongBookSongsInfo.class);
        ClassRegistry.addRegisteredClass(MvInfo.class);
        ClassRegistry.addRegisteredClass(GroupEntity.class);

        ClassRegistry.addUnregisteredClass(LocalSongInfo.class);
        ClassRegistry.addUnregisteredClass(DownloadSongInfo.class);
        ClassRegistry.addUnregisteredClass(RecentlySongInfo.class);
        ClassRegistry.addUnregisteredClass(PlayListInfo.class);
        ClassRegistry.addUnregisteredClass(LastPlaySong.class);
        ClassRegistry.addUnregisteredClass(UserInfo.class);
        ClassRegistry.addUnregisteredClass(DataDeadline.class);
        AccountPreferences preferences =
                getInstance(AccountPreferences.class);

        // The stored user id picks the personal DB opened at start, and is given to both the
        // library and the personal factory.
        String userId = preferences.getUserId();
        com.yy.android.bass.db.DbManager.init(
                userId,
                new CoreDbProvider(context),
                createProvider(context, userId),
                new PersonalDbCallback());
    }

    /** 切换数据库用户 */
    public static void openPersonalDb(Context context, String userId) {
        // Swaps the personal DB to this user's file; the new callback rebinds cached instances
        // once it is ready.
        com.yy.android.bass.db.DbManager.changeUserDb(
                userId,
                createProvider(context, userId),
                new PersonalDbCallback());
    }

    /** 打开默认DB */
    public static void openDefaultPersonalDb(Context context) {
        // Uses the fixed user id "0".
        openPersonalDb(context, "0");
    }

}
