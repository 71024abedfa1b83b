/*
 * Declares reactive access to stored profiles, rules and activation triggers, along with bulk
 * replace and delete operations. The nested defaults helper lets a caller omit overrideUids by
 * setting a bit in a mask instead of passing the value.
 */
package app.profiles;

import de.valtalor.core.model.ProfileActivationTrigger;
import de.valtalor.core.model.rule.Profile;
import de.valtalor.core.model.rule.Rule;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public interface ProfileRepository{

    Single<Profile> getProfile( String name);

    Flowable<ProfileActivationTrigger[]> getActivationTriggers();
    Completable deleteAllProfiles();

    Flowable<Profile> getProfiles();


    /**
     * overrideUids becomes false when the call goes through ProfileRepositoryDefaults with mask
     * bit 4 set.
     */
    Completable setProfiles(
            Profile[] profiles,
            String sourceUid,
            boolean overrideUids /* = false */
    );

    Flowable<Profile[]>getAllProfiles();

    Flowable<Rule[]> getRules();


    public static final class ProfileRepositoryDefaults {
        // Applies the default flag (mask bit 4) before delegating.
        public static Completable setProfiles(ProfileRepository repository, Profile[] profiles, String sourceUid, boolean overrideUids, int defaultsMask, Object marker) {
            // A non-null marker signals a super call with default arguments, which this helper
            // rejects by throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setProfiles");
            } else {
                // Bit 4 marks overrideUids as omitted, so a mask of 4 with true still passes
                // false, while a mask of 0 keeps true.
                if ((defaultsMask & 4) != 0) {
                    overrideUids = false;
                }

                return repository.setProfiles(profiles, sourceUid, overrideUids);
            }
        }
    }
}
