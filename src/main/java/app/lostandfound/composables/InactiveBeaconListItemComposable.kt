/*
 * Draws one beacon list entry as a shadowed, rounded card: a header from DeviceInfoHeader, the
 * beacon's name, then a centred warning line. The isInactive flag controls that warning line,
 * which is wrapped in Clickable. Each callback receives the same BeaconItem passed in as data.
 */
package app.lostandfound.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.beacon2.BeaconItem
import app.theme.AppTheme

/**
 * Centres its content in a Box whose clickable modifier passes enabled through, so when enabled is
 * false taps on the content do nothing.
 */
@Composable
fun Clickable(
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.clickable(onClick = onClick, enabled = enabled),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun InactiveBeaconListItem(
    modifier: Modifier,
    data: BeaconItem,
    isInactive: Boolean,
    onBeaconAction: (BeaconItem) -> Unit = {},
    onBeaconDetails: (BeaconItem) -> Unit = {},
    onClick: ((BeaconItem) -> Unit) = {},

    ) {
    // Order matters here: shadow comes before clip so the shadow stays outside the rounded shape,
    // background after clip fills only the rounded area, and padding comes last so it insets the
    // content inside the surface colour.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(3.dp, RoundedCornerShape(5.dp))
            .clip(RoundedCornerShape(5.dp))
            .background(MaterialTheme.colors.surface)
            .padding(AppTheme.appPaddings.small)
    ) {
        Column {
            // The action and details callbacks go to the header unchanged; the defaults are
            // no-ops.
            DeviceInfoHeader(data, onBeaconAction, onBeaconDetails)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = AppTheme.appPaddings.medium),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = data.name,
                    style = MaterialTheme.typography.body1
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                // When isInactive is true the warning cannot be tapped and uses the error colour;
                // when it is false it uses onSurface and a tap calls onClick with data.
                Clickable(
                    onClick = { onClick(data) },
                    enabled = !isInactive
                ) {
                    Text(
                        text = stringResource(R.string.temporary_unretrievable_device_warning),
                        color = if (isInactive) MaterialTheme.colors.error else MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
