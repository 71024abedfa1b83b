/*
 * Defines the app's dark Material 3 theme: AppTheme provides an AppPaddings and a
 * ProgressColorResolver through static composition locals, then wraps content in MaterialTheme
 * with the color palette and typography built here. Reading LocalAppPaddings or LocalColorSets
 * outside AppTheme throws, because their default factories call error.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * A static local recomposes the whole provided subtree when its value changes, rather than only
 * the places that read it.
 */
val LocalAppPaddings = staticCompositionLocalOf<AppPaddings> { error("No AppPaddings provided") }

val LocalColorSets = staticCompositionLocalOf<ProgressColorResolver> { error("No ColorSets provided") }

/**
 * Only five roles are set; darkColorScheme supplies its dark defaults for every other role,
 * including surface.
 */
val colorPalette = darkColorScheme(
    primary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFFF6F19),

    secondary = Color(0xFF767576),
    secondaryContainer = Color(0xFFFFFFFF),

    tertiary = Color(0xFF888888),
)

/**
 * Each style sets lineHeight equal to fontSize for single-spaced lines; 0.5.em letter spacing
 * scales with the font, e.g. 4.5sp of extra spacing at 9sp.
 */
private val bodySmall = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Normal,
    fontSize = 9.sp,
    letterSpacing = 0.5.em,
    lineHeight = 9.sp
)

private val bodyLarge = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    letterSpacing = 0.5.em,
    lineHeight = 16.sp
)

private val displaySmall = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Normal,
    fontSize = 11.sp,
    letterSpacing = 0.5.em,
    lineHeight = 11.sp
)

private val displayLarge = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
    letterSpacing = 0.5.em,
    lineHeight = 12.sp
)

/**
 * Text color comes from colorPalette.surface, which is the darkColorScheme default because surface
 * is not overridden; labelMedium does the same.
 */
private val labelSmall = TextStyle(
    color = colorPalette.surface,
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 7.sp,
    letterSpacing = 0.5.em,
    lineHeight = 7.sp
)

private val labelMedium = TextStyle(
    color = colorPalette.surface,
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 12.sp,
    letterSpacing = 0.5.em,
    lineHeight = 12.sp
)

private val labelLarge = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 12.sp,
    letterSpacing = 0.5.em,
    lineHeight = 12.sp
)

/**
 * Typography roles not passed here keep the Material 3 defaults.
 */
val defaultTheme = Typography(
    displayLarge = displayLarge,
    displaySmall = displaySmall,
    bodyLarge = bodyLarge,
    bodySmall = bodySmall,
    labelLarge = labelLarge,
    labelMedium = labelMedium,
    labelSmall = labelSmall,
)

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    // Both values are constructed anew on each recomposition of AppTheme, since neither is
    // remembered.
    CompositionLocalProvider(
        LocalAppPaddings provides AppPaddings(),
        LocalColorSets provides ProgressColorResolver(),
    ) {
        MaterialTheme(
            colorScheme = colorPalette,
            typography = defaultTheme,
        ) {
            // content runs inside both the locals and MaterialTheme, so it can read paddings,
            // progress colors, colorPalette and defaultTheme.
            content()
        }
    }
}
