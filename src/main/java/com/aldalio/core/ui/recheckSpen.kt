/*
 * Unless a check is running, reruns the stylus pen check as a recheck and removes its earlier
 * result.
 */
package com.aldalio.core.ui

import com.aldalio.core.tools.CheckResult
import com.aldalio.core.utils.Constants

suspend fun TestingActivity.spenRetry() {
    if (isOnCheck) return
    isRecheck = true
    setButtonState(true)
    stylusPenCheck()
    listData.remove(CheckResult(getString(Constants.SPEN),pref.spenAllCheck))
}
