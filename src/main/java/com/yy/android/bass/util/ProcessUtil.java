/*
 * Decides whether the current process is the app's main one: it finds this process's name among
 * the running processes by pid and compares that name with the package name.
 */
package com.yy.android.bass.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 进程相关工具类
 */
public final class ProcessUtil {

    /**
     * 当前进程是否是应用的主进程，即进程名等于包名的进程（推送等服务运行在":xxx"进程中）。
     */
    public static boolean isMainProcess(Context context) {
        // A null process name compares unequal, so a failed lookup reports false; context itself
        // must not be null.
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * 当前进程的进程名，查不到时为null。
     */
    private static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list both lead to a null name.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // This is a linear scan over the running processes; the first entry whose pid
                // matches this process wins.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
