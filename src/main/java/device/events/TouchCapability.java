package device.events;

/**
 * Marks the handler that enables the reconnection protocol of a device session.
 */
public interface TouchCapability {
}
