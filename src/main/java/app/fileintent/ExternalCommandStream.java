/*
 * Terminable type adding no methods beyond those of Terminable.
 */
package app.fileintent;

import scanner.Terminable;

public interface ExternalCommandStream extends Terminable {
}
