/*
 * Sends a profile config for a user and fetches a result code asynchronously as a Single.
 */
package app.profiles;

import io.reactivex.rxjava3.core.Single;

public interface ProfileSync {
    void sendConfig(String profile, String config, String userId, boolean enabled);

    Single<Integer> getResultCode(String userId, String userIds, String profile_name);
}
