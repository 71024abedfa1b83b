/*
 * Declares a service that can be restarted and, through Terminable, terminated.
 */
package app.device4;

import scanner.Terminable;

// ライフサイクル・管理
public interface BackgroundService extends Terminable {
    void restart();
}
