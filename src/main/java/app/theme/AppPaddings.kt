/*
 * Spacing scale in Dp; horizontal, vertical and section default to medium, small and large,
 * following overrides of those.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppPaddings(
    val halfSize: Dp = 4.dp,

    val small: Dp = 8.dp,

    val medium: Dp = 16.dp,

    val large: Dp = 24.dp,

    val extraExtraLarge: Dp = 96.dp,

    val horizontal: Dp = medium,

    val vertical: Dp = small,

    val section: Dp = large,
)
