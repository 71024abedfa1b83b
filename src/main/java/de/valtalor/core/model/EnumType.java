package de.valtalor.core.model;

/**
 * An interface implemented by enum types to enforce the {@code from} method signature.
 */
public interface EnumType<T> {

    /**
     * Creates an enum type from the given id.
     *
     * @param id The id to construct the enum from.
     * @return The constructed enum type.
     */
    T from(int id);
}
