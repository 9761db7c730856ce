/*
 * Parcelable holder pairing an integer id with a tag string.
 */
package com.aldalio.core.tools

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewData(
    val id: Int,
    val tag: String
): Parcelable
