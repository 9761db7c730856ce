/*
 * Exception that only wraps a given cause, with a fixed serialization version.
 */
package com.aldalio.core.tools

class SystemUtilsException(pThrowable: Throwable) : Exception(pThrowable) {
    companion object {
        private const val serialVersionUID = -7256483361095147596L
    }

}
