/*
 * Renders the inactive-beacon screen: a heading and mode buttons sit above either an empty-state
 * panel or a scrollable list of beacons. An empty data list shows a progress indicator with a
 * no-device message. A non-empty list shows a dismissible instruction box followed by one row per
 * beacon. The caller owns the scroll position through listState, and the three action callbacks
 * pass unchanged to every row.
 */
package app.lostandfound.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.beacon2.InactiveBeacon
import app.theme.AppTheme
import app.theme.AppTheme.appPaddings

/**
 * The opt-in is required because each row uses animateItemPlacement, an experimental foundation
 * API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InactiveDevicesScreen(
    data: List<InactiveBeacon>,
    highlighted: Boolean,
    modeState: ModeState,
    listState: LazyListState,
    onFirstAction: (item: InactiveBeacon) -> Unit = {},
    onSecondAction: (item: InactiveBeacon) -> Unit = {},
    onThirdAction: (item: InactiveBeacon) -> Unit = {}
) {
    // Starts false and is set only by onDismiss, with no path here to set it back;
    // rememberSaveable keeps it across recomposition and saved-state restoration, so a closed info
    // box stays hidden.
    val isDismissed = rememberSaveable { mutableStateOf(false) }
    val onDismiss = { isDismissed.value = true }

    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = appPaddings.horizontal, end = appPaddings.horizontal)
        ) {
            Text(
                text = stringResource(R.string.td_have_you_already_found_one_of_the_devices_below),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = appPaddings.vertical, bottom = appPaddings.vertical),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )
            ModeButtons(modeState)
            // An empty list is the only trigger for the spinner, so an empty result and a pending
            // load look the same on screen.
            if (data.isEmpty()) {
                // Filling the remaining height with centered content places the spinner and
                // message in the middle of the space below the mode buttons.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = appPaddings.horizontal)
                        .padding(horizontal = appPaddings.horizontal)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(color = MaterialTheme.colors.primary)
                        Spacer(modifier = Modifier.height(appPaddings.vertical))
                        Text(
                            text = stringResource(R.string.td_no_inactive_device),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            } else {
                // The instruction box appears only while the list has items and the user has not
                // closed it.
                if (!isDismissed.value) {
                    Spacer(modifier = Modifier.height(appPaddings.section))
                    InfoBox(
                        onCloseClicked = onDismiss,
                        text = stringResource(R.string.td_td_instructions_missingdevicelist)
                    )
                }
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(top = appPaddings.vertical, bottom = appPaddings.vertical),
                    verticalArrangement = Arrangement.spacedBy(appPaddings.vertical)
                ) {
                    // Rows are keyed by item.id, so ids must be unique within data or the lazy
                    // list throws; stable keys also let animateItemPlacement move a row smoothly
                    // when its position changes.
                    items(
                        items = data,
                        key = { item -> item.id }
                    ) { item ->
                        InactiveBeaconListItem(
                            modifier = Modifier.animateItemPlacement(),
                            data = item,
                            isInactive = highlighted,
                            onBeaconAction = onFirstAction,
                            onBeaconDetails = onSecondAction,
                            onClick = onThirdAction
                        )
                    }
                    // This trailing spacer adds section-sized space after the last row on top of
                    // the bottom content padding.
                    item {
                        Spacer(modifier = Modifier.height(appPaddings.section))
                    }
                }
            }
        }
    }

}
