/*
 * Composition local holding an optional capability set, null unless a caller provides one.
 */
package app.feature2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val featureSet: ProvidableCompositionLocal<Set<capability.Capability>?> = compositionLocalOf { null }
