/*
 * Records only whether the keyboard is minimized, and is referenced from KeyboardConfiguration.
 */
package de.valtalor.core.model.rule

data class MinimizedKeyboardConfig(
    val isMinimized: Boolean
)
