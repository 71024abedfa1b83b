/*
 * Holds database-wide constants; the private constructor leaves INSTANCE as the only object of
 * this class.
 */
package de.valtalor.core.database;

public final class DatabaseConstants {
    public static final int $stable = 0;

    public static final String INITIAL_PROFILE_ID = "initialProfile";

    public static final DatabaseConstants INSTANCE = new DatabaseConstants();
    public static final int DATABASE_VERSION = 32;

    private DatabaseConstants() {
    }
}
