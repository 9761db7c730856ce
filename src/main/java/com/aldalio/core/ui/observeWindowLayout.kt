/*
 * Collects window layout updates for the activity and keeps collecting until cancelled. Each
 * update records whether the layout has a folding feature.
 */
package com.aldalio.core.ui

import android.util.Log
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

suspend fun TestingActivity.observeWindowLayout() {
    WindowInfoTracker.getOrCreate(this)
        .windowLayoutInfo(this).collect { layoutInfo ->
            // New posture information
            val foldingFeature = layoutInfo.displayFeatures
                .filterIsInstance<FoldingFeature>()
                .firstOrNull()
            // A FoldingFeature's state is never null, so this stores true exactly when one exists.
            pref.setSecLcdActive(foldingFeature?.state != null)
            Log.i("TAGG","onCreate: ${foldingFeature?.state}")
        }
}
