/*
 * Renders a PgImage from an ImageConfig command, delivered once through a Single.
 */
package device.events;

import de.valtalor.core.model.ImageConfig;
import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.PgImage;

import io.reactivex.rxjava3.core.Single;

public interface ImageRenderer {
    Single<PgImage> renderImage(PgCommand<ImageConfig> command);
}
