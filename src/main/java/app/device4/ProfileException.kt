package app.device4

/**
 * Each subclass carries a fixed message and no cause.
 */
sealed class ProfileException(message: String) : Throwable(message) {
    class ProfileNotFoundException :
        ProfileException("Profile was not found.")

    /**
     * Profile has no Scanner configuration assigned to it.
     */
    class NoScannerConfigException :
        ProfileException("There is no Scanner configuration assigned to the profile.")
}
