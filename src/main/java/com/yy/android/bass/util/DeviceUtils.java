/*
 * Reads OS, model and SIM or carrier identifiers for the device. The Context-based readers share
 * telephony(), which yields null for a null Context, and each of them turns a missing value into
 * an empty string instead of null.
 */
package com.yy.android.bass.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备信息工具类
 */
public final class DeviceUtils {

    public static String getOsType() {
        return "android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * 运营商名称，取不到时为""。
     */
    public static String getCarrierName(Context context) {
        TelephonyManager tm = telephony(context);
        // Unlike getImei and getImsi, this read has no catch, so a runtime exception from it
        // reaches the caller.
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * 设备IMEI；没有权限或取不到时为""。
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            // getDeviceId throws SecurityException, a RuntimeException, when the permission is
            // missing; the catch maps it to "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * SIM卡IMSI；没有权限或取不到时为""。
     */
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        // A null Context gives null, which the callers handle the same way as an absent
        // TelephonyManager.
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
