package app.elrelia;

import app.device2.DeviceApi;
import app.brivitra.ElreliaData;

import de.valtalor.core.model.rule.Profile;

import java.util.List;

import reactive.Completable;

public interface RuleEvaluator {
    Completable evaluate(DeviceApi deviceApi, List<ElreliaData> list, Profile profile);
}
