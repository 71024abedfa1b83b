/*
 * Maps each getter or is-method of ProfileUiData to a read-only extension property of the same
 * name. Nothing is stored: every read calls through to the object, so a read always returns what
 * the getter returns at that moment, including for the integration flags.
 */
package app.pairing2

/*
 * Property-style access to ProfileUiData, as the profile screens read it (profile.name, profile.isActive, ...).
 */

val ProfileUiData.profileId: String get() = getProfileId()

val ProfileUiData.name: String get() = getName()

val ProfileUiData.isActive: Boolean get() = isActive()

val ProfileUiData.supervisorPasswordHash: String get() = getSupervisorPasswordHash()

val ProfileUiData.isNoIntegrations: Boolean get() = isNoIntegrations()

val ProfileUiData.isSdkIntegration: Boolean get() = isSdkIntegration()

val ProfileUiData.isIntentIntegration: Boolean get() = isIntentIntegration()

val ProfileUiData.isKeyboardIntegration: Boolean get() = isKeyboardIntegration()

val ProfileUiData.isWebSocketIntegration: Boolean get() = isWebSocketIntegration()

val ProfileUiData.isMqttIntegration: Boolean get() = isMqttIntegration()

val ProfileUiData.isScan2PairOnly: Boolean get() = isScan2PairOnly()
