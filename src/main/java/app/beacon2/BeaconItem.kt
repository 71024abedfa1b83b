package app.beacon2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One beacon (an inactive device) in the lost-and-found list.
 *
 * [battery] is a fraction (0..1), [rssi] the transformed signal value (smaller is stronger), [lastSeen] the age of
 * the last sighting in seconds and [state] the advertised device state name. [inactiveSince] is set while the
 * beacon is marked active (selected for searching).
 */
data class BeaconItem(
    @DrawableRes val deviceIconRes: Int,
    @StringRes val deviceName: Int,
    val serialNumber: String,
    val battery: Float,
    val rssi: Float,
    val lastSeen: Long,
    val isActive: Boolean,
    val state: String,
    val inactiveSince: Long? = null
) {
    /** Stable key of the item in lists. */
    val id: String get() = serialNumber

    /** Text shown for the item: its serial number. */
    val name: String get() = serialNumber

    @get:StringRes
    val nameRes: Int get() = deviceName

    val batteryLevel: Float get() = battery

    val isSelected: Boolean get() = isActive

    /** What the list shows next to the battery: seconds since the beacon was last seen. */
    val info: Long get() = lastSeen
}

/**
 * The list screens call a beacon item an inactive beacon.
 */
typealias InactiveBeacon = BeaconItem

/**
 * The list item's header calls a beacon item a beacon device.
 */
typealias BeaconDevice = BeaconItem

/**
 * A scanned beacon ([newItem]) together with the list entry it replaces ([oldItem]) at [index]; index -1 and a
 * null oldItem mean the beacon is new.
 */
data class ChangeRecord(val newItem: BeaconItem, val oldItem: BeaconItem?, val index: Int)
