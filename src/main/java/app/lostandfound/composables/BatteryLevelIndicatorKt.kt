/*
 * Draws a battery gauge from one fraction. A tinted empty-battery image is clipped to the charged
 * share of its width, and an outline image is stacked over it in a Box. A label after them shows
 * the percentage, colored by LaTheme's batteryLevel for the same fraction. Fractions outside 0..1
 * show "?" instead of a number.
 */
package app.lostandfound.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import app.R
import textutil.toSp
import theme.LaTheme

@Composable
fun BatteryLevelIndicator(
    modifier: Modifier = Modifier,
    fraction: Float,
) {
    // Read once so the fill and the outline share the same onSurface tint.
    val tintColor = MaterialTheme.colors.onSurface
    Row(
        modifier = modifier
            .height(25.dp)
            .width(50.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Box draws its children in order, so the unclipped outline lands on top of the clipped
        // fill.
        Box {
            // For example, fraction 0.4 on a layer 20px wide keeps the rect from 0 to 8px, so only
            // that strip of the fill image shows.
            Image(
                painter = painterResource(id = R.drawable.battery_empty_progressbar),
                contentDescription = null,
                modifier = Modifier
                    // Only the charged share of the width stays visible
                    .clip(GenericShape { size, _ ->
                        addRect(Rect(0f, 0f, fraction * size.width, size.height))
                    })
                    .rotate(90f)
                    .fillMaxWidth(0.5f)
                    .fillMaxHeight(),
                colorFilter = ColorFilter.tint(tintColor)
            )
            // Uses the same rotate and size modifiers as the fill, so the outline lines up with it
            // exactly.
            Image(
                painter = painterResource(id = R.drawable.battery_line_progressbar),
                contentDescription = null,
                modifier = Modifier
                    .rotate(90f)
                    .fillMaxWidth(0.5f)
                    .fillMaxHeight(),
                colorFilter = ColorFilter.tint(tintColor)
            )
        }
        BoxWithConstraints(contentAlignment = Alignment.Center) {
            // For example, 0.456 becomes 45.6 and rounds to "46%", while -1 or 1.2 gives "?". NaN
            // fails both comparisons and also shows "?".
            val text = if (fraction >= 0.0f && fraction <= 1.0f) {
                "${(fraction * 100).roundToInt()}%"
            } else {
                "?"
            }
            // The font size is a third of the width the BoxWithConstraints allows, converted with
            // toSp, so the label scales with its slot.
            Text(
                text = text,
                modifier = Modifier.wrapContentSize(),
                color = LaTheme.colors.batteryLevel(fraction),
                fontSize = (maxWidth / 3f).toSp(),
                textAlign = TextAlign.Center
            )
        }
    }
}
