/*
 * Immutable value holding a button id and an optional screen_context, which defaults to null.
 */
package de.valtalor.core.model

data class ButtonPress(val buttonId: Int, val screen_context: Int? = null)
