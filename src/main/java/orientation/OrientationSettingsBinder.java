package orientation;

import de.valtalor.coreui.fragments.OrientationSettingsFragment;

/**
 * Stores the resolver directly in the fragment's presenter field, replacing any earlier value.
 */
public final class OrientationSettingsBinder {
    public static void bindResolver(OrientationSettingsFragment settingsFragment, OrientationResolver resolver) {
        settingsFragment.presenter = resolver;
    }
}
