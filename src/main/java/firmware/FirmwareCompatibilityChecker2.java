/*
 * Contract for comparing two signature contents and returning the outcome as an update status.
 */
package firmware;

public interface FirmwareCompatibilityChecker2 {
    FirmwareUpdateStatus checkCompatibility(String signatureContent1, String signarureContent2);
}
