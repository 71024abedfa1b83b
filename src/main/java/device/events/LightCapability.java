package device.events;

/**
 * Marks the handler of the light capability of a device session.
 */
public interface LightCapability {
}
