package de.valtalor.core.services.cloud.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * toJson accepts null data but always returns a string. fromJson may return null, so callers must
 * check its result.
 */
public interface ICloudJsonFormatter {

    /**
     * Serialize an object to json string.
     *
     */
    @NotNull
    String toJson(@Nullable Object data);

    /**
     * Deserialize json to an object of typed [T].
     */
    <T> T fromJson(@NotNull String json, @NotNull Class<T> clazz);
}
