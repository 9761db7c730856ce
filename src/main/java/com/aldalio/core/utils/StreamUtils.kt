package com.aldalio.core.utils

import java.io.IOException
import java.io.InputStream

/**
 * Reads a whole stream as text and closes streams quietly.
 */
class StreamUtils {
    @Throws(IOException::class)
    fun readFully(inputStream: InputStream): String {
        return inputStream.bufferedReader().readText()
    }

    fun close(inputStream: InputStream?) {
        try {
            inputStream?.close()
        } catch (e: IOException) {
            // Nothing to do: the stream is no longer used.
        }
    }
}
