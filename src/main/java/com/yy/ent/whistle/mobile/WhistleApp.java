/*
 * Starts and stops the app process. In the main process, onCreate turns on StrictMode logging for
 * debuggable builds, sets up shared config and SDKs, and binds many core interfaces to their
 * implementations in CoreManager. It then initialises statistics, crash reporting, databases,
 * caches, receivers, the image loader, keep-alive and SdkFacade. Any other process only attaches a
 * push notification click handler, so the static instance and mainHandler stay null there. exitApp
 * tears the main-process setup down and ends the process. The memory callbacks free the image
 * loader's memory cache.
 */
package com.yy.ent.whistle.mobile;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.message.PushAgent;
import com.yy.android.bass.commentsdk.CommentSDK;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.ProcessUtil;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.auth.AuthService;
import com.yy.android.yymusic.core.auth.AuthServiceImpl;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.base.SongCore;
import com.yy.android.yymusic.core.statistics.EventApi;
import com.yy.android.yymusic.core.statistics.EventSenderImpl;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.statistics.StatisticsImpl;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.ChannelCoreImpl;
import com.yy.android.yymusic.core.channel.MyRoomCore;
import com.yy.android.yymusic.core.channel.MyRoomCoreImpl;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.ProxyFactory;
import com.yy.android.yymusic.core.feedback.FeedbackSender;
import com.yy.android.yymusic.core.feedback.FeedbackApi;
import com.yy.android.yymusic.core.feedback.impl.FeedbackServiceImpl;
import com.yy.android.yymusic.core.mv.MvApiCore;
import com.yy.android.yymusic.core.mv.MvApiCoreImpl;
import com.yy.android.yymusic.core.play.PlayCore;
import com.yy.android.yymusic.core.play.PlayCoreImpl;
import com.yy.android.yymusic.core.praise.db.favor.FavorSongDbCore;
import com.yy.android.yymusic.core.praise.db.favor.FavorSongDbCoreImpl;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.utils.HandlerCoreImpl;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.ent.whistle.mobile.common.Env;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.receiver.connective.ConnectiveChangedReceiver;
import com.yy.ent.whistle.mobile.receiver.connective.CoreClientReceiver;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.task.KeepAliveManager;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.utils.download.DownloadReceiver;
import com.yy.ent.whistle.mobile.utils.download.DownloadTracker;
import com.yy.android.yymusic.core.crash.CrashReporter;
import com.yy.android.yymusic.framework.util.ChannelInfo;
import com.yy.android.yymusic.framework.util.VersionUtil;
import com.yy.sdk.crashreport.CrashReport;
import com.bratevik.base.SdkFacade;
import com.hjc.config.PlatformConfig;

import java.io.File;

/**
 * Application subclass; Android creates it once per process and calls onCreate before any other
 * app component runs in that process.
 */
public class WhistleApp extends Application {
    /**
     * Assigned only in the main process's onCreate, so it is null before that call and in every
     * other process.
     */
    private static WhistleApp instance;
    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the looper of the
     * thread that runs onCreate, the main thread; it is also handed to ExceptionDispatcher.
     */
    public static Handler mainHandler;

    /**
     * Returns null in any process other than the main one, since onCreate sets the field only
     * there.
     */
    public static WhistleApp getInstance() {
        return instance;
    }

    /**
     * Frees only the image loader's in-memory cache; disk caches are untouched. Any exception is
     * caught and logged, so a memory callback cannot crash the app, including in processes where
     * the image loader was never initialised.
     */
    private void clearCache() {
        try {
            Logger2.debug(this, "cleanCache");
            ImageLoader.getInstance().clearMemoryCache();
        } catch (Exception e) {
            // Failure is logged with a fixed message and otherwise swallowed.
            Logger2.info(this, "\u91ca\u653e\u5185\u5b58\u5bfc\u81f4\u5f02\u5e38\u53d1\u751f");
        }
    }

    /**
     * Undoes the main-process setup in order: download receiver, bound services, databases,
     * EventBus, keep-alive and SdkFacade, then kills the process. The receiver, database and SDK
     * setup it undoes is done only in the main process's onCreate.
     */
    public final void exitApp() {
        Logger2.debug(this, "App exit and kill process!");
        DownloadTracker.unregisterReceiver(getApplicationContext());
        // The bound service fields are static and stay null until something binds, so unbinding is
        // skipped when nothing was bound.
        if (DownloadServiceManager.service != null) {
            DownloadServiceManager.unbindAll();
        }
        if (PlayerController.playService != null) {
            PlayerController.unbindAll();
        }
        CoreManager.getCore(StatisticsApi.class).initUmeng();
        DbManager.releaseAll();
        EventBus.release();
        KeepAliveManager.INSTANCE.shutDown();
        SdkFacade.getInstance().release();
        // Ends the JVM with status 0, so nothing after this call runs and the process does not
        // return to the caller.
        System.exit(0);
    }

    @Override
    public void onCreate() {
        // The framework requires super.onCreate to be called; everything else here runs after it.
        super.onCreate();
        Logger2.debug("WhistleApp", "onCreate");
        // StrictMode is only set up for debuggable builds on API 9 or higher. Violations are only
        // logged (penaltyLog), so disk or network work on the calling thread is reported but not
        // stopped.
        if (BasicConfig.INSTANCE.isDebuggable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            Logger2.debug("StrictModeUtil", "Open StrictMode.");
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .penaltyLog()
                    .build());
            // Detectors are added one API level at a time below, because each builder method
            // exists only from that level on and calling it on an older device would fail at
            // runtime.
            final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .penaltyLog();
            // API 11 and above: also report unclosed Closeables and leaked Activity instances.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                builder.detectLeakedClosableObjects();
                builder.detectActivityLeaks();
            }
            // API 16 and above: also report leaked receiver and service registrations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.detectLeakedRegistrationObjects();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
            // The VM policy is applied once, after all detectors that fit the device's API level
            // have been added.
            StrictMode.setVmPolicy(builder.build());
        }
        // Full initialisation only runs in the main process; other processes only set up push handling
        if (ProcessUtil.isMainProcess(getApplicationContext())) {
            // Must come before ExceptionDispatcher.init, which receives this handler.
            mainHandler = new Handler();
            // From here on getInstance returns this object for the main process.
            instance = this;
            // BasicConfig is set before everything else, because later steps read its context and
            // log directory.
            BasicConfig.INSTANCE.setAppContext(getApplicationContext());
            // Log and config paths nest under the same relative root, "fenbenor/logs" and
            // "fenbenor/config"; root and cache use the root itself.
            BasicConfig.INSTANCE.setLogDir("fenbenor" + File.separator + "logs");
            BasicConfig.INSTANCE.setConfigDir("fenbenor" + File.separator + "config");
            BasicConfig.INSTANCE.setRootDir("fenbenor");
            BasicConfig.INSTANCE.setCacheDir("fenbenor");
            LoginSDK.INSTANCE.init(getApplicationContext(), "YOUR_LOGIN_APP_ID", "YOUR_LOGIN_APP_KEY");
            CommentSDK.INSTANCE.initProductUri(getApplicationContext(), "1000", "2000", "3000", "1000", "4000");
            Env.getInstance();
            Env.applyCurrentUriSetting();
            // Takes the main-thread handler created above, so this line must stay after its
            // creation.
            ExceptionDispatcher.init(mainHandler);
            // Reads the log directory set a few lines up, so it must come after setLogDir.
            com.yy.android.bass.core.EventBus.init(BasicConfig.INSTANCE.getLogDir().getAbsolutePath());
            // The factory is set before any register or getCore call below.
            CoreManager.setFactory(new ProxyFactory());
            // Each interface is bound to an implementation class only if nothing is registered for
            // it yet, so an earlier binding is kept rather than replaced. A repeated onCreate in
            // the same process then adds no duplicates.
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.singer.SingerService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.singer.SingerService.class, com.yy.android.yymusic.core.singer.request.ArtistServiceImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.base.AlbumCore.class)) {
                CoreManager.register(com.yy.android.yymusic.core.base.AlbumCore.class, com.yy.android.yymusic.core.base.impl.AlbumCoreImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.album.AlbumInfoService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.album.AlbumInfoService.class, com.yy.android.yymusic.core.album.AlbumInfoServiceImpl.class);
            }
            if (!CoreManager.isRegistered(PlayCore.class)) {
                CoreManager.register(PlayCore.class, PlayCoreImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.bass.core.BaseCore.class)) {
                CoreManager.register(com.yy.android.bass.core.BaseCore.class, com.yy.android.yymusic.core.DefaultCore.class);
            }
            if (!CoreManager.isRegistered(SongCore.class)) {
                CoreManager.register(SongCore.class, com.yy.android.yymusic.core.base.impl.SongCoreImpl.class);
            }
            if (!CoreManager.isRegistered(AuthService.class)) {
                CoreManager.register(AuthService.class, AuthServiceImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.settings.SettingsListener.class)) {
                CoreManager.register(com.yy.android.yymusic.core.settings.SettingsListener.class, com.yy.android.yymusic.core.settings.cache.CacheCleaner.class);
            }
            if (!CoreManager.isRegistered(EventApi.class)) {
                CoreManager.register(EventApi.class, EventSenderImpl.class);
            }
            if (!CoreManager.isRegistered(StatisticsApi.class)) {
                CoreManager.register(StatisticsApi.class, StatisticsImpl.class);
            }
            if (!CoreManager.isRegistered(FeedbackApi.class)) {
                CoreManager.register(FeedbackApi.class, FeedbackServiceImpl.class);
            }
            if (!CoreManager.isRegistered(MvApiCore.class)) {
                CoreManager.register(MvApiCore.class, MvApiCoreImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.praise.ThumbUpService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.praise.ThumbUpService.class, com.yy.android.yymusic.core.praise.ThumbUpServiceImpl.class);
            }
            if (!CoreManager.isRegistered(FavorSongDbCore.class)) {
                CoreManager.register(FavorSongDbCore.class, FavorSongDbCoreImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.praise.manager.PraiseDbManager.class)) {
                CoreManager.register(com.yy.android.yymusic.core.praise.manager.PraiseDbManager.class, com.yy.android.yymusic.core.praise.manager.PraiseDbManagerImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.auth.profile.ProfileApi.class)) {
                CoreManager.register(com.yy.android.yymusic.core.auth.profile.ProfileApi.class, com.yy.android.yymusic.core.auth.profile.ProfileApiImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.songbook.SongbookApi.class)) {
                CoreManager.register(com.yy.android.yymusic.core.songbook.SongbookApi.class, com.yy.android.yymusic.core.songbook.SongbookApiImpl.class);
            }
            if (!CoreManager.isRegistered(SongBookApiCore.class)) {
                CoreManager.register(SongBookApiCore.class, com.yy.android.yymusic.core.songbook.api.SongBookApiCoreImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.musicgroup.group.GroupManager.class)) {
                CoreManager.register(com.yy.android.yymusic.core.musicgroup.group.GroupManager.class, com.yy.android.yymusic.core.musicgroup.group.GroupManagerImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.musicgroup.group.remote.GroupRemote.class)) {
                CoreManager.register(com.yy.android.yymusic.core.musicgroup.group.remote.GroupRemote.class, com.yy.android.yymusic.core.musicgroup.group.remote.GroupRemoteImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.musicgroup.topic.TopicClient2.class)) {
                CoreManager.register(com.yy.android.yymusic.core.musicgroup.topic.TopicClient2.class, com.yy.android.yymusic.core.musicgroup.topic.TopicClientImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.musicgroup.topic.service.TopicService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.musicgroup.topic.service.TopicService.class, com.yy.android.yymusic.core.musicgroup.topic.service.TopicServiceImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.praise.PraiseSender.class)) {
                CoreManager.register(com.yy.android.yymusic.core.praise.PraiseSender.class, com.yy.android.yymusic.core.praise.PraiseSenderImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.discovery.home.HomePageService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.discovery.home.HomePageService.class, com.yy.android.yymusic.core.discovery.home.HomePageServiceImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.discovery.home.HomePageProvider.class)) {
                CoreManager.register(com.yy.android.yymusic.core.discovery.home.HomePageProvider.class, com.yy.android.yymusic.core.discovery.home.HomePageProviderImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.discovery.daily.DailyPageService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.discovery.daily.DailyPageService.class, com.yy.android.yymusic.core.discovery.daily.DailyPageServiceImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.discovery.daily.DailyPageProvider.class)) {
                CoreManager.register(com.yy.android.yymusic.core.discovery.daily.DailyPageProvider.class, com.yy.android.yymusic.core.discovery.daily.DailyPageProviderImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi.class)) {
                CoreManager.register(com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi.class, com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApiImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.search.service.SearchService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.search.service.SearchService.class, com.yy.android.yymusic.core.search.service.SearchServiceImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.mine.news.api.NewsApiCore.class)) {
                CoreManager.register(com.yy.android.yymusic.core.mine.news.api.NewsApiCore.class, com.yy.android.yymusic.core.mine.news.api.NewsApiCoreImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.channel.user.UserDetailsService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.channel.user.UserDetailsService.class, com.yy.android.yymusic.core.channel.user.UserDetailsServiceImpl.class);
            }
            if (!CoreManager.isRegistered(ChannelCore.class)) {
                CoreManager.register(ChannelCore.class, ChannelCoreImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.utils.CoreDispatcher.class)) {
                CoreManager.register(com.yy.android.yymusic.core.utils.CoreDispatcher.class, HandlerCoreImpl.class);
            }
            if (!CoreManager.isRegistered(MyRoomCore.class)) {
                CoreManager.register(MyRoomCore.class, MyRoomCoreImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.listen.RoomPageService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.listen.RoomPageService.class, com.yy.android.yymusic.core.listen.RoomPageClient.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.listen.SongbookService.class)) {
                CoreManager.register(com.yy.android.yymusic.core.listen.SongbookService.class, com.yy.android.yymusic.core.listen.ListenApiCoreImpl.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.channel.ChannelSignalApi.class)) {
                CoreManager.register(com.yy.android.yymusic.core.channel.ChannelSignalApi.class, com.yy.android.yymusic.core.channel.TokenSignOnService.class);
            }
            if (!CoreManager.isRegistered(com.yy.android.yymusic.core.channel.livinglist.LivingListCache.class)) {
                CoreManager.register(com.yy.android.yymusic.core.channel.livinglist.LivingListCache.class, com.yy.android.yymusic.core.channel.livinglist.LivingListCacheImpl.class);
            }
            // Needs the StatisticsApi binding made above, so it must stay after the registrations;
            // exitApp fetches the same core later.
            CoreManager.getCore(StatisticsApi.class).init(getApplicationContext());
            // Crash reports are tagged with the distribution channel id read from the app context.
            CrashReport.init(getApplicationContext(), "YOUR_CRASH_REPORT_APP_ID", ChannelInfo.getChannelId(getApplicationContext()));
            // The crash log file is the absolute log directory path with "/logs.txt" appended,
            // inside the directory set by setLogDir.
            CrashReport.setLogFile(BasicConfig.INSTANCE.getLogDir().getAbsolutePath() + "/logs.txt");
            // Opens the app databases; exitApp releases them through DbManager.releaseAll.
            DbManager.initDatabases(getApplicationContext());
            // The HTTP and image caches each get their own subdirectory under the same root,
            // fenbenor/http and fenbenor/image.
            HttpRequestManager.getInstance().init(getApplicationContext(), "fenbenor" + File.separator + "http");
            ImageCacheManager.getInstance().init(getApplicationContext(), "fenbenor" + File.separator + "image");
            SettingsConfig.INSTANCE.init(getApplicationContext());
            ConnectiveChangedReceiver.getInstance().init(getApplicationContext());
            UserManager.getInstance().init();
            Context appCtx = getApplicationContext();
            // Worker threads run at Thread.NORM_PRIORITY - 2, which is 5 - 2 = 3, below normal
            // priority. Only one decoded size of each image is kept in memory. Disk cache file
            // names are MD5 hashes of the image URI. LIFO order loads the newest requests first,
            // which favours images the user has just scrolled to.
            ImageLoaderConfiguration imageLoaderConfig =
                    new ImageLoaderConfiguration.Builder(appCtx).threadPriority(Thread.NORM_PRIORITY - 2)
                            .denyCacheImageMultipleSizesInMemory()
                            .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                            .tasksProcessingOrder(QueueProcessingType.LIFO)
                            .build();
            // After this call, clearCache can empty this loader's memory cache in the main
            // process.
            ImageLoader.getInstance().init(imageLoaderConfig);
            CrashReporter.getInstance().init(getApplicationContext());
            FeedbackSender.getInstance().init(getApplicationContext());
            CoreClientReceiver.getInstance().init(getApplicationContext());
            // Paired with DownloadTracker.unregisterReceiver in exitApp, which uses the same
            // application context.
            DownloadTracker.registerReceiver(getApplicationContext(), new DownloadReceiver());
            // Paired with KeepAliveManager.INSTANCE.shutDown in exitApp.
            KeepAliveManager.INSTANCE.init(getApplicationContext());
            SdkFacade sdkFacadeInstance = SdkFacade.getInstance();
            Context context = getApplicationContext();
            // Config for SdkFacade, filled field by field before init; extra is left null.
            PlatformConfig platformConfig = new PlatformConfig();
            platformConfig.appId = 1322404587;
            platformConfig.platformId = 131073L;
            platformConfig.extra = null;
            // The version name's bytes come from the no-argument String.getBytes, which encodes
            // with the platform default charset. The context is read back from BasicConfig, which
            // was set at the start of this block.
            platformConfig.versionBytes = VersionUtil.getVersionName(BasicConfig.INSTANCE.getAppContext()).getBytes();
            // Paired with SdkFacade.getInstance().release in exitApp.
            sdkFacadeInstance.init(context, platformConfig);
        } else {
            // Non-main processes skip all the setup above and only wire push notification clicks.
            // The handler opens the main screen through AppNavigator, passing the message's custom
            // value as the action.
            final NotificationClickHandler notificationClickHandler = new NotificationClickHandler(this);
            PushAgent mPushAgent = PushAgent.getInstance(this);
            // Push debug mode follows the same debuggable flag that enables StrictMode.
            if (BasicConfig.INSTANCE.isDebuggable()) {
                mPushAgent.setDebugMode(true);
            }
            // The click handler is attached after debug mode is set; each custom-action click then
            // goes through NotificationClickHandler.dealWithCustomAction.
            mPushAgent.setNotificationClickHandler(notificationClickHandler);
        }
    }

    /**
     * Low memory always frees the image memory cache, whatever process it runs in.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger2.warn(this, "onLowMemory");
        clearCache();
    }

    /**
     * Only trim levels of 40 or more clear the cache. For example, level 20 only logs, while
     * levels 60 and 80 also call clearCache.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger2.warn(this, "onTrimMemory level:%d", level);
        if (level >= 40) {
            clearCache();
        }
    }
}
