/*
 * Carries two integer values, checkName and checkIcon, as one value pair.
 */
package com.aldalio.core.tools

data class CheckOrder(
    val checkName: Int,
    val checkIcon: Int,
)
