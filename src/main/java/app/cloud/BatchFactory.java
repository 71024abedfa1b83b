/*
 * Builds one cloud batch event from a list of cloud events; the wildcard accepts lists of any
 * event subtype.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.CloudBatchEvent;
import de.valtalor.core.services.cloud.model.CloudEvent;

import java.util.List;

public interface BatchFactory {
    CloudBatchEvent createBatch(List<? extends CloudEvent> batchEvents);
}
