/*
 * Whether the feature is allowed and supported, not allowed, or not supported.
 */
package app.photo;

public enum SupportStatus {
    ALLOWED_AND_SUPPORTED,
    NOT_ALLOWED,
    NOT_SUPPORTED
}
