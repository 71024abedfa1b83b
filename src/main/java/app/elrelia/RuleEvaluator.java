/*
 * Declares an asynchronous evaluation of a Profile against a device API and a data list, signalled
 * by a Completable.
 */
package app.elrelia;

import app.device2.DeviceApi;
import app.brivitra.ElreliaData;

import de.valtalor.core.model.rule.Profile;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

public interface RuleEvaluator {
    Completable evaluate(DeviceApi deviceApi, List<ElreliaData> list, Profile profile);
}
