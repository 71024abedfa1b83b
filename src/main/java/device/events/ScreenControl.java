/*
 * Shows a screen from template data or sets its orientation, and both calls return Completables
 * carrying only completion or an error.
 */
package device.events;

import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.display.Orientation;
import de.valtalor.core.model.display.ScreenTemplateData;

import io.reactivex.rxjava3.core.Completable;

public interface ScreenControl {
    Completable showScreen(PgCommand<ScreenTemplateData> command);

    Completable setOrientation(PgCommand<Orientation> command);
}
