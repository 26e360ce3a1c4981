/*
 * Reads this app's package version info and the device API level.
 */
package com.soltabex.iranshao.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class ApkUtils {
    /**
     * 获得版本信息
     * @param context
     * @return
     */
    public static PackageInfo getVersion(Context context) {
        // Stays null if the package lookup throws, and the return inside finally hands that null
        // back.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            return packageInfo;
        }
    }

    /**
     *
     * 获得版本名称
     * @param context Context
     * @return version name
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getVersion(context);
        if(packageInfo != null) {
            return packageInfo.versionName;
        } else {
            // Fallback label used when package info could not be read, so this method never
            // returns null.
            return "彩蛋版本";
        }
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * True on API level 21 and above; the next method uses 18 and above.
     */
    public static boolean SDKOverLoLLIPOP(){
       return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean SDKOverJELLY_BEAN_MR2(){
        return Build.VERSION.SDK_INT >= 18;
    }
}
