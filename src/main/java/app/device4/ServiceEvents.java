package app.device4;

import scanner.Terminable;

/**
 * Terminable, plus a single onEvent callback that takes no arguments.
 */
public interface ServiceEvents extends Terminable {
    void onEvent();
}
