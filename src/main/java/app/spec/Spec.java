package app.spec;

/**
 * Base of the specification interfaces in this package.
 */
public interface Spec {
}
