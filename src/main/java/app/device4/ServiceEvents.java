package app.device4;

import scanner.Terminable;

/**
 * Terminable, plus a single setupMissing callback that takes no arguments.
 */
public interface ServiceEvents extends Terminable {
    void setupMissing();
}
