package com.aldalio.core.utils

import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.transition.Slide
import androidx.transition.TransitionManager

/**
 * Show the view.
 */
inline fun View.show() { visibility = View.VISIBLE }

/**
 * Hide the view.
 */
inline fun View.hide() { visibility = View.GONE }

/**
 * Disable the view.
 */
inline fun View.disable() { isEnabled = false }

/**
 * Enable the view.
 */
inline fun View.enable() { isEnabled = true }

/**
 * Set the color of Status bar.
 * @param color int representation of RGB color
 */
inline fun Activity.setColoredStatusBar(color: Int) {

    val window: Window = window ?: return

    // Both branches clear the light system bar flags, so system bar icons stay light whatever
    // color is passed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        window.isNavigationBarContrastEnforced = false
        window.insetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        )
        // On this path the color goes on the decor view background, not on statusBarColor.
        window.decorView.setBackgroundColor(color)
    } else {

        @Suppress("DEPRECATION")
        window.run {

            // statusBarColor only takes effect with this flag set and the translucent flag
            // cleared.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = color

            // Clears every system UI flag, including light status bar and any fullscreen flags.
            decorView.systemUiVisibility = 0
        }
    }
}

/**
 * Show a view with a slide anim from bottom.
 */
inline fun View.showWithAnim() {
    val transition = Slide(Gravity.BOTTOM).apply {
        this.duration = 300
        this.addTarget(this@showWithAnim)
    }

    // Throws if the view has no parent or the parent is not a ViewGroup. The transition must begin
    // before the visibility change so the change is captured.
    TransitionManager.beginDelayedTransition((this.parent as ViewGroup), transition)
    show()
}

/**
 * Hide a view with a slide anim towards bottom.
 */
inline fun View.hideWithAnim() {
    val transition = Slide(Gravity.BOTTOM).apply {
        this.duration = 300
        this.addTarget(this@hideWithAnim)
    }

    // Same parent requirement and ordering as showWithAnim.
    TransitionManager.beginDelayedTransition((this.parent as ViewGroup), transition)
    hide()
}
