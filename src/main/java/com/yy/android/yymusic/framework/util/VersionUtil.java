/*
 * Reads the installed package's version name once and caches it in static fields, together with
 * its parsed parts. getVersionName and getVersionParts both call loadVersion on first use.
 * loadVersion strips -SNAPSHOT, parses the three numbers and records the snapshot flag as a fourth
 * part. If loading fails, all four parts are 0, and getVersion copies the parts into a Version.
 */
package com.yy.android.yymusic.framework.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

public final class VersionUtil {
	/**
	 * Holds major, minor, patch, then 1 or 0 for snapshot; it is null until first loaded.
	 */
	static int[] versionParts = null;
	static String versionName = null;
	
	public static Version getVersion(Context context) {
		Version version = new Version();
		int[] nums = getVersionParts(context);
		// Fields beyond the array's length keep their defaults of 0 and false.
		if (null != nums && nums.length > 0) {
			version.major = nums[0];
			if (nums.length > 1) {
				version.minor = nums[1];
				if (nums.length > 2) {
					version.patch = nums[2];
					if (nums.length > 3) {
						version.snapshot = nums[3] == 1;
					}
				}
			}
		}

		return version;
	}

	/**
	 * If loading fails, the name may stay null while the parts fall back to zeros.
	 */
	public static String getVersionName(Context context) {
		if (null != versionName) {
			return versionName;
		}

		try {
			loadVersion(context);
		} catch (Exception ex) {
			versionParts = new int[4];
			versionParts[0] = 0;
			versionParts[1] = 0;
			versionParts[2] = 0;
			versionParts[3] = 0;
		}

		return versionName;
	}

	/**
	 * This value is not cached; a missing package yields 0.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
		}
		return versionCode;
	}

	private static int[] getVersionParts(Context context) {
		int[] nums;
		if (null != versionParts) {
			// A copy is handed out so callers cannot change the cached parts.
			nums = versionParts.clone();
		} else {
			try {
				loadVersion(context);
			} catch (Exception ex) {
				versionParts = new int[4];
				versionParts[0] = 0;
				versionParts[1] = 0;
				versionParts[2] = 0;
				versionParts[3] = 0;
			}
			nums = versionParts.clone();
		}
		return nums;
	}

	private static void loadVersion(Context context) {
		try {
			versionName = context.getPackageManager().
					getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			throw new RuntimeException("Local Ver Package Error");
		}

		if (null == versionName) {
			throw new RuntimeException("Local Ver VersionName Not Exist");
		}

		String tempVerion = versionName;
		if (tempVerion != null && tempVerion.contains("-SNAPSHOT")) {
			tempVerion = tempVerion.replace("-SNAPSHOT", "");
		}

		Version version = null;
		if (tempVerion != null && tempVerion.matches("\\d{1,}.\\d{1,}.\\d{1,}")) {
			version = new Version();
			int startIndex = 0;
			// Example: 2.10.3-SNAPSHOT becomes 2.10.3, which gives major 2, minor 10 and patch 3;
			// snapshot is true because the unstripped versionName still contains -SNAPSHOT.
			int pointIndex = tempVerion.indexOf(".");
			version.major = Integer.valueOf(tempVerion.substring(startIndex, pointIndex));

			startIndex = pointIndex + 1;
			pointIndex = tempVerion.indexOf(".", startIndex);
			version.minor = Integer.valueOf(tempVerion.substring(startIndex, pointIndex));

			startIndex = pointIndex + 1;
			version.patch = Integer.valueOf(tempVerion.substring(startIndex));

			version.snapshot = versionName.contains("-SNAPSHOT");
		}

		// If the name does not fit the pattern, version is still null here and this line throws.
		// Both callers catch that and substitute zeros, while versionName keeps the raw name.
		versionParts = new int[] {version.major, version.minor, version.patch, version.snapshot ? 1 : 0};
	}
}
