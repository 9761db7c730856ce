/*
 * Retry entry point that reruns hddCheck without setting the recheck flag.
 */
package com.aldalio.core.ui

suspend fun TestingActivity.hddRetry() {
    hddCheck()
}
