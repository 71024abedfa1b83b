/*
 * Kinds of actual config action, each with a getValue string equal to its constant name. They
 * cover cloud events, wearable barcodes, file import, the file assistant and Android intents.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public enum OtaActualConfigAction {
    INSIGHT_CLOUD_EVENT("INSIGHT_CLOUD_EVENT"),
    WEARABLE_API_BARCODE("WEARABLE_API_BARCODE"),
    FILE_IMPORT("FILE_IMPORT"),
    FILE_ASSISTANT("FILE_ASSISTANT"),
    ANDROID_INTENT("ANDROID_INTENT");

    private final String value;

    OtaActualConfigAction(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
