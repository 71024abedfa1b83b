/*
 * Checked exception carrying a fixed message for zip input without entries.
 */
package de.valtalor.connect.utils;

public final class ZipNoEntries extends Exception {
    public ZipNoEntries() {
        super("No entries found when reading as zip file");
    }
}
