/*
 * Unless a check is running, reruns foldableCheck with argument 10 and removes the earlier
 * FIRST_LCD result.
 */
package com.aldalio.core.ui

import com.aldalio.core.tools.CheckResult
import com.aldalio.core.utils.Constants

suspend fun TestingActivity.priLcdRetry() {
    if (isOnCheck) return
    isRecheck = true
    foldableCheck(10)
    setButtonState(true)
    listData.remove(CheckResult(getString(Constants.FIRST_LCD),pref.touchScreen))
}
