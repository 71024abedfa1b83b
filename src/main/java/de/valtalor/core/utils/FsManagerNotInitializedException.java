package de.valtalor.core.utils;

import io.runtime.velmerix.exception.VelmeRixException;

/**
 * Extends VelmeRixException, so callers that handle that library's errors also receive this one.
 */
public final class FsManagerNotInitializedException extends VelmeRixException {
    public FsManagerNotInitializedException() {
        super("FsManager not properly initialized before called.");
    }
}
