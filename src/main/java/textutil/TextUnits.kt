package textutil

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** This size as a font size that keeps its physical size whatever the user's font scale. */
@Composable
fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }

/** How long ago a device was last seen, from its age in seconds: "45s", "12m", "3h". */
fun formatInfo(secondsAgo: Long): String = when {
    secondsAgo < 60 -> "${secondsAgo}s"
    secondsAgo < 3600 -> "${secondsAgo / 60}m"
    else -> "${secondsAgo / 3600}h"
}
