package app.profiles;

import de.valtalor.core.model.FirmwareUpdateConfig;

import java.util.List;

import rf.p_2;

public interface FirmwareUpdateSource{
    p_2<List<FirmwareUpdateConfig>> getFirmwareUpdateConfigs();
}
