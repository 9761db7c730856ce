/*
 * Reruns the NFC check as a recheck, then drops its previous result row.
 */
package com.aldalio.core.ui

import com.aldalio.core.tools.CheckResult
import com.aldalio.core.utils.Constants

suspend fun TestingActivity.nfcRetry() {
    isRecheck = true
    nfcCheck()
    setButtonState(true)
    listData.remove(CheckResult(getString(Constants.NFC),pref.nfcStatus))
}
