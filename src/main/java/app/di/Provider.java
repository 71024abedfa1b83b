/*
 * Lets this package's providers be used wherever javax.inject.Provider is expected.
 */
package app.di;

public interface Provider<T> extends javax.inject.Provider<T> {
}
