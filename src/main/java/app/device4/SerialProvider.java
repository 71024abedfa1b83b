/*
 * Supplies a device serial and a separate fallback serial, both as plain Strings.
 */
package app.device4;

public interface SerialProvider {
    String getSerial();
    String getFallbackSerial();

}
