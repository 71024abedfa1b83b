/*
 * Checks whether a tag key is valid, returning true when it is accepted.
 */
package app.cloud;

public interface TagValidator {
    boolean isValid(String key);
}
