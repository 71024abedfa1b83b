/*
 * Draws a full-width banner of fixed height on the primary color, showing a fixed picture, the
 * caller's message and a close icon. It keeps no state: tapping the close icon only calls
 * onCloseClicked, so the caller decides whether the banner goes away.
 */
package app.lostandfound.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.R

@Composable
internal fun InfoBox(
    onCloseClicked: () -> Unit,
    text: String
) {
    // Background and border use the same 8dp rounded shape, so the white outline follows the
    // filled corners.
    Box(
        Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(id = R.color.white), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.CenterStart
    ) {
        // The horizontal padding keeps the picture and the close icon off the rounded edges.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the picture as decorative for accessibility; the end
            // padding sits inside the 32dp size, leaving a 30dp-wide drawing area.
            Image(
                painter = painterResource(id = R.drawable.atn),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(end = 2.dp),
                contentScale = ContentScale.Crop
            )
            // Weight 1 gives the text all the width the picture and icon leave, which pushes the
            // close icon to the end.
            Text(
                modifier = Modifier.weight(1.0f),
                text = text,
                fontSize = MaterialTheme.typography.labelLarge.fontSize
            )
            // Tinted onPrimary so it stands out on the primary background.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                tint = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier.clickable { onCloseClicked() }
            )
        }
    }
}
