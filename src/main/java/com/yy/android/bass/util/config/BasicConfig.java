/*
 * Process-wide settings held in a single enum constant. setAppContext stores the context and
 * derives the debuggable flag, and each directory setter resolves its relative path against
 * storageRoot and creates the directory. Only the log and cache directories are kept for later
 * getters; the root and config setters just create theirs. storageRoot is evaluated on each call,
 * so setters called at different times can land in different roots if the storage state changes.
 */
package com.yy.android.bass.util.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import java.io.File;

/**
 * 应用的基础配置：应用Context、是否可调试，以及日志、配置、缓存等目录。
 * 目录以相对路径设置，放在外部存储可写时的外部存储根目录下，否则放在应用私有的files目录下。
 */
public enum BasicConfig {
    INSTANCE;

    private Context appContext;

    private boolean debuggable;

    private File logDir;

    private File cacheDir;

    public Context getAppContext() {
        return appContext;
    }

    /**
     * 保存应用Context，并由其ApplicationInfo得出是否可调试。
     */
    public void setAppContext(Context context) {
        appContext = context;
        // A null context sets debuggable to false.
        debuggable = context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 设置应用Context之前为false。
     */
    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * 创建应用的根目录。
     */
    public void setRootDir(String relativePath) {
        makeDir(relativePath);
    }

    public void setLogDir(String relativePath) {
        logDir = makeDir(relativePath);
    }

    public File getLogDir() {
        return logDir;
    }

    /**
     * 创建配置目录。
     */
    public void setConfigDir(String relativePath) {
        makeDir(relativePath);
    }

    public void setCacheDir(String relativePath) {
        cacheDir = makeDir(relativePath);
    }

    public File getCacheDir() {
        return cacheDir;
    }

    private File makeDir(String relativePath) {
        File dir = new File(storageRoot(), relativePath);
        if (!dir.exists()) {
            // The File is returned whether or not mkdirs succeeds; for example,
            // setLogDir("app/logs") with writable external storage gives the external root plus
            // app/logs.
            dir.mkdirs();
        }
        return dir;
    }

    private File storageRoot() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = Environment.getExternalStorageDirectory();
            // A mounted but read-only external root falls back to the private files directory.
            if (external != null && external.canWrite()) {
                return external;
            }
        }
        // This reads appContext, so setAppContext must run before any directory setter whenever
        // external storage is not writable.
        return appContext.getFilesDir();
    }
}
