/*
 * Enriches cloud events and formats tags, with calls that clear its cache and flush.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.CloudEvent;

public interface EventEnricher {
    CloudEvent enrichEvent(CloudEvent cloudEvent);

    void clearCache();

    void flush();

    String formatTag(String eventStatus);
}
