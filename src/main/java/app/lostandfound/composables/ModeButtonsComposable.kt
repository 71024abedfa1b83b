/*
 * Shows two side-by-side buttons that switch a shared ModeState between SIGNAL_STRENGTH and
 * LAST_SIGNAL. A click writes the new SignalType into modeState.mode; because that is Compose
 * state, every composable reading it recomposes. Here the chosen button then becomes disabled, so
 * it cannot be clicked again and is drawn with the selected colors. rememberModeState creates the
 * state that callers pass in.
 */
package app.lostandfound.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.R
import app.theme.AppTheme

@Composable
fun ModeButtons(
    modeState: ModeState,
    modifier: Modifier = Modifier
) {
    // Keyed on modeState, so the lambda is rebuilt only when a different ModeState instance is
    // passed.
    val onButtonClick = remember(modeState) {
        { mode: SignalType ->
            modeState.mode.value = mode
        }
    }

    val unselectedColors = ButtonDefaults.elevatedButtonColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    )
    // Only disabled colors are set because the selected button is always the disabled one.
    val selectedColors = ButtonDefaults.elevatedButtonColors(
        disabledContainerColor = MaterialTheme.colorScheme.primaryContainer,
        disabledContentColor = MaterialTheme.colorScheme.primary
    )
    // Every elevation except pressed is 3dp, so the disabled, selected button keeps the same
    // shadow as the other one.
    val elevation = ButtonDefaults.elevatedButtonElevation(
        defaultElevation = 3.dp,
        pressedElevation = 5.dp,
        focusedElevation = 3.dp,
        hoveredElevation = 3.dp,
        disabledElevation = 3.dp
    )
    // Appends the fixed 35dp height to the caller's modifier, shadowing the parameter of the same
    // name.
    val modifier = modifier
        .height(35.dp)

    Row(
        modifier = modifier
    ) {
        // The button of the selected mode is disabled and so shown with the disabled colors
        ElevatedButton(
            // defaultMinSize lifts the button's built-in minimum size
            modifier = Modifier.weight(1.0f).defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            contentPadding = PaddingValues(
                horizontal = AppTheme.dimensions.buttonHorizontalPadding,
                vertical = AppTheme.dimensions.buttonVerticalPadding
            ),
            enabled = modeState.mode.value != SignalType.SIGNAL_STRENGTH,
            shape = RoundedCornerShape(5.dp, 0.dp, 0.dp, 5.dp),
            colors = if (modeState.mode.value != SignalType.SIGNAL_STRENGTH) unselectedColors else selectedColors,
            elevation = elevation,
            onClick = { onButtonClick(SignalType.SIGNAL_STRENGTH) },
        ) {
            // The text color is set explicitly, overriding the button's content color: primary for
            // the selected mode, onSurface otherwise.
            Text(
                text = stringResource(id = R.string.lost_and_found_signal_strength),
                style = MaterialTheme.typography.labelLarge,
                color = if (modeState.mode.value == SignalType.SIGNAL_STRENGTH) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
        }
        // Corner sizes run topStart, topEnd, bottomEnd, bottomStart, so this button rounds its
        // right corners and the first button its left ones, forming one segmented control.
        ElevatedButton(
            modifier = Modifier.weight(1.0f).defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            contentPadding = PaddingValues(
                horizontal = AppTheme.dimensions.buttonHorizontalPadding,
                vertical = AppTheme.dimensions.buttonVerticalPadding
            ),
            enabled = modeState.mode.value != SignalType.LAST_SIGNAL,
            shape = RoundedCornerShape(0.dp, 5.dp, 5.dp, 0.dp),
            colors = if (modeState.mode.value != SignalType.LAST_SIGNAL) unselectedColors else selectedColors,
            elevation = elevation,
            onClick = { onButtonClick(SignalType.LAST_SIGNAL) },
        ) {
            Text(
                text = stringResource(id = R.string.lost_and_found_last_scanned),
                style = MaterialTheme.typography.labelLarge,
                color = if (modeState.mode.value == SignalType.LAST_SIGNAL) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * Returns the same ModeState across recompositions, starting at SIGNAL_STRENGTH; a new one is made
 * when the caller leaves and re-enters composition.
 */
@Composable
fun rememberModeState(): ModeState {
    return remember {
        ModeState(initialValue = SignalType.SIGNAL_STRENGTH)
    }
}
