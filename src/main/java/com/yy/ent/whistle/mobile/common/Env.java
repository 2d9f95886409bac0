/*
 * Decides which server environment the app talks to. getBuildEnv reads the app_env string
 * resource, and isProduct and getUriSetting build on it. applyCurrentUriSetting and setUriSetting
 * pass the chosen UriSetting to UriInitializer.initUris. In non-product builds the choice can be
 * overridden, and the override is kept in CommonPrefs as the enum ordinal. Product builds always
 * use PRODUCT and ignore any override.
 */
package com.yy.ent.whistle.mobile.common;

import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.ent.whistle.mobile.R;

/**
 * 描述：Build的环境配置
 */
public final class Env {
    private static final Env instance = new Env();

    private Env() {
    }

    public static Env getInstance() {
        return instance;
    }

    /**
     * Does nothing for a null setting or in a product build. Otherwise it saves the ordinal first
     * and then re-initialises the URIs at once.
     */
    public static void setUriSetting(UriSetting setting) {
        if (setting != null && !isProduct()) {
            CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).putInt(PREF_URI_SETTING, setting.ordinal());
            UriInitializer.initUris(setting, BasicConfig.INSTANCE.getAppContext());
        }
    }

    public static void applyCurrentUriSetting() {
        if (!isProduct()) {
            UriInitializer.initUris(getUriSetting(), BasicConfig.INSTANCE.getAppContext());
        } else {
            UriInitializer.initUris(UriSetting.PRODUCT, BasicConfig.INSTANCE.getAppContext());
        }

    }

    public static UriSetting getUriSetting() {
        if (isProduct()) {
            return UriSetting.PRODUCT;
        } else {
            int value = CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).getIntOr(PREF_URI_SETTING, -1);

            // Looks the stored ordinal up: a stored 1 gives TEST. A missing value (-1) or an
            // out-of-range one such as 7 falls back to DEV in a dev build and to TEST otherwise.
            // Reordering UriSetting changes what already saved values mean.
            UriSetting uriSetting = (value >= 0 && value < UriSetting.values().length) ? UriSetting.values()[value]
                    : (getBuildEnv() == BuildEnv.DEV ? UriSetting.DEV : UriSetting.TEST);

            return uriSetting;
        }
    }

    public static boolean isProduct() {
        return getBuildEnv() == BuildEnv.PRODUCT;
    }

    private static BuildEnv getBuildEnv() {
        BuildEnv env = BuildEnv.PRODUCT;
        String buildEnv = BasicConfig.INSTANCE.getAppContext().getString(R.string.app_env);
        // Any app_env other than dev or test, including unknown text, leaves the result at
        // PRODUCT.
        switch (buildEnv) {
        case "dev":
            env = BuildEnv.DEV;
            break;

        case "test":
            env = BuildEnv.TEST;
            break;

        case "release":
            env = BuildEnv.PRODUCT;
            break;

        default:
            break;
        }

        return env;
    }

    public static enum BuildEnv {
        /**
         * 开发
         */
        DEV,
        /**
         * 测试
         */
        TEST,
        /**
         * 生产
         */
        PRODUCT
    }

    public static enum UriSetting {
        /**
         * 开发
         */
        DEV,
        /**
         * 测试
         */
        TEST,
        /**
         * 生产
         */
        PRODUCT
    }


    private static final String PREF_URI_SETTING = "PREF_URI_SETTING";

}
