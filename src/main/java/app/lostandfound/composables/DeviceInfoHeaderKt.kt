/*
 * Lays out one 25dp row for a BeaconDevice: its name, a battery indicator, the formatted info text
 * and a select dot. The composable holds no selection state of its own. A click on the dot reports
 * through onItemDeselected or onItemSelected depending on data.isSelected. The dot's tint only
 * changes when the caller recomposes with a device whose flag was updated.
 */
package app.lostandfound.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.beacon2.BeaconDevice

import app.R
import textutil.formatInfo
import textutil.toSp
import theme.LaTheme

@Composable
fun DeviceInfoHeader(
    data: BeaconDevice,
    onItemSelected: (BeaconDevice) -> Unit,
    onItemDeselected: (BeaconDevice) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(25.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = data.nameRes),
            modifier = Modifier.wrapContentSize(),
            style = MaterialTheme.typography.body2
        )
        // Alpha 0 leaves the indicator's 46dp and end padding in place, so the info text and dot
        // don't move when the level is unknown. Otherwise a negative level would render as "?".
        BatteryLevelIndicator(
            modifier = Modifier
                .padding(end = LaTheme.dimensions.defaultPadding)
                .size(46.dp)
                // Hidden while no battery level is known
                .alpha(if (data.batteryLevel >= 0f) 1f else 0f),
            fraction = data.batteryLevel
        )
        BoxWithConstraints(contentAlignment = Alignment.Center) {
            // The font size follows the width left for this slot. For example, a maxWidth of 81dp
            // gives 30dp before toSp.
            Text(
                text = formatInfo(data.info),
                modifier = Modifier.wrapContentSize(),
                fontSize = (maxWidth / 2.7f).toSp(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
        }
        Image(
            painter = painterResource(id = R.drawable.select_dot),
            contentDescription = null,
            modifier = Modifier
                .size(15.dp)
                .clickable {
                    // isSelected is read from the data passed at the last composition, so the same
                    // tap toggles in either direction.
                    if (data.isSelected) {
                        onItemDeselected(data)
                    } else {
                        onItemSelected(data)
                    }
                },
            colorFilter = if (data.isSelected) {
                // Selected dots use onPrimary; unselected ones use surface.
                ColorFilter.tint(MaterialTheme.colors.onPrimary)
            } else {
                ColorFilter.tint(MaterialTheme.colors.surface)
            }
        )
    }
}
