/*
 * Keeps a single composable lazy-list item lambda. Inside a lazy list it adds a vertical gap of
 * LaTheme's large padding.
 */
package app.lostandfound.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import theme.LaTheme

internal object InactiveDevicesScreenLambda1 {
    /**
     * Created once with the object, so every use shares this same lambda instance.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(LaTheme.dimensions.largePadding)
        )
    }
}
