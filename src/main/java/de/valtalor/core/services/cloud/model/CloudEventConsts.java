/*
 * Singleton holder for two cloud-event strings: the current API version and the Android gateway
 * type. The private constructor leaves INSTANCE as the only object.
 */
package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;

public final class CloudEventConsts {
    public static final int $stable = 0;

    public static final @NotNull CloudEventConsts INSTANCE = new CloudEventConsts();

    @NotNull
    public static final String CURRENT_API_VERSION = "1.2";

    /**
     * Gateway type
     */
    @NotNull
    public static final String ANDROID_GATEWAY_TYPE = "mobile";

    private CloudEventConsts() {
    }
}
