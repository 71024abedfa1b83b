/*
 * A closed set of five pairing steps, each holding a title and a description string resource id.
 * The class is sealed, so a when over it can be exhaustive.
 */
package app.pairing2

import androidx.annotation.StringRes
import de.valtalor.connect.R

sealed class FeatureLabel(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
) {

    object FirstStep : FeatureLabel(
        R.string.pairing_feature_gesture_controlled_title,
        R.string.pairing_feature_gesture_controlled_description
    )
    object SecondStep : FeatureLabel(
        R.string.pairing_feature_handsfree_title,
        R.string.pairing_feature_handsfree_description
    )
    /**
     * Shares its title resource with FourthStep, so only the description tells these two steps
     * apart.
     */
    object ThirdStep : FeatureLabel(
        R.string.activity_settings_advanced_smart_device_rotation,
        R.string.pairing_feature_orientation_change_description
    )
    object FourthStep : FeatureLabel(
        R.string.activity_settings_advanced_smart_device_rotation,
        R.string.pairing_feature_move_to_pairing_description
    )
    object FifthStep : FeatureLabel(
        R.string.device_activity_connection,
        R.string.pairing_feature_check_connection_description
    )
}
