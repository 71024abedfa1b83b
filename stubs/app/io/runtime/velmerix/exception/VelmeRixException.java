/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrException.
 */
package io.runtime.velmerix.exception;

public class VelmeRixException extends Exception {
    public VelmeRixException() {
        super();
    }

    public VelmeRixException(String message) {
        super(message);
    }

    public VelmeRixException(Throwable cause) {
        super(cause);
    }

    public VelmeRixException(String message, Throwable cause) {
        super(message, cause);
    }
}
