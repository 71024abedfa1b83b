/*
 * Publishes log export state, built from a status, a message and an optional export id, and also
 * publishes plain cloud events.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.CloudEvent;

public interface LogExportPublisher {
    void publishLogExportStateEvent(ExportStatus status, String message, Integer exportId);

    void publishEvent(CloudEvent cloudEvent);

    final class DefaultImpls {
        // Applies the default argument chosen by the bit mask: exportId falls back to null.
        public static void publishLogExportStateEvent$default(LogExportPublisher logExportPublisher, ExportStatus exportStatus, String str, Integer num, int mask, Object obj) {
            // A non-null marker means a super call, which this path does not support, so it
            // throws.
            if (obj == null) {
                // Bit 4 flags the third parameter, exportId; for example, mask 4 replaces it,
                // while mask 0 passes num unchanged.
                if ((mask & 4) != 0) {
                    num = null;
                }
                logExportPublisher.publishLogExportStateEvent(exportStatus, str, num);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: publishLogExportStateEvent");
        }
    }
}
