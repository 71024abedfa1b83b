/*
 * Exposes the spacer item lambda from InactiveDevicesScreenLambda1 under the name lambda1, as one
 * shared instance.
 */
package app.lostandfound.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object InactiveDevicesScreenSingletons {
    val lambda1: @Composable LazyItemScope.() -> Unit = InactiveDevicesScreenLambda1.content
}
