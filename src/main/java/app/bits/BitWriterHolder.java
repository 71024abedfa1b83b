package app.bits;

import java.util.Objects;

/**
 * A piece of encoded data (such as one segment of a QR symbol) whose bits can be appended to
 * another {@link BitWriter}.
 */
public final class BitWriterHolder {
    public final BitWriter writer;

    public BitWriterHolder(BitWriter writer) {
        this.writer = Objects.requireNonNull(writer);
    }
}
