/*
 * Sets the shadow ConnectivityManager's active network and the shadow TelephonyManager's SIM
 * operator, then reads back what NetworkUtils reports. Each call to connect replaces the active
 * network, so the steps of the first test run in sequence against one context. The second test
 * maps SIM operator codes to the name strings NetworkUtils returns.
 */
package com.yy.android.bass.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The network type numbers that CoreErrorHandler, CommonParams and the connectivity receiver
 * switch on: 0 none, 1 wifi, 2 and 3 mobile data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilsTest {

    private static void connect(Context context, int type, int subtype, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is always marked available. The connected flag alone sets both the detailed
        // and the coarse state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subtype, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void networkTypeFollowsTheActiveConnection() {
        Context context = RuntimeEnvironment.getApplication();

        connect(context, ConnectivityManager.TYPE_WIFI, 0, true);
        // Wi-Fi counts as type 1.
        assertEquals(1, NetworkUtils.getNetworkType(context));
        assertTrue(NetworkUtils.isWifiConnected(context));

        connect(context, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);
        // Both mobile cases use TYPE_MOBILE, so the subtype alone decides between 2 (EDGE) and 3
        // (LTE).
        assertEquals(2, NetworkUtils.getNetworkType(context));
        assertTrue(NetworkUtils.isMobileConnected(context));

        connect(context, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        assertEquals(3, NetworkUtils.getNetworkType(context));

        connect(context, ConnectivityManager.TYPE_WIFI, 0, false);
        // An active network that is Wi-Fi but disconnected still reads as 0, none.
        assertEquals(0, NetworkUtils.getNetworkType(context));
        assertFalse(NetworkUtils.isNetworkAvailable(context));
        // Disconnected Wi-Fi doesn't count as mobile either.
        assertFalse(NetworkUtils.isMobileConnected(context));
    }

    @Test
    public void operatorFromSimCode() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46001");
        assertEquals("UNICOM", NetworkUtils.getOperator(context));
        shadowOf(tm).setSimOperator("46000");
        assertEquals("CMCC", NetworkUtils.getOperator(context));
        shadowOf(tm).setSimOperator("31026");
        // A code outside the known ones gives an empty string, not null.
        assertEquals("", NetworkUtils.getOperator(context));
    }
}
