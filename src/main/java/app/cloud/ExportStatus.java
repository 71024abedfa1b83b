/*
 * States passed to publishLogExportStateEvent, each holding a string code equal to its name.
 */
package app.cloud;

public enum ExportStatus {
    DONE("DONE"),
    FAILED("FAILED"),
    NOT_STARTED("NOT_STARTED");

    private final String code;

    ExportStatus(String code) {
        this.code = code;
    }
}
