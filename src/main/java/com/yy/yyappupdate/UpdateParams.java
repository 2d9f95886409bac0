/*
 * Snapshot of seven config values for a request's task. It leaves out context, debug settings,
 * downloadDir and logger.
 */
package com.yy.yyappupdate;

/**
 * {@link AppUpdateConfig} 中部分配置的副本
 */
public final class UpdateParams {

    public final String productId;

    public final String sourceVersion;

    public final String signKey;

    public final String clientKey;

    public final String storageDir;

    public final String uniqueId;

    public final String channel;

    public UpdateParams(AppUpdateConfig config) {
        this.productId = config.productId;
        this.sourceVersion = config.sourceVersion;
        this.signKey = config.signKey;
        this.clientKey = config.clientKey;
        this.storageDir = config.storageDir;
        this.uniqueId = config.uniqueId;
        this.channel = config.channel;
    }
}
