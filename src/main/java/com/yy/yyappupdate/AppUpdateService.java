/*
 * Single entry point for the update flow. init stores the config, creates the task engine, sets up
 * Logger2 and checks whether the last launch finished an update; every public step except unInit
 * throws until then. A query replaces the current request with a stage-0 one. Download needs the
 * request's stage to have reached 1, and install needs 2. cancelUpdate drops the request so later
 * steps are refused. unInit flushes the log and shuts the engine down.
 */
package com.yy.yyappupdate;

import com.yy.yyappupdate.callback.DownloadCallback;
import com.yy.yyappupdate.callback.InstallCallback;
import com.yy.yyappupdate.callback.QueryCallback;
import com.yy.yyappupdate.log.Logger2;
import com.yy.yyappupdate.task.DefaultTaskController;
import com.yy.yyappupdate.task.TaskEngine;
import com.yy.yyappupdate.task.TaskEngineFactory;
import com.yy.yyappupdate.task.TaskFactory;
import com.yy.yyappupdate.util.PreferenceStore;

public enum AppUpdateService {
    INSTANCE; // 饿汉单例模式
    
    private AppUpdateConfig mConfiguration;

    private UpdateRequest mRequest;

    private TaskEngine mTaskEngine;

    /**
     * isDebug and debugHost are public copies of the config values, set in init.
     */
    public boolean isDebug;
    public String debugHost;

    private boolean isUpdateSuccessFromLastLaunch = false;

    private void checkIsInited() {
        if (mConfiguration == null) {
            throw new IllegalStateException("AppUpdateServices must init with config first!");
        }
    }

    /**
     * Returns false and logs when there is no request or its stage is below wantedStage. A fresh
     * request has stage 0, so downloadApk (wanted 1) is refused until the stage is raised.
     */
    private boolean checkRequestValid(int wantedStage) {
        if (mRequest == null) {
            Logger2.error("request is null");
        } else if (mRequest.stage < wantedStage) {
            Logger2.error("request is not satisfied! Is previous task success?");
        } else {
            return true;
        }
        return false;
    }

    public static TaskController createTaskController() {
        return new DefaultTaskController();
    }

    @Deprecated
    public static AppUpdateService getInstance() {
        return INSTANCE;
    }

    /**
     * 接口查询是否有更新，查询结果会传入到参数 callback 回调中
     *
     * @param externalVer 外部版本号
     * @param subEdition  子版本号
     * @param callback    查询回调
     * @return 是否提交查询请求
     */
    public final boolean appUpdateQuery(long externalVer, long subEdition, QueryCallback callback) {
        // Always returns true once the init check passes; the only failure path is the exception
        // from checkIsInited.
        boolean hasRequest = false;
        checkIsInited();

        // Replaces any earlier request, so download and install then work on this query's result.
        mRequest = RequestFactory.createRequest(externalVer, subEdition, mConfiguration);
        Runnable runnableRquest = TaskFactory.createQueryTask(3, mRequest, mTaskEngine.getHandler(), callback);

        // startQuery
        mTaskEngine.execute(runnableRquest);
        hasRequest = true;
        return hasRequest;
    }

    /**
     * 取消更新，会使此前查询到的更新版本信息失效
     */
    public final void cancelUpdate() {
        checkIsInited();
        mRequest = null;
    }

    /**
     * 下载文件
     *
     * @param callback 下载回调
     * @return 是否已提交下载任务
     */
    public final boolean downloadApk(DownloadCallback callback, TaskController controller) {
        boolean hasRequest = false;
        checkIsInited();

        if (checkRequestValid(1)) {
            hasRequest = true;
            Runnable runnableRequest = TaskFactory.createDownloadTask(mRequest, mTaskEngine.getHandler(), callback);
            // A null controller just means the task runs unbound.
            if (controller != null) {
                TaskFactory.bindController(runnableRequest, controller);
            }
            mTaskEngine.execute(runnableRequest);
        }
        return hasRequest;
    }

    /**
     * 强制更新查询
     *
     * @param callback 查询回调
     */
    public final void forceUpdateQuery(QueryCallback callback) {
        checkIsInited();

        // Uses version numbers 0 and 0, unlike appUpdateQuery, which passes the caller's values.
        mRequest = RequestFactory.createRequest(0, 0, mConfiguration);
        Runnable runnableRquest = TaskFactory.createQueryTask(1, mRequest, mTaskEngine.getHandler(), callback);

        // startQuery
        mTaskEngine.execute(runnableRquest);
    }

    /**
     * 初始化配置信息
     *
     * @param config 配置信息
     */
    public final void init(AppUpdateConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config is null!");
        }
        mConfiguration = config;
        isDebug = mConfiguration.isDebug;
        debugHost = mConfiguration.debugHost;

        // A new engine is created on each init, and Logger2 is handed it. tryReportInstallSuccess
        // must come after, because it submits to this engine.
        mTaskEngine = TaskEngineFactory.create();
        Logger2.init(mConfiguration.downloadDir, mConfiguration.logger, mTaskEngine);

        tryReportInstallSuccess();
    }

    /**
     * 安装文件
     *
     * @param callback 安装回调
     * @return 是否已提交安装任务
     */
    public final boolean installApk(InstallCallback callback) {
        boolean hasRequest = false;
        checkIsInited();

        if (checkRequestValid(2)) {
            hasRequest = true;
            Runnable runnableRequest = TaskFactory.createInstallTask(mRequest, mTaskEngine.getHandler(), callback);
            mTaskEngine.execute(runnableRequest);
        }
        return hasRequest;
    }

    /**
     * 上次启动是否刚版本更新
     */
    public final boolean isUpdateSuccessFromLastLaunch() {
        return isUpdateSuccessFromLastLaunch;
    }

    private void tryReportInstallSuccess() {
        PreferenceStore config = new PreferenceStore(mConfiguration.context);
        String knownTargetVer = config.getString("pref_target_ver");

        // sourceVersion is never null after build, so a missing stored value just compares false.
        // For example, stored "25.2.1" with sourceVersion "25.2.1" sets the flag and queues an
        // install report.
        boolean isInstallSuccess = mConfiguration.sourceVersion.equalsIgnoreCase(knownTargetVer);

        if (isInstallSuccess) {
            isUpdateSuccessFromLastLaunch = true;
            Runnable runnableRequest = TaskFactory.createInstallReportTask(
                    mConfiguration.context, mConfiguration.uniqueId, mConfiguration.productId, mConfiguration.signKey, mConfiguration.clientKey);
            mTaskEngine.execute(runnableRequest);
        }
    }

    /**
     * 释放资源
     */
    public final void unInit() {
        // Logging and flushing happen before the engine shutdown, because Logger2 was given this
        // engine in init. Clearing mConfiguration makes later calls fail checkIsInited until init
        // runs again.
        String endFlag = "----AppUpdateService End----";
        Logger2.info(endFlag);
        Logger2.flush();
        Logger2.unInit();

        mTaskEngine.shutdown();
        mTaskEngine = null;
        mConfiguration = null;
    }

}
