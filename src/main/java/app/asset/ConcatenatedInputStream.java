/*
 * Presents a series of files as one continuous byte stream by reading each file to its end and
 * then opening the next. Only one file is open at a time, held in current. A null current means
 * the enumeration is used up, and every read then returns -1.
 */
package app.asset;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedInputStream extends InputStream {
    private final Enumeration streams;
    private InputStream current;

    /**
     * The first file is opened here, so an IOException from opening it is thrown by the
     * constructor itself.
     */
    public ConcatenatedInputStream(Enumeration streamEnumeration) throws IOException {
        this.streams = streamEnumeration;
        this.openNextStream();
    }

    // Closes the current file and opens the next one, or sets null when none is left
    final void openNextStream() throws IOException {
        InputStream c = this.current;
        if (c != null) {
            c.close();
        }

        // Each element must be a File, or the cast throws ClassCastException.
        this.current = streams.hasMoreElements() ? new FileInputStream((File)streams.nextElement()) : null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // Closing sets current to null, so later reads return -1 and do not reopen anything.
        InputStream c = this.current;
        if (c != null) {
            c.close();
            this.current = null;
        }

    }

    @Override
    public final int read() throws IOException {
        int c;
        do {
            if (this.current == null) {
                return -1;
            }

            // At end of file the loop moves to the next file, so empty files are skipped. For
            // example, files of 0, 0 and 3 bytes give the first of those 3 bytes.
            c = this.current.read();
            if (c != -1) {
                return c;
            }

            this.openNextStream();
        } while(this.current != null);

        return -1;
    }

    @Override
    public final int read(byte[] buf, int offset, int maxLen) throws IOException {
        if (this.current == null) {
            return -1;
        } else {
            Objects.requireNonNull(buf);
            // Follows the InputStream bounds rule: a zero-length request returns 0 without
            // touching any file.
            if (offset < 0 || maxLen < 0 || maxLen > buf.length - offset) {
                throw new IndexOutOfBoundsException();
            } else if (maxLen == 0) {
                return 0;
            } else {
                do {
                    int r = this.current.read(buf, offset, maxLen);
                    // A result of 0 or -1 moves on to the next file instead of being returned.
                    if (r > 0) {
                        return r;
                    }

                    this.openNextStream();
                } while(this.current != null);

                return -1;
            }
        }
    }
}
