/*
 * Compose helpers: formattedAsTimeAgo turns an elapsed count of seconds into a resource-based
 * "time ago" string, and toSp converts a value into sp using the current density and font scale.
 * Each opens a replaceable group and closes it before returning, and emits trace events only while
 * tracing is in progress.
 */
package app.ui.format;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import de.valtalor.connect.app.R;

/* compiled from: Helpers.kt */
public final class HelpersKt {

    public static final String formattedAsTimeAgo(long timeInSeconds, Composer composer, int changed) {
        String obj;
        Composer activeComposer = composer;
        activeComposer.startReplaceableGroup(-2019206196);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2019206196, changed, -1, "de.example.coreui.compose.formattedAsTimeAgo (Helpers.kt:127)");
        }
        // Integer division truncates. For 7200, seconds is 120, rest is 2 and days is 0, so the
        // hours branch yields "2" followed by the hours suffix; for 119, seconds is 1.
        long minutes = 60;
        long seconds = timeInSeconds / minutes;
        long rest = seconds / minutes;
        long days = rest / 24;
        // Negative input gets the moment string with no number. The later branches test the raw
        // value, then seconds, then rest, so the first unit under its limit is chosen.
        if (timeInSeconds < 0) {
            activeComposer.startReplaceableGroup(-936044257);
            obj = StringResources_androidKt.stringResource(R.string.time_ago_moment, activeComposer, 0);
            composer.endReplaceableGroup();
        } else if (timeInSeconds < 60) {
            activeComposer.startReplaceableGroup(-936044199);
            obj = timeInSeconds + StringResources_androidKt.stringResource(R.string.time_ago_seconds, activeComposer, 0);
            composer.endReplaceableGroup();
        } else if (seconds < 60) {
            activeComposer.startReplaceableGroup(-936044124);
            obj = seconds + StringResources_androidKt.stringResource(R.string.time_ago_minutes, activeComposer, 0);
            composer.endReplaceableGroup();
        } else if (rest < 24) {
            activeComposer.startReplaceableGroup(-936044051);
            obj = rest + StringResources_androidKt.stringResource(R.string.time_ago_hours, activeComposer, 0);
            composer.endReplaceableGroup();
        } else {
            activeComposer.startReplaceableGroup(-936043988);
            obj = days + StringResources_androidKt.stringResource(R.string.time_ago_days, activeComposer, 0);
            composer.endReplaceableGroup();
        }
        String str = obj;
        // The chosen number-and-unit text is inserted into the time_ago_format string; each branch
        // has already closed its own inner group.
        String timeAgo = StringResources_androidKt.stringResource(R.string.time_ago_format, new Object[]{str}, activeComposer, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return timeAgo;
    }

    public static final long toSp(float value, Composer composer, int changed) {
        composer.startReplaceableGroup(654705906);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(654705906, changed, -1, "de.example.coreui.compose.toSp (Helpers.kt:121)");
        }
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        // Divides by density times font scale: a value of 30 with density 2 and font scale 1.5
        // gives 10 sp.
        long it = TextUnitKt.getSp(value / (density.getDensity() * density.getFontScale()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return it;
    }
}
