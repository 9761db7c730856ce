package com.aldalio.core.tools

// Data class to hold tag-data pairs in order
data class CheckResult(
    val tag: String,
    val data: Boolean
)
