/*
 * A subtype with a fixed message that callers can catch as ConfigurationImportException.
 */
package de.valtalor.core.model.configuration.exceptions;

public final class InvalidSyntaxException extends ConfigurationImportException {

    public InvalidSyntaxException() {
        super("Configuration file is not properly structured.");
    }
}
