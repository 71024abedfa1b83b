/*
 * Handles one Android Intent per call and can be shut down through Terminable.
 */
package app.device4;

import android.content.Intent;

import scanner.Terminable;

public interface IntentHandler extends Terminable {
    void handleIntent(Intent intent);
}
