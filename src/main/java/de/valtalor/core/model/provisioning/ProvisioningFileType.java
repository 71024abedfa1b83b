/*
 * Two kinds of provisioning file: BULK and FLEET.
 */
package de.valtalor.core.model.provisioning;

public enum ProvisioningFileType {
    BULK, FLEET
}
