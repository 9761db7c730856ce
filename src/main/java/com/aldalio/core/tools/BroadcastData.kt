/*
 * Pairs a step number with an optional state that is null when unset.
 */
package com.aldalio.core.tools

data class BroadcastData(
    val step: Int,
    val state: Boolean? = null, // Optional state
)
