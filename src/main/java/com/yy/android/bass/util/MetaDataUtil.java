/*
 * Looks up one application meta-data entry from the manifest through PackageManager and returns it
 * as text, falling back to the caller's default; context must not be null.
 */
package com.yy.android.bass.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取AndroidManifest中application的meta-data
 */
public final class MetaDataUtil {

    /**
     * 名为key的meta-data的值（数字值按文字返回）；没有该项时返回defaultValue。
     */
    public static String getString(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A key that is present but holds a null value falls through to defaultValue, the same
            // as an absent key.
            if (metaData != null && metaData.containsKey(key)) {
                Object value = metaData.get(key);
                if (value != null) {
                    // Bundle holds numeric entries as Integer or Float, so String.valueOf turns an
                    // integer 100 into "100".
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 本应用的包总能查到
        }
        return defaultValue;
    }
}
