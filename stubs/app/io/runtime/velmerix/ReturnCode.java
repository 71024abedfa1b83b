/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for McuMgrErrorCode: the "rc" values of the SMP protocol.
 */
package io.runtime.velmerix;

public enum ReturnCode {
    OK(0),
    UNKNOWN(1),
    NO_MEMORY(2),
    IN_VALUE(3),
    TIMEOUT(4),
    NO_ENTRY(5),
    BAD_STATE(6),
    TOO_LARGE(7),
    NOT_SUPPORTED(8),
    CORRUPT(9),
    BUSY(10);

    private final int code;

    ReturnCode(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** The constant for an SMP "rc" value; any value not listed is UNKNOWN. */
    public static ReturnCode valueOf(int code) {
        for (ReturnCode rc : values()) {
            if (rc.code == code) return rc;
        }
        return UNKNOWN;
    }
}
