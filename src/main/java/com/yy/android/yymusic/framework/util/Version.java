/*
 * Mutable major.minor.patch version value with a snapshot flag, filled in by
 * VersionUtil.getVersion. Equality and hashing use only the three numbers. toString appends the
 * package version code for snapshot builds.
 */
package com.yy.android.yymusic.framework.util;

import com.yy.android.bass.util.config.BasicConfig;

public final class Version {
	public int major;
	public int minor;
	public int patch;
	public boolean snapshot;

	/**
	 * Returns VersionUtil's cached name, which stays null until VersionUtil has loaded it.
	 */
	public static String getVersionName() {
		return VersionUtil.versionName;
	}

	@Override
	public boolean equals(Object object) {
		boolean sameVersion = false;

		if (object != null) {
			Version ver = (Version) object;
			// snapshot is ignored, so 1.2.3 and its snapshot build compare equal, which matches
			// hashCode.
			sameVersion = major == ver.major && minor == ver.minor && patch == ver.patch;
		}

		return sameVersion;
	}

	@Override
	public int hashCode() {
		int hash = major;
		// For 1.2.3 the hash is (1*31+2)*31+3 = 1026.
		hash = hash * 31 + minor;
		hash = hash * 31 + patch;
		return hash;
	}

	@Override
	public String toString() {
		// For example 1.2.3(SNAPSHOT, Build 42) when the package version code is 42.
		if (snapshot) {
			return String.format("%d.%d.%d(SNAPSHOT, Build %s)", major, minor, patch, VersionUtil.getVersionCode(BasicConfig.INSTANCE.getAppContext()));
		} else {
			return String.format("%d.%d.%d", major, minor, patch);
		}
	}
}
