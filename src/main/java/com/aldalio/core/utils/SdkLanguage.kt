/*
 * Lists the supported languages, each with its locale language code.
 */
package com.aldalio.core.utils

enum class SdkLanguage(val code: String) {
    INDONESIAN("in"),
    ENGLISH("en"),
}
