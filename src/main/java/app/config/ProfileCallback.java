/*
 * Declares a single callback that receives a Profile.
 */
package app.config;

import de.valtalor.core.model.rule.Profile;

public interface ProfileCallback {

    void onProfile(Profile profile);

}
