/*
 * Groups standalone inline helpers for views, lists, locale, vibration timing and sizes; they
 * share no state, and each body is copied into its call site.
 */
package com.aldalio.core.utils

import android.content.Context
import android.view.View
import com.aldalio.core.ui.BaseActivity
import java.util.Locale

/**
 * Turns clicks off for 900 ms after a tap. A view that is already unclickable returns early, so a
 * second tap cannot queue a second re-enable.
 */
inline fun View.disableDoubleClick() {
    if (!isClickable) return
    isClickable = false
    postDelayed({
        isClickable = true
    }, 900)
}

/**
 * True only when the display width in pixels exactly equals the stored primaryScreenWidth, for
 * example 1080 against 1080.
 */
inline fun checkScreen(activity: BaseActivity): Boolean = activity.resources.displayMetrics.widthPixels ==  activity.pref.primaryScreenWidth

/**
 * distinct drops repeats, so [1, 2, 1] compares 3 with 2 and returns true; an empty list returns
 * false.
 */
inline fun <T> List<T>.hasDuplicates(): Boolean = size != distinct().size

/**
 * Changes the JVM default locale and writes the new locale and its layout direction into the
 * context's resource configuration.
 */
inline fun setLanguage(context: Context, languageCode: String) {
    val locale = Locale(languageCode)
    Locale.setDefault(locale)

    val resources = context.resources
    val config = resources.configuration
    @Suppress("DEPRECATION")
    config.locale = locale

    config.setLayoutDirection(locale)

    resources.updateConfiguration(config, resources.displayMetrics)
}

/**
 * Count n yields n copies of 750 (counts 1 to 3) or 1000 (counts 4 to 10) between leading and gap
 * values, ending in 0; any other count gives 0, 1000, 0.
 */
inline fun getPattern(count: Int): LongArray {
    return when (count) {
        1 -> longArrayOf(500, 750, 0)
        2 -> longArrayOf(500, 750, 500, 750, 0)
        3 -> longArrayOf(500, 750, 500, 750, 500, 750, 0)
        4 -> longArrayOf(500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 0)
        5 -> longArrayOf(500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 0)
        6 -> longArrayOf(500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 0)
        7 -> longArrayOf(500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 0)
        8 -> longArrayOf(500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 0)
        9 -> longArrayOf(500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 0)
        10 -> longArrayOf(500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 1500, 1000, 0)
        else -> longArrayOf(0, 1000, 0)
    }
}

/**
 * Multiplies by the density and truncates, so 10 at density 2.75 gives 27.
 */
inline fun Int.dpToPx(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}
