/*
 * Returns false and stores false in hasRoot when RootBeer reports root; otherwise both are true.
 */
package com.aldalio.core.tools

import android.content.Context
import com.aldalio.core.data.local.LocalProperties
import com.scottyab.rootbeer.RootBeer

fun LocalProperties.isNotRooted(context: Context): Boolean {
    if (RootBeer(context).isRooted) {
        hasRoot = false
        return false
    }
    hasRoot = true
    return true
}
