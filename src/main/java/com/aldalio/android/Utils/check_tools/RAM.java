/*
 * Reads total device memory from ActivityManager and formats it in decimal units. checking stores
 * that text in shared preferences and always marks the capacity check as passed.
 */
package com.aldalio.android.Utils.check_tools;

import android.app.Activity;
import android.app.ActivityManager;

import com.aldalio.android.storage.SharedPreferencesProvider;

public class RAM {

    public static String getMemoryInfo(Activity activity) {
                ActivityManager actManager = (ActivityManager) activity.getSystemService("activity");
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

                actManager.getMemoryInfo(memInfo);

                long totalMem = memInfo.totalMem;

                return formatSize(totalMem);
            }

    public static Boolean checking(Activity activity) {
                ActivityManager actManager = (ActivityManager) activity.getSystemService("activity");
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

                actManager.getMemoryInfo(memInfo);

                long totalMem = memInfo.totalMem;

                SharedPreferencesProvider.getInstance().set_pref_text_kapasitas_ukuran_memori(activity, ""+formatSize(totalMem));

        SharedPreferencesProvider.getInstance().set_pref_status_kapasitas(activity, true);

        return true;
    }

    /**
     * Divides by 1000 rather than 1024 at each step, then inserts a comma every three digits from
     * the right. For example, 512,000,000 bytes gives "512MB", and 999 gives "999" with no suffix.
     */
    public static String formatSize(long size) {
        int systemUnits = 1000;
        String suffix = null;

        if (size >= systemUnits) {
            suffix = "KB";
            size /= systemUnits;
            if (size >= systemUnits) {
                suffix = "MB";
                size /= systemUnits;
                if (size >= systemUnits) {
                    suffix = "GB";

                }
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        int commaOffset = resultBuffer.length() - 3;
            for (int i = commaOffset; i > 0; i -= 3)
        resultBuffer.insert(i, ',');

        if (suffix != null)
            resultBuffer.append(suffix);

            return resultBuffer.toString();
    }
}
