/*
 * Picks one of three packed colors according to which band a progress value falls in.
 */
package app.theme;

import graphics.ArgbColors;

public final class ProgressColorResolver {

    /**
     * 0.5 falls in the middle band, and so does exactly 0.66, since the comparisons are strict.
     */
    public final long colorForProgress(float progress) {
        return (progress > .66f) ? ArgbColors.pack(0xFF20A55EL) : (progress > .33f) ? ArgbColors.pack(0xFFE1B000L) : ArgbColors.pack(0xFFCD311CL);
    }

}
