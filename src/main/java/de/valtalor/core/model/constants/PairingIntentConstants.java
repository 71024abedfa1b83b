/*
 * Intent extra keys for pairing, shared by whoever puts the extras and whoever reads them. Each
 * value is a lowercase string ending in "_extra", and changing a value means a reader still using
 * the old key no longer finds that extra.
 */
package de.valtalor.core.model.constants;

public final class PairingIntentConstants {

    /**
     * The private constructor leaves INSTANCE as the only instance, although the static keys are
     * reachable without it.
     */
    public static final PairingIntentConstants INSTANCE = new PairingIntentConstants();

    public static final String ADVERTISING_NAME_EXTRA = "advertising_name_extra";
    public static final String SUPPRESS_REQUIREMENTS_INFO_DIALOG_EXTRA = "suppress_requirements_info_dialog_extra";
    public static final String TIMEOUT_IN_MS_EXTRA = "timeout_in_ms_extra";
    public static final String RESTARTABLE_EXTRA = "restartable_extra";
    public static final String PROXIMITY_PAIRING_THRESHOLD_EXTRA = "proximity_pairing_threshold_extra";
    public static final String IS_PAIRING_AFTER_UPDATE_EXTRA = "is_pairing_after_update_extra";
    public static final String WAIT_FOR_FULL_CONNECTION_EXTRA = "wait_for_full_connection_extra";

    private PairingIntentConstants() {
    }
}
