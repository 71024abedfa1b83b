package app.profiles;

import rf.v_2;

public interface ProfileSync {
    void sendConfig(String profile, String config, String userId, boolean enabled);

    v_2<Integer> getResultCode(String userId, String userIds, String profile_name);
}
