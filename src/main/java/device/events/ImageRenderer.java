package device.events;

import de.valtalor.core.model.ImageConfig;
import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.PgImage;

import rf.v_2;

public interface ImageRenderer {
    v_2<PgImage> renderImage(PgCommand<ImageConfig> command);
}
