/*
 * Maps a chosen Orientation option to a Completable.
 */
package orientation;

import de.valtalor.core.model.display.Orientation;

import io.reactivex.rxjava3.core.Completable;

public interface OrientationResolver {
    public Completable resolve(Orientation option);
}
