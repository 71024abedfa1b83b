package device.events;

/**
 * Marks the handler of the special barcode capability of a device session.
 */
public interface SpecialBarcodeCapability {
}
