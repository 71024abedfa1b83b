package de.valtalor.core.websockets.util;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Moshi qualifier annotation.
 */
@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleToList {
}
