package app.profiles;

import de.valtalor.core.model.ProfileActivationTrigger;
import de.valtalor.core.model.rule.Profile;
import de.valtalor.core.model.rule.Rule;

import rf.b_2;
import rf.h_2;
import rf.v_2;

public interface ProfileRepository{

    v_2<Profile> getProfile( String name);

    h_2<ProfileActivationTrigger[]> getActivationTriggers();
    b_2 deleteAllProfiles();

    h_2<Profile> getProfiles();


    b_2 setProfiles(
            Profile[] profiles,
            String sourceUid,
            boolean overrideUids /* = false */
    );

    h_2<Profile[]>getAllProfiles();

    h_2<Rule[]> getRules();


    public static final class ProfileRepositoryDefaults {
        // Applies the default flag (mask bit 4) before delegating.
        public static b_2 setProfiles(ProfileRepository repository, Profile[] profiles, String sourceUid, boolean overrideUids, int defaultsMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setProfiles");
            } else {
                if ((defaultsMask & 4) != 0) {
                    overrideUids = false;
                }

                return repository.setProfiles(profiles, sourceUid, overrideUids);
            }
        }
    }
}
