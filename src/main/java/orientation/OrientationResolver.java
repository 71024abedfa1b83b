package orientation;

import de.valtalor.core.model.display.Orientation;

import reactive.Completable;

public interface OrientationResolver {
    public Completable resolve(Orientation option);
}
