/*
 * Classifies the active connection and reads SIM and WIFI details. getNetworkType is the core:
 * activeNetwork fetches the active NetworkInfo, and a missing or unconnected one maps to
 * NETWORK_NONE. Otherwise the connection type, plus the subtype checked by is2G for mobile links,
 * picks one of the NETWORK_* codes. isWifiConnected and isMobileConnected just compare that code,
 * while getOperator and getMacAddress read their own system services and return "" instead of
 * null.
 */
package com.yy.android.bass.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具类
 */
public final class NetworkUtils {

    /** 没有可用网络 */
    public static final int NETWORK_NONE = 0;
    /** WIFI（含有线网络） */
    public static final int NETWORK_WIFI = 1;
    /** 2G移动网络 */
    public static final int NETWORK_2G = 2;
    /** 3G及更快的移动网络 */
    public static final int NETWORK_3G = 3;
    /** 已连接，但不是WIFI也不是移动网络 */
    public static final int NETWORK_OTHER = 5;

    /**
     * Returns null for a null Context or a missing ConnectivityManager, which every caller treats
     * as no network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 当前是否有已连接的网络。
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == NETWORK_WIFI;
    }

    /**
     * 当前是否通过移动网络（2G/3G/4G）连接。
     */
    public static boolean isMobileConnected(Context context) {
        int type = getNetworkType(context);
        // Both mobile codes count, so a 4G link, which getNetworkType reports as NETWORK_3G,
        // returns true.
        return type == NETWORK_2G || type == NETWORK_3G;
    }

    /**
     * 当前网络类型：NETWORK_NONE、NETWORK_WIFI、NETWORK_2G、NETWORK_3G或NETWORK_OTHER。
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is still connecting also counts as NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            // Ethernet is reported as NETWORK_WIFI, so isWifiConnected is also true on a wired
            // link.
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                // Any mobile subtype not listed in is2G, including LTE or an unknown subtype, is
                // reported as NETWORK_3G.
                return is2G(info.getSubtype()) ? NETWORK_2G : NETWORK_3G;
            default:
                return NETWORK_OTHER;
        }
    }

    /**
     * Only the five listed subtypes count as 2G; everything else, including any subtype newer than
     * these, falls to false.
     */
    private static boolean is2G(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    /**
     * 运营商："CMCC"（中国移动）、"UNICOM"（中国联通）、"CTL"（中国电信），其它或无SIM卡时为""，不会为null。
     */
    public static String getOperator(Context context) {
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm == null ? null : tm.getSimOperator();
        // Only null is handled here; an empty code fails every comparison below and also yields
        // "".
        if (code == null) {
            return "";
        }
        // Each branch uses exact string matches against the SIM operator code, and a code missing
        // from all three lists yields "".
        if (code.equals("46000") || code.equals("46002") || code.equals("46004") || code.equals("46007")
                || code.equals("46008")) {
            return "CMCC";
        }
        if (code.equals("46001") || code.equals("46006") || code.equals("46009")) {
            return "UNICOM";
        }
        if (code.equals("46003") || code.equals("46005") || code.equals("46011")) {
            return "CTL";
        }
        return "";
    }

    /**
     * WIFI网卡的MAC地址，取不到时为""。
     */
    public static String getMacAddress(Context context) {
        try {
            // Uses the application context; a null context throws NullPointerException here, and
            // the catch below turns that into "".
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
