/*
 * Collects update settings, fills defaults and checks them in build(), which hands itself to the
 * AppUpdateConfig constructor. The setters only store values and return the builder for chaining.
 * build mutates the builder's own fields, so a second call sees the filled values.
 */
package com.yy.yyappupdate;

import android.content.Context;
import android.os.Environment;

import com.yy.yyappupdate.log.LogWriter;
import com.yy.yyappupdate.util.PreferenceStore;
import com.yy.yyappupdate.util.UpdateUtils;

import java.io.File;
import java.util.UUID;

/**
 * UpdateConfig 配置信息构建器
 */
public final class AppUpdateConfigBuilder {

    Context context;

    boolean isDebug = false;

    String productId;

    String sourceVersion; // 若不自己赋值则使用默认的版本号

    String signKey;

    String clientKey;

    String uniqueId; // 若不自己赋值则自动生成一个随机 ID

    String downloadDir;

    String storageDir;

    String channel; // 渠道号

    String debugHost;

    LogWriter logger;

    public AppUpdateConfigBuilder(Context context) {
        this.context = context;
    }

    /**
     * 开启调试模式
     */
    public final AppUpdateConfigBuilder enableDebug() {
        this.isDebug = true;
        return this;
    }

    /**
     * 设置产品 ID
     *
     * @param productId 产品 ID
     */
    public final AppUpdateConfigBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * 设置当前版本
     *
     * @param versionName 形如 x.x.x
     */
    public final AppUpdateConfigBuilder setSourceVersion(String versionName) {
        this.sourceVersion = versionName;
        return this;
    }

    /**
     * 设置调试模式下的更新服务器，形如 http://host:port
     */
    public final AppUpdateConfigBuilder setDebugHost(String debugHost) {
        this.debugHost = debugHost;
        return this;
    }

    /**
     * 设置存储路径，默认为外部存储下的 AppUpdate/
     */
    public final AppUpdateConfigBuilder setStorageDir(String storageDir) {
        this.storageDir = storageDir;
        return this;
    }

    /**
     * Only productId is required; a missing one throws. When no logger is set, downloadDir
     * defaults to the AppUpdate folder on external storage or gets a trailing separator; with a
     * logger it passes through as set. storageDir is always normalised the same way. sourceVersion
     * is defaulted before validation, so a default version must also pass the x.x.x check.
     */
    public final AppUpdateConfig build() {
        if (productId == null) {
            throw new IllegalArgumentException("ProductId and SourceVersion must be initialized");
        }

        // 填充默认值
        if (signKey == null) {
            signKey = "YOUR_SIGN_KEY";
        }

        if (logger == null) {
            if (downloadDir == null) {
                downloadDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "AppUpdate" + File.separator;
            } else {
                if (!downloadDir.endsWith(File.separator)) {
                    downloadDir += File.separator;
                }
            }
        }

        if (storageDir == null) {
            storageDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "AppUpdate" + File.separator;
        } else {
            if (!storageDir.endsWith(File.separator)) {
                storageDir += File.separator;
            }
        }

        // The default host is used only in debug mode; otherwise debugHost stays as set, possibly
        // null.
        if (isDebug) {
            if (debugHost == null) {
                debugHost = "http://203.0.113.1:8098";
            }
        }

        // The generated ID is saved under "pref_unique_id", so later builds on the same device
        // reuse it instead of creating a new one.
        if (uniqueId == null) {
            PreferenceStore config = new PreferenceStore(context);
            String unionIdOfSP = config.getString("pref_unique_id");
            if (unionIdOfSP == null) {
                unionIdOfSP = UUID.randomUUID().toString();
                config.edit().putString("pref_unique_id", unionIdOfSP).commit();
            }
            uniqueId = unionIdOfSP;
        }

        if (sourceVersion == null) {
            sourceVersion = UpdateUtils.getDefaultSourceVersion(context);
            if (sourceVersion == null) {
                throw new IllegalStateException("source version default set is null, try set manually");
            }
        }

        if (channel == null) {
            channel = UpdateUtils.getChannel(context);
        }

        // The check runs after defaulting, because a null sourceVersion would make split throw.
        if (!checkComparable(sourceVersion)) {
            throw new IllegalArgumentException("sourceVersion is invalid, must match x.x.x");
        }

        return new AppUpdateConfig(this);
    }

    /**
     * 检查版本号是否为三段式 x.x.x
     *
     * @param ver 版本号, 如"25.2.1"
     * @return 是否可比较
     */
    private static boolean checkComparable(String ver) {
        // split takes a regex, hence the escaped dot. "25.2.1" gives three fields and goes on to
        // the per-field check; "25.2" gives two and fails.
        String[] verFieldCount = ver.split("\\.");
        if (verFieldCount.length != 3) {
            return false;
        }

        for (String str : verFieldCount) {
            if (UpdateUtils.isInvalidVersionField(str)) {
                return false;
            }
        }
        return true;
    }
}
