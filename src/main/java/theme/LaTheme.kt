package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The lost-and-found screens' theme values: spacing and the battery level colour, taken from the app theme.
 */
object LaTheme {
    val dimensions: Dimensions
        @Composable @ReadOnlyComposable get() = AppTheme.appPaddings.let { Dimensions(it.small, it.large) }

    val colors: Colors
        @Composable @ReadOnlyComposable get() = Colors(AppTheme.appColorSets)

    data class Dimensions(val defaultPadding: Dp = 8.dp, val largePadding: Dp = 24.dp)

    class Colors(private val progress: app.theme.ProgressColorResolver) {
        /** Green above two thirds, yellow above one third, red below. */
        fun batteryLevel(fraction: Float): Color = Color(progress.colorForProgress(fraction).toULong())
    }
}
