/*
 * Reads the device serial from Build.SERIAL and returns the literal "unknown" when it is null;
 * getFallbackSerial returns that same literal every time.
 */
package app.device4;

import android.annotation.SuppressLint;
import android.os.Build;

@SuppressLint({"HardwareIds"})
public final class BuildSerialProvider implements SerialProvider {
    @Override
    // app.device4.SerialProvider
    public String getSerial() {
        String serial = Build.SERIAL;
        if (serial != null) {
            return serial;
        }
        return "unknown";
    }

    @Override
    // app.device4.SerialProvider
    public String getFallbackSerial() {
        return "unknown";
    }
}
