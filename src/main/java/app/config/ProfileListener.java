/*
 * Declares a listener with one method that is notified with a Profile.
 */
package app.config;

import de.valtalor.core.model.rule.Profile;

public interface ProfileListener {
    void onProfile(Profile profile);
}
