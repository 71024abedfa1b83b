/*
 * Saves and fetches FwUpdateInfo entries by file id, and streams UpdateState values and
 * Wrapper-wrapped FwUpdateInfo; it can be shut down through Terminable.
 */
package app.device4;

import app.bluetooth.Wrapper;

import firmware.UpdateState;

import firmwareupdate.FwUpdateInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import scanner.Terminable;

public interface ProfileStore extends Terminable {
    Single<FwUpdateInfo> getProfile(String fileId);
    Observable<UpdateState> observeProfiles();
    Observable<Wrapper<FwUpdateInfo>> observeProfilesWithState();
    void saveProfile(FwUpdateInfo fwUpdateInfo);


}
