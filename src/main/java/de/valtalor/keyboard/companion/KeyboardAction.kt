/*
 * A sealed hierarchy of keyboard actions that can be passed as either Parcelable or Serializable.
 * Parcelling writes the whole object with Java serialization, and CREATOR reads it back the same
 * way, so every subclass and every type it holds must stay serializable.
 */
package de.valtalor.keyboard.companion

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

sealed class KeyboardAction : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    companion object CREATOR : Parcelable.Creator<KeyboardAction> {
        override fun createFromParcel(parcel: Parcel): KeyboardAction? {
            // A parcel whose content is not a KeyboardAction yields null instead of throwing.
            return parcel.readSerializable() as? KeyboardAction
        }

        override fun newArray(size: Int): Array<KeyboardAction?> {
            return arrayOfNulls(size)
        }
    }

    data class CommitText(val text: String) : KeyboardAction()

    /**
     * By default, this means a 100 ms press delay, no release delay and meta state 0.
     */
    data class ToggleKeycode(val keycode: Int, val pressDelayMs: Long = 100, val releaseDelayMs: Long = 0, val meta: Int = 0) : KeyboardAction()

    data class ChangeKeyboardTheme(val theme: KeyboardTheme) : KeyboardAction()

    class HideKeyboard : KeyboardAction()
    class ClosKeyboard : KeyboardAction()

    data class ChangeTextInputKeyboardMode(val textInputKeyboardMode: TextInputKeyboardMode) : KeyboardAction()

    data class ToggleMinimizedKeyboard(val enableMinimizedKeyboard: Boolean) : KeyboardAction()
    data class ChangeNumericKeyboardVariants(val portrait: NumericVariant, val landscape: NumericVariant) : KeyboardAction()
    data class ChangeAlphanumericKeyboardVariants(val portrait: AlphanumericVariant, val landscape: AlphanumericVariant) : KeyboardAction()
}
