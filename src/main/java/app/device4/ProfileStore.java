package app.device4;

import app.bluetooth.Wrapper;

import firmware.UpdateState;

import firmwareupdate.FwUpdateInfo;

import rf.p_2;
import rf.v_2;

import scanner.Terminable;

/**
 * Profiles are keyed by file ID; saveProfile takes a whole FwUpdateInfo object.
 */
public interface ProfileStore extends Terminable {
    v_2<FwUpdateInfo> getProfile(String fileId);
    p_2<UpdateState> observeProfiles();
    p_2<Wrapper<FwUpdateInfo>> observeProfilesWithState();
    void saveProfile(FwUpdateInfo fwUpdateInfo);


}
