/*
 * Declares what callers can do with a scanner device: synchronous readiness and busy checks,
 * disconnect and reset, reads that return RxJava Single results, and writes that return
 * Completable, which signals only success or failure. Most requests wrap their typed payload in a
 * PgCommand.
 */
package app.device.api;

import app.device2.MarkConfig;

import de.valtalor.core.model.BlockTriggersParams;
import de.valtalor.core.model.DeviceVisibilityInfo;
import de.valtalor.core.model.ImageConfig;
import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.PgImage;
import de.valtalor.core.model.display.ScreenTemplateData;
import de.valtalor.core.model.rule.Profile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Device Interactions API
 */
public interface ScannerDevice {

    boolean isReady();
    boolean isBusy();
    void disconnect();
    void reset();

    Single<DeviceVisibilityInfo> getVisibilityInfo();

    Single<PgImage> fetchImage(PgCommand<ImageConfig> cmd);
    Single<MarkConfig> getConfig(PgCommand<MarkConfig> cmd);

    Single<Profile[]> getProfiles();

    Completable setScreenTemplate(PgCommand<ScreenTemplateData> data);
    Completable sendText(PgCommand<String> text);
    Completable sendIntCommand(PgCommand<Integer> intCommand);
    Completable setBlockTriggers(PgCommand<BlockTriggersParams> params);
    /**
     * Unlike the other writes, this takes its arguments directly rather than inside a PgCommand.
     */
    Completable setBrightness(int mark, int eid, float value);
}
