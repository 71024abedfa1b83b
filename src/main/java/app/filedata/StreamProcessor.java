/*
 * Copies bytes from an input stream to an output stream, and reads an input stream into a String.
 */
package app.filedata;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamProcessor {
    void copyStream(InputStream from, OutputStream to) throws IOException;

    String readString(InputStream is);
}
