package device.events;

import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.display.Orientation;
import de.valtalor.core.model.display.ScreenTemplateData;

import rf.b_2;

public interface ScreenControl {
    b_2 showScreen(PgCommand<ScreenTemplateData> command);

    b_2 setOrientation(PgCommand<Orientation> command);
}
