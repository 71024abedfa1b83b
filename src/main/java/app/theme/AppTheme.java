/*
 * Exposes theme values from the current composition: each getter reads a composition-local through
 * the composer and wraps that read in trace start and end calls when tracing is enabled.
 */
package app.theme;

import composition.ComposerHandle;
import composition.TraceHooks;

public final class AppTheme {

    public static final AppTheme INSTANCE = new AppTheme();

    private AppTheme() {
    }

    public final ProgressColorResolver getAppColorSets(ComposerHandle $composer, int $changed) {
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(-754206966, $changed, -1, "de.valtalor.coreui.compose.theme.AppTheme.<get-appColorSets> (Theme.kt:129)");
        }
        // Returns whatever value the nearest enclosing provider of the color-sets local supplies
        // in the caller's composition.
        ProgressColorResolver tmp0 = $composer.readLocal(AppThemeKt.getLocalColorSets());
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd();
        }
        return tmp0;
    }

    /**
     * Same read-and-trace pattern as getAppColorSets, applied to the paddings local.
     */
    public final AppPaddings getAppPaddings(ComposerHandle $composer, int $changed) {
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(1797099550, $changed, -1, "de.valtalor.coreui.compose.theme.AppTheme.<get-appPaddings> (Theme.kt:125)");
        }
        AppPaddings tmp0 = $composer.readLocal(AppThemeKt.getLocalAppPaddings());
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd();
        }
        return tmp0;
    }

}
