package app.device.api;

import app.device2.MarkConfig;

import de.valtalor.core.model.BlockTriggersParams;
import de.valtalor.core.model.DeviceVisibilityInfo;
import de.valtalor.core.model.ImageConfig;
import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.PgImage;
import de.valtalor.core.model.display.ScreenTemplateData;
import de.valtalor.core.model.rule.Profile;

import rf.b_2;
import rf.v_2;

/**
 * Device Interactions API
 */
public interface ScannerDevice {

    boolean isReady();
    boolean isBusy();
    void disconnect();
    void reset();

    v_2<DeviceVisibilityInfo> getVisibilityInfo();

    v_2<PgImage> fetchImage(PgCommand<ImageConfig> cmd);
    v_2<MarkConfig> getConfig(PgCommand<MarkConfig> cmd);

    v_2<Profile[]> getProfiles();

    b_2 setScreenTemplate(PgCommand<ScreenTemplateData> data);
    b_2 sendText(PgCommand<String> text);
    b_2 sendIntCommand(PgCommand<Integer> intCommand);
    b_2 setBlockTriggers(PgCommand<BlockTriggersParams> params);
    b_2 setBrightness(int mark, int eid, float value);
}
