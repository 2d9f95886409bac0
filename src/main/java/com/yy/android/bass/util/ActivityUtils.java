/*
 * Static helpers for an Activity. isAlive reports whether the activity is neither finishing nor,
 * on API 17 and up, destroyed. isTopActivity asks the ActivityManager for the front task and
 * compares its top component with the activity's class. The two translucent setters add a window
 * flag on API 19 and up. Each method returns early on a null activity, and none keeps state
 * between calls.
 */
package com.yy.android.bass.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.yy.android.bass.util.log.Logger2;

import java.util.List;

/**
 * Description: {@link Activity} 管理工具
 * <p/>
 */
public class ActivityUtils {

    /**
     * <p>
     * 判断Activity是否Active
     * </p>
     * 
     * @param activity
     *            the activity
     * @return the boolean
     */

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAlive(Activity activity) {
        // A null activity counts as not alive. Finishing is checked before destroyed, so a
        // finishing activity is logged as finishing.
        try {
            if (activity == null) {
                return false;
            }

            if (activity.isFinishing()) {// Activity is finishing
                Logger2.warn(activity, "activity is finishing");
                return false;
            }

            // isDestroyed exists only from API 17, so the version test must short-circuit before
            // the call on older devices.
            if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {// Activity is isDestroyed
                Logger2.warn(activity, "activity is isDestroyed");
                return false;
            }
        } catch (Exception e) {
            // An exception from either check is logged, and the method then goes on to return
            // true.
            Logger2.error(ActivityUtils.class, e);
        }

        return true;
    }

    /**
     * 判断activity是否在最上
     *
     * @param activity
     * @return
     */
    public static boolean isTopActivity(Activity activity) {
        if (activity == null) {
            return false;
        }

        ActivityManager actManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for one task limits the list to the front task, whose top component is read
        // below.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = actManager.getRunningTasks(1); // 获得当前最上面的Activity

        String currentActStr = null;

        if (runningTaskInfos != null) {
            currentActStr = runningTaskInfos.get(0).topActivity.toString();
        }

        if (currentActStr == null) {
            return false;
        }

        // This is a substring test of the simple class name against the component's string form,
        // so the package is not compared.
        if (currentActStr.contains(activity.getClass().getSimpleName())) {
            return true;
        }

        return false;
    }

    /**
     * 设置状态栏透明
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older versions return without touching
        // the window; the navigation setter below follows the same rule.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 设置导航栏透明
     * @param activity the activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentNavigation(Activity activity) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
}
