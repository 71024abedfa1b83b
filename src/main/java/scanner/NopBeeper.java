/*
 * Beeper that makes no sound; each beep call only logs a warning.
 */
package scanner;

import logging.Logger;

public final class NopBeeper implements Beeper {
    @Override
    public void beep() {
        Logger.instance.warn("Tried to call beep on NopBeeper");

    }
}
