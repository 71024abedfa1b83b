package orientation;

import app.device2.DeviceApi;
import app.device4.LogDataSource;
import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.PgCommandParams;
import de.valtalor.core.model.display.Orientation;
import de.valtalor.core.utils.velmerix.DeviceNotConnectedException;

import io.reactivex.rxjava3.core.Completable;

/**
 * Sets the display orientation on the connected scanner, reached through the bound service.
 */
public final class OrientationResolverImpl implements OrientationResolver {
    private final LogDataSource serviceConnector;

    public OrientationResolverImpl(LogDataSource serviceConnector) {
        this.serviceConnector = serviceConnector;
    }

    /**
     * Uses the first service emission; fails with DeviceNotConnectedException when no scanner is
     * connected at that moment.
     */
    @Override
    public Completable resolve(Orientation option) {
        return serviceConnector.observeLogs()
                .firstOrError()
                .flatMapCompletable(service -> {
                    DeviceApi device = service.getNetworkStore().getDevice();
                    if (device == null) {
                        return Completable.error(new DeviceNotConnectedException());
                    }
                    return device.sendOrientation(new PgCommand<>(option, new PgCommandParams()));
                });
    }
}
