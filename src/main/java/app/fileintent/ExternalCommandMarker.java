/*
 * Terminable type that declares no methods of its own.
 */
package app.fileintent;

import scanner.Terminable;

public interface ExternalCommandMarker extends Terminable {
}
