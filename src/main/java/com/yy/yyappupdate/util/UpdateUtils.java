/*
 * Static helpers for the update flow: they read the app's version name and a manifest meta-data
 * value, check one field of a version string, and hash a stream as MD5. Lookups of the app's own
 * package return null instead of throwing.
 */
package com.yy.yyappupdate.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class UpdateUtils {

    private UpdateUtils() {
    }

    /**
     * 应用的 versionName；取不到时为 null。
     */
    public static String getDefaultSourceVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 清单中 meta-data UMENG_CHANNEL 给出的渠道号，没有时为 null。
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // metaData is null when the manifest declares no meta-data; getString also gives null
            // when the key is missing or its value was not stored as a string.
            return meta == null ? null : meta.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 版本号的一段不是非负整数时为 true。
     */
    public static boolean isInvalidVersionField(String field) {
        if (StringUtils.isEmpty(field)) {
            return true;
        }
        for (int i = 0; i < field.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9; "12" passes
            // and "1a" fails at its second character.
            if (!Character.isDigit(field.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 十六进制小写的 MD5。
     */
    public static String md5(InputStream in) throws IOException {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // Reads to the end of the stream in 8 KB chunks; the stream is left open for the
            // caller to close.
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            byte[] digest = md.digest();
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0-255 so each byte prints as two
                // digits: byte -1 becomes "ff" and byte 5 becomes "05", so the 16-byte digest
                // yields 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // The missing-algorithm case is rethrown unchecked, so callers only handle
            // IOException.
            throw new IllegalStateException(e);
        }
    }
}
