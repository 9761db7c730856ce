/*
 * Unless a check is running, reruns foldableCheck with argument 11 and removes the earlier SEC_LCD
 * result.
 */
package com.aldalio.core.ui

import com.aldalio.core.tools.CheckResult
import com.aldalio.core.utils.Constants

suspend fun TestingActivity.secLcdRetry() {
    if (isOnCheck) return
    isRecheck = true
    setButtonState(true)
    foldableCheck(11)
    listData.remove(CheckResult(getString(Constants.SEC_LCD),pref.secondTouchScreen))
}
