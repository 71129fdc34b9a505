/*
 * Reads an input stream to its end in 4096-byte chunks, collects the bytes in memory, and decodes
 * them as UTF-8 text only after the whole stream has been read.
 */
package app.database;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole stream as UTF-8 text and closes it.
 */
public class StreamConverter {

    public String convertToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Runs even when read throws, so the stream is closed on every path, and no partial
            // text is returned.
            in.close();
        }
        return out.toString("UTF-8");
    }
}
