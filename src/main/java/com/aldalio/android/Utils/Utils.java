/*
 * Static helpers with no shared state: the installed version name, swapping null or the text
 * "null" for a fallback, a blocking sleep, the display width, and prices grouped by dots. The
 * String formatNumber parses the text, truncates it and hands it to the int overload; text it
 * cannot parse falls back to convertIsNull.
 */
package com.aldalio.android.Utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Small helpers the screens share: version name, null-safe strings, prices with dot grouping.
 */
public class Utils {

    public static String getVersionApps(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String convertIsNullCustom(String value, String replacement) {
        // The four-letter text "null" counts as missing too, so convertIsNull("null") gives an
        // empty string.
        return value == null || value.equals("null") ? replacement : value;
    }

    public static String convertIsNull(String value) {
        return convertIsNullCustom(value, "");
    }

    /**
     * "1500000" -> "1.500.000"; a value that is not a number comes back as it is.
     */
    public static String formatNumber(String value) {
        try {
            // The cast drops any fraction, so "1500.75" becomes 1500 and prints "1.500"; values
            // beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE.
            return formatNumber((int) Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            // A null value lands here, because Double.parseDouble(null) throws
            // NullPointerException, and comes back empty.
            return convertIsNull(value);
        }
    }

    public static String formatNumber(int value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        return new DecimalFormat("#,###", symbols).format(value);
    }

    public static void threadSleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static int getDisplayWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
