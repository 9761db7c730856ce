/*
 * Package-private: readFully drains a stream to its end and decodes it as UTF-8, and close
 * swallows IOException so it can sit in a finally block.
 */
package com.aldalio.android.Utils.check_tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a command's output whole and closes streams quietly.
 */
class StreamUtils {

    static String readFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Decoding once all bytes are in keeps multi-byte characters split across 4 KB chunks
        // intact.
        return out.toString("UTF-8");
    }

    static void close(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
