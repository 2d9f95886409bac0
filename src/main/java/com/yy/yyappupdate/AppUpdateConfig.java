/*
 * Holds the immutable update settings copied from a finished builder. Fields are package-private,
 * so only classes in this package, such as AppUpdateService and UpdateParams, read them.
 */
package com.yy.yyappupdate;

import android.content.Context;

import com.yy.yyappupdate.log.LogWriter;

/**
 * 配置信息类，使用 {@link AppUpdateConfigBuilder} 构建
 */
public final class AppUpdateConfig {

    final Context context;

    final boolean isDebug;

    final String productId;

    final String sourceVersion; // 若不自己赋值则使用默认的版本号

    final String signKey;

    final String clientKey;

    final String uniqueId; // 若不自己赋值则自动生成一个随机 ID

    final String downloadDir;

    final String storageDir;

    final String channel; // 渠道号

    final String debugHost;

    final LogWriter logger;

    /**
     * Takes the builder's values after build() has filled defaults, so nullable fields hold what
     * build left them.
     */
    AppUpdateConfig(AppUpdateConfigBuilder builder) {
        this.context = builder.context;
        this.productId = builder.productId;
        this.sourceVersion = builder.sourceVersion;
        this.signKey = builder.signKey;
        this.clientKey = builder.clientKey;
        this.uniqueId = builder.uniqueId;
        this.downloadDir = builder.downloadDir;
        this.storageDir = builder.storageDir;
        this.channel = builder.channel;
        this.debugHost = builder.debugHost;
        this.isDebug = builder.isDebug;
        this.logger = builder.logger;
    }

}
