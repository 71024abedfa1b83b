package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The values [AppTheme] (the composable) provides, read inside it: `AppTheme.appPaddings.small`.
 */
object AppTheme {
    val appPaddings: AppPaddings
        @Composable @ReadOnlyComposable get() = LocalAppPaddings.current

    val appColorSets: ProgressColorResolver
        @Composable @ReadOnlyComposable get() = LocalColorSets.current

    val dimensions: AppDimensions = AppDimensions()
}

/** Fixed sizes of the app's controls. */
data class AppDimensions(
    val buttonHorizontalPadding: Dp = 8.dp,
    val buttonVerticalPadding: Dp = 4.dp,
)
