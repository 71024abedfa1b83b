/*
 * Unchecked base exception for configuration import failures, so code that throws it need not
 * declare it. Subclasses such as InvalidSyntaxException supply fixed messages.
 */
package de.valtalor.core.model.configuration.exceptions;

import android.annotation.TargetApi;

public class ConfigurationImportException extends RuntimeException {

    public ConfigurationImportException() {
        super();
    }

    public ConfigurationImportException(String message) {
        super(message);
    }

    public ConfigurationImportException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigurationImportException(Throwable cause) {
        super(cause);
    }

    /**
     * The superclass constructor that takes the suppression and stack-trace flags exists only from
     * Android API 24, so this constructor works only there.
     */
    @TargetApi(24)
    public ConfigurationImportException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
