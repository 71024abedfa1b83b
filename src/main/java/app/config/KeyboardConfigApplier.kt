package app.config

import app.device4.KeyboardSettings as KeyboardManager
import de.valtalor.core.model.rule.Profile
import de.valtalor.keyboard.companion.AlphanumericVariant
import de.valtalor.keyboard.companion.NumericVariant

/**
 * Copies a profile's keyboard settings to the keyboard manager. A null setting leaves the
 * keyboard's current value untouched.
 */
class KeyboardConfigApplier(
    private val keyboardManager: KeyboardManager
) : ProfileListener {

    override fun onProfile(profile: Profile) {
        profile.keyboardConfiguration.textInputKeyboardMode?.let { textInputKeyboardMode ->
            timber.log.Timber.i("Changing text input keyboard mode for Acme keyboard to $textInputKeyboardMode")
            keyboardManager.changeTextInputKeyboardMode(textInputKeyboardMode)
        }
        profile.keyboardConfiguration.keyboardTheme?.let { keyboardTheme ->
            timber.log.Timber.i("Changing keyboard theme for Acme keyboard to $keyboardTheme")
            keyboardManager.setTheme(keyboardTheme)
        }
        profile.keyboardConfiguration.minimizedKeyboardConfig?.let { minimizedKeyboardConfig ->
            timber.log.Timber.i("Changing minimized keyboard configuration for Acme keyboard to $minimizedKeyboardConfig")
            keyboardManager.setMinimizedConfig(minimizedKeyboardConfig)
        }
        // Alphanumeric variants are sent before numeric ones; each pair is skipped only when both
        // of its orientations are null.
        applyAlphanumericVariants(profile)
        applyNumericVariants(profile)
    }

    private fun applyNumericVariants(profile: Profile) {
        val portraitVariantFromConfig =
            profile.keyboardConfiguration.portraitNumericVariant
        val landscapeVariantFromConfig =
            profile.keyboardConfiguration.landscapeNumericVariant
        // One set orientation is enough to make the call. Both orientations always go together, so
        // a missing one is sent as NUMERIC_VARIANT_INVALID rather than being left out.
        if (portraitVariantFromConfig != null || landscapeVariantFromConfig != null) {
            timber.log.Timber.i(
                "Changing numeric keyboard variants for Acme keyboard to " +
                    "portrait=$portraitVariantFromConfig, landscape=$landscapeVariantFromConfig"
            )
            keyboardManager.setNumericVariants(
                portraitVariantFromConfig ?: NumericVariant.NUMERIC_VARIANT_INVALID,
                landscapeVariantFromConfig ?: NumericVariant.NUMERIC_VARIANT_INVALID
            )
        }
    }

    private fun applyAlphanumericVariants(profile: Profile) {
        val portraitVariantFromConfig =
            profile.keyboardConfiguration.portraitAlphanumericVariant
        val landscapeAlphanumericVariant =
            profile.keyboardConfiguration.landscapeAlphanumericVariant
        // Same rule as the numeric pair: portrait set and landscape null sends (portrait,
        // ALPHANUMERIC_VARIANT_INVALID).
        if (portraitVariantFromConfig != null || landscapeAlphanumericVariant != null) {
            timber.log.Timber.i(
                "Changing alpha-numeric keyboard variants for Acme keyboard to " +
                    "portrait=$portraitVariantFromConfig, landscape=$landscapeAlphanumericVariant"
            )
            keyboardManager.setAlphanumericVariants(
                portraitVariantFromConfig
                    ?: AlphanumericVariant.ALPHANUMERIC_VARIANT_INVALID,
                landscapeAlphanumericVariant
                    ?: AlphanumericVariant.ALPHANUMERIC_VARIANT_INVALID
            )
        }
    }
}
